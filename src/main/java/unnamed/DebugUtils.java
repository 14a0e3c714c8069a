/*
 * Reports whether the app was built with the debug flag set.
 */
package unnamed;

public class DebugUtils {
    public static boolean isDebug() {
        return BuildConfig.DEBUG;
    }
}
