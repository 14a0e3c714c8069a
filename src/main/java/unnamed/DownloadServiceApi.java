/*
 * Contract for a download service connection. It covers connecting and disconnecting with a
 * context, starting, pausing and removing downloads, querying status and byte counts by id, and
 * foreground control.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;

import com.liulishuo.filedownloader.model.FileDownloadHeader;

/**
 * 下载服务接口
 */
public interface DownloadServiceApi {

    void connect(Context context);

    void connect(Context context, Runnable runnable);

    void disconnect(Context context);

    boolean isConnected();

    boolean isRemote();

    /**
     * Takes every per-task option in one call: re-download flag, progress callback interval and
     * count, auto-retry count, Wi-Fi requirement, headers and serial flag.
     */
    boolean start(String url, String path, boolean forceReDownload, int progressInterval, int intervalTimes, int autoRetryTimes, boolean wifiRequired, FileDownloadHeader header, boolean isSerial);

    boolean pause(int downloadId);

    void pauseAllTasks();

    /**
     * Here path comes before url, the reverse of the order in start.
     */
    boolean isDownloading(String path, String url);

    boolean isTaskActive(int downloadId);

    boolean isIdle();

    byte getStatus(int downloadId);

    long getDownloadedBytes(int downloadId);

    long getTotalBytes(int downloadId);

    boolean removeTask(int downloadId);

    void clearAll();

    void startForeground(int notificationId, Notification notification);

    void stopForeground(boolean removeNotification);
}
