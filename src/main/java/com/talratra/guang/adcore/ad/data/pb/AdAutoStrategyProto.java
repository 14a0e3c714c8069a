package com.talratra.guang.adcore.ad.data.pb;

public class AdAutoStrategyProto {
    public static class AdAutoStrategy {
    }

    public static class AdAutoStrategyResponse {
    }

    public static class AdAutoStrategyTable {
    }

    public static class AdAutoStrategyDetail {
    }

    public static class AdAutoStrategyRequest {
        public static class Builder {
        }

    }
}
