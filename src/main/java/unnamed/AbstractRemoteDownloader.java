/*
 * Connects to a download service in another process and answers the download API through it.
 * connect binds and starts the service once for each Context and queues runnables until
 * onServiceConnected. That callback turns the binder into the typed interface, registers the
 * callback, and runs the queue in order. disconnect undoes one Context's binding; the last one
 * also unregisters the callback and drops the connection. Subclasses supply the binder conversion,
 * the registration and the per-task queries, and the API methods forward to these.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

/**
 * 在独立进程中运行的下载服务：绑定服务、注册回调，连接前的请求交给子类按未连接处理
 */
public abstract class AbstractRemoteDownloader<CALLBACK extends Binder, INTERFACE extends IInterface>
        implements DownloadServiceApi, ServiceConnection {

    private final Class<?> serviceClass;
    /**
     * Created in the constructor through createCallback, before any subclass field initialisers
     * run, so the subclass's createCallback cannot use those fields.
     */
    private final CALLBACK callback;
    /**
     * Contexts that connected and have not yet disconnected; contains and remove use equals, so
     * the same Context binds only once.
     */
    private final List<Context> boundContexts = new ArrayList<>();
    private final List<Runnable> pendingRunnables = new ArrayList<>();
    /**
     * Volatile because it is written from the service callbacks and read without a lock by
     * isConnected and connect on the callers' threads.
     */
    private volatile INTERFACE connection;
    /**
     * When true on Android O or later, connect starts the service as a foreground service instead
     * of a plain started one.
     */
    protected boolean foreground;

    protected AbstractRemoteDownloader(Class<?> serviceClass) {
        this.serviceClass = serviceClass;
        this.callback = createCallback();
    }

    public abstract CALLBACK createCallback();

    public abstract INTERFACE toConnection(IBinder binder);

    public abstract void register(INTERFACE connection, CALLBACK callback) throws RemoteException;

    public abstract void unregister(INTERFACE connection, CALLBACK callback) throws RemoteException;

    public abstract long getSoFar(int id);

    public abstract long getTotal(int id);

    public abstract boolean isRunning(int id);

    public abstract boolean isDownloading(int id);

    public abstract boolean checkDownloading(String url, String path);

    public INTERFACE getConnection() {
        return connection;
    }

    @Override
    public boolean isConnected() {
        return connection != null;
    }

    @Override
    public boolean isRemote() {
        return true;
    }

    @Override
    public void connect(Context context) {
        connect(context, null);
    }

    @Override
    public void connect(Context context, Runnable runnable) {
        // When already connected, the runnable runs at once on the caller's thread. Otherwise it
        // is queued, even for a Context that is already bound, and waits for onServiceConnected.
        if (runnable != null) {
            if (isConnected()) {
                runnable.run();
                return;
            }
            synchronized (pendingRunnables) {
                pendingRunnables.add(runnable);
            }
        }
        if (boundContexts.contains(context)) {
            return;
        }
        boundContexts.add(context);
        Intent intent = new Intent(context, serviceClass);
        // The service is both bound and started, so it outlives the unbinding until disconnect
        // also calls stopService.
        context.bindService(intent, this, Context.BIND_AUTO_CREATE);
        if (foreground && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    @Override
    public void disconnect(Context context) {
        // A Context that never connected is ignored, so an extra disconnect does nothing.
        if (!boundContexts.remove(context)) {
            return;
        }
        INTERFACE current = connection;
        // Only the last bound Context unregisters the callback; a RemoteException here is logged,
        // and the unbind still goes ahead.
        if (current != null && boundContexts.isEmpty()) {
            try {
                unregister(current, callback);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        context.unbindService(this);
        context.stopService(new Intent(context, serviceClass));
        // The connection is kept while other Contexts are still bound.
        if (boundContexts.isEmpty()) {
            connection = null;
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        connection = toConnection(service);
        try {
            // If registration fails it is only logged, and the queued runnables still run.
            register(connection, callback);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        List<Runnable> runnables;
        // The queue is copied and cleared under the lock, then run outside it, so a runnable that
        // calls connect again neither blocks on the lock nor changes the list while it is being
        // iterated.
        synchronized (pendingRunnables) {
            runnables = new ArrayList<>(pendingRunnables);
            pendingRunnables.clear();
        }
        for (Runnable runnable : runnables) {
            runnable.run();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Only the reference is dropped; boundContexts keeps its entries, so a connect from those
        // same Contexts does not bind again until they disconnect.
        connection = null;
    }

    @Override
    public long getDownloadedBytes(int downloadId) {
        return getSoFar(downloadId);
    }

    @Override
    public long getTotalBytes(int downloadId) {
        return getTotal(downloadId);
    }

    @Override
    public boolean isTaskActive(int downloadId) {
        return isRunning(downloadId);
    }

    @Override
    public boolean isDownloading(String path, String url) {
        // The API passes path then url, while the subclass check takes url then path, so the order
        // is swapped here.
        return checkDownloading(url, path);
    }

    /** 该连接上没有按任务清除数据的请求 */
    @Override
    public boolean removeTask(int downloadId) {
        return false;
    }
}
