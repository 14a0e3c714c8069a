/*
 * Adds a retry limit to the fields inherited from BaseParams.
 */
package unnamed;

public class RetryConfig extends BaseParams {

    public int retryLimit;
}
