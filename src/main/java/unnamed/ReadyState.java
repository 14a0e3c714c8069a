/*
 * The ready flag changes only inside refresh(), so readers of ready see markReady or markNotReady
 * only after the next refresh call.
 */
package unnamed;

import android.os.SystemClock;

/**
 * 就绪状态：记录进入就绪的时间，刷新时据此得出是否就绪
 */
public class ReadyState {
    public volatile boolean ready;
    private volatile long readySince;

    public void markReady() {
        readySince = SystemClock.elapsedRealtime();
    }

    public void markNotReady() {
        readySince = 0;
    }

    public void refresh() {
        ready = readySince > 0;
    }
}
