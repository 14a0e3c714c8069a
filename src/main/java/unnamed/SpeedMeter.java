/*
 * Tracks download speed in bytes per millisecond. update recomputes the speed at most once per
 * refresh interval, and end replaces it with the average over the whole run. Both reset and end
 * clear the last sample time, so the next update only records a fresh baseline.
 */
package unnamed;

import android.os.SystemClock;

/**
 * 速度计
 * <p>
 * 可以统计下载速度
 */
public class SpeedMeter implements ProgressTimer.TimerCallback, ProgressTimer.SpeedControl {
    // 上次更新时的时间
    private long lastUpdateTime;
    // 上次更新时的文件大小
    private long lastBytes;
    // 速度刷新间隔
    private int minIntervalMillis = 1000;
    private long elapsedTotal;
    // 最后更新时的速度
    private int currentSpeed;

    private long startUptime;
    private long totalSize;

    @Override
    public void update(long soFarBytes) {
        if (minIntervalMillis <= 0) { // 若已禁用计算下载速度的功能
            return;
        }

        boolean needUpdate = true;

        // 计算速度
        if (lastUpdateTime != 0) {
            long elapsedMillis = SystemClock.uptimeMillis() - lastUpdateTime;

            // Example: 500,000 more bytes after 1,000 ms gives 500. While the speed is still zero,
            // any positive gap recomputes it at once.
            if (elapsedMillis >= minIntervalMillis || (currentSpeed == 0 && elapsedMillis > 0)) {
                currentSpeed = (int) ((soFarBytes - lastBytes) / elapsedMillis);
                currentSpeed = Math.max(0, currentSpeed);
            } else {
                // Keeping the old sample when skipping means the next speed is measured over the
                // full gap.
                needUpdate = false;
            }
        }

        if (needUpdate) {
            lastBytes = soFarBytes;
            lastUpdateTime = SystemClock.uptimeMillis();
        }
    }

    @Override
    public void start(long totalSize) {
        startUptime = SystemClock.uptimeMillis();
        this.totalSize = totalSize;
    }

    @Override
    public void end(long soFarBytes) {
        if (startUptime <= 0) {
            return;
        }

        // The value given to start is subtracted as a baseline. Example: start(200) and then
        // end(1,200) after 500 ms gives 2.
        long downloadedBytes = soFarBytes - totalSize;
        lastUpdateTime = 0;
        long costTime = SystemClock.uptimeMillis() - startUptime;
        // With no elapsed time, the speed is set to the raw byte difference.
        if (costTime <= 0) {
            currentSpeed = (int) downloadedBytes;
            return;
        }

        currentSpeed = (int) (downloadedBytes / costTime);
    }

    @Override
    public int getSpeed() {
        return currentSpeed;
    }

    @Override
    public void setSpeed(int intervalMillis) {
        minIntervalMillis = intervalMillis;
    }

    @Override
    public void reset() {
        currentSpeed = 0;
        lastUpdateTime = 0;
    }
}
