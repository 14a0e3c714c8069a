/*
 * Completes a deferred config. When run, it passes the handler's manager, the configData and the
 * boxed status from its ConfigChangeCallback to ConfigManager.applyCachedConfig; the direct path
 * in JsonResponseHandler passes null instead.
 */
package unnamed;

public class ResultRunnable implements Runnable {
    final ConfigChangeCallback callback;
    final boolean status;

    public ResultRunnable(ConfigChangeCallback callback, boolean status) {
        this.callback = callback;
        this.status = status;
    }

    @Override
    public void run() {
        long start = System.currentTimeMillis();
        ConfigManager.applyCachedConfig(callback.handler.manager, callback.configData, status);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1710472568294L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
