package com.talratra.guang.adcore.ad.data.pb;

public class AdAutoStrategyFileProto {
    public static class AdAutoStrategyFileResponse {
    }

    public static class AutoStrategyAddress {
    }

    public static class AdAutoStrategyGroup {
    }

    public static class AdAutoStrategyItem {
    }

    public static class AdAutoStrategyConfig {
    }

    public static class AdAutoStrategyFileRequest {
        public static class Builder {
        }

    }
}
