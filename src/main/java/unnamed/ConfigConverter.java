/*
 * Turns configuration message objects (GlobalConfigBeanPb, AdConfigProto) into the app-side beans
 * AdConfig3 and PositionConfigBean. There are two public entry points: convertResp builds an
 * AdConfig3 from the global response, and convertPositionConfig builds a PositionConfigBean from
 * one position's response. Each private helper maps one nested message type and is reached only
 * through these entry points: convertFreqConfig calls convertHighPriceFields,
 * convertImpressionLimits calls convertPlatformLimits, and convertPositionConfig calls
 * convertAdRuleConfig for both of its rule lists. All methods are static and share no state, so
 * they can be called in any order and from any thread. In debug mode, convertResp also serializes
 * its result to JSON on a background task for logging.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;
import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holder of static mapping methods only; it declares no fields and never creates an instance of
 * itself, so every conversion works purely from its argument to a freshly built result object.
 */
public class ConfigConverter {

    /**
     * Builds one AdConfig3.PoolConfig per input element, keeping the input order and copying
     * adType, poolId and the position id list. A null list gives null, while an empty list gives
     * an empty ArrayList, so callers can tell an absent pool list from an empty one.
     */
    private static List<AdConfig3.PoolConfig> convertPoolConfigs(List<GlobalConfigBeanPb.PoolConfig> configListList) {
        long startTime = System.currentTimeMillis();
        if (configListList == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568065L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<AdConfig3.PoolConfig> poolConfigs = new ArrayList<>();
        for (GlobalConfigBeanPb.PoolConfig poolConfig : configListList) {
            AdConfig3.PoolConfig item = new AdConfig3.PoolConfig();
            item.adType = poolConfig.getAdType();
            item.poolId = poolConfig.getPoolId();
            // The position id list from getPositionIdList_2 is stored as returned, not wrapped in
            // a new ArrayList as convertFreqConfig and convertPositionConfig do with their lists.
            item.positionIds = poolConfig.getPositionIdList_2();
            poolConfigs.add(item);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return poolConfigs;
    }
    /**
     * 转换风控配置
     * @param riskShowEcpm 风控配置
     * @return AdConfig3.RiskEcpmConfig
     */
    private static AdConfig3.RiskEcpmConfig convertRiskShow(GlobalConfigBeanPb.RiskShowVo riskShowEcpm) {
        // Produces a RiskEcpmConfig holding only the riskEcpm value of the message. A null message
        // yields null, which convertResp stores unchanged in riskShowEcpm.
        long startTime = System.currentTimeMillis();
        if (riskShowEcpm == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568065L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdConfig3.RiskEcpmConfig riskEcpmConfig = new AdConfig3.RiskEcpmConfig();
        riskEcpmConfig.riskEcpm = riskShowEcpm.getRiskEcpm();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return riskEcpmConfig;
    }

    /**
     * 转换请求频率配置
     * @param reqFreq 请求频率配置
     * @return AdConfig3.AdReqFreqConfig
     */
    private static AdConfig3.AdReqFreqConfig convertFreqConfig(GlobalConfigBeanPb.AdReqFreqConfigDto reqFreq) {
        // Copies the request-frequency message field by field into a new AdReqFreqConfig and
        // returns null for a null message. The only nested object, the high-price recycle list, is
        // delegated to convertHighPriceFields.
        long startTime = System.currentTimeMillis();
        if (reqFreq == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568065L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdConfig3.AdReqFreqConfig adReqFreqConfig = new AdConfig3.AdReqFreqConfig();
        adReqFreqConfig.fillSkipRate = reqFreq.getFillSkipRate();
        // fillAudience always gets a new ArrayList built from the message's list, even when that
        // list is empty, so the config owns a separate, mutable copy of the elements.
        adReqFreqConfig.fillAudience = new ArrayList<>(reqFreq.getFillAudienceList_2());
        adReqFreqConfig.freqTime = reqFreq.getFreqTime();
        adReqFreqConfig.freqAdIdCeil = reqFreq.getFreqAdIdCeil();
        adReqFreqConfig.shareEcpm = reqFreq.getShareEcpm();
        adReqFreqConfig.shareStatus = reqFreq.getShareStatus();
        adReqFreqConfig.mergeStatus = reqFreq.getMergeStatus();
        adReqFreqConfig.firstUnshowRecycleStatus = reqFreq.getFirstUnshowRecycleStatus();
        // convertHighPriceFields returns null only when the getter returns null; an empty message
        // list becomes an empty result list.
        adReqFreqConfig.highPriceUnShowRecycleFields = convertHighPriceFields(reqFreq.getHighPriceUnShowRecycleFieldsList());
        adReqFreqConfig.highPriceCacheTime = reqFreq.getHighPriceCacheTime();
        adReqFreqConfig.highPriceBackendNotify = reqFreq.getHighPriceBackendNotify();
        adReqFreqConfig.highPriceUnshowRecycleStatus = reqFreq.getHighPriceUnshowRecycleStatus();
        adReqFreqConfig.bidCacheStatus = reqFreq.getBidCacheStatus();
        // Unlike fillAudience, unusedSharePoolPositions is assigned only when the message reports
        // at least one entry. With a count of 0 the field keeps whatever value AdReqFreqConfig
        // gives it on construction.
        if (reqFreq.getUnusedSharePoolPositionListCount() > 0) {
            adReqFreqConfig.unusedSharePoolPositions = new ArrayList<>(reqFreq.getUnusedSharePoolPositionListList_2());
        }

        adReqFreqConfig.clientBid = reqFreq.getClientBid();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adReqFreqConfig;
    }

    /**
     * Maps one position's configuration response onto a new PositionConfigBean and returns null
     * for a null response. Strings are copied only when non-empty, lists and maps only when
     * non-empty, and moduleId only when non-zero. In each of those cases the bean keeps its own
     * default instead of receiving an empty value. Numeric and flag fields are copied without a
     * check, except fillAdTargetNum, which is clamped.
     */
    public static PositionConfigBean convertPositionConfig(AdConfigProto.AdConfigResp posConfig) {
        long startTime = System.currentTimeMillis();
        if (posConfig == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568065L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        PositionConfigBean positionConfigBean = new PositionConfigBean();
        // The normal rule list is converted entry by entry through convertAdRuleConfig, keeping
        // order. An empty list leaves adConfig unset rather than setting an empty list.
        if (posConfig.getConfigsList() != null && posConfig.getConfigsList().size() > 0) {
            ArrayList<PositionConfigBean.PositionConfigItem> arrayList = new ArrayList<>();
            for (AdConfigProto.AdConfigResp.AdRuleConfig ruleConfig : posConfig.getConfigsList()) {
                arrayList.add(convertAdRuleConfig(ruleConfig));
            }
            positionConfigBean.setAdConfig(arrayList);
        }
        positionConfigBean.setAdPositionType(posConfig.getAdPositionType());
        // TextUtils.isEmpty is true for both null and zero-length strings, so either case skips
        // the setter and leaves the bean's default value in place.
        if (!TextUtils.isEmpty(posConfig.getAdPositionTypeName())) {
            positionConfigBean.setAdPositionTypeName(posConfig.getAdPositionTypeName());
        }
        if (!TextUtils.isEmpty(posConfig.getAdPosName())) {
            positionConfigBean.setAdPosName(posConfig.getAdPosName());
        }
        // The crowd id feeds two bean properties: it is set here as the audience id and again
        // further down as the crowd id, with the same non-empty check.
        if (!TextUtils.isEmpty(posConfig.getCrowdId())) {
            positionConfigBean.setAudienceId(posConfig.getCrowdId());
        }
        // Bid rules go through the same convertAdRuleConfig mapping as the normal rules but are
        // stored separately through setBidConfigs. An empty list again leaves the property unset.
        if (posConfig.getBidConfigsList() != null && posConfig.getBidConfigsList().size() > 0) {
            ArrayList<PositionConfigBean.PositionConfigItem> arrayList2 = new ArrayList<>();
            for (AdConfigProto.AdConfigResp.AdRuleConfig ruleConfig : posConfig.getBidConfigsList()) {
                arrayList2.add(convertAdRuleConfig(ruleConfig));
            }
            positionConfigBean.setBidConfigs(arrayList2);
        }
        // Here the message and bean names differ: cacheAfterShow drives setCacheEmptyAutoPush, and
        // priceRatioStatus drives setCacheNotEmptyAutoBidding.
        positionConfigBean.setCacheEmptyAutoPush(posConfig.getCacheAfterShow());
        positionConfigBean.setCacheNotEmptyAutoBidding(posConfig.getPriceRatioStatus());
        if (!TextUtils.isEmpty(posConfig.getCpAdPosId())) {
            positionConfigBean.setCpAdPosId(posConfig.getCpAdPosId());
        }
        if (!TextUtils.isEmpty(posConfig.getCrowdId())) {
            positionConfigBean.setCrowdId(posConfig.getCrowdId());
        }
        positionConfigBean.setEnableCache(posConfig.getSupportCacheStatus());
        positionConfigBean.setEnableCacheHighEcpmAdPool(posConfig.getHighStatus());
        // The interval is narrowed with an int cast before it is stored, so only values inside the
        // int range arrive unchanged.
        positionConfigBean.setIntervalTime((int) posConfig.getIntervalTime());
        // Both limit lists are copied into new ArrayLists, and only when they have at least one
        // element.
        if (posConfig.getLimitAdIdList_2() != null && posConfig.getLimitAdIdList_2().size() > 0) {
            positionConfigBean.setLimitAdId(new ArrayList<>(posConfig.getLimitAdIdList_2()));
        }
        if (posConfig.getLimitPlatformList_2() != null && posConfig.getLimitPlatformList_2().size() > 0) {
            positionConfigBean.setLimitPlatform(new ArrayList<>(posConfig.getLimitPlatformList_2()));
        }
        if (!TextUtils.isEmpty(posConfig.getLimitStg())) {
            positionConfigBean.setLimitStg(posConfig.getLimitStg());
        }
        // A module id of 0 counts as absent. Any other value is stored as its decimal text, so 42
        // becomes "42".
        if (posConfig.getModuleId() != 0L) {
            positionConfigBean.setModuleId(String.valueOf(posConfig.getModuleId()));
        }
        if (!TextUtils.isEmpty(posConfig.getModuleName())) {
            positionConfigBean.setModuleName(posConfig.getModuleName());
        }
        positionConfigBean.setMuted(posConfig.getMuted());
        if (!TextUtils.isEmpty(posConfig.getStgId())) {
            positionConfigBean.setStgId(posConfig.getStgId());
        }
        if (!TextUtils.isEmpty(posConfig.getStgName())) {
            positionConfigBean.setStgName(posConfig.getStgName());
        }
        positionConfigBean.setUsePreStg(posConfig.getUsePreStg());
        // The vr-prefixed id and name map to setVAdPosId and setVadPosName respectively.
        if (!TextUtils.isEmpty(posConfig.getVrAdPosId())) {
            positionConfigBean.setVAdPosId(posConfig.getVrAdPosId());
        }
        if (!TextUtils.isEmpty(posConfig.getVrAdPosName())) {
            positionConfigBean.setVadPosName(posConfig.getVrAdPosName());
        }

        positionConfigBean.setAlgStrategy(posConfig.getAlgStrategy());
        // The predicted-eCPM map is copied into a new HashMap only when the message reports at
        // least one entry.
        if (posConfig.getPredictEcpmMapMap() != null && posConfig.getPredictEcpmMapCount() > 0) {
            positionConfigBean.setPredictEcpmMap(new HashMap<>(posConfig.getPredictEcpmMapMap()));
        }
        positionConfigBean.setPredictId(posConfig.getPredictId());
        int fillAdTargetNum = posConfig.getFillAdTargetNum();
        // The fill target is clamped to at least 1: a message value of 0 or -3 becomes 1, while 5
        // stays 5.
        positionConfigBean.setFillAdTargetNum(Math.max(1, fillAdTargetNum));
        // These are renamed mappings: bidShowTargetEcpm goes to bidEcpmLimit, strategyAudienceType
        // to autoStrategyType, and realTimeBidType to bidStrategyType.
        positionConfigBean.setBidEcpmLimit(posConfig.getBidShowTargetEcpm());
        positionConfigBean.setAutoStrategyType(posConfig.getStrategyAudienceType());
        positionConfigBean.setAutoStrategyId(posConfig.getAutoStrategyId());
        positionConfigBean.setIp(posConfig.getIp());
        positionConfigBean.setBidStrategyType(posConfig.getRealTimeBidType());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionConfigBean;
    }

    /**
     * 转换广告类型配置
     * @param configList 广告类型配置
     * @return List<AdConfig3.PositionAdTypeConfig>
     */
    private static List<AdConfig3.PositionAdTypeConfig> convertAdTypeConfigs(List<GlobalConfigBeanPb.PositionAdTypeConfig> configList) {
        // Builds one PositionAdTypeConfig per rule, in input order, starting each from
        // createDefault. A null list gives null. A rule whose ad type is not numeric stops the
        // whole conversion with an exception.
        long startTime = System.currentTimeMillis();
        if (configList == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568065L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<AdConfig3.PositionAdTypeConfig> adTypeConfigs = new ArrayList<>();
        for (GlobalConfigBeanPb.PositionAdTypeConfig rule : configList) {
            // createDefault supplies the starting values, which the positive checks below may
            // override.
            AdConfig3.PositionAdTypeConfig append = ((AdConfig3.PositionAdTypeConfig) null).createDefault();
            try {
                // The message carries the ad type as text, so "3" becomes 3. Text such as "3a"
                // throws NumberFormatException, which is rethrown wrapped in a RuntimeException.
                // This aborts the loop and also the convertResp call that invoked this method.
                append.adType = Integer.parseInt(rule.getAdType());
            } catch (NumberFormatException e) {
                RuntimeException runtimeException = new RuntimeException(e);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710472568065L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw runtimeException;
            }
            // Only positive values override the defaults: an expireTime or overTime of 0 or below
            // leaves the createDefault value in place.
            if (rule.getExpireTime() > 0) {
                append.expireTime = rule.getExpireTime();
            }
            if (rule.getOverTime() > 0) {
                append.overTime = rule.getOverTime();
            }
            adTypeConfigs.add(append);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTypeConfigs;
    }

    /**
     * 转换瀑布流并行限制
     * @param waterfallParallel 瀑布流并行限制
     * @return AdConfig3.PositionLimits
     */
    private static AdConfig3.PositionLimits convertWaterfallParallel(GlobalConfigBeanPb.WaterfallParallel waterfallParallel) {
        // Copies the per-platform parallel request counts into a PositionLimits object: four
        // platform-specific counts plus elsePlatformParallelNum, which becomes otherParallelNum
        // and covers every remaining platform. A null message returns null.
        long startTime = System.currentTimeMillis();
        if (waterfallParallel == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568065L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdConfig3.PositionLimits positionLimits = new AdConfig3.PositionLimits();
        positionLimits.csjParallelNum = waterfallParallel.getCsjParallelNum();
        positionLimits.gdtParallelNum = waterfallParallel.getGdtParallelNum();
        positionLimits.baiduParallelNum = waterfallParallel.getBaiduParallelNum();
        positionLimits.ksParallelNum = waterfallParallel.getKsParallelNum();
        positionLimits.otherParallelNum = waterfallParallel.getElsePlatformParallelNum();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionLimits;
    }

    /**
     * 转换高价格未显示回收字段
     * @param fields 高价格未显示回收字段
     * @return List<AdConfig3.UnshowRecycleField>
     */
    private static List<AdConfig3.UnshowRecycleField> convertHighPriceFields(List<GlobalConfigBeanPb.HighPriceUnShowRecycleField> fields) {
        // Converts each high-price unshown-recycle entry into an UnshowRecycleField with its eCPM
        // and position type, keeping order. A null list gives null and an empty list gives an
        // empty list.
        long startTime = System.currentTimeMillis();
        if (fields == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568065L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<AdConfig3.UnshowRecycleField> unshowRecycleConfigs = new ArrayList<>();
        for (GlobalConfigBeanPb.HighPriceUnShowRecycleField field : fields) {
            AdConfig3.UnshowRecycleField recycleConfig = new AdConfig3.UnshowRecycleField();
            recycleConfig.ecpm = field.getEcpm();
            recycleConfig.positionType = field.getPositionType();
            unshowRecycleConfigs.add(recycleConfig);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return unshowRecycleConfigs;
    }

    /**
     * 转换广告规则配置
     * @param ruleConfig 广告规则配置
     * @return PositionConfigBean.PositionConfigItem
     */
    private static PositionConfigBean.PositionConfigItem convertAdRuleConfig(AdConfigProto.AdConfigResp.AdRuleConfig ruleConfig) {
        // Maps one ad rule onto a PositionConfigItem and returns null for a null rule. It is used
        // for both the normal and the bid rule lists of convertPositionConfig.
        long startTime = System.currentTimeMillis();
        if (ruleConfig == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568065L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        PositionConfigBean.PositionConfigItem configItem = new PositionConfigBean.PositionConfigItem();
        // The id, name, platform and type name are set only when non-empty, and adStyle only when
        // non-zero, so absent values leave the item's defaults in place.
        if (!TextUtils.isEmpty(ruleConfig.getAdId())) {
            configItem.setAdId(ruleConfig.getAdId());
        }
        if (!TextUtils.isEmpty(ruleConfig.getAdName())) {
            configItem.setAdName(ruleConfig.getAdName());
        }
        if (!TextUtils.isEmpty(ruleConfig.getAdPlatform())) {
            configItem.setAdPlatform(ruleConfig.getAdPlatform());
        }
        if (ruleConfig.getAdStyle() != 0L) {
            configItem.setAdStyle(ruleConfig.getAdStyle());
        }
        configItem.setAdType(ruleConfig.getAdType());
        if (!TextUtils.isEmpty(ruleConfig.getAdTypeName())) {
            configItem.setAdTypeName(ruleConfig.getAdTypeName());
        }
        configItem.setOpenShare(ruleConfig.getOpenShare());
        // Several names change in this mapping: outSort becomes priorityS, ecpm becomes thirdEcpm,
        // and inSort becomes weightL.
        configItem.setPriorityS(ruleConfig.getOutSort());
        configItem.setProperty(ruleConfig.getProperty());
        configItem.setRevealEcpm(ruleConfig.getRevealEcpm());
        configItem.setShakeStatus(ruleConfig.getShakeStatus());
        configItem.setThirdEcpm(ruleConfig.getEcpm());
        configItem.setUseIcon(ruleConfig.getUseIcon());
        configItem.setWeightL(ruleConfig.getInSort());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configItem;
    }

    /**
     * 转换平台限制
     * @param platformList 平台限制
     * @return List<AdConfig3.PlatformLimit>
     */
    private static List<AdConfig3.PlatformLimit> convertPlatformLimits(List<GlobalConfigBeanPb.PlatformLimitVO> platformList) {
        // Builds one PlatformLimit per entry, holding the limited platform, the bidding flag and
        // the time limit, in input order. A null list gives null.
        long startTime = System.currentTimeMillis();
        if (platformList == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568065L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<AdConfig3.PlatformLimit> platformLimits = new ArrayList<>();
        for (GlobalConfigBeanPb.PlatformLimitVO limit : platformList) {
            AdConfig3.PlatformLimit PlatformLimit = new AdConfig3.PlatformLimit();
            PlatformLimit.limitedBidding = limit.getLimitedBidding();
            PlatformLimit.limitedPlatform = limit.getLimitedPlatform();
            PlatformLimit.limitedTime = limit.getLimitedTime();
            platformLimits.add(PlatformLimit);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return platformLimits;
    }

    /**
     * 所有数据结构转换为 AdConfig3 格式
     * @param config 原始数据结构
     * @return AdConfig3 格式的数据结构
     */
    public static AdConfig3 convertResp(GlobalConfigBeanPb.Resp config) {
        // Assembles the whole AdConfig3 from the global response. Scalar fields are copied
        // directly, and each nested message or list is handed to its matching helper. A null
        // response returns null. A non-numeric ad type inside positionAdTypeConfigs makes this
        // method throw instead of returning a partial config.
        long startTime = System.currentTimeMillis();
        if (config == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568065L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdConfig3 adConfig = new AdConfig3();
        adConfig.appSourceConfig = config.getAppSourceConfig();
        adConfig.isUserMustang = config.getUserMustang();
        adConfig.projectId = config.getProjectId();
        // Both prices are stored as text produced by String.valueOf rather than as numbers.
        adConfig.wiPrice = String.valueOf(config.getWiPrice());
        adConfig.faPrice = String.valueOf(config.getFaPrice());
        adConfig.uploadRate = config.getUploadRate();
        // These three lists are assigned as returned by their getters, with no new ArrayList
        // around them.
        adConfig.uploadMissPositions = config.getUploadMissPositionList_2();
        adConfig.closePositionList = config.getClosePositionListList_2();
        adConfig.filterEventList = config.getFilterEventListList_2();
        adConfig.bidCacheTime = config.getBidCacheTime();
        // Any of these helpers may return null, which happens when its getter returns null, so
        // every nested field of AdConfig3 can be null for a caller.
        adConfig.positionAdTypeConfigs = convertAdTypeConfigs(config.getPositionAdTypeConfigsList());
        adConfig.impressionLimits = convertImpressionLimits(config.getImpressionLimitsList());
        adConfig.adReqFreqConfig = convertFreqConfig(config.getAdReqFreqConfigDto());
        // The base and high pool lists share convertPoolConfigs and differ only in their source
        // list and target field.
        adConfig.basePoolConfigs = convertPoolConfigs(config.getBasePoolConfigListList());
        adConfig.highPoolConfigs = convertPoolConfigs(config.getHighPoolConfigListList());
        adConfig.ip = config.getIp();
        adConfig.ksMediaId = config.getKsMediaId();
        adConfig.riskShowEcpm = convertRiskShow(config.getRiskShowEcpm());
        // The waterfall drop count is stored as maxRetry, and the parallel counts become
        // positionLimits through convertWaterfallParallel.
        adConfig.maxRetry = config.getWaterfallDropNum();
        adConfig.positionLimits = convertWaterfallParallel(config.getWaterfallParallelNum());
        adConfig.bidCacheLimit = config.getBidCacheLimit();
        // The preset strategy timeout is stored in the showCount field.
        adConfig.showCount = config.getPresetStrategyTimeout();
        adConfig.maxRetry = config.getWaterfallDropNum();
        adConfig.positionLimits = convertWaterfallParallel(config.getWaterfallParallelNum());
        // Only when AppContext.isDebugMode is true, the finished config is serialized with
        // fastjson's JSON.toJSONString inside a task passed to BackgroundExecutor, so the returned
        // object is captured after every field has been assigned.
        if (AppContext.isDebugMode()) {
            BackgroundExecutor.execute(() -> {
                long logStartTime = System.currentTimeMillis();
                LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(adConfig));
                long logElapsed = System.currentTimeMillis() - logStartTime;
                if (logElapsed > 1710472568065L) {
                    System.out.println(logElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adConfig;
    }

    /**
     * Builds one ImpressionLimit per position type and fills each with its platform limits through
     * convertPlatformLimits. A null outer list gives null. A null inner list leaves platformLimits
     * null for that entry only, while the other entries are still converted.
     */
    private static List<AdConfig3.ImpressionLimit> convertImpressionLimits(List<GlobalConfigBeanPb.ImpressionLimitVO> limitList) {
        long startTime = System.currentTimeMillis();
        if (limitList == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568065L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<AdConfig3.ImpressionLimit> impressionLimits = new ArrayList<>();
        for (GlobalConfigBeanPb.ImpressionLimitVO limit : limitList) {
            AdConfig3.ImpressionLimit impressionLimit = new AdConfig3.ImpressionLimit();
            impressionLimit.adPositionType = limit.getAdPositionType();
            impressionLimit.platformLimits = convertPlatformLimits(limit.getPlatformLimitsList());
            impressionLimits.add(impressionLimit);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return impressionLimits;
    }
}
