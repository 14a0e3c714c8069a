/*
 * Wraps a ResultCallback7 so that at most one result ever reaches the delegate.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public class OnceResultCallback<T> implements ResultCallback7<T> {

    private final ResultCallback7<T> delegate;
    private final AtomicBoolean delivered;

    public OnceResultCallback(ResultCallback7<T> delegate) {
        this.delegate = delegate;
        this.delivered = new AtomicBoolean(false);
    }

    @Override
    public void onResult(T result) {
        // compareAndSet lets only the first caller flip the flag, even across threads. Later
        // results are dropped, and a null delegate still uses up the single delivery.
        if (delivered.compareAndSet(false, true) && delegate != null) {
            delegate.onResult(result);
        }
    }

}
