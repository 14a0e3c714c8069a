/*
 * Process-wide clock that estimates server time from one synced value, falling back to device time
 * until setServerTime has been called.
 */
package unnamed;

import android.os.SystemClock;

public class ServerTimeClock2 {
    //服务器时间偏移量（用于计算服务器当前时间）
    private long serverTimeOffset;

    private boolean synced;

    private ServerTimeClock2() {
    }

    private static volatile ServerTimeClock2 instance;

    /**
     * 获取唯一实例
     */
    public static ServerTimeClock2 getInstance() {
        // Double-checked locking; the volatile field makes the fully built instance visible to
        // other threads.
        if (instance == null) {
            synchronized (ServerTimeClock2.class) {
                if (instance == null) {
                    instance = new ServerTimeClock2();
                }
            }
        }
        return instance;
    }

    /**
     * 计算当前的服务器时间
     * @return 当前的服务器时间
     */
    public synchronized long getServerTime() {
        if (!synced) {
            // 请求时间不同步时，使用本地时间
            return System.currentTimeMillis();
        }
        return serverTimeOffset + SystemClock.elapsedRealtime();
    }

    /**
     * 根据服务器时间设置时间偏差量
     * @param lastServiceTime 服务器时间
     */
    public synchronized long setServerTime(long lastServiceTime) {
        // The offset is server time minus time since boot. Server 1,000,000 at elapsed 200 gives
        // an offset of 999,800, and 50 ms later getServerTime returns 1,000,050, unaffected by
        // changes to the device wall clock.
        serverTimeOffset = lastServiceTime - SystemClock.elapsedRealtime();
        synced = true;

        return lastServiceTime;
    }
}
