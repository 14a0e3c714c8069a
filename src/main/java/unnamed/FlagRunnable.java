/*
 * Main-thread half of FlagCallback. When run, it passes the callback's manager and settings, with
 * the status it was created with, to ConfigManager.applyResponse.
 */
package unnamed;

public class FlagRunnable implements Runnable {
    final FlagCallback callback;
    final boolean status;

    public FlagRunnable(FlagCallback callback, boolean status) {
        this.callback = callback;
        this.status = status;
    }

    @Override
    public void run() {
        long start = System.currentTimeMillis();
        ConfigManager.applyResponse(callback.manager, callback.settings, status);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1710472568293L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
