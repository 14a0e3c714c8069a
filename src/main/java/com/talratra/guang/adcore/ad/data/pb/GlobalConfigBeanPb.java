package com.talratra.guang.adcore.ad.data.pb;

public class GlobalConfigBeanPb {
    public static class PoolConfig {
    }

    public static class PositionAdTypeConfig {
    }

    public static class HighPriceUnShowRecycleField {
    }

    public static class PlatformLimitVO {
    }

    public static class Resp {
    }

    public static class ImpressionLimitVO {
    }

    public static class RiskShowVo {
    }

    public static class AdReqFreqConfigDto {
    }

    public static class WaterfallParallel {
    }

    public static class Req {
        public static class Builder {
        }

    }
}
