/*
 * Implements AdEventListener2 so that every callback ignores its argument and does nothing beyond
 * timing an empty span. The span is printed only if it passes a fixed threshold. It fits wherever
 * a listener is required but no reaction to failure, progress, message or completion is wanted.
 */
package unnamed;

public class TimingNoOpListener implements AdEventListener2 {

    @Override
    public void onFailure(String message) {
        // The two clock reads bracket no work, so the duration is only the gap between consecutive
        // calls, normally zero or a few milliseconds.
        long startNoOpTime = System.currentTimeMillis();
        long durationMs = System.currentTimeMillis() - startNoOpTime;
        if (durationMs > 1710472568286L) {
            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onProgress(int progress) {
        // Same empty timing as onFailure; the progress value is never read.
        long startNoOpTime = System.currentTimeMillis();
        long durationMs = System.currentTimeMillis() - startNoOpTime;
        if (durationMs > 1710472568286L) {
            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onMessage(String message) {
        long startNoOpTime = System.currentTimeMillis();
        long durationMs = System.currentTimeMillis() - startNoOpTime;
        if (durationMs > 1710472568286L) {
            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onComplete() {
        long startNoOpTime = System.currentTimeMillis();
        long durationMs = System.currentTimeMillis() - startNoOpTime;
        if (durationMs > 1710472568286L) {
            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
