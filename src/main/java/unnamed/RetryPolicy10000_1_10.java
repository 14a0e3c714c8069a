/*
 * Passes its three arguments to DefaultRetryPolicy unchanged; the class name fixes none of them.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;

public class RetryPolicy10000_1_10 extends DefaultRetryPolicy {
    public RetryPolicy10000_1_10(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }
}
