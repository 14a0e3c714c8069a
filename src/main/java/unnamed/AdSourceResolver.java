/*
 * Maps an ad loader to an AdSource whose count comes from the cached ad configuration.
 * resolveCache reads the loader's type key and compares it with four decoded keys in turn. For the
 * first match it builds an AdSource once through the matching strategy and then reuses it. Each
 * strategy's getConfig creates a ChannelAdSource, takes one count field of
 * AdConfig3.PositionLimits from its own getIntValue, passes it to notifyError and logs it. The
 * five cached fields belong to each resolver instance, so separate instances build separate
 * sources.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdSourceResolver {

    /**
     * One slot for each branch of resolveCache; a slot is filled the first time its branch matches
     * and is returned unchanged on every later match.
     */
    private AdSource cachedPrimary;
    private AdSource cachedFallback;
    private AdSource cachedSecondary;
    private AdSource cachedTertiary;
    private AdSource cachedQuaternary;

    /**
     * Shared template for the five strategies: subclasses supply only getIntValue, and getConfig
     * combines it with a new ChannelAdSource; the private constructor limits subclasses to the
     * nested classes here.
     */
    public abstract static class BaseStrategy implements AdConfigSource {

        /**
         * Count that every strategy falls back to when no config or no positionLimits section is
         * available.
         */
        public static final int DEFAULT_VALUE = 1;

        private BaseStrategy() {
        }

        /**
         * Loads AdConfig3 from AdCacheStore on every call and returns its positionLimits, or null
         * when either the config or that section is missing; callers treat null as a signal to use
         * DEFAULT_VALUE.
         */
        public AdConfig3.PositionLimits getConfigSection() {
            long operationStartTime = System.currentTimeMillis();
            AdConfig3 loadAdConfig = AdCacheStore.loadAdConfig();
            if (loadAdConfig == null || loadAdConfig.positionLimits == null) {
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - operationStartTime > 1710472568235L) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(currentTimeMillis - operationStartTime);
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    System.out.println(sb.toString());
                }
                return null;
            }
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - operationStartTime > 1710472568235L) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append(currentTimeMillis2 - operationStartTime);
                sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                System.out.println(sb2.toString());
            }
            return loadAdConfig.positionLimits;
        }

        /**
         * Builds a fresh ChannelAdSource for configKey and gives it the subclass count through
         * notifyError. For example, PrimaryStrategy with lowCount 3 passes 3, and with no cached
         * config it passes 1. The key and the count are also written to the chunked debug log.
         */
        @Override
        public AdSource getConfig(String configKey) {
            long operationStartTime = System.currentTimeMillis();
            AdSource adCacheEntry = new ChannelAdSource(configKey);
            // getIntValue comes from AdConfigSource and is left abstract here, so the concrete
            // subclass decides which PositionLimits field supplies the count.
            int intValue = getIntValue(configKey);
            adCacheEntry.notifyError(intValue);
            Logger.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + configKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + intValue);
            long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis - operationStartTime > 1710472568235L) {
                StringBuilder sb = new StringBuilder();
                sb.append(currentTimeMillis - operationStartTime);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                System.out.println(sb.toString());
            }
            return adCacheEntry;
        }
    }

    /**
     * Reads totalCount; resolveCache uses it for loader types that match none of the four keys.
     */
    public static final class FallbackStrategy extends BaseStrategy {

        @Override
        public int getIntValue(String configKey) {
            long operationStartTime = System.currentTimeMillis();
            // getConfigSection is called once for the test and again for the field, and each call
            // reloads from AdCacheStore; with a section present and totalCount 5 this yields 5,
            // otherwise 1.
            int value = getConfigSection() != null ? getConfigSection().totalCount : DEFAULT_VALUE;
            long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis - operationStartTime > 1710472568235L) {
                StringBuilder sb = new StringBuilder();
                sb.append(currentTimeMillis - operationStartTime);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                System.out.println(sb.toString());
            }
            return value;
        }

        private FallbackStrategy() {
        }
    }

    /**
     * Reads midCount; resolveCache chooses it on the third key comparison.
     */
    public static final class QuaternaryStrategy extends BaseStrategy {

        @Override
        public int getIntValue(String configKey) {
            long operationStartTime = System.currentTimeMillis();
            int value = getConfigSection() != null ? getConfigSection().midCount : DEFAULT_VALUE;
            long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis - operationStartTime > 1710472568236L) {
                StringBuilder sb = new StringBuilder();
                sb.append(currentTimeMillis - operationStartTime);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                System.out.println(sb.toString());
            }
            return value;
        }

        private QuaternaryStrategy() {
        }
    }

    /**
     * Reads extraCount; resolveCache chooses it on the fourth key comparison.
     */
    public static final class TertiaryStrategy extends BaseStrategy {

        @Override
        public int getIntValue(String configKey) {
            long operationStartTime = System.currentTimeMillis();
            int value = getConfigSection() != null ? getConfigSection().extraCount : DEFAULT_VALUE;
            long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis - operationStartTime > 1710472568235L) {
                StringBuilder sb = new StringBuilder();
                sb.append(currentTimeMillis - operationStartTime);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                System.out.println(sb.toString());
            }
            return value;
        }

        private TertiaryStrategy() {
        }
    }

    /**
     * Reads highCount; resolveCache chooses it on the second key comparison.
     */
    public static final class SecondaryStrategy extends BaseStrategy {

        @Override
        public int getIntValue(String configKey) {
            long operationStartTime = System.currentTimeMillis();
            int value = getConfigSection() != null ? getConfigSection().highCount : DEFAULT_VALUE;
            long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis - operationStartTime > 1710472568236L) {
                StringBuilder sb = new StringBuilder();
                sb.append(currentTimeMillis - operationStartTime);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                System.out.println(sb.toString());
            }
            return value;
        }

        private SecondaryStrategy() {
        }
    }

    /**
     * Reads lowCount; resolveCache chooses it on the first key comparison.
     */
    public static final class PrimaryStrategy extends BaseStrategy {

        @Override
        public int getIntValue(String configKey) {
            long operationStartTime = System.currentTimeMillis();
            int value = getConfigSection() != null ? getConfigSection().lowCount : DEFAULT_VALUE;
            long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis - operationStartTime > 1710472568235L) {
                StringBuilder sb = new StringBuilder();
                sb.append(currentTimeMillis - operationStartTime);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                System.out.println(sb.toString());
            }
            return value;
        }

        private PrimaryStrategy() {
        }
    }

    // Lazily creates and reuses one cache per recognised loader type; unknown types share the fallback cache.
    public AdSource resolveCache(AdLoader adLoader) {
        AdSource adCache;
        long operationStartTime = System.currentTimeMillis();
        // getSourceAdBase() must return non-null here, or this line throws; the key read here
        // selects the branch below.
        String adType = adLoader.getSourceAdBase().getTypeKey();
        String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Keys are tested in a fixed order and the first equal one wins; because equals is called
        // on the decoded string, a null adType fails every test and reaches the fallback.
        if (decode.equals(adType)) {
            // Built only on the first match. After that the stored source is returned without
            // rereading the config, so a later config change does not reach this resolver's
            // primary source through getConfig.
            if (this.cachedPrimary == null) {
                this.cachedPrimary = new PrimaryStrategy().getConfig(adType);
            }
            adCache = this.cachedPrimary;
            long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis - operationStartTime > 1710472568236L) {
                StringBuilder sb = new StringBuilder();
                sb.append(currentTimeMillis - operationStartTime);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                System.out.println(sb.toString());
            }
            return adCache;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adType)) {
            if (this.cachedSecondary == null) {
                this.cachedSecondary = new SecondaryStrategy().getConfig(adType);
            }
            adCache = this.cachedSecondary;
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - operationStartTime > 1710472568236L) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append(currentTimeMillis2 - operationStartTime);
                sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                System.out.println(sb2.toString());
            }
            return adCache;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adType)) {
            if (this.cachedQuaternary == null) {
                this.cachedQuaternary = new QuaternaryStrategy().getConfig(adType);
            }
            adCache = this.cachedQuaternary;
            long currentTimeMillis3 = System.currentTimeMillis();
            if (currentTimeMillis3 - operationStartTime > 1710472568236L) {
                StringBuilder sb3 = new StringBuilder();
                sb3.append(currentTimeMillis3 - operationStartTime);
                sb3.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                System.out.println(sb3.toString());
            }
            return adCache;
        } else {
            String decode2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (decode2.equals(adType)) {
                if (this.cachedTertiary == null) {
                    this.cachedTertiary = new TertiaryStrategy().getConfig(adType);
                }
                adCache = this.cachedTertiary;
                long currentTimeMillis4 = System.currentTimeMillis();
                if (currentTimeMillis4 - operationStartTime > 1710472568236L) {
                    StringBuilder sb4 = new StringBuilder();
                    sb4.append(currentTimeMillis4 - operationStartTime);
                    sb4.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    System.out.println(sb4.toString());
                }
                return adCache;
            }
            // The key passed to getConfig here is a separate decoded string, not adType, so the
            // fallback ChannelAdSource is built with that string rather than with the unmatched
            // type.
            if (this.cachedFallback == null) {
                this.cachedFallback = new FallbackStrategy().getConfig(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            adCache = this.cachedFallback;
            long currentTimeMillis5 = System.currentTimeMillis();
            if (currentTimeMillis5 - operationStartTime > 1710472568236L) {
                StringBuilder sb5 = new StringBuilder();
                sb5.append(currentTimeMillis5 - operationStartTime);
                sb5.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                System.out.println(sb5.toString());
            }
            return adCache;
        }
    }
}
