/*
 * Runs one update download on whatever thread calls run(): it asks config's transport for the
 * target file, sets up config's cache with it, and if the cache reports valid it hands the file
 * straight to the listener to install. Otherwise it registers the file in a static map that
 * rejects a second task for the same file, posts a start notice, creates the parent folder and
 * calls the subclass's saveFile with the update URL. setConfig and setUpdateInfo must be called
 * before run; the notify methods post listener callbacks to the main thread, and any throwable
 * from run is reported through notifyError.
 */
package unnamed;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public abstract class DownloadTask2 implements Runnable {

    /**
     * Shared by every task: maps a task to the file it is writing; entries are removed inside the
     * posted success or error callbacks.
     */
    private static Map<DownloadTask2, File> downloadFiles = new HashMap<>();

    /**
     * Returns the live map itself as a raw Map, not a copy.
     */
    public static Map getDownloadFiles() {
        return downloadFiles;
    }

    /**
     * containsValue compares with File.equals, so two tasks naming the same path collide; the
     * exception thrown here is caught in run and reported through notifyError.
     */
    private void recordFile(File file) {
        if (downloadFiles.containsValue(file)) {
            RuntimeException exception = new RuntimeException(String.format("You can not download the same file using multiple download tasks simultaneously，the file path is %s", file.getAbsolutePath()));
            throw exception;
        }
        downloadFiles.put(this, file);
    }

    private DualDelegateTask listener;

    /**
     * Static accessor used inside the posted runnables so they read the listener when they run,
     * not when posted; a listener cleared in between makes them return early.
     */
    public static DualDelegateTask getListener(DownloadTask2 task) {
        return task.listener;
    }

    public UpdateInfo updateInfo;

    public final void setUpdateInfo(UpdateInfo updateInfo) {
        this.updateInfo = updateInfo;
    }

    public RequestBuilder2 config;

    public final void setConfig(RequestBuilder2 config) {
        this.config = config;
    }

    @Override
    public final void run() {
        try {
            File file = config.getTransport().download(updateInfo, config);
            // save to cache
            config.getCache().setup(updateInfo, file);
            // When the cache reports valid, the download steps are skipped: no map entry, no start
            // notice, and installFile runs on the calling thread rather than the main thread.
            boolean shouldInstall = config.getCache().isCacheValid();
            if (shouldInstall) {
                DownloadTask2.this.listener.installFile(file);
                return;
            }
            // 记录文件
            recordFile(file);

            // notify start
            notifyStart();

            String url = updateInfo.getUpdateUrl();

            // Parent folders are created before saveFile runs, so the file's directory exists when
            // it writes.
            file.getParentFile().mkdirs();
            saveFile(url, file);
        } catch (Throwable e) {
            notifyError(e);
        }
    }

    /**
     * Runs config's cache step first; if it throws, the error path runs instead and neither
     * onDownloadSuccess nor installFile is called.
     */
    public final void notifySuccess(final File file) {

        try {
            this.config.getCache().execute();
        } catch (Exception e) {
            notifyError(e);
            return;
        }

        if (listener == null) return;
        MainThreadHelper.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (getListener(DownloadTask2.this) == null) return;
                getListener(DownloadTask2.this).onDownloadSuccess(file);
                getListener(DownloadTask2.this).installFile(file);
                // Removal happens on the main thread after both callbacks, so the file stays
                // blocked for other tasks until then.
                downloadFiles.remove(DownloadTask2.this);
            }
        });
    }

    public final void notifyError(final Throwable throwable) {
        if (listener == null) return;
        MainThreadHelper.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (getListener(DownloadTask2.this) == null) return;
                getListener(DownloadTask2.this).onDownloadFailed(throwable);
                downloadFiles.remove(DownloadTask2.this);
            }
        });
    }

    public abstract void saveFile(String url, File file) throws Exception;

    public final void setListener(DualDelegateTask listener) {
        this.listener = listener;
    }

    public final void notifyStart() {
        if (listener == null) return;
        MainThreadHelper.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (getListener(DownloadTask2.this) == null) return;
                getListener(DownloadTask2.this).onDownloadStart();
            }
        });
    }

    /**
     * current and total are passed through unchanged; no percentage is computed here.
     */
    public final void notifyProgress(final long current, final long total) {
        if (listener == null) return;
        MainThreadHelper.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (getListener(DownloadTask2.this) == null) return;
                getListener(DownloadTask2.this).onDownloadProgress(current, total);
            }
        });
    }
}
