package com.talratra.guang.content.base.model;

public enum ContentConfigType {
    INFO, HOT_SEARCH;

    /** The key of this value in the content config. */
    public String getType() {
        return name();
    }
}
