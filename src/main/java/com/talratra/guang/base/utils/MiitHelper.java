package com.talratra.guang.base.utils;

public class MiitHelper {
    public static class IdListener {
    }
}
