/*
 * Writes selected log messages as text files, one file per message, into a dated directory on
 * external storage, doing the work on a background thread. logJsonPayload and logIfSlow drop
 * messages whose extracted tag is in IGNORED_TAGS or when FeatureFlags2.getSound is false, then
 * route to logDebug or logWarning. Both of those call writeLogAsync, which builds a file name from
 * the type, the tag and the time of day and writes the message there. buildDirPath deletes the
 * oldest entries in the log root before making the day's directory. The single shared instance is
 * reached through getInstance.
 */
package unnamed;

import android.os.Environment;

import com.syvetor.basis.utils.date.DateStyle;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class LogWriter {

    /**
     * logIfSlow writes a warning only when the bundle's time cost is at least this value, so 499
     * is skipped and 500 is logged.
     */
    public static final int THRESHOLD = 500;
    /**
     * Tags whose messages both public log methods drop; filled once by the static block below.
     */
    private static final Set<String> IGNORED_TAGS = new HashSet<String>();

    static {
        IGNORED_TAGS.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        IGNORED_TAGS.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        IGNORED_TAGS.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private LogWriter() {
    }

    public static LogWriter getInstance() {
        return SingletonHolder.getInstance();
    }

    public void logJsonPayload(String tag, String payload, JSONObject bundle) {
        // When the markers are missing, extractTag gives null, which HashSet.contains accepts
        // without throwing, so such messages pass this check.
        if (IGNORED_TAGS.contains(extractTag(tag))) {
            return;
        }

        if (FeatureFlags2.getSound()) {
            // bundle must be non-null here, because its toString is called.
            logDebug(tag, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, payload, bundle.toString()));
        }
    }

    public void logIfSlow(String tag, String message, JSONObject bundle) {
        if (IGNORED_TAGS.contains(extractTag(tag))) {
            return;
        }
        // optInt yields 0 for a missing or non-numeric value, so a bundle without a time cost
        // never reaches the threshold.
        int timeCost = bundle.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (timeCost >= THRESHOLD && FeatureFlags2.getSound()) {
            logWarning(tag, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, message, timeCost));
        }
    }

    private String extractTag(String tag) {
        // Returns the text that starts six characters after the first start marker and ends at the
        // first end marker. Both markers must occur, otherwise the result is null, and the end
        // marker must come at least six characters after the start, or substring throws.
        int start = tag.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (start != -1 && tag.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) != -1) {
            return tag.substring(start + 6, tag.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return null;
    }


    private void writeLogAsync(final String type, final String tag, final String message) {
        // The runnable runs on a cached pool thread, so a log call returns before its file is
        // written.
        ExecutorService executorService = Executors.newCachedThreadPool();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                String title = buildSection(type, tag);
                // The directory date comes from the server clock, while the time of day in the
                // file name below comes from the device clock.
                String datePath = DateUtils2.formatDateWithStyle(new Date(ServerTimeClock.getInstance().currentTime()), DateStyle.YYYY_MM_DD);
                String dirPath = buildDirPath(datePath);

                // A null dirPath means the log root could not be listed, and the message is
                // dropped.
                if (dirPath != null) {
                    String content = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), title, DateUtils2.formatDateWithStyle(new Date(System.currentTimeMillis()), DateStyle.HH_MM_SS_MERGE));
                    String formattedContent = sanitizeText(content);
                    String filePath = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), dirPath, formattedContent);
                    FileUtils3.writeText(filePath, message, false);
                }
            }
        });
    }

    private String buildSection(String type, String message) {
        // Same marker extraction as extractTag, but it skips five characters and falls back to the
        // whole tag instead of null when a marker is missing.
        int start = message.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String content = message;
        if (start != -1 && message.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) != -1) {
            content = message.substring(start + 5, message.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }

        return type + StringDecoder.decode(new byte[]{}, new byte[]{}) + content;
    }

    private String sanitizeText(String input) {
        // replaceAll treats the first decoded string as a regular expression, not as literal text.
        return input.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void logWarning(String tag, String message) {
        // logWarning and logDebug differ only in the decoded type label, which becomes the first
        // part of the file name.
        writeLogAsync(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, message);
    }

    public void logDebug(String tag, String message) {
        writeLogAsync(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, message);
    }

    /**
     * 生成日志子目录，并清理较早的目录
     */
    private String buildDirPath(String subPath) {
        // Every entry in this root counts toward the limit of three, not just date directories.
        String path = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.getExternalStorageDirectory());
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        File[] listFiles = file.listFiles();
        if (listFiles == null) {
            return null;
        }
        // Sorts oldest first by lastModified. Comparing the sign of the long difference avoids the
        // overflow that casting it to int could cause.
        Arrays.sort(listFiles, new Comparator<File>() {
            @Override
            public int compare(File file1, File file2) {
                long diff = file1.lastModified() - file2.lastModified();
                if (diff > 0) {
                    return 1;
                } else if (diff == 0) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });
        // 最多只保存3个目录
        int count = listFiles.length;
        // Example: five entries give delNum 2, so the two oldest are removed; with three or fewer
        // it is zero or negative and nothing is deleted. Pruning runs before the new day's
        // directory is made, so four entries can then exist.
        int delNum = count - 3;
        for (int i = 0; i < delNum; i++) {
            FileUtils3.deleteFile(listFiles[i].getAbsolutePath());
        }
        File dir = new File(path + StringDecoder.decode(new byte[]{}, new byte[]{}) + subPath);
        // Both branches return the same path, so the result is non-null even when mkdirs fails.
        if (!dir.exists() && dir.mkdirs()) {// 创建目录
            return dir.getAbsolutePath();
        }
        return dir.getAbsolutePath();
    }

    /**
     * The JVM initializes the holder class only on first access, which makes creating INSTANCE
     * lazy and thread-safe without locking.
     */
    public static class SingletonHolder {

        private final static LogWriter INSTANCE = new LogWriter();

        private SingletonHolder() {
        }

        public static LogWriter getInstance() {
            return INSTANCE;
        }
    }
}
