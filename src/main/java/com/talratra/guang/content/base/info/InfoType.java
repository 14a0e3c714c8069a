package com.talratra.guang.content.base.info;

public enum InfoType {
    VIDEO, INFO, IMAGE, Ad, UNKNOWN;
}
