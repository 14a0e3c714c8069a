/*
 * Plain data holder with public fields and no logic: a queue size, one position's two ids,
 * per-position entries that each carry two ids and an ad type, and success and error pool config
 * lists of two kinds.
 */
package com.talratra.guang.adcore.ad.data;

import java.util.List;

/** The positions to preload and how many loads may run at once. */
public class PreLoadBean {
    public int adLoadQueueSize;
    public String adPosId;
    public String vAdPosId;
    public List<AdConfigBean> positionList;
    public List<HighEcpmPositionConfigBean.SuccessPositionConfigItem> poolConfigs;
    public List<HighEcpmPositionConfigBean.ErrorPositionConfigItem> errorPoolConfigs;
    public List<BottomAdPoolConfig.SuccessPositionConfigItem> bottomAdPoolConfigs;
    public List<BottomAdPoolConfig.ErrorPositionConfigItem> errorBottomAdPoolConfigs;

    public static class AdConfigBean {
        public String adPosId;
        public String vAdPosId;
        public int adType;
    }
}
