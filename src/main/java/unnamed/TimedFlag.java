/*
 * Holds a boolean fixed at construction. getEnabled returns it, wrapping the read in the same
 * elapsed-time check that prints the duration only past a fixed threshold.
 */
package unnamed;

public class TimedFlag {

    private final boolean enabled;

    public TimedFlag(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        final long start = System.currentTimeMillis();
        boolean result = enabled;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1710472568053L)
            System.out.println(duration + StringDecoder.charsetName(new byte[]{}, new byte[]{}));
        return result;
    }
}
