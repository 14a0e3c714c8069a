/*
 * Plain holder for the high-ecpm pool of one position type. It keeps ids, strategy fields, ad and
 * bid item lists, and separate success and error lists both for this pool and for the bottom pool.
 */
package com.talratra.guang.adcore.ad.data;

import java.util.List;

/** The high-ecpm ad pools: positions whose ads are kept loaded ahead of use. */
public class HighEcpmPositionConfigBean {
    public int adPositionType;
    public String adPoolId;
    public String stgId;
    public String limitStg;
    public boolean configFromCache;
    public List<PositionConfigBean.PositionConfigItem> adConfig;
    public List<PositionConfigBean.PositionConfigItem> bidConfigs;
    /**
     * These use this class's own nested item types, while the bottom lists below use
     * BottomAdPoolConfig's, so the two kinds cannot stand in for each other.
     */
    public List<SuccessPositionConfigItem> poolConfigs;
    public List<ErrorPositionConfigItem> errorPoolConfigs;
    public List<BottomAdPoolConfig.SuccessPositionConfigItem> bottomAdPoolConfigs;
    public List<BottomAdPoolConfig.ErrorPositionConfigItem> errorBottomAdPoolConfigs;
    public List<Object> positionAdTypeConfigs;

    public static class HighEcpmPositionConfigItem extends PositionConfigBean {
        public int minCacheCount;
        public int stepCount;
        public int minDuration;
        public int maxDuration;
    }

    public static class SuccessPositionConfigItem extends HighEcpmPositionConfigItem {
    }

    public static class ErrorPositionConfigItem extends HighEcpmPositionConfigItem {
        public String errorMsg;
    }
}
