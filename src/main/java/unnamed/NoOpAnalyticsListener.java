/*
 * Analytics listener whose every callback discards its arguments and records nothing, for use
 * where an AnalyticsListener is required but no tracking is wanted.
 */
package unnamed;

import java.util.Map;

/**
 * 空实现
 */
public class NoOpAnalyticsListener implements AnalyticsListener {

    /**
     * The impression map is never read, so a null or empty map is accepted.
     */
    @Override
    public void onImpression(Map<String, Object> event) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472573357L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Click events are dropped without reading the map.
     */
    @Override
    public void onClick(Map<String, Object> event) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472573357L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The error code and message are ignored along with the event, so no error reaches any log or
     * report from here.
     */
    @Override
    public void onError(int code, String message, Map<String, Object> event) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472573357L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Close events are discarded.
     */
    @Override
    public void onClose(Map<String, Object> event) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472573357L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Show events are discarded; the map is not inspected.
     */
    @Override
    public void onShow(Map<String, Object> event) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472573357L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Load events are discarded.
     */
    @Override
    public void onLoad(Map<String, Object> event) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472573357L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Skip events are discarded.
     */
    @Override
    public void onSkip(Map<String, Object> event) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472573357L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Completion events are discarded.
     */
    @Override
    public void onComplete(Map<String, Object> event) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472573357L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Start events are dropped without reading the map.
     */
    @Override
    public void onStart(Map<String, Object> event) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472573357L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Finish events are discarded like every other callback, so swapping in a real listener
     * changes behaviour for all events at once.
     */
    @Override
    public void onFinish(Map<String, Object> event) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472573357L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
