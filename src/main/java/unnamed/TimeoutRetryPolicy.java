/*
 * Retry policy that passes its timeout, retry count and backoff values to BaseRetryPolicy and adds
 * a debug log of the current retry count after each logged error.
 */
package unnamed;

import com.android.volley.VolleyError;

public class TimeoutRetryPolicy extends BaseRetryPolicy {

    public TimeoutRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }

    @Override
    public void onErrorLogged(VolleyError localError) throws VolleyError {
        long startTime = System.currentTimeMillis();
        // The base call runs first; if it throws a VolleyError, the method exits before logging,
        // so the logged count is the value after the base call.
        super.onErrorLogged(localError);
        Logger.logDebugChunked(StringDecoder.decode(new byte[]{},
        new byte[]{}), StringDecoder.decode(new byte[]{},
        new byte[]{}) + getCurrentRetryCount());
        long totalCost = System.currentTimeMillis() - startTime;
        if(totalCost > 1710472568065L) {
            System.out.println(totalCost + StringDecoder.decode(new byte[]{},
            new byte[]{}));
        }
    }

}
