/*
 * Defines a binder interface for talking to a download service in another process, and a nested
 * wrapper that implements it over IFileDownloadIPCService. asInterface turns a binder into the
 * wrapper, and each wrapper method forwards its call to the service. Along the way the wrapper
 * only converts callbacks to the service's callback type and status bytes to running flags. Every
 * call can throw RemoteException, which the wrapper passes straight to the caller. The wrapper
 * keeps no state besides the service proxy.
 */
package unnamed;

import android.app.Notification;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.liulishuo.filedownloader.i.IFileDownloadIPCCallback;
import com.liulishuo.filedownloader.i.IFileDownloadIPCService;
import com.liulishuo.filedownloader.model.FileDownloadHeader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;

/**
 * 与独立进程下载服务的连接
 */
public interface FileDownloadConnection extends IInterface {

    /**
     * Registers a callback with the service; the wrapper sends the callback's binder, re-wrapped
     * as an IFileDownloadIPCCallback.
     */
    void register(IFileDownloadCallback callback) throws RemoteException;

    void unregister(IFileDownloadCallback callback) throws RemoteException;

    /**
     * Raw status byte for a task id; isRunning and isDownloading are both derived from this same
     * value.
     */
    byte getStatus(int id) throws RemoteException;

    long getSoFar(int id) throws RemoteException;

    long getTotal(int id) throws RemoteException;

    boolean isIdle() throws RemoteException;

    boolean isRunning(int id) throws RemoteException;

    boolean isDownloading(int id) throws RemoteException;

    /**
     * Starts a download; the wrapper passes all nine arguments to the service unchanged and in the
     * same order.
     */
    void start(String url, String path, boolean pathAsDirectory, int callbackProgressTimes, int callbackProgressMinInterval, int autoRetryTimes, boolean forceReDownload, FileDownloadHeader headers, boolean isWifiRequired) throws RemoteException;

    boolean pause(int id) throws RemoteException;

    void pauseAllTasks() throws RemoteException;

    void clearAll() throws RemoteException;

    boolean checkDownloading(String url, String path) throws RemoteException;

    void startForeground(int id, Notification notification) throws RemoteException;

    void stopForeground(boolean removeNotification) throws RemoteException;

    /**
     * 把服务返回的 binder 包成连接
     */
    final class FileDownloadConnectionStub implements FileDownloadConnection {
        /**
         * Service proxy built by IFileDownloadIPCService.Stub.asInterface; every method of the
         * wrapper goes through it.
         */
        private final IFileDownloadIPCService service;

        private FileDownloadConnectionStub(IFileDownloadIPCService service) {
            this.service = service;
        }

        public static FileDownloadConnection asInterface(IBinder binder) {
            // A null binder gives null instead of a wrapper, so callers must check the result
            // before use.
            if (binder == null) {
                return null;
            }
            return new FileDownloadConnectionStub(IFileDownloadIPCService.Stub.asInterface(binder));
        }

        @Override
        public IBinder asBinder() {
            // Hands back the proxy's binder, so the wrapper and the proxy expose one binder.
            return service.asBinder();
        }

        @Override
        public void register(IFileDownloadCallback callback) throws RemoteException {
            // The callback is passed by its binder, re-wrapped in the service's own callback type;
            // unregister does the same conversion.
            service.registerCallback(IFileDownloadIPCCallback.Stub.asInterface(callback.asBinder()));
        }

        @Override
        public void unregister(IFileDownloadCallback callback) throws RemoteException {
            service.unregisterCallback(IFileDownloadIPCCallback.Stub.asInterface(callback.asBinder()));
        }

        @Override
        public byte getStatus(int id) throws RemoteException {
            return service.getStatus(id);
        }

        @Override
        public long getSoFar(int id) throws RemoteException {
            // The service method is spelled getSofar; the value is returned as is.
            return service.getSofar(id);
        }

        @Override
        public long getTotal(int id) throws RemoteException {
            return service.getTotal(id);
        }

        @Override
        public boolean isIdle() throws RemoteException {
            return service.isIdle();
        }

        @Override
        public boolean isRunning(int id) throws RemoteException {
            // True when FileDownloadStatus.isIng accepts the current status; isDownloading below
            // gives the same answer for the same status.
            return FileDownloadStatus.isIng(service.getStatus(id));
        }

        @Override
        public boolean isDownloading(int id) throws RemoteException {
            return FileDownloadStatus.isIng(service.getStatus(id));
        }

        @Override
        public void start(String url, String path, boolean pathAsDirectory, int callbackProgressTimes, int callbackProgressMinInterval, int autoRetryTimes, boolean forceReDownload, FileDownloadHeader headers, boolean isWifiRequired) throws RemoteException {
            service.start(url, path, pathAsDirectory, callbackProgressTimes, callbackProgressMinInterval, autoRetryTimes, forceReDownload, headers, isWifiRequired);
        }

        @Override
        public boolean pause(int id) throws RemoteException {
            return service.pause(id);
        }

        @Override
        public void pauseAllTasks() throws RemoteException {
            service.pauseAllTasks();
        }

        @Override
        public void clearAll() throws RemoteException {
            // Named clearAll here but forwards to clearAllTaskData on the service.
            service.clearAllTaskData();
        }

        @Override
        public boolean checkDownloading(String url, String path) throws RemoteException {
            return service.checkDownloading(url, path);
        }

        @Override
        public void startForeground(int id, Notification notification) throws RemoteException {
            service.startForeground(id, notification);
        }

        @Override
        public void stopForeground(boolean removeNotification) throws RemoteException {
            service.stopForeground(removeNotification);
        }
    }
}
