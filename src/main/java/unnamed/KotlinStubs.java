/*
 * Static helpers whose bodies ignore every argument: the void methods do nothing, the int methods
 * return 0 and the generic methods return null, so a caller gets no data from them.
 */
package unnamed;

import kotlin.SinceKotlin;

@SinceKotlin(version = "1.2")
public class KotlinStubs {
    public static void releaseValue(Object obj) {
    }

    public static int pairToInt(int i, Object obj, Object obj2) {
        return 0;
    }

    public static int mergeFour(int i, Object obj, Object obj2, Object obj3, Object obj4) {
        return 0;
    }

    /**
     * T is inferred at each call site; since null comes back, assigning the result to a primitive
     * variable unboxes null and throws NullPointerException.
     */
    public static <T> T selectFour(int i, Object obj, Object obj2, Object obj3, Object obj4) {
        return null;
    }

    public static <T> T selectWithLongs(int i, long j, long j2, Object obj) {
        return null;
    }

    public static <T> T wrapNullable(Object obj) {
        return null;
    }

    public static void markCode(int i) {
    }

    public static <T> T selectPair(int i, Object obj, Object obj2) {
        return null;
    }

    /**
     * Returns 0 for every input, so any hash-keyed structure built from it would put all entries
     * in one bucket.
     */
    public static int hashOf(Object obj) {
        return 0;
    }

    public static int checkWithLong(int i, long j, Object obj) {
        return 0;
    }

    public static <T> T fetchByLong(int i, long j, Object obj) {
        return null;
    }

    public static int computeSpan(int i, long j, long j2, Object obj) {
        return 0;
    }

    public static <T> T fetchByCode(int i) {
        return null;
    }

    public static int codeOf(int i) {
        return 0;
    }
}
