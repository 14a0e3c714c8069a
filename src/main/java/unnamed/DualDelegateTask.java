/*
 * Forwards download events to up to two listeners: the chain taken from the task params and a
 * second listener built lazily through the error handler. setTaskParams must run before
 * onDownloadStart or installFile, because both read taskParams. An exception thrown by a listener
 * during start, progress or success is turned into onDownloadFailed, whose own exceptions are only
 * printed so the failure path cannot loop. installFile moves the finished file to the main thread
 * and either shows a dialog or starts the scheduler's download directly.
 */
package unnamed;

import android.app.Activity;

import java.io.File;

public final class DualDelegateTask implements DownloadListener3 {
    private UpdateInfo config;
    private RequestBuilder2 taskParams;
    private DownloadListener3 primaryDelegate;
    private DownloadListener3 secondaryDelegate;

    /**
     * Builds the second listener at most once, and only when the retry policy is enabled and the
     * current activity is alive; otherwise it stays null and the next call tries again.
     */
    private DownloadListener3 getOrCreateDelegate() {
        if (secondaryDelegate == null && taskParams.getRetryPolicy().isEnabled()) {
            Activity activity = AppHolder.getInstance().getCurrentActivity();
            if (MainThreadHelper.isActivityAlive(activity)) {
                secondaryDelegate = taskParams.getErrorHandler().createDelegate(taskParams, config).createListener(config, activity);
            }
        }
        return secondaryDelegate;
    }


    public static UpdateInfo getConfig(DualDelegateTask task) {
        return task.config;
    }

    public static RequestBuilder2 getTaskParams(DualDelegateTask task) {
        return task.taskParams;
    }

    @Override
    public void onDownloadSuccess(File file) {
        try {
            if (primaryDelegate != null) {
                primaryDelegate.onDownloadSuccess(file);
            }
            if (secondaryDelegate != null) {
                secondaryDelegate.onDownloadSuccess(file);
            }
        } catch (Throwable e) {
            // A listener failure during success is reported to both listeners as a download
            // failure.
            onDownloadFailed(e);
        }
    }

    @Override
    public void onDownloadFailed(Throwable error) {
        try {
            if (primaryDelegate != null) {
                primaryDelegate.onDownloadFailed(error);
            }
            if (secondaryDelegate != null) {
                secondaryDelegate.onDownloadFailed(error);
            }
        } catch (Throwable e) {
            // safe execute
            e.printStackTrace();
        }
    }

    public void setConfig(UpdateInfo config) {
        this.config = config;
    }

    public void setTaskParams(RequestBuilder2 params) {
        taskParams = params;
        // Replacing the params also replaces the primary listener with the new chain.
        primaryDelegate = params.getChain();
    }

    @Override
    public void onDownloadStart() {
        try {
            if (primaryDelegate != null) {
                primaryDelegate.onDownloadStart();
            }
            // The second listener is created here, so events sent before the first onDownloadStart
            // reach only the primary one.
            secondaryDelegate = getOrCreateDelegate();
            if (secondaryDelegate != null) {
                secondaryDelegate.onDownloadStart();
            }
        } catch (Throwable e) {
            onDownloadFailed(e);
        }
    }

    public void installFile(File file) {
        RequestBuilder2 params = taskParams;
        // Posted to the main handler because the holder may build and show a dialog, which must
        // happen on the UI thread.
        MainThreadHelper.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                AdDialogHolder holder = params.getScheduler();
                holder.setHost(params);
                holder.setAdData(config);
                holder.setCacheFile(file);
                Activity activity = AppHolder.getInstance().getCurrentActivity();
                // A dialog is shown only with a live activity and a retry policy that is not
                // ready; otherwise the download starts without asking.
                if (MainThreadHelper.isActivityAlive(activity) && !taskParams.getRetryPolicy().isReady()) {
                    DialogUtils.show(holder.createDialog(activity));
                } else {
                    holder.startDownload();
                }
            }
        });
    }

    @Override
    public void onDownloadProgress(long progress, long total) {
        try {
            if (primaryDelegate != null) {
                primaryDelegate.onDownloadProgress(progress, total);
            }
            if (secondaryDelegate != null) {
                secondaryDelegate.onDownloadProgress(progress, total);
            }
        } catch (Throwable e) {
            onDownloadFailed(e);
        }
    }

}
