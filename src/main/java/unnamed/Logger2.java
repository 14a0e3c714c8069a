/*
 * Logging contract with one method per severity, most taking a message plus optional format
 * arguments, and a general log call carrying priority, tag, message and throwable. StatusListener
 * objects are registered through addAdapter, and tag returns a Logger2 so a logging call can
 * follow it directly.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface Logger2 {

    void addAdapter(@NonNull StatusListener statusListener);

    void clear();

    void debug(@NonNull String message, @Nullable Object... args);

    void d(@Nullable Object object);

    void error(@Nullable String message);

    void errorWithThrowable(@Nullable Throwable throwable, @NonNull String message, @Nullable Object... args);

    void fatal(@NonNull String message, @Nullable Object... args);

    void info(@NonNull String message, @Nullable Object... args);

    void log(int priority, @Nullable String tag, @Nullable String message, @Nullable Throwable throwable);

    void logWarning(@Nullable String message);

    Logger2 tag(@Nullable String tag);

    void verbose(@NonNull String message, @Nullable Object... args);

    void warn(@NonNull String message, @Nullable Object... args);

    void wtf(@NonNull String message, @Nullable Object... args);
}
