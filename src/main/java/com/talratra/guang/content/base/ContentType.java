/*
 * Two content kinds, INFO_BAIDU and UNKNOWN, with no attached data.
 */
package com.talratra.guang.content.base;

public enum ContentType {
    INFO_BAIDU,
    UNKNOWN
}
