package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Where a formatted log line is written. */
public interface LogPrinter {
    void onResult(int priority, @Nullable String tag, @NonNull String message);
}
