/*
 * Formats messages with String.format under the English locale. It logs them under the tag
 * "FileDownloader." plus the caller's simple class name. Debug lines appear only while NEED_LOG is
 * true; warnings are always written.
 */
package unnamed;

import android.util.Log;

import java.util.Locale;

/**
 * 下载日志
 */
public class DownloadLogger {
    public static boolean NEED_LOG = false;

    public static void d(Object caller, String format, Object... args) {
        if (NEED_LOG) {
            Log.d(tag(caller), String.format(Locale.ENGLISH, format, args));
        }
    }

    public static void warn(Object caller, String format, Object... args) {
        Log.w(tag(caller), String.format(Locale.ENGLISH, format, args));
    }

    private static String tag(Object caller) {
        // A Class argument is used as is, so static code can pass Foo.class; a null caller throws
        // a NullPointerException at getClass.
        Class<?> clazz = caller instanceof Class ? (Class<?>) caller : caller.getClass();
        return "FileDownloader." + clazz.getSimpleName();
    }
}
