/*
 * Builds request addresses from the host held in HostSettings. build joins host, funName and
 * endpoint with no separator, so each part must bring its own slashes.
 */
package unnamed;

public class ApiUrls {
    public static String host() {
        return HostSettings.getInstance().getHost();
    }

    public static String build(String host, String funName, String endpoint) {
        return host + funName + endpoint;
    }
}
