/*
 * A singleton DownloadServiceApi that forwards every call to one backing implementation chosen
 * when the instance is built. The choice reads Config.useBaseDownloader once, picking
 * BaseDownloader or RemoteFileDownloadService, and changing the flag afterwards has no effect on
 * the existing instance. Callers reach it through getInstance. getDelegateImpl exposes the backing
 * object only in the BaseDownloader case.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;

import com.liulishuo.filedownloader.model.FileDownloadHeader;

public class DownloadServiceProxy implements DownloadServiceApi {
    private final DownloadServiceApi delegate;

    /**
     * Holder class idiom: the JVM creates INSTANCE when SingletonHolder is first initialized, so
     * construction is lazy and runs once under the class-initialization lock.
     */
    public static final class SingletonHolder {
        private static final DownloadServiceProxy INSTANCE = new DownloadServiceProxy();

        private SingletonHolder() {
        }

        public static DownloadServiceProxy getInstance() {
            return INSTANCE;
        }
    }

    public static DownloadServiceProxy getInstance() {
        return SingletonHolder.getInstance();
    }


    /**
     * Returns null when the backing implementation is RemoteFileDownloadService, so callers must
     * check the result before use.
     */
    public static DownloadService.DownloadTaskImpl getDelegateImpl() {
        if (getInstance().delegate instanceof BaseDownloader) {
            return (DownloadService.DownloadTaskImpl) getInstance().delegate;
        } else {
            return null;
        }
    }

    /**
     * Private so instances come only from SingletonHolder; the flag value seen at the first
     * getInstance call decides the backing for the rest of the process.
     */
    private DownloadServiceProxy() {
        Config config = Config.getInstance();
        if (config.useBaseDownloader) {
            delegate = new BaseDownloader();
        } else {
            delegate = new RemoteFileDownloadService();
        }
    }

    @Override
    public void connect(Context context) {
        // Each override below forwards its arguments and return value unchanged, so behaviour such
        // as connection state is whatever the chosen backing provides.
        delegate.connect(context);
    }

    @Override
    public boolean isDownloading(String path, String url) {
        return delegate.isDownloading(path, url);
    }

    @Override
    public void clearAll() {
        delegate.clearAll();
    }

    @Override
    public byte getStatus(int downloadId) {
        return delegate.getStatus(downloadId);
    }

    @Override
    public void pauseAllTasks() {
        delegate.pauseAllTasks();
    }

    @Override
    public boolean isIdle() {
        return delegate.isIdle();
    }

    @Override
    public boolean start(String url, String path, boolean forceReDownload, int progressInterval, int intervalTimes, int autoRetryTimes, boolean wifiRequired, FileDownloadHeader header, boolean isSerial) {
        return delegate.start(url, path, forceReDownload, progressInterval, intervalTimes, autoRetryTimes, wifiRequired, header, isSerial);
    }

    @Override
    public boolean pause(int downloadId) {
        return delegate.pause(downloadId);
    }

    @Override
    public void disconnect(Context context) {
        delegate.disconnect(context);
    }

    @Override
    public boolean isConnected() {
        return delegate.isConnected();
    }

    @Override
    public void connect(Context context, Runnable runnable) {
        delegate.connect(context, runnable);
    }

    @Override
    public long getDownloadedBytes(int downloadId) {
        return delegate.getDownloadedBytes(downloadId);
    }

    @Override
    public long getTotalBytes(int downloadId) {
        return delegate.getTotalBytes(downloadId);
    }

    @Override
    public void startForeground(int notificationId, Notification notification) {
        delegate.startForeground(notificationId, notification);
    }

    @Override
    public void stopForeground(boolean removeNotification) {
        delegate.stopForeground(removeNotification);
    }

    @Override
    public boolean removeTask(int downloadId) {
        return delegate.removeTask(downloadId);
    }

    @Override
    public boolean isRemote() {
        return delegate.isRemote();
    }

    @Override
    public boolean isTaskActive(int downloadId) {
        return delegate.isTaskActive(downloadId);
    }
}
