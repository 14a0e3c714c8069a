/*
 * Static holder of string facts about the current ad: every setter writes one fixed key into a
 * single shared map, and a later call for the same key replaces the earlier value, nulls included.
 * The pairs reportTitle and setTitle, and reportDescription and setDescription, write the same
 * key, so whichever ran last wins.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** What is known about the ad being shown (title, description, material, bid ids), kept for the next report. */
public final class AdReporter {
    /**
     * One map for the whole process, shared by every caller; all writes go through put.
     */
    private static final Map<String, String> VALUES = new HashMap<>();

    private AdReporter() {
    }

    /**
     * Synchronized on the class so setters called from different threads never modify the HashMap
     * at the same time.
     */
    private static synchronized void put(String key, String value) {
        VALUES.put(key, value);
    }

    public static void reportCategory(String value) {
        put("category", value);
    }

    public static void reportDescription(String value) {
        put("description", value);
    }

    public static void reportId(String value) {
        put("id", value);
    }

    public static void reportName(String value) {
        put("name", value);
    }

    public static void reportRequestParams(String value) {
        put("requestParams", value);
    }

    public static void reportTitle(String value) {
        put("title", value);
    }

    public static void setAdObjectClassName(String value) {
        put("adObjectClassName", value);
    }

    public static void setBidExtra(String value) {
        put("bidExtra", value);
    }

    public static void setBidRequestId(String value) {
        put("bidRequestId", value);
    }

    public static void setCorporationName(String value) {
        put("corporationName", value);
    }

    public static void setDescription(String value) {
        put("description", value);
    }

    public static void setExtra(String value) {
        put("extra", value);
    }

    public static void setMaterialDesc(String value) {
        put("materialDesc", value);
    }

    public static void setMaterialIcon(String value) {
        put("materialIcon", value);
    }

    public static void setMaterialImage(String value) {
        put("materialImage", value);
    }

    public static void setMaterialLink(String value) {
        put("materialLink", value);
    }

    public static void setMaterialTitle(String value) {
        put("materialTitle", value);
    }

    public static void setPackageName(String value) {
        put("packageName", value);
    }

    public static void setTitle(String value) {
        put("title", value);
    }
}
