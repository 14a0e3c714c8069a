/*
 * Callback for a failed operation, given a status, an optional url and a required description.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ErrorCallback {
    void onError(int status, @Nullable String url, @NonNull String description);
}
