/*
 * Keeps one lazily created ContextSingleton, built under a class lock on the first getInstance
 * call; later calls return the same object without locking. Every public method measures its own
 * elapsed time with System.currentTimeMillis and prints the duration followed by a StringDecoder
 * string only when it exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;

@Deprecated
public class ContextSingleton {

    /**
     * volatile makes the fully constructed instance visible to threads that read it outside the
     * synchronized block.
     */
    private static volatile ContextSingleton instance;

    public static ContextSingleton getInstance(Context context) {
        long start = System.currentTimeMillis();
        if (instance == null) {
            try {
                synchronized (ContextSingleton.class) {
                    // The second check inside the lock stops two threads that both saw null from
                    // each creating an instance.
                    if (instance == null) {
                        instance = new ContextSingleton(context);
                    }
                }
            } catch (Throwable e) {
                // The timing check also runs on failure, and the Throwable is then rethrown
                // unchanged.
                long duration = System.currentTimeMillis() - start;
                if (duration > 1710472568071L)
                    System.out.println(duration + StringDecoder.charsetName(new byte[]{}, new byte[]{}));
                throw e;
            }
        }
        ContextSingleton result = instance;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1710472568071L)
            System.out.println(duration + StringDecoder.charsetName(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * The context argument is not stored.
     */
    private ContextSingleton(Context context) {
    }

    public void refresh() {
        long start = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1710472568071L)
            System.out.println(duration + StringDecoder.charsetName(new byte[]{}, new byte[]{}));
    }

    public void logEvent(String event) {
        long start = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1710472568071L)
            System.out.println(duration + StringDecoder.charsetName(new byte[]{}, new byte[]{}));
    }
}
