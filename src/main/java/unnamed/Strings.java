/*
 * Static helpers only; the private constructor stops anyone from creating an instance.
 */
package unnamed;

import java.util.Locale;

/** Text helpers of the downloader: formatting, hashing, thread names. */
public final class Strings {
    private Strings() {
    }

    public static String format(String format, Object... args) {
        // A fixed English locale keeps numbers the same on every device; for example, %.1f with
        // 1.5 gives 1.5, not 1,5.
        return String.format(Locale.ENGLISH, format, args);
    }

    public static String hashString(String text) {
        return Md5Utils.stringMd5(text);
    }

    public static String normalize(String name) {
        // null becomes "", and leading and trailing whitespace is cut.
        return name == null ? "" : name.trim();
    }

    public static String decode(String name) {
        return name;
    }
}
