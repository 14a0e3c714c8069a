package com.talratra.guang.content.base.model;

public enum ContentConfigType {
    INFO, HOT_SEARCH;
}
