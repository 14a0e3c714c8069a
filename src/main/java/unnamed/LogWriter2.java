/*
 * Appends lines to a log file on a background IO thread. The constructor fixes the file name,
 * using a decoded default when the given name is null or empty. Each writeLog call queues a task
 * through ThreadUtils.executeByIo. The task gets the Application from ModuleManager and resolves
 * the file in a named folder under external or internal app storage. It deletes the file once it
 * passes the size cap, then appends the text and a newline.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.io.File;

/**
 * 日志写入
 */
public class LogWriter2 {
    /**
     * 256 MiB: 268435456 = 256 * 1024 * 1024 bytes.
     */
    private static final long MAX_LOG_SIZE = 268435456L;
    private static final String LOG_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Set once in the constructor and read by the background task through getLogName.
     */
    private final String logName;

    /**
     * A null or empty name falls back to a decoded default name.
     */
    public LogWriter2(@Nullable String str) {
        if (TextUtils.isEmpty(str)) {
            this.logName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            this.logName = str;
        }
    }

    /**
     * Static accessor taking the instance; the anonymous task in writeLog reads logName through
     * it.
     */
    public static String getLogName(LogWriter2 logWriter2) {
        long j = System.currentTimeMillis();
        String str = logWriter2.logName;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1710472568491L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns without waiting; str is captured by the task and written later. onSuccess, onCancel
     * and onFail take no action beyond timing, so the caller learns nothing of the outcome.
     */
    public void writeLog(final String str) {
        long j = System.currentTimeMillis();
        ThreadUtils.executeByIo(new ThreadUtils.Task<Object>() {
            @Override // com.blankj.utilcode.util.ThreadUtils.Task
            public Object doInBackground() throws Throwable {
                long taskStart = System.currentTimeMillis();
                Application application = ModuleManager.get(AppConfig.class).getApplication();
                // No Application is available yet, so this line is dropped, not retried.
                if (application == null) {
                    long taskElapsed = System.currentTimeMillis() - taskStart;
                    if (taskElapsed > 1710472568490L) {
                        System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }
                File file = new File(FileUtils5.getExternalOrInternalFilesDir(application, StringDecoder.decode(new byte[]{}, new byte[]{})), LogWriter2.getLogName(LogWriter2.this));
                // Deletion by size: at 268435457 bytes, one past the cap, the file is removed and
                // this line starts a fresh file. The old content is lost, not archived.
                long size = FileUtils5.computeSize(file);
                if (file.exists() && size > MAX_LOG_SIZE) {
                    FileUtils5.deleteFile(file.getPath());
                }
                // true means append; the added newline keeps one entry per line.
                FileIOUtils.writeFileFromString(file, str + "\n", true);
                long taskElapsed = System.currentTimeMillis() - taskStart;
                if (taskElapsed > 1710472568490L) {
                    System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }

            @Override // com.blankj.utilcode.util.ThreadUtils.Task
            public void onSuccess(Object obj) {
                long taskStart = System.currentTimeMillis();
                long taskElapsed = System.currentTimeMillis() - taskStart;
                if (taskElapsed > 1710472568490L) {
                    System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.blankj.utilcode.util.ThreadUtils.Task
            public void onCancel() {
                long taskStart = System.currentTimeMillis();
                long taskElapsed = System.currentTimeMillis() - taskStart;
                if (taskElapsed > 1710472568490L) {
                    System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.blankj.utilcode.util.ThreadUtils.Task
            public void onFail(Throwable th) {
                long taskStart = System.currentTimeMillis();
                long taskElapsed = System.currentTimeMillis() - taskStart;
                if (taskElapsed > 1710472568490L) {
                    System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1710472568491L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
