/*
 * A StatusListener that forwards every result to an ErrorCallback and always asks for a retry. The
 * no-argument constructor uses LoggerFactory's callback, and the other constructor wraps the given
 * callback with LogFileWriter.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DefaultLogPrinter implements StatusListener {
    @NonNull
    private final ErrorCallback logSink;

    public DefaultLogPrinter() {
        this.logSink = LoggerFactory.getInstance().getErrorCallback();
    }

    @Override
    public void onResult(int statusCode, @Nullable String subStatusCode, @NonNull String message) {
        logSink.onError(statusCode, subStatusCode, message);
    }

    public DefaultLogPrinter(@NonNull ErrorCallback callback) {
        logSink = LogFileWriter.wrap(callback);
    }

    @Override
    public boolean shouldRetry(int statusCode, @Nullable String subStatusCode) {
        return true;
    }
}
