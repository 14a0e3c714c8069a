/*
 * Holds the settings for one ad load: a prefix, unit id, tag, loader and the cacheable, preload
 * and skippable flags. It can only be created through the nested Builder, because its constructor
 * is private. newBuilder seeds the prefix, the chained Builder setters record values, and build()
 * creates an empty config and copies each field into it through the static set* helpers. After
 * that the config is read through its getters, and addPrefix is the only instance method that
 * changes it. Every method times itself and prints the elapsed time only when it exceeds a fixed
 * threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadConfig {
    private boolean cacheable;
    private String prefix;
    private boolean skippable;
    private String tag;
    private String unitId;
    /**
     * Defaults to false here and in the Builder, so a config built without calling preload(...)
     * reports isPreload() as false.
     */
    private boolean preload = false;
    /**
     * build() always overwrites this with the Builder's loader, which stays null unless
     * loader(...) was called.
     */
    private AdLoader loader = null;

    /**
     * Accumulates values in mutable fields, and each setter returns this so calls can chain. The
     * same Builder may call build() more than once, and each call yields a separate config holding
     * the values current at that moment.
     */
    public static final class Builder {
        private boolean cacheable;
        private AdLoader loader;
        private String prefix;
        private boolean skippable;
        private String tag;
        private String unitId;
        private boolean preload = false;

        /**
         * Reachable only through newBuilder, so every builder starts with the given prefix, which
         * may be null.
         */
        private Builder(String str) {
            this.prefix = str;
        }

        public static Builder newBuilder(String str) {
            // Start time for the elapsed-time check below. The same pattern wraps every method in
            // this class and never changes the value returned.
            long currentTimeMillis = System.currentTimeMillis();
            Builder builder = new Builder(str);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            // Prints the elapsed milliseconds with a decoded suffix only when the measured
            // duration is larger than this fixed threshold; otherwise nothing is output.
            if (currentTimeMillis2 > 1710472568219L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return builder;
        }

        /**
         * Left uncalled, cacheable stays false, as a boolean field defaults to false.
         */
        public Builder cacheable(boolean z) {
            long currentTimeMillis = System.currentTimeMillis();
            this.cacheable = z;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1710472568219L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Replaces the prefix passed to newBuilder; the last call before build() wins.
         */
        public Builder prefix(String str) {
            long currentTimeMillis = System.currentTimeMillis();
            this.prefix = str;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1710472568219L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder skippable(boolean z) {
            long currentTimeMillis = System.currentTimeMillis();
            this.skippable = z;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1710472568219L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder unitId(String str) {
            long currentTimeMillis = System.currentTimeMillis();
            this.unitId = str;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1710472568219L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder preload(boolean z) {
            long currentTimeMillis = System.currentTimeMillis();
            this.preload = z;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1710472568219L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder loader(AdLoader adLoader) {
            long currentTimeMillis = System.currentTimeMillis();
            this.loader = adLoader;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1710472568219L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Creates a fresh config and copies all seven builder fields through the static setters,
         * ignoring their return values. Fields never set on the builder carry false or null into
         * the config, except preload, which is explicitly false.
         */
        public AdLoadConfig build() {
            long currentTimeMillis = System.currentTimeMillis();
            AdLoadConfig config = new AdLoadConfig();
            AdLoadConfig.setPrefix(config, this.prefix);
            AdLoadConfig.setUnitId(config, this.unitId);
            AdLoadConfig.setTag(config, this.tag);
            AdLoadConfig.setLoader(config, this.loader);
            AdLoadConfig.setCacheable(config, this.cacheable);
            AdLoadConfig.setPreload(config, this.preload);
            AdLoadConfig.setSkippable(config, this.skippable);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1710472568219L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return config;
        }

        /**
         * newBuilder takes no tag, so the tag stays null unless this is called.
         */
        public Builder tag(String str) {
            long currentTimeMillis = System.currentTimeMillis();
            this.tag = str;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1710472568219L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
    }

    /**
     * Writes the value straight into the given config and returns the same value, so
     * setCacheable(c, true) returns true. A null config throws NullPointerException at the field
     * write, before the timing check runs.
     */
    public static boolean setCacheable(AdLoadConfig config, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        config.cacheable = z;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472568219L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Same shape as setCacheable: stores the unit id in the config and returns it unchanged, null
     * included.
     */
    public static String setUnitId(AdLoadConfig config, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        config.unitId = str;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472568219L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static boolean setPreload(AdLoadConfig config, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        config.preload = z;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472568219L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Stores the loader reference itself in the config; the returned value is the argument.
     */
    public static AdLoader setLoader(AdLoadConfig config, AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        config.loader = adLoader;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472568219L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    public static String setTag(AdLoadConfig config, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        config.tag = str;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472568219L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * build() calls this with the Builder's prefix, replacing whatever the config held.
     */
    public static String setPrefix(AdLoadConfig config, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        config.prefix = str;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472568219L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static boolean setSkippable(AdLoadConfig config, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        config.skippable = z;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472568219L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Getters only read their field; a config from build() reflects the Builder state at build
     * time, and afterwards only addPrefix or the static setters can change it.
     */
    public boolean isSkippable() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = this.skippable;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472568219L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public String getTag() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472568219L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns null when the builder never received a loader.
     */
    public AdLoader getLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader adLoader = this.loader;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472568219L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    public boolean isCacheable() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = this.cacheable;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472568219L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public boolean isPreload() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = this.preload;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472568219L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * May be null if unitId(...) was never called on the builder.
     */
    public String getUnitId() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.unitId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472568219L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public String getPrefix() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.prefix;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472568219L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Prepends rather than replaces. With prefix "b", addPrefix("a") leaves "ab", and a later
     * addPrefix("x") gives "xab". Because this is string concatenation, a null prefix yields the
     * argument followed by the text null.
     */
    public void addPrefix(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        this.prefix = str + this.prefix;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472568219L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only build() calls this. preload starts false and loader null, and the remaining fields keep
     * Java defaults until build() copies values in.
     */
    private AdLoadConfig() {
    }
}
