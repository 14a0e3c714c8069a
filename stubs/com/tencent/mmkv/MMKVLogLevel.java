// Stand-in for MMKV (com.tencent:mmkv): its native key-value store can't load on a JVM.
package com.tencent.mmkv;

public enum MMKVLogLevel {
    LevelDebug
}
