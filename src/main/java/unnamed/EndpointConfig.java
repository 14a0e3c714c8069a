/*
 * Holds endpoint settings for a network client as strings, assembled once through a builder and
 * exposed only through getters. Each getter passes its stored value to a ContentKeyStore method
 * together with two StringCipher.decrypt results, so no getter returns its field directly. The
 * private constructor makes Builder.build the only way to create an instance, and there are no
 * setters, so values cannot change after build.
 */
package unnamed;

public final class EndpointConfig {
    /**
     * Stored values are kept exactly as supplied to the builder; the transformation happens on
     * every read.
     */
    private String token;

    private String baseUrl;

    private String pathPrefix;

    private String apiKey;

    private String appSecret;

    private String channel;

    private String userAgent;

    private String endpoint;

    public static Builder newBuilder() {
        return new EndpointConfig.Builder();
    }

    private EndpointConfig() {

    }

    /**
     * Routed through getAppSecret, as are the base URL and channel getters.
     */
    public String getToken() {
        return ContentKeyStore.getInstance().getAppSecret(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}), this.token);
    }

    /**
     * Mutable staging object; each setter returns the builder so calls can be chained, and any
     * field never set stays null in the built config.
     */
    public static class Builder {
        private String token;

        private String baseUrl;

        private String pathPrefix;

        private String apiKey;

        private String appSecret;

        private String channel;

        private String userAgent;

        private String endpoint;

        private Builder() {
        }

        public Builder setToken(final String token) {
            this.token = token;
            return this;
        }

        public Builder setBaseUrl(final String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder setPathPrefix(final String pathPrefix) {
            this.pathPrefix = pathPrefix;
            return this;
        }

        public Builder setApiKey(final String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        public Builder setAppSecret(final String appSecret) {
            this.appSecret = appSecret;
            return this;
        }

        public Builder setChannel(final String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setUserAgent(final String userAgent) {
            this.userAgent = userAgent;
            return this;
        }

        public Builder setEndpoint(final String endpoint) {
            this.endpoint = endpoint;
            return this;
        }

        /**
         * Copies every staged field into a new instance, so later setter calls on the same builder
         * do not affect configs already built.
         */
        public EndpointConfig build() {
            final EndpointConfig endpointConfig = new EndpointConfig();
            endpointConfig.endpoint = this.endpoint;
            endpointConfig.baseUrl = this.baseUrl;
            endpointConfig.apiKey = this.apiKey;
            endpointConfig.channel = this.channel;
            endpointConfig.appSecret = this.appSecret;
            endpointConfig.userAgent = this.userAgent;
            endpointConfig.token = this.token;
            endpointConfig.pathPrefix = this.pathPrefix;
            return endpointConfig;
        }
    }

    public String getBaseUrl() {
        return ContentKeyStore.getInstance().getAppSecret(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}), this.baseUrl);
    }

    public String getAppSecret() {
        // The only getter that goes through getAppPartner.
        return ContentKeyStore.getInstance().getAppPartner(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}), this.appSecret);
    }

    public String getApiKey() {
        return ContentKeyStore.getInstance().getAppKey(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}), this.apiKey);
    }

    public String getPathPrefix() {
        // Uses getAppKey like getApiKey and getEndpoint, so three fields share that lookup.
        return ContentKeyStore.getInstance().getAppKey(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}), this.pathPrefix);
    }

    public String getChannel() {
        return ContentKeyStore.getInstance().getAppSecret(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}), this.channel);
    }

    public String getUserAgent() {
        // The only getter that goes through getAppId.
        return ContentKeyStore.getInstance().getAppId(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}), this.userAgent);
    }

    public String getEndpoint() {
        return ContentKeyStore.getInstance().getAppKey(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}), this.endpoint);
    }
}
