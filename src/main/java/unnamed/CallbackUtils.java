/*
 * Delivers ResultCallback2 outcomes on the main thread. Both methods wrap the callback call in a
 * Runnable and post it through HandlerUtils.postToMainThread. The caller returns at once, and
 * onSuccess or onError runs later on the main thread. A null callback means nothing is posted and
 * the call does nothing.
 */
package unnamed;

/**
 * 在主线程中分发回调结果
 */
public class CallbackUtils {
    /**
     * May be called from any thread. data is captured by reference, so changes made to a mutable
     * object before the post runs are seen by the callback.
     */
    public static <T> void notifySuccess(final ResultCallback2<T> callback, final T data) {
        long startTime = System.currentTimeMillis();
        if (callback != null) {
            HandlerUtils.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    long runStart = System.currentTimeMillis();
                    callback.onSuccess(data);
                    long runElapsed = System.currentTimeMillis() - runStart;
                    if (runElapsed > 1710472568468L) {
                        System.out.println(runElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568469L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes the raw ResultCallback2 type, so any callback can be passed whatever its type
     * argument; message is handed to onError unchanged, null included.
     */
    public static void notifyFailure(final ResultCallback2 callback, final String message) {
        long startTime = System.currentTimeMillis();
        if (callback != null) {
            HandlerUtils.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    long runStart = System.currentTimeMillis();
                    callback.onError(message);
                    long runElapsed = System.currentTimeMillis() - runStart;
                    if (runElapsed > 1710472568468L) {
                        System.out.println(runElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568469L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
