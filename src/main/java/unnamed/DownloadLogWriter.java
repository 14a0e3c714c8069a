/*
 * Appends timestamped log lines to one file in the Downloads folder, doing the disk work on a
 * background thread so callers don't wait on it. log is the public entry point and writes only
 * when a feature flag is on; writeLog queues the work. Each task takes one of two paths by API
 * level: on Android Q and later it goes through a MediaStore entry, writing the existing content
 * back followed by the new line, and below Q it appends directly to a File. The file name is built
 * once, when the class loads, from the current time.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadLogWriter {
    /**
     * Created lazily by the first writeLog call; being single-threaded, it runs the tasks it
     * receives one after another in submission order.
     */
    private static ExecutorService executor;
    // 限制文件最大大小为 512 MB (536,870,912 字节)
    public static final long MAX_LOG_SIZE = 536870912L;
    /**
     * Number of chars copied per read when the existing content is replayed into the new output on
     * Q and later.
     */
    private static final int BUFFER_SIZE = 524288;
    private static final String FILE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{})
            + System.currentTimeMillis()
            + StringDecoder.decode(new byte[]{}, new byte[]{}); // 生成带时间戳的唯一文件名
    /**
     * Relative path handed to MediaStore on Q and later; the pre-Q branch builds its own absolute
     * path and does not use it.
     */
    private static final String logDirectory = Environment.DIRECTORY_DOWNLOADS
            + File.separator + DownloadConstants.FOLDER_NAME + File.separator +
            StringDecoder.decode(new byte[]{}, new byte[]{});

    private static void writeLog(String logLevel, String tag, String msg) {
        // 确保线程池已初始化，用于异步执行日志写入任务
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }

        // 提交一个任务到单一线程池，执行日志写入操作
        executor.execute(() -> {
            // 检查SDK版本是否在Q及以上
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // SDK版本在Q及以上时的处理逻辑
                Uri uri = MediaStoreHelper.insertDownloadEntry(FILE_NAME, FILE_NAME,
                        logDirectory, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (uri != null) {
                    ContentResolver mContentResolver = AppContextHolder.getApplication().getContentResolver();
                    InputStreamReader reader = null;
                    OutputStreamWriter writer = null;
                    try {
                        // 尝试获取输入流，用于读取日志文件
                        InputStream inputStream = mContentResolver.openInputStream(uri);
                        // available() only estimates how many bytes can be read without blocking,
                        // so this check only decides whether old content is replayed. When it
                        // fails, reader stays null and only the new line is written.
                        if (inputStream != null && inputStream.available() < MAX_LOG_SIZE) {
                            reader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // 尝试打开输出流，用于写入日志文件
                        OutputStream outputStream = mContentResolver.openOutputStream(uri);
                        BufferedOutputStream bos = new BufferedOutputStream(outputStream);
                        writer = new OutputStreamWriter(bos, StandardCharsets.UTF_8);
                    } catch (Exception e) {
                    }
                    if (writer != null) {
                        // 格式化日志内容
                        String target = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                formatTimestamp(), logLevel, tag, msg);
                        try {
                            // 先写回原有内容，再追加本条日志
                            char[] buffer = new char[BUFFER_SIZE];
                            if (reader != null) {
                                int bytesRead;
                                // read returns -1 at end of stream; each chunk is written with its
                                // real length, since the last chunk can be shorter than the
                                // buffer.
                                while ((bytesRead = reader.read(buffer)) != -1) {
                                    writer.write(buffer, 0, bytesRead);
                                }
                            }
                            writer.write(target);
                        } catch (IOException e) {
                        } finally {
                            // 关闭输出流和输入流
                            try {
                                // Closing the writer flushes the BufferedOutputStream; without
                                // this the new line could stay in memory and never reach the
                                // entry.
                                writer.close();
                            } catch (IOException e) {
                            }
                            if (reader != null) {
                                try {
                                    reader.close();
                                } catch (IOException e) {
                                }
                            }
                        }
                    }
                }
            } else {
                // SDK版本在Q以下时的处理逻辑
                File logFile = new File(Environment.getExternalStorageDirectory() + File.separator
                        + Environment.DIRECTORY_DOWNLOADS + File.separator + DownloadConstants.FOLDER_NAME + File.separator + FILE_NAME);
                // Over the limit, the file is deleted and the append below recreates it, so the
                // log restarts with just this line instead of growing past 512 MB.
                if (logFile.exists() && getFileSize(logFile) > MAX_LOG_SIZE) {
                    // 如果文件存在并且大小超过最大大小，删除文件
                    FileUtils.delete(logFile);
                }
                // 执行日志文件写入操作
                String target = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        formatTimestamp(), logLevel, tag, msg);
                FileIOUtils.writeFileFromString(logFile, target, true);
            }
        });
    }

    private static String formatTimestamp() {
        long currentTimeMillis = System.currentTimeMillis();
        // A clock value with fewer than 13 digits (below 1,000,000,000,000) is treated as seconds
        // and scaled by 1000; for example, 999,999,999,999 becomes 999,999,999,999,000.
        long timestamp = String.valueOf(currentTimeMillis).length() < 13 ? currentTimeMillis * 1000 : currentTimeMillis;
        // A new formatter is made on each call, so the executor thread shares no SimpleDateFormat
        // instance, a class that is not thread-safe.
        SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return formatter.format(new Date(timestamp));
    }

    public static void log(String tag, String msg) {
        // While the flag from FeatureFlags2.getSound() is false, nothing is queued and no executor
        // is created.
        if (FeatureFlags2.getSound()) {
            writeLog(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, msg);
        }
    }

    private static long getFileSize(File file) {
        // 不是文件时返回 -1
        if (!FileUtils.isFile(file)) {
            return -1;
        }
        return file.length();
    }
}
