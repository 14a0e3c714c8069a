/*
 * Wraps another EventFilter and passes accept calls through to it, returning its answer; with no
 * wrapped filter, every event is rejected.
 */
package unnamed;

import org.json.JSONObject;

public class ForwardingCallback implements EventFilter {

    private final EventFilter delegate;

    public ForwardingCallback(EventFilter delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean accept(String eventName, JSONObject taskJson) {
        long startTime = System.currentTimeMillis();

        // Short-circuits, so a null delegate yields false without any call rather than throwing.
        boolean z = delegate != null && delegate.accept(eventName, taskJson);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567750L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return z;
    }
}
