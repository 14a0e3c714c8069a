/*
 * Receives a result code, an optional message and a non-null params string.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ResultCallback3 {

    void onResult(int resCode, @Nullable String resMsg, @NonNull String params);
}
