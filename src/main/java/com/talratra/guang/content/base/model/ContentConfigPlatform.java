package com.talratra.guang.content.base.model;

public enum ContentConfigPlatform {
    BAIDU, XIAOMAN, CSJ_NOVEL, CSJ_VIDEO, KS_VIDEO, KS_SHOP, CSJ_INFO;

    /** The key of this value in the content config. */
    public String getPlatform() {
        return name();
    }
}
