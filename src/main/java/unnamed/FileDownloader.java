/*
 * Contract for a download service. Callers bind or unbind it on a Context, control a foreground
 * notification, pause or clear all tasks, query one download's status, total size and bytes so far
 * by its integer id, start new downloads, and check whether a path exists for a URL.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;

import com.liulishuo.filedownloader.model.FileDownloadHeader;

/**
 * 文件下载相关
 * <p>
 */

public interface FileDownloader {

    void bindService(Context context);

    void unbindService(Context context);

    boolean isServiceConnected();

    void startForeground(int id, Notification notification);

    void stopForeground(boolean removeNotification);

    void pauseAllTasks();

    void clearAllTasks();

    boolean isIdle();

    void bindServiceAndRun(Context context, final Runnable runnable);

    boolean pause(int downloadId);

    long getTotal(int downloadId);

    long getSoFar(int downloadId);

    byte getStatus(int downloadId);

    boolean isDownloading(int downloadId);

    boolean isRunning(int downloadId);


    boolean isConnected();

    /**
     * Besides the URL and path, takes progress callback count and minimum interval, retry count, a
     * forced re-download flag, request headers and a Wi-Fi-only flag.
     */
    boolean start(String url, String path, boolean pathAsDirectory, int callbackProgressTimes, int callbackProgressMinInterval, int autoRetryTimes, boolean forceReDownload, FileDownloadHeader headers, boolean isWifiRequired);

    boolean pathExists(String downloadUrl, String pathCreated);
}
