package com.talratra.guang.adcore.ad.data.pb;

public class AdPresetStrategyProto {
    public static class PresetStrategyData {
    }

    public static class PersetStrategy {
    }
}
