package com.syvetor.basis.componentprovider.syh.bean;

/** Kind of ad an ad record came from. */
public enum AInfoAdSourceType {
    ERROR(-1),
    SPLASH(1),
    REWARD_VIDEO(2),
    FEED(3),
    INTERACTION(4),
    FULL_VIDEO(5),
    BANNER(6),
    NOTIFICATION(7),
    OTHER(8);

    private final int type;

    AInfoAdSourceType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
