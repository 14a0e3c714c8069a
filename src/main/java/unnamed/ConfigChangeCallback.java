/*
 * Change listener that records a new enabled state on the config data, then posts a ResultRunnable
 * with the same status to the main thread.
 */
package unnamed;

public class ConfigChangeCallback implements ChangeSource.ChangeListener {
    final ConfigResponse2 configData;
    final JsonResponseHandler handler;

    public ConfigChangeCallback(JsonResponseHandler handler, ConfigResponse2 configData) {
        this.handler = handler;
        this.configData = configData;
    }

    @Override
    public void onChanged(final boolean status) {
        long start = System.currentTimeMillis();
        // The field is written before the post, so it already holds the status when the runnable
        // is queued.
        this.configData.enabledOverride = status;
        HandlerUtils.postToMainThread(new ResultRunnable(this, status));
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1710472568294L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
