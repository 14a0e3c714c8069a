package unnamed;

import com.android.volley.DefaultRetryPolicy;

/** Volley's retry policy with the timeout, retries and backoff the requests give. */
public class RetryPolicy extends DefaultRetryPolicy {
    public RetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }
}
