/*
 * Creates a result object by wrapping null in a new ForwardingCallback, exposed as an EventFilter.
 */
package unnamed;

public class AdResultFactory {
    public EventFilter createResult() {
        long t0 = System.currentTimeMillis();

        // A new instance is built on each call.
        EventFilter ret = new ForwardingCallback(null);

        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1710472567750L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
}
