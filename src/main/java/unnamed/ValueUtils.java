/*
 * Small, stateless helpers for ranges, digit counts, number formatting, null-aware equality,
 * closing resources and empty-string checks. None of them keep state, and none depend on each
 * other, apart from abbreviateNumber calling countDigits. The two format methods apply a pattern
 * from StringDecoder with a fixed locale, so the result does not change with the device language.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.IOException;
import java.util.Locale;

public class ValueUtils {
    /**
     * The lower bound is tested first, so if min is greater than max, a value below min still
     * returns min.
     */
    public static float clamp(float n, float min, float max) {
        if (n < min) return min;
        if (n > max) return max;
        return n;
    }

    public static int clamp(int n, int min, int max) {
        if (n < min) return min;
        if (n > max) return max;
        return n;
    }

    public static String formatFloat(float f) {
        return String.format(Locale.CHINESE, StringDecoder.decode(
                new byte[]{}, new byte[]{}), f);
    }

    public static int countDigits(int n) {
        // Zero and negative numbers both return 0. Positive numbers use floor(log10(n)) + 1, so
        // 999 gives 2.9996 + 1, which truncates to 3, and 1000 gives 3 + 1 = 4.
        if (n <= 0) return 0;
        return (int) (Math.log10(n) + 1);
    }

    public static int countDigits(long n) {
        if (n <= 0) return 0;
        return (int) (Math.log10(n) + 1);
    }

    public static String abbreviateNumber(int n, int digit) {
        // For example, with n = 12345 and digit = 3, countDigits gives 5, which is more than 3, so
        // the result is three copies of one decoded piece followed by a second decoded piece. A
        // negative n always counts as 0 digits, so it is printed in full.
        if (countDigits(n) > digit) {
            StringBuilder newStrBuilder = new StringBuilder();
            for (int i = 1; i <= digit; i++) {
                newStrBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            newStrBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return newStrBuilder.toString();
        } else {
            return String.valueOf(n);
        }
    }

    public static String formatDouble(double f) {
        return String.format(Locale.CHINESE, StringDecoder.decode(
                new byte[]{}, new byte[]{}), f);
    }

    public static boolean objectsEqual(Object a, Object b) {
        // Two nulls compare equal through the == test, and a null a with a non-null b gives false
        // without calling equals.
        return a == b || a != null && a.equals(b);
    }


    public static void closeQuietly(Closeable closeable) {
        if (null != closeable) {
            try {
                // Only IOException is caught and printed. Any runtime exception thrown by close
                // still reaches the caller.
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns true if the string is null or 0-length.
     *
     * @param str the string to be examined
     * @return true if str is null or zero length
     */
    public static boolean isEmpty(@Nullable CharSequence str) {
        return str == null || str.length() == 0;
    }


}
