/*
 * Null-aware text checks that never call methods on a null argument.
 */
package unnamed;

import android.text.TextUtils;

public class StringCompare {
    public static boolean isEmptyString(CharSequence text) {
        // Whitespace-only text counts as empty; for example, "  " gives true.
        return text == null || text.toString().trim().isEmpty();
    }

    public static boolean textEquals(CharSequence a, CharSequence b, boolean ignoreCase) {
        // Two nulls are equal, and null against non-null is not; otherwise the ignore-case path
        // compares the String forms.
        if (a == null || b == null) {
            return a == b;
        }
        return ignoreCase ? a.toString().equalsIgnoreCase(b.toString()) : TextUtils.equals(a, b);
    }
}
