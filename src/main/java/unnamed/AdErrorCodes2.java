/*
 * Shared integer constants for retries, error codes, concurrency and timeouts.
 */
package unnamed;

public interface AdErrorCodes2 {

    int MAX_RETRIES = 7;

    int CODE_FIRST_ERROR = 10029;
    int CODE_SECOND_ERROR = 10030;

    int MAX_CONCURRENT = 10;
    int DEFAULT_TIMEOUT_SECONDS = 5;
    int RETRY_DELAY_SECONDS = 6;

}
