/*
 * Implements both download interfaces by forwarding each call to the FileDownloader service proxy.
 * It keeps no state of its own, and isRemote reports false. connect with a Runnable hands the
 * runnable to the proxy's bind call. Status and progress come back as the proxy's raw
 * FileDownloadStatus bytes and byte counts.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;

import com.liulishuo.filedownloader.FileDownloadServiceProxy;
import com.liulishuo.filedownloader.model.FileDownloadHeader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;

/**
 * 在当前进程中下载，交给 FileDownloader 的服务代理
 */
public class BaseDownloader implements DownloadServiceApi, DownloadService.DownloadTaskImpl {

    /**
     * No field holds the proxy. Each method asks getImpl again.
     */
    private FileDownloadServiceProxy proxy() {
        return FileDownloadServiceProxy.getImpl();
    }

    @Override
    public void connect(Context context) {
        proxy().bindStartByContext(context);
    }

    @Override
    public void connect(Context context, Runnable runnable) {
        proxy().bindStartByContext(context, runnable);
    }

    @Override
    public void disconnect(Context context) {
        proxy().unbindByContext(context);
    }

    @Override
    public boolean isConnected() {
        return proxy().isConnected();
    }

    @Override
    public boolean isRemote() {
        return false;
    }

    /**
     * All nine options pass through unchanged, and the boolean result is the proxy's.
     */
    @Override
    public boolean start(String url, String path, boolean forceReDownload, int progressInterval, int intervalTimes, int autoRetryTimes, boolean wifiRequired, FileDownloadHeader header, boolean isSerial) {
        return proxy().start(url, path, forceReDownload, progressInterval, intervalTimes, autoRetryTimes, wifiRequired, header, isSerial);
    }

    @Override
    public boolean pause(int downloadId) {
        return proxy().pause(downloadId);
    }

    @Override
    public void pauseAllTasks() {
        proxy().pauseAllTasks();
    }

    /**
     * The interface takes path first, but the proxy takes url first, so the order is swapped here.
     * Both sides must stay matched when either one changes.
     */
    @Override
    public boolean isDownloading(String path, String url) {
        return proxy().isDownloading(url, path);
    }

    /**
     * A task is active when FileDownloadStatus.isIng counts its status byte as in progress.
     */
    @Override
    public boolean isTaskActive(int downloadId) {
        return FileDownloadStatus.isIng(getStatus(downloadId));
    }

    @Override
    public boolean isIdle() {
        return proxy().isIdle();
    }

    @Override
    public byte getStatus(int downloadId) {
        return proxy().getStatus(downloadId);
    }

    /**
     * getSofar is the proxy's count of the bytes downloaded so far, and getTotal below is its
     * total.
     */
    @Override
    public long getDownloadedBytes(int downloadId) {
        return proxy().getSofar(downloadId);
    }

    @Override
    public long getTotalBytes(int downloadId) {
        return proxy().getTotal(downloadId);
    }

    /**
     * Clears the data the proxy keeps for the task and returns its result.
     */
    @Override
    public boolean removeTask(int downloadId) {
        return proxy().clearTaskData(downloadId);
    }

    @Override
    public void clearAll() {
        proxy().clearAllTaskData();
    }

    @Override
    public void startForeground(int notificationId, Notification notification) {
        proxy().startForeground(notificationId, notification);
    }

    @Override
    public void stopForeground(boolean removeNotification) {
        proxy().stopForeground(removeNotification);
    }
}
