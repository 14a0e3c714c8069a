/*
 * Five item kinds; the ad constant is spelled Ad, not in upper case.
 */
package com.talratra.guang.content.base.info;

public enum InfoType {
    INFO,
    IMAGE,
    VIDEO,
    Ad,
    UNKNOWN
}
