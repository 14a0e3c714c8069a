/*
 * A null-safe emptiness test in which null and zero-length sequences both count as empty.
 */
package unnamed;

public final class TextUtil {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

}
