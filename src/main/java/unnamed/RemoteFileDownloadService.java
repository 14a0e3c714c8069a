/*
 * Sends download requests to a download service in a separate process over a binder connection,
 * and falls back to LocalFileDownloader while no connection exists. The constructor names the
 * separate-process service class for the base class. The overridden hooks turn a binder into a
 * FileDownloadConnection and register or unregister a MessageCallback on it. Every query and
 * command first checks isConnected, then calls the connection; a RemoteException is printed and
 * replaced with a fixed default. Progress messages come back through MessageCallback, which hands
 * them to the MessageDispatcher singleton.
 */
package unnamed;

import android.app.Notification;
import android.os.IBinder;
import android.os.RemoteException;

import com.liulishuo.filedownloader.message.MessageSnapshot;
import com.liulishuo.filedownloader.model.FileDownloadHeader;
import com.liulishuo.filedownloader.services.FileDownloadService;

public class RemoteFileDownloadService extends AbstractRemoteDownloader<RemoteFileDownloadService.MessageCallback, FileDownloadConnection> {
    public RemoteFileDownloadService() {
        super(FileDownloadService.SeparateProcessService.class);
    }

    @Override
    public MessageCallback createCallback() {
        return new MessageCallback();
    }

    @Override
    public FileDownloadConnection toConnection(final IBinder binder) {
        return FileDownloadConnection.FileDownloadConnectionStub.asInterface(binder);
    }

    @Override
    public void register(final FileDownloadConnection fileDownloadConnection, final MessageCallback callback) throws RemoteException {
        fileDownloadConnection.register(callback);
    }

    @Override
    public void unregister(final FileDownloadConnection fileDownloadConnection, final MessageCallback callback) throws RemoteException {
        fileDownloadConnection.unregister(callback);
    }

    @Override
    public byte getStatus(final int id) {
        // While disconnected, the answer comes from the in-process downloader; a failed remote
        // call yields 0.
        if (!isConnected()) return LocalFileDownloader.getStatus(id);
        try {
            return getConnection().getStatus(id);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return 0;
    }

    @Override
    public long getSoFar(final int id) {
        if (!isConnected()) return LocalFileDownloader.getSoFar(id);
        try {
            return getConnection().getSoFar(id);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return 0;
    }

    @Override
    public long getTotal(final int id) {
        if (!isConnected()) return LocalFileDownloader.getTotal(id);
        try {
            return getConnection().getTotal(id);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return 0;
    }

    @Override
    public boolean isIdle() {
        if (!isConnected()) return LocalFileDownloader.isIdle();
        try {
            return getConnection().isIdle();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // A failed remote call reports idle here, while the other queries report 0 or false.
        return true;
    }

    @Override
    public boolean isRunning(final int id) {
        if (!isConnected()) return LocalFileDownloader.isRunning(id);
        try {
            return getConnection().isRunning(id);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public boolean isDownloading(final int id) {
        if (!isConnected()) return LocalFileDownloader.isDownloading(id);
        try {
            return getConnection().isDownloading(id);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public boolean start(final String url, final String path, final boolean pathAsDirectory, final int callbackProgressTimes, final int callbackProgressMinInterval, final int autoRetryTimes, final boolean forceReDownload, final FileDownloadHeader headers, final boolean isWifiRequired) {
        // A disconnected start passes only url, path and pathAsDirectory to the local downloader.
        // The progress, retry, force, header and Wi-Fi options are not used on that path.
        if (!isConnected()) {
            return LocalFileDownloader.start(url, path, pathAsDirectory);
        }

        try {
            getConnection().start(url, path, pathAsDirectory, callbackProgressTimes, callbackProgressMinInterval, autoRetryTimes, forceReDownload, headers, isWifiRequired);
            // True means only that the remote call did not throw, since the connection's start
            // returns nothing.
            return true;
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public boolean pause(final int id) {
        if (!isConnected()) return LocalFileDownloader.pause(id);
        try {
            return getConnection().pause(id);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public void pauseAllTasks() {
        // Failures are only printed, and the caller gets no signal either way.
        if (!isConnected()) LocalFileDownloader.pauseAllTasks();
        else try {
            getConnection().pauseAllTasks();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void clearAll() {
        if (!isConnected()) LocalFileDownloader.clearAll();
        else try {
            getConnection().clearAll();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean checkDownloading(final String url, final String path) {
        if (!isConnected()) return LocalFileDownloader.checkDownloading(url, path);
        try {
            return getConnection().checkDownloading(url, path);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public void startForeground(final int id, final Notification notification) {
        if (!isConnected()) LocalFileDownloader.startForeground(id, notification);
        else {
            try {
                getConnection().startForeground(id, notification);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void stopForeground(final boolean removeNotification) {
        if (!isConnected()) LocalFileDownloader.stopForeground(removeNotification);
        else {
            try {
                getConnection().stopForeground(removeNotification);
            } catch (RemoteException e) {
                e.printStackTrace();
            } finally {
                // Runs in finally, so the inherited foreground flag is cleared even when the
                // remote call throws; the disconnected branch leaves the flag unchanged.
                foreground = false;
            }
        }
    }

    /**
     * Binder callback registered on the remote connection; each MessageSnapshot arriving from the
     * other process is forwarded unchanged to the MessageDispatcher singleton.
     */
    public static class MessageCallback extends IFileDownloadCallback.Stub {
        @Override
        public void onMessage(final MessageSnapshot messageSnapshot) throws RemoteException {
            MessageDispatcher.getInstance().dispatch(messageSnapshot);
        }
    }
}
