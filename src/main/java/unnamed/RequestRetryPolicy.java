package unnamed;

/** The retry policy the signed and dispatched requests take: the same as {@link RetryPolicy}. */
public class RequestRetryPolicy extends RetryPolicy {
    public RequestRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }
}
