/*
 * Download cache that records every change in an in-memory store and copies a task into the
 * database cache only after a delay. scheduleSync posts a delayed message whose what is the task
 * id; the handler thread then writes that id's model and task items to the database and adds the
 * id to pendingIds. From then on, each update for that id goes to both stores, while ids not yet
 * in pendingIds stay in memory only. Completion and failure with offset first force unsent data
 * into the database, waiting if the handler thread is syncing that id, and then drop the id from
 * pendingIds.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.LockSupport;

/**
 * Download cache that keeps its data in memory and hands the data of a task over
 * to the database cache after a delay.
 */
public class HandoverCache implements DownloadCache {
    /**
     * Wake-up message. Because a message's what doubles as the task id, an id of 0 is read as this
     * message and is never synced.
     */
    private static final int MSG_SYNC = 0;
    private final DatabaseCache dbCache;
    private final InMemoryDownloadStore memoryCache;
    private final long delayMillis;
    /**
     * Ids already copied to the database. They are added on the handler thread and read or removed
     * on callers' threads.
     */
    private final List<Integer> pendingIds = new ArrayList<>();
    /**
     * Id the handler thread is syncing right now, or 0 while it is idle. Callers check it to
     * decide whether they must wait.
     */
    private AtomicInteger currentId = new AtomicInteger();
    private Handler handler;
    /**
     * Caller parked until the running sync ends. It is volatile so the handler thread sees it in
     * order to unpark it.
     */
    private volatile Thread waitingThread;

    public HandoverCache() {
        this.memoryCache = new InMemoryDownloadStore();
        this.dbCache = new DatabaseCache();
        // Delay between scheduleSync and the handover, read once from Config.
        this.delayMillis = Config.getInstance().delayMillis;

        // The thread is started before its looper is taken for the handler below. Its name is
        // passed through Strings.decode.
        HandlerThread handlerThread = new HandlerThread(Strings.decode("RemitHandoverToDB"));
        handlerThread.start();

        Handler.Callback remitCallback = new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // MSG_SYNC is handled after any sync already queued ahead of it, so unparking here
                // releases a waiter once that sync is done.
                if (msg.what == MSG_SYNC) {
                    if (waitingThread != null) {
                        LockSupport.unpark(waitingThread);
                        waitingThread = null;
                    }
                    return false;
                }

                try {
                    currentId.set(msg.what);

                    syncToDb(msg.what);
                    // The id is added only after syncToDb returns, so later updates switch to the
                    // database once its copy exists. If syncToDb throws, the id stays unmarked.
                    pendingIds.add(msg.what);
                } finally {
                    // The id is cleared and the waiter woken in finally, so a failing sync does
                    // not leave a caller parked.
                    currentId.set(0);

                    if (waitingThread != null) {
                        LockSupport.unpark(waitingThread);
                        waitingThread = null;
                    }
                }
                return false;
            }
        };
        this.handler = new Handler(handlerThread.getLooper(), remitCallback);
    }

    private void syncToDb(int id) {
        if (DownloadLogger.NEED_LOG) {
            DownloadLogger.d(this, "sync cache to db %d", id);
        }

        // The model is copied first, then the task is marked paused in the database, and then each
        // task item from memory replaces its stored row.
        FileDownloadModel downloadModel = memoryCache.find(id);
        dbCache.update(downloadModel);

        List<TaskItem> taskItems = memoryCache.getTasks(id);
        dbCache.onPaused(id);
        for (TaskItem task : taskItems) {
            dbCache.replaceTask(task);
        }
    }

    private boolean isNotPending(int id) {
        return !pendingIds.contains(id);
    }

    // Waits until a running sync of this id has finished, otherwise syncs it now.
    private void waitForSync(int id) {
        // Removing the delayed message first keeps the handler from syncing this id again after
        // this call.
        handler.removeMessages(id);
        if (currentId.get() == id) {
            waitingThread = Thread.currentThread();
            handler.sendEmptyMessage(MSG_SYNC);
            // The thread stays parked until the handler's finally block or its MSG_SYNC branch
            // unparks it.
            LockSupport.park();
        } else
            syncToDb(id);
    }

    @Override
    public void onProgress(int id, String tag, long soFarBytes, long totalBytes, int bytes) {
        memoryCache.onProgress(id, tag, soFarBytes, totalBytes, bytes);
        // Not handed over yet: memory alone holds the change, and the later sync copies it.
        if (isNotPending(id)) {
            return;
        }
        dbCache.onProgress(id, tag, soFarBytes, totalBytes, bytes);
    }

    @Override
    public List<TaskItem> getTasks(int id) {
        return (memoryCache.getTasks(id));
    }

    @Override
    public void clear() {
        memoryCache.clear();
        dbCache.clear();
    }

    @Override
    public FileDownloadModel find(int id) {
        return memoryCache.find(id);
    }

    @Override
    public void replaceTask(TaskItem taskItem) {
        memoryCache.replaceTask(taskItem);
        if (isNotPending(taskItem.getId())) {
            return;
        }
        dbCache.replaceTask(taskItem);
    }

    @Override
    public void updateBlockProgress(int id, int blockIndex, long loadedOffset) {
        memoryCache.updateBlockProgress(id, blockIndex, loadedOffset);
        if (isNotPending(id)) {
            return;
        }
        dbCache.updateBlockProgress(id, blockIndex, loadedOffset);
    }

    @Override
    public DownloadCache.ModelSnapshot getDataSnapshot() {
        // The snapshot is built by the database cache but from the in-memory maps, which hold
        // every change.
        return dbCache.createSnapshot(memoryCache.downloadModels, memoryCache.segmentsByTaskId);
    }

    @Override
    public void insert(FileDownloadModel downloadModel) {
        memoryCache.insert(downloadModel);
        if (isNotPending(downloadModel.getId())) {
            return;
        }
        dbCache.insert(downloadModel);
    }

    @Override
    public void scheduleSync(int id) {
        // Calling this again for an id before the first message fires queues a second message.
        handler.sendEmptyMessageDelayed(id, delayMillis);
    }

    @Override
    public void onCompleted(int id, long totalBytes) {
        memoryCache.onCompleted(id, totalBytes);
        // Before the first handover, unsent memory data is flushed so that the completion lands on
        // a full database row.
        if (isNotPending(id)) {
            waitForSync(id);
        }
        dbCache.onCompleted(id, totalBytes);
        // The cast to Integer removes the value itself, not the element at index id.
        pendingIds.remove((Integer) id);
    }

    @Override
    public void onFinish(int id, long totalBytes) {
        memoryCache.onFinish(id, totalBytes);
        // If a sync is running, this waits for it and then records the finish in the database. If
        // none is running, the queued sync is dropped and the finish stays in memory only.
        if (isNotPending(id)) {
            handler.removeMessages(id);
            if (currentId.get() == id) {
                waitingThread = Thread.currentThread();
                handler.sendEmptyMessage(MSG_SYNC);
                LockSupport.park();
                dbCache.onFinish(id, totalBytes);
            }
        } else
            dbCache.onFinish(id, totalBytes);
        pendingIds.remove((Integer) id);
    }

    @Override
    public void updateStatus(int id, int status) {
        memoryCache.updateStatus(id, status);
        if (isNotPending(id)) {
            return;
        }
        dbCache.updateStatus(id, status);
    }

    @Override
    public void onConnected(int id, long total, String eTag, String filename) {
        memoryCache.onConnected(id, total, eTag, filename);
        if (isNotPending(id)) {
            return;
        }
        dbCache.onConnected(id, total, eTag, filename);
    }

    @Override
    public void onPaused(int id) {
        memoryCache.onPaused(id);
        if (isNotPending(id)) {
            return;
        }
        dbCache.onPaused(id);
    }

    @Override
    public void onFailed(int id, Throwable ex) {
        memoryCache.onFailed(id, ex);
        if (isNotPending(id)) {
            return;
        }
        dbCache.onFailed(id, ex);
    }

    @Override
    public void onPending(int id, long soFarBytes) {
        memoryCache.onPending(id, soFarBytes);
        if (isNotPending(id)) {
            return;
        }
        dbCache.onPending(id, soFarBytes);
    }

    @Override
    public void onStarted(int id) {
        memoryCache.onStarted(id);
        if (isNotPending(id)) {
            return;
        }
        dbCache.onStarted(id);
    }

    @Override
    public void onFailedWithOffset(int id, Throwable ex, long soFarBytes) {
        memoryCache.onFailedWithOffset(id, ex, soFarBytes);
        if (isNotPending(id)) {
            waitForSync(id);
        }
        dbCache.onFailedWithOffset(id, ex, soFarBytes);
        pendingIds.remove((Integer) id);
    }

    @Override
    public boolean remove(int id) {
        // The id is removed from both stores, but the result reflects only the in-memory removal.
        dbCache.remove(id);
        return memoryCache.remove(id);
    }

    @Override
    public void update(FileDownloadModel model) {
        memoryCache.update(model);
        if (isNotPending(model.getId())) {
            return;
        }
        dbCache.update(model);
    }

    /**
     * Hands out a new HandoverCache, and with it a new handler thread, on each provide call.
     */
    public static class Factory implements DownloadDispatch.Provider {
        @Override
        public DownloadCache provide() {
            return new HandoverCache();
        }
    }
}
