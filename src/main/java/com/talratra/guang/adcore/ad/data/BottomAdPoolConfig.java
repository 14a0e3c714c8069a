/*
 * Pairs two lists of fallback pool items. Both item kinds are PositionConfigBean subclasses with a
 * minimum cache count, and error items also carry a message.
 */
package com.talratra.guang.adcore.ad.data;

import java.util.List;

/** The bottom (fallback) ad pools, kept apart for positions that succeed and those that failed. */
public class BottomAdPoolConfig {
    public List<SuccessPositionConfigItem> poolConfigs;
    public List<ErrorPositionConfigItem> errorPoolConfigs;

    /**
     * Stores both lists as given, null included, without copying.
     */
    public BottomAdPoolConfig(List<SuccessPositionConfigItem> poolConfigs, List<ErrorPositionConfigItem> errorPoolConfigs) {
        this.poolConfigs = poolConfigs;
        this.errorPoolConfigs = errorPoolConfigs;
    }

    public static class BottomAdPoolConfigItem extends PositionConfigBean {
        /**
         * 0 until set; both success and error items inherit it.
         */
        public int minCacheAdCount;
    }

    public static class SuccessPositionConfigItem extends BottomAdPoolConfigItem {
    }

    public static class ErrorPositionConfigItem extends BottomAdPoolConfigItem {
        /**
         * Only error items carry this text.
         */
        public String errorMsg;
    }
}
