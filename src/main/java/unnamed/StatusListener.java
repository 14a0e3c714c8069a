/*
 * Callback for a status code with an optional token: shouldRetry lets the listener ask for a
 * retry, and onResult receives the status, the optional token and a required old token.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface StatusListener {
    boolean shouldRetry(int status, @Nullable String statusToken);

    void onResult(int status, @Nullable String statusToken,
                  @NonNull String oldToken);
}
