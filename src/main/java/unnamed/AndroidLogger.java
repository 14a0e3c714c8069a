/*
 * Sends every message both to LogFileWriter and to Android logcat at the given priority.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AndroidLogger implements LogPrinter {
    public static final String NO_TAG = "NO_TAG";

    @Override
    public void onResult(int priority, @Nullable String tag, @NonNull String message) {
        LogFileWriter.write(message);
        // A null tag is replaced with NO_TAG for logcat; the file write uses only the message.
        Log.println(priority, tag == null ? NO_TAG : tag, message);
    }
}
