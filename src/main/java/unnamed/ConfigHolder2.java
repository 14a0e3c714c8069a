/*
 * Immutable holder for one configuration: a master on/off flag plus an EndpointConfig with the
 * individual settings. Instances can only be made through the nested Builder, which collects both
 * values and copies them into a new holder when build is called. After build the holder exposes
 * the values through getters only and has no setters.
 */
package unnamed;

/**
 * 配置持有类
 */
public final class ConfigHolder2 {

    /**
     * 总开关
     */
    private boolean enabled;

    /**
     * 具体的数据单元，各个配置项
     */
    private EndpointConfig config;

    /**
     * Private so that the Builder is the only way to create a holder.
     */
    private ConfigHolder2() {
        // do nothing
    }

    public static Builder builder() {
        long b = System.currentTimeMillis();
        Builder builder = new Builder();
        long elapsed = System.currentTimeMillis() - b;
        if (elapsed > 1710472573338L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Returns the flag exactly as it was set on the builder; false if setEnabled was never called.
     */
    public boolean isEnabled() {
        long b = System.currentTimeMillis();
        boolean result = enabled;
        long elapsed = System.currentTimeMillis() - b;
        if (elapsed > 1710472573338L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * May be null when the builder's setConfig was never called or was given null.
     */
    public EndpointConfig getConfig() {
        long b = System.currentTimeMillis();
        EndpointConfig result = config;
        long elapsed = System.currentTimeMillis() - b;
        if (elapsed > 1710472573338L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Mutable collector of the holder's two values; each setter returns this so calls can be
     * chained before build.
     */
    public static class Builder {
        private boolean enabled;

        private EndpointConfig config;

        private Builder() {
            // do nothings
        }

        public Builder setEnabled(boolean enabled) {
            long b = System.currentTimeMillis();
            this.enabled = enabled;
            long elapsed = System.currentTimeMillis() - b;
            if (elapsed > 1710472573337L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setConfig(EndpointConfig config) {
            long b = System.currentTimeMillis();
            this.config = config;
            long elapsed = System.currentTimeMillis() - b;
            if (elapsed > 1710472573337L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Each call creates a fresh holder from the builder's current values, so later setter
         * calls do not affect holders already built.
         */
        public ConfigHolder2 build() {
            long b = System.currentTimeMillis();
            ConfigHolder2 holder = new ConfigHolder2();
            holder.config = config;
            holder.enabled = enabled;
            long elapsed = System.currentTimeMillis() - b;
            if (elapsed > 1710472573337L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return holder;
        }
    }
}
