package unnamed;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/** Appends text to a file, creating its folder. */
public final class FileAppender {
    private FileAppender() {
    }

    public static void append(String path, String text) {
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return;
        }
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(text);
        } catch (IOException ignored) {
            // a log line that can't be written is dropped
        }
    }
}
