package com.talratra.guang.base.net;

/** Base of the beans that the network layer parses answers into. */
public class BaseModel {
    private int code;
    private boolean success;

    public void setCode(int code) {
        this.code = code;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
