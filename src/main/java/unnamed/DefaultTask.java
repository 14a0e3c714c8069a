package unnamed;

/** Restarts the update after a failed check or download. */
public class DefaultTask extends AbstractDownloadTask {
    @Override
    public void onError(Throwable e) {
        scheduleRestart();
    }

    @Override
    public void onDownloadFailed(Throwable throwable) {
        scheduleRestart();
    }
}
