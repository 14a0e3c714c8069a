package unnamed;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/** Checks for the logger classes; in debug builds a log line also goes to the app's log file. */
public final class LogFileWriter {
    private LogFileWriter() {
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static ErrorCallback wrap(ErrorCallback callback) {
        return checkNotNull(callback);
    }

    public static void write(String message) {
        if (!FeatureFlags2.getSound()) {
            return;
        }
        File file = new File(AppContextHolder.getApplication().getFilesDir(), "app.log");
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(message);
            writer.write('\n');
        } catch (IOException ignored) {
            // the log file is best effort
        }
    }
}
