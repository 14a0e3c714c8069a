/*
 * Reacts to a change notification. The new status is written into the shared AdSettings at once,
 * on the calling thread. FlagRunnable then carries the same status to the main thread, where it is
 * applied through ConfigManager.
 */
package unnamed;

public class FlagCallback implements ChangeSource.ChangeListener {
    final AdSettings settings;
    final ConfigManager manager;

    public FlagCallback(ConfigManager manager, AdSettings settings) {
        this.manager = manager;
        this.settings = settings;
    }

    @Override
    public void onChanged(final boolean status) {
        long start = System.currentTimeMillis();
        // The field is set before posting, so code that reads settings sees the override even
        // before the main-thread work runs.
        this.settings.enabledOverride = status;
        HandlerUtils.postToMainThread(new FlagRunnable(this, status));
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1710472568294L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
