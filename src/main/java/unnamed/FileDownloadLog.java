/*
 * Static logging helpers that tag each message with "FileDownloader." plus the caller's simple
 * class name. Every level method funnels into println. println always writes warnings and errors
 * and writes lower levels only while debugEnabled is true. The message text is built with
 * Strings.format from the format and arguments.
 */
package unnamed;

import android.util.Log;

public class FileDownloadLog {
    private static final String TAG_PREFIX = "FileDownloader.";
    /**
     * Public and static, so any code can switch lower-level output on or off for all callers;
     * false by default.
     */
    public static boolean debugEnabled = false;

    public static void info(Object caller, String format, Object... msg) {
        logInternal(Log.INFO, caller, format, msg);
    }

    public static void error(Object caller, String format, Object... msg) {
        logInternal(Log.ERROR, caller, format, msg);
    }

    private static void logInternal(int logType, Object caller, String format, Object... msg) {
        println(logType, caller, null, format, msg);
    }

    private static String getTag(Object caller) {
        // A Class passed as caller is used directly, so static code can pass Foo.class and get tag
        // "FileDownloader.Foo"; an instance gives its runtime class. A null caller throws
        // NullPointerException from getClass.
        Class<?> clazz = caller instanceof Class ? (Class<?>) caller : caller.getClass();
        return TAG_PREFIX + clazz.getSimpleName();
    }

    public static void warn(Object caller, String format, Object... msg) {
        logInternal(Log.WARN, caller, format, msg);
    }

    public static void errorWithThrowable(Object caller, Throwable throwable, String format, Object... msg) {
        println(Log.ERROR, caller, throwable, format, msg);
    }

    public static void verbose(Object caller, String format, Object... msg) {
        logInternal(Log.VERBOSE, caller, format, msg);
    }

    public static void debug(Object caller, String format, Object... msg) {
        logInternal(Log.DEBUG, caller, format, msg);
    }

    private static void println(int logType, Object caller, Throwable throwable, String format, Object... msg) {
        // Android priorities rise from VERBOSE through DEBUG, INFO and WARN to ERROR, so WARN and
        // ERROR always pass; for example info with debugEnabled false is dropped.
        boolean shouldLog = (logType >= Log.WARN || debugEnabled);
        if (shouldLog) {
            Log.println(logType, getTag(caller), Strings.format(format, msg));
            // The stack trace is printed only when the message itself was logged, through
            // printStackTrace rather than Log.
            if (throwable != null) {
                throwable.printStackTrace();
            }
        }
    }
}
