/*
 * Holds a shared DownloadMarker and joins string arrays.
 */
package unnamed;

public class StringUtils {

    public static DownloadMarker instance;
    /**
     * Both fields start out pointing at the same anonymous DownloadMarker.
     */
    public static DownloadMarker defaultInstance = instance = new DownloadMarker() {};

    /**
     * Appends the strings in array order; 400 is only the initial buffer capacity, not a limit.
     */
    public static String concat(String[] strs) {
        StringBuilder ss = new StringBuilder(400);
        for (String s : strs) {
            ss.append(s);
        }
        return ss.toString();
    }
}
