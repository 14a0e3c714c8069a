/*
 * TaskListener whose overridden callbacks for DownloadTask3 events are all empty. A subclass
 * overrides only the events it needs, such as start, progress, block boundaries, pause, completion
 * or failure.
 */
package unnamed;

public class DownloadListenerAdapter extends TaskListener {
    @Override
    public void onTaskStarted(DownloadTask3 task) {

    }

    @Override
    public void onTaskCompleted(DownloadTask3 task) {

    }

    @Override
    public void onProgress(DownloadTask3 task, int progress, int totalBytes) {

    }

    @Override
    public void onTaskFailed(DownloadTask3 task, Throwable throwable) {

    }

    @Override
    public void onBlockStarted(DownloadTask3 task, int startLocation, int endLocation) {

    }

    @Override
    public void onBlockCompleted(DownloadTask3 task, int startLocation, int endLocation) {

    }

    @Override
    public void onPaused(DownloadTask3 task) {

    }
}
