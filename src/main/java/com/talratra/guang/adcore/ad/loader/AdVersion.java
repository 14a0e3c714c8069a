package com.talratra.guang.adcore.ad.loader;

public enum AdVersion {
    CSJ, GDT, KuaiShou, MOBVISTA, BAIDU, Sigmob, Vloveplay, MUSTANG, CSJMediation, TopOn, Bingomobi, OPPO, VIVO, TANX, ZJ;

    /** The SDK version this build targets for the platform (not known here: 0). */
    public int getTargetCode() {
        return 0;
    }

    public String getTargetName() {
        return name();
    }
}
