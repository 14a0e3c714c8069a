/*
 * A final class whose only constructor is private, so it can never be instantiated.
 */
package unnamed;

public final class StaticUtils {

    private StaticUtils() {
    }
}
