// Stand-in for Umeng crash SDK (com.umeng.umcrash).
package com.umeng.umcrash;

public interface UMCrashCallback {
    String onCallback();
}
