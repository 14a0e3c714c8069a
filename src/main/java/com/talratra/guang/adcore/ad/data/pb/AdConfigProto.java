package com.talratra.guang.adcore.ad.data.pb;

public class AdConfigProto {
    public static class AdConfigResp {
        public static class AdRuleConfig {
        }

    }

    public static class AdConfigRequest {
        public static class Builder {
        }

    }
}
