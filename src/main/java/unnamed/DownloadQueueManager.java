/*
 * Thin wrapper over the FileDownloader library. init runs the library's setup for the application,
 * and each instance method forwards binding, status, byte counts or foreground calls to
 * FileDownloader.getImpl(). The single instance holds no state, so every answer comes from the
 * library at the time of the call.
 */
package unnamed;

import android.app.Application;
import android.app.Notification;

import com.liulishuo.filedownloader.FileDownloader;

/**
 * 下载队列管理，连接 FileDownloader 的下载服务
 */
public class DownloadQueueManager {
    private static final DownloadQueueManager INSTANCE = new DownloadQueueManager();

    public static void init(Application application) {
        FileDownloader.setup(application);
    }

    public static DownloadQueueManager getInstance() {
        return INSTANCE;
    }

    public void bindService(Runnable runnable) {
        FileDownloader.getImpl().bindService(runnable);
    }

    public boolean isConnected() {
        return FileDownloader.getImpl().isServiceConnected();
    }

    public byte getStatus(int id, String path) {
        return FileDownloader.getImpl().getStatus(id, path);
    }

    public void startForeground(int id, Notification notification) {
        FileDownloader.getImpl().startForeground(id, notification);
    }

    public long getSoFarBytes(int id) {
        return FileDownloader.getImpl().getSoFar(id);
    }

    public long getTotalBytes(int id) {
        return FileDownloader.getImpl().getTotal(id);
    }

    /**
     * 队列中的任务已由各自的 taskRunner 启动，这里只在服务未连接时先连接服务
     */
    public void startQueue(TaskListener listener, boolean serial) {
        // Starts no task itself. It binds the service only when a listener is given and the
        // service is not yet connected, so a null listener makes this a no-op.
        if (listener != null && !isConnected()) {
            FileDownloader.getImpl().bindService();
        }
    }
}
