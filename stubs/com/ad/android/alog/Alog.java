// Stand-in for the ad SDK's file logger (com.ad.android.alog): keeps no log files.
package com.ad.android.alog;

public class Alog {
    // the size of the pending log, in bytes
    public long i1l111II() {
        return 0L;
    }
}
