/*
 * Volley's default retry policy, with retry routed through onErrorLogged so that a subclass can
 * act on each failure.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;

/** Volley's retry policy with a hook on each failed attempt. */
public class BaseRetryPolicy extends DefaultRetryPolicy {
    public BaseRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        onErrorLogged(error);
    }

    /**
     * An override must still call super, or the timeout never grows and exhausted retries never
     * rethrow. With 2500 ms and multiplier 1, the next try waits 5000 ms.
     */
    public void onErrorLogged(VolleyError error) throws VolleyError {
        super.retry(error);
    }
}
