/*
 * Saves crash reports to log files on shared storage. saveDeviceLog starts crash collection with a
 * provider callback. When the sound feature flag is on, each callback joins the path, message and
 * stack dump into one text. On API 29 and above it writes that text through MediaStore into
 * Downloads; below that it writes straight to the external storage directory. Each write makes a
 * file named with the current time in milliseconds, and write errors are swallowed.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Map;

/**
 * Log 记录器
 */
public class LogFileWriter2 {

    private static final int BUFFER_SIZE = 512 * 1024;

    /**
     * Returns the one instance held by Holder; the JVM creates it once, thread-safely, when Holder
     * is first loaded.
     */
    public static LogFileWriter2 getInstance() {
        return Holder.get();
    }

    public void saveDeviceLog(String layer, String info, String traceInfo) {
        final CrashReportHelper.CrashExtrasProvider provider = new CrashReportHelper.CrashExtrasProvider() {
            @Override
            public Map<String, String> provideExtras(int type, String path, String message, String stackDump) {
                // The flag is read on every callback, so a file is written only if the flag is on
                // when the crash happens.
                if (FeatureFlags2.getSound()) {
                    final String yield = path + "\n" + message + "\n" + stackDump + "\n";
                    // API 29 is Android Q, the level that writeDownloadsFile is annotated for.
                    if (Build.VERSION.SDK_INT >= 29) {
                        writeToDownloads(LogFileWriter2.this, yield);
                    } else {
                        writeToExternal(LogFileWriter2.this, yield);
                    }
                }
                // Returns null instead of a map of extra fields; the callback is used only for its
                // file write.
                return null;
            }
        };

        /*崩溃日志收集*/
        CrashReportHelper.initCrashReport(AppUtils2.getApplication(), layer,
                DeviceInfo2.getComponentInfo(AppUtils2.getApplication()),
                Build.MODEL, info, traceInfo, FeatureFlags2.getSound(), provider);
    }

    public static void writeToDownloads(LogFileWriter2 writer, String message) {
        writer.writeDownloadsFile(message);
    }

    public static void writeToExternal(LogFileWriter2 writer, String message) {
        writer.writeExternalFile(message);
    }

    private void writeExternalFile(String content) {
        try {
            // The path is the external storage root, the log folder, a decoded subfolder, and a
            // file name with the current milliseconds, so writes in different milliseconds go to
            // different files.
            String logPath = Environment.getExternalStorageDirectory() + File.separator
                    + DownloadConstants.LOG_FOLDER
                    + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + File.separator
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});

            /*创建文件*/
            File file = new File(logPath);
            FileUtils.createOrExistsFile(file);
            // Opens the file in append mode, so two writes in the same millisecond add to one file
            // rather than overwrite it.
            FileOutputStream outputStream = new FileOutputStream(file, true);

            writeLogLines(outputStream, content.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "\n"));

            outputStream.flush();
            outputStream.close();
        } catch (Exception e) {
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    private void writeDownloadsFile(String content) {
        String logPath = Environment.DIRECTORY_DOWNLOADS + File.separator
                + DownloadConstants.LOG_FOLDER
                + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});

        String logFileName = StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis()
                + StringDecoder.decode(new byte[]{}, new byte[]{});

        try {
            Uri logUri = MediaStoreHelper.insertDownloadEntry(
                    logFileName, logFileName, logPath,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

            // A null Uri means no Downloads entry was made, so nothing is written.
            if (logUri == null) {
                return;
            }

            ContentResolver resolver = AppUtils2.getApplication().getContentResolver();

            OutputStreamWriter writer =
                    new OutputStreamWriter(
                            new BufferedOutputStream(resolver.openOutputStream(logUri)),
                            StandardCharsets.UTF_8);
            // Writes a header, the date, a newline, then the content; the finally block closes the
            // writer, and through it the MediaStore stream.
            try {
                writer.write(StringDecoder.decode(new byte[]{}, new byte[]{}));
                writer.write(new Date().toString());
                writer.write("\n");
                writer.write(content);
                writer.flush();
            } catch (IOException ignored) {
            } finally {
                try {
                    writer.close();
                } catch (IOException ignored) {
                }
            }
        } catch (Exception ignored) {
        }
    }

    public static class Holder {
        private static final LogFileWriter2 INSTANCE = new LogFileWriter2();

        private Holder() {
        }

        public static LogFileWriter2 get() {
            return INSTANCE;
        }
    }

    /**
     * Writes a header, the date and a line separator before the content. It then flushes the
     * writer so its buffered text reaches outputStream; the caller owns the stream and closes it.
     */
    private void writeLogLines(OutputStream outputStream, String content) throws IOException {
        if ((content == null)) {
            return;
        }

        /*写入内容到文件*/
        String seperator =
                System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Falls back to a newline when the property is not set.
        if (seperator == null) {
            seperator = "\n";
        }
        OutputStreamWriter
                writer =
                new OutputStreamWriter(outputStream, StringDecoder.decode(new byte[]{}, new byte[]{}));
        writer.write(StringDecoder.decode(new byte[]{}, new byte[]{}));

        writer.write(new Date().toString());
        writer.write(seperator);
        writer.write(content);
        writer.flush();
    }
}
