/*
 * Holds an ad configuration that fastjson fills from a JSON object. Each @JSONField maps a JSON
 * key onto a public field, often under a different Java name, and nested static classes model the
 * nested objects and list items. Apart from this binding, the class has two pieces of logic: a
 * factory for default per-position ad type settings, and the deprecated LimitConfig, whose getters
 * parse two JSON strings on first use and keep the result for later calls.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AdConfig3 {
    public String configKey;

    /**
     * These are the two values a status code can take here; isPositionTypeLimitEnabled in
     * LimitConfig does not compare against them but treats any nonzero value as on.
     */
    public static final int STATUS_DISABLED = 0;
    public static final int STATUS_ENABLED = 1;

    /**
     * The JSON key ends in Dto while the field name drops it, so the field can be renamed freely
     * as long as the annotation name keeps matching the payload.
     */
    @JSONField(name = "adReqFreqConfigDto")
    public AdReqFreqConfig adReqFreqConfig;

    /**
     * Base and high pools share the PoolConfig shape; a key missing from the payload leaves the
     * list null rather than empty, so readers must check for null.
     */
    @JSONField(name = "basePoolConfigList")
    public List<PoolConfig> basePoolConfigs;

    @JSONField(name = "highPoolConfigList")
    public List<PoolConfig> highPoolConfigs;

    @JSONField(name = "uploadMarkStatus")
    public int uploadMarkStatus;

    @JSONField(name = "uploadMissPosition")
    public List<String> uploadMissPositions;

    @JSONField(name = "closePositionList")
    public List<String> closePositionList;
    public List<String> blockedPackages;

    @JSONField(name = "isUserMustang")
    public boolean isUserMustang;

    @JSONField(name = "faPrice")
    public String faPrice;

    @JSONField(name = "wiPrice")
    public String wiPrice;

    @JSONField(name = "ip")
    public String ip;

    @JSONField(name = "projectId")
    public String projectId;

    @JSONField(name = "ksMediaId")
    public String ksMediaId;

    /**
     * The boxed Integer lets an absent uploadRate stay null, where a primitive int would read as
     * 0.
     */
    @JSONField(name = "uploadRate")
    public Integer uploadRate;

    @JSONField(name = "appSourceConfig")
    public String appSourceConfig;

    @JSONField(name = "impressionLimits")
    public List<ImpressionLimit> impressionLimits;

    @JSONField(name = "positionAdTypeConfigs")
    public List<PositionAdTypeConfig> positionAdTypeConfigs;

    @JSONField(name = "riskShowEcpm")
    public RiskEcpmConfig riskShowEcpm;

    /**
     * bidCacheLimit and bidCacheTime are primitives, so a payload that omits them yields 0 rather
     * than a missing marker.
     */
    @JSONField(name = "bidCacheLimit")
    public int bidCacheLimit;

    @JSONField(name = "bidCacheTime")
    public int bidCacheTime;

    @JSONField(name = "filterEventList")
    public List<String> filterEventList;

    // 非 JSON 字段
    public PositionLimits positionLimits;

    public int showCount;
    public int maxRetry;

    /**
     * One entry of ImpressionLimit.platformLimits, naming a platform together with its time value
     * and whether bidding is limited for it.
     */
    public static final class PlatformLimit {
        @JSONField(name = "limitedPlatform")
        public String limitedPlatform;

        @JSONField(name = "limitedTime")
        public int limitedTime;

        @JSONField(name = "limitedBidding")
        public boolean limitedBidding;
    }

    public static final class ImpressionLimit {
        @JSONField(name = "adPositionType")
        public String adPositionType;

        @JSONField(name = "platformLimits")
        public List<PlatformLimit> platformLimits;
    }

    /**
     * Item of AdReqFreqConfig.highPriceUnShowRecycleFields; ecpm is a Double and stays null when
     * absent, while positionType falls back to 0.
     */
    public static class UnshowRecycleField {
        @JSONField(name = "ecpm")
        public Double ecpm;

        @JSONField(name = "positionType")
        public int positionType;
    }

    /**
     * positionIds is bound from the singular key positionId, which carries a list of ids.
     */
    public static class PoolConfig {
        @JSONField(name = "poolId")
        public String poolId;

        @JSONField(name = "adType")
        public int adType;

        @JSONField(name = "positionId")
        public List<String> positionIds;
    }

    /**
     * biddingEnabled has no annotation and binds under its own name; shareEcpm is boxed so an
     * absent value is null, whereas the int and boolean fields default to 0 and false.
     */
    public static class AdReqFreqConfig {
        public boolean biddingEnabled;
        @JSONField(name = "mergeStatus")
        public boolean mergeStatus;

        @JSONField(name = "freqAdIdCeil")
        public int freqAdIdCeil;

        @JSONField(name = "freqTime")
        public int freqTime;

        @JSONField(name = "fillSkipRate")
        public int fillSkipRate;

        @JSONField(name = "fillAudience")
        public ArrayList<String> fillAudience;

        @JSONField(name = "shareStatus")
        public boolean shareStatus;

        @JSONField(name = "shareEcpm")
        public Double shareEcpm;

        @JSONField(name = "bidCacheStatus")
        public boolean bidCacheStatus;

        @JSONField(name = "highPriceCacheTime")
        public int highPriceCacheTime;

        @JSONField(name = "clientBid")
        public boolean clientBid;

        @JSONField(name = "highPriceUnshowRecycleStatus")
        public int highPriceUnshowRecycleStatus;

        @JSONField(name = "highPriceUnShowRecycleFields")
        public List<UnshowRecycleField> highPriceUnShowRecycleFields;

        @JSONField(name = "unusedSharePoolPositionList")
        public List<String> unusedSharePoolPositions;

        @JSONField(name = "highPriceBackendNotify")
        public int highPriceBackendNotify;

        @JSONField(name = "firstUnshowRecycleStatus")
        public int firstUnshowRecycleStatus;
    }

    /**
     * Plain holder of per-platform parallel counts and overall and tier counts; every field starts
     * at 0 until assigned.
     */
    public static class PositionLimits {
        public int csjParallelNum;
        public int gdtParallelNum;
        public int baiduParallelNum;
        public int ksParallelNum;
        public int otherParallelNum;
        public int totalCount;
        public int highCount;
        public int midCount;
        public int lowCount;
        public int extraCount;
    }

    public static class PositionAdTypeConfig {
        @JSONField(name = "id")
        @Deprecated
        public int id;

        @JSONField(name = "overTime")
        public int overTime;

        @JSONField(name = "expireTime")
        public int expireTime;

        @JSONField(name = "adType")
        public int adType;

        /**
         * Builds a config with expireTime 30 and overTime 5000; adType and the deprecated id stay
         * at 0, so callers that need a specific ad type must set it afterwards.
         */
        public static PositionAdTypeConfig createDefault() {
            long start = System.currentTimeMillis();
            PositionAdTypeConfig adTypeConfigBean = new PositionAdTypeConfig();
            adTypeConfigBean.expireTime = 30;
            adTypeConfigBean.overTime = 5000;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710472568230L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adTypeConfigBean;
        }
    }

    public static class RiskEcpmConfig {
        @JSONField(name = "riskEcpm")
        public double riskEcpm;
    }

    /**
     * Keeps its limits as raw JSON strings, and the getters parse each string into
     * positionTypeLimitMap or channelLimit the first time it is asked for.
     */
    @Deprecated
    public static class LimitConfig {
        @JSONField(name = "positionTypeLimitStatus")
        public int positionTypeLimitStatus;

        @JSONField(name = "positionTypeLimit")
        public String positionTypeLimit;

        @JSONField(name = "platformLimit")
        public String platformLimit;

        /**
         * These caches fill on the first successful parse and are never cleared, so changing
         * positionTypeLimit or platformLimit after a getter has run does not change what later
         * calls return.
         */
        private Map<Integer, Integer> positionTypeLimitMap;
        private ChannelLimits channelLimit;

        // Parsed lazily from positionTypeLimit and cached
        public Map<Integer, Integer> getPositionTypeLimitMap() {
            long start = System.currentTimeMillis();
            String str = this.positionTypeLimit;
            // A null source returns null before the cache is consulted, so a map cached earlier is
            // not returned once the string has been set to null.
            if (str == null) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1710472568230L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return null;
            }
            if (this.positionTypeLimitMap == null) {
                // The TypeReference carries the generic type so fastjson converts keys and values
                // to Integer, e.g. {"1":3,"2":5} becomes {1=3, 2=5}.
                this.positionTypeLimitMap = (Map) JSON.parseObject(str, new TypeReference<Map<Integer, Integer>>() {
                }.getType());
            }
            Map<Integer, Integer> result = this.positionTypeLimitMap;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710472568230L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public boolean isPositionTypeLimitEnabled() {
            long start = System.currentTimeMillis();
            // Any nonzero status counts as enabled, e.g. 2 as well as 1; only 0 disables.
            boolean enabled = this.positionTypeLimitStatus != 0;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710472568230L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return enabled;
        }

        // Parsed lazily from platformLimit and cached
        public ChannelLimits getChannelLimit() {
            long start = System.currentTimeMillis();
            String channelLimits = this.platformLimit;
            if (channelLimits == null) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1710472568230L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return null;
            }
            if (this.channelLimit == null) {
                // Parsed once into ChannelLimits; keys missing from the JSON leave their limit at
                // 0.
                this.channelLimit = JSON.parseObject(channelLimits, ChannelLimits.class);
            }
            ChannelLimits result = this.channelLimit;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710472568230L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public static class ChannelLimits {
            @JSONField(name = "ksLimit")
            public int ksLimit;

            @JSONField(name = "gdtLimit")
            public int gdtLimit;

            @JSONField(name = "bdLimit")
            public int bdLimit;

            @JSONField(name = "csjLimit")
            public int csjLimit;

            @JSONField(name = "totalLimit")
            public int totalLimit;
        }
    }
}
