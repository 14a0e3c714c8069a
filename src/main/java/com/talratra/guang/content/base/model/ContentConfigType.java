/*
 * Two config types, each holding a string that StringDecoder.decode builds at load and getType
 * returns.
 */
package com.talratra.guang.content.base.model;

import unnamed.StringDecoder;

public enum ContentConfigType {
    INFO(StringDecoder.decode(new byte[]{}, new byte[]{})),
    HOT_SEARCH(StringDecoder.decode(new byte[]{}, new byte[]{}));

    private final String type;

    ContentConfigType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
