/*
 * A StatusListener that always answers yes to retrying and hands every result to an ErrorCallback,
 * taken from ConfigBuilder by default or supplied by the caller.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DefaultLogger implements StatusListener {

  @NonNull private final ErrorCallback delegate;

  public DefaultLogger() {
    this.delegate = ConfigBuilder.getInstance().getErrorCallback();
  }

  public DefaultLogger(@NonNull ErrorCallback delegate) {
    this.delegate = LogFileWriter.checkNotNull(delegate);
  }

  @Override public boolean shouldRetry(int statusCode, @Nullable String response) {
    return true;
  }

  @Override
  public void onResult(int errorCode, @Nullable String errorMessage, @NonNull String errorType) {
    // Forwards all three values unchanged, including a null message.
    delegate.onError(errorCode, errorMessage, errorType);
  }
}
