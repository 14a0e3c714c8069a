/*
 * Holds per-slot request settings built through Builder: newBuilder fixes the slot id, setParams
 * and setAppId fill in optional values, and build copies them into a fresh RequestConfig through
 * the static setters. Setting an app id turns caching off; otherwise caching is on. Every method
 * brackets its work with clock reads and prints the elapsed gap with a decoded suffix only when it
 * exceeds a fixed threshold.
 */
package unnamed;

public final class RequestConfig {
    private String slotId;
    private String appId;
    private boolean cacheEnabled;
    private AdCallback2 params;
    private AdListener2 listener;

    /**
     * Instances are created only inside this class; Builder.build is the shown caller.
     */
    private RequestConfig() {
    }

    /**
     * The slot id is fixed here and cannot be changed on the Builder afterwards, because its field
     * is final.
     */
    public static RequestConfig.Builder newBuilder(String slotId) {
        long startNs = System.currentTimeMillis();
        RequestConfig.Builder res = new RequestConfig.Builder(slotId);
        long end = System.currentTimeMillis();
        if ((end - startNs) > 1710472573354L) {
            System.out.println((end - startNs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    public String getSlotId() {
        long startNs = System.currentTimeMillis();
        String res = slotId;
        long end = System.currentTimeMillis();
        if ((end - startNs) > 1710472573354L) {
            System.out.println((end - startNs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    public AdListener2 getListener() {
        long startNs = System.currentTimeMillis();
        AdListener2 res = listener;
        long end = System.currentTimeMillis();
        if ((end - startNs) > 1710472573354L) {
            System.out.println((end - startNs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * Returns false whenever setAppId was called on the Builder, and true otherwise, unless the
     * value was later changed through setCacheEnabled.
     */
    public boolean isCacheEnabled() {
        long startNs = System.currentTimeMillis();
        boolean res = cacheEnabled;
        long end = System.currentTimeMillis();
        if ((end - startNs) > 1710472573354L) {
            System.out.println((end - startNs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    public String getAppId() {
        long startNs = System.currentTimeMillis();
        String res = appId;
        long end = System.currentTimeMillis();
        if ((end - startNs) > 1710472573354L) {
            System.out.println((end - startNs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    public AdCallback2 getParams() {
        long startNs = System.currentTimeMillis();
        AdCallback2 res = params;
        long end = System.currentTimeMillis();
        if ((end - startNs) > 1710472573354L) {
            System.out.println((end - startNs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * These static setters take the target config and return the value they stored, which lets
     * build assign the private fields. Because they are public, other code can also change a
     * config after it is built.
     */
    public static String setSlotId(RequestConfig config, String value) {
        long startNs = System.currentTimeMillis();
        config.slotId = value;
        long end = System.currentTimeMillis();
        if ((end - startNs) > 1710472573354L) {
            System.out.println((end - startNs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static boolean setCacheEnabled(RequestConfig config, boolean value) {
        long startNs = System.currentTimeMillis();
        config.cacheEnabled = value;
        long end = System.currentTimeMillis();
        if ((end - startNs) > 1710472573354L) {
            System.out.println((end - startNs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String setAppId(RequestConfig config, String value) {
        long startNs = System.currentTimeMillis();
        config.appId = value;
        long end = System.currentTimeMillis();
        if ((end - startNs) > 1710472573354L) {
            System.out.println((end - startNs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdCallback2 setParams(RequestConfig config, AdCallback2 value) {
        long startNs = System.currentTimeMillis();
        config.params = value;
        long end = System.currentTimeMillis();
        if ((end - startNs) > 1710472573354L) {
            System.out.println((end - startNs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * A Builder can be reused: each build makes a new RequestConfig, and later Builder changes do
     * not alter configs already built, though the same AdCallback2 object is shared by reference.
     */
    public static class Builder {
        private final String slotId;
        private String appId;
        /**
         * Caching defaults to on and only setAppId clears it; no Builder method sets it back to
         * true.
         */
        private boolean cacheEnabled = true;
        private AdCallback2 params;

        private Builder(String slotId) {
            this.slotId = slotId;
        }

        public RequestConfig.Builder setParams(AdCallback2 params) {
            long startNs = System.currentTimeMillis();
            this.params = params;
            long end = System.currentTimeMillis();
            if ((end - startNs) > 1710472573354L) {
                System.out.println((end - startNs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public RequestConfig.Builder setAppId(String appId) {
            long startNs = System.currentTimeMillis();
            this.appId = appId;
            // Any setAppId call, even with null, disables caching. For example,
            // newBuilder("s").build() gives cacheEnabled true and appId null, while
            // newBuilder("s").setAppId("a").build() gives cacheEnabled false and appId "a".
            this.cacheEnabled = false;
            long end = System.currentTimeMillis();
            if ((end - startNs) > 1710472573354L) {
                System.out.println((end - startNs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Copies params, slot id, app id and the cache flag; their order does not matter, because
         * each setter writes a separate field.
         */
        public RequestConfig build() {
            long startNs = System.currentTimeMillis();
            RequestConfig config = new RequestConfig();
            RequestConfig.setParams(config, params);
            RequestConfig.setSlotId(config, slotId);
            RequestConfig.setAppId(config, appId);
            RequestConfig.setCacheEnabled(config, cacheEnabled);
            long end = System.currentTimeMillis();
            if ((end - startNs) > 1710472573354L) {
                System.out.println((end - startNs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return config;
        }
    }
}
