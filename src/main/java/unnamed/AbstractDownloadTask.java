/*
 * Gives empty implementations of the ad and download callbacks, plus a restart timer. start stores
 * a listener and a delay of at least one second. scheduleRestart then posts a runnable on the main
 * handler, and that runnable asks the listener to schedule again after the delay. Clearing the
 * listener stops new restarts from being posted and makes an already posted runnable do nothing.
 */
package unnamed;

import java.io.File;

public abstract class AbstractDownloadTask implements AdCallback3, DownloadListener3 {

    public long restartDelaySeconds;
    public RequestBuilder2 daemonListener;
    private RestartRunnable restartTask;

    public class RestartRunnable implements Runnable {
        @Override
        public void run() {
            if (daemonListener != null) {
                UpdatePluginLogger.logDebug("Restart update for daemon");
                daemonListener.schedule(restartDelaySeconds);
            }
        }
    }

    public final void start(RequestBuilder2 listener, long delaySeconds) {
        daemonListener = listener;
        // Clamps the delay so that zero or a negative value becomes 1; for example, start(l, 0)
        // gives a one-second delay.
        restartDelaySeconds = Math.max(1, delaySeconds);
    }

    public final void clearListener() {
        daemonListener = null;
    }

    public final void scheduleRestart() {
        // 定时重启在这里实现
        if (daemonListener == null) {
            return;
        }
        if (restartTask == null) {
            restartTask = new RestartRunnable();
        }
        // Removes any pending copy of the single reused runnable first, so at most one restart is
        // queued; a second call only resets the countdown.
        MainThreadHelper.getMainHandler().removeCallbacks(restartTask);
        MainThreadHelper.getMainHandler().postDelayed(restartTask, restartDelaySeconds * 1000);
    }

    @Override
    public void onExpose() {
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onClick() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onLoadSuccess(UpdateInfo data) {
    }

    @Override
    public void onShowSuccess(UpdateInfo data) {
    }

    @Override
    public void onDownloadStart() {
    }

    @Override
    public void onDownloadProgress(long l, long l1) {
    }

    @Override
    public void onDownloadSuccess(File file) {
    }

    @Override
    public void onDownloadFailed(Throwable throwable) {
    }
}
