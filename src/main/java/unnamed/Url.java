/*
 * Builds request URLs by plain concatenation of base, function name and path, with no separators
 * added.
 */
package unnamed;

public class Url {
    /** The backend host (see HostSettings). */
    public static String getBase() {
        return HostSettings.getInstance().getHost();
    }

    public static String newUrl(String base, String funName, String path) {
        // Null parts count as empty: newUrl(null, "a/", "b") gives "a/b".
        return (base == null ? "" : base) + (funName == null ? "" : funName) + (path == null ? "" : path);
    }
}
