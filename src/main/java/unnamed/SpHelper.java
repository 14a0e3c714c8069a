/*
 * Hands out one cached wrapper per preferences file name, so repeated opens of the same file share
 * one instance, and the three open methods differ only in the name they pass. Reads go straight to
 * the underlying SharedPreferences with the caller's default. Each put makes its own editor and
 * applies it, then returns this so calls can be chained. The trailing apply and commit methods do
 * no work, because every put has already applied its own edit.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/** SharedPreferences files of the app: user, cache and config. Each put is written at once. */
public final class SpHelper {
    /**
     * Keyed by file name and touched only under the class lock in open and clearAllPrefs, since a
     * HashMap is not synchronized itself.
     */
    private static final Map<String, SpHelper> helpers = new HashMap<>();

    private final SharedPreferences prefs;

    private SpHelper(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * Synchronized so two threads opening the same name at once cannot each create and store a
     * helper; the context of the first caller for a name is the one used to create it.
     */
    private static synchronized SpHelper open(Context context, String name) {
        SpHelper helper = helpers.get(name);
        if (helper == null) {
            helper = new SpHelper(context.getSharedPreferences(name, Context.MODE_PRIVATE));
            helpers.put(name, helper);
        }
        return helper;
    }

    public static SpHelper openUserPrefs(Context context) {
        return open(context, "sp_user");
    }

    public static SpHelper openCachePrefs(Context context) {
        return open(context, "sp_cache");
    }

    public static SpHelper openConfigPrefs(Context context) {
        return open(context, "sp_config");
    }

    /** Drops the opened helpers; the files stay. */
    public static synchronized void clearAllPrefs() {
        // After this, the next open of any name builds a fresh helper from whatever context that
        // caller passes.
        helpers.clear();
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    public boolean getBoolean(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    public int getInt(String key, int def) {
        return prefs.getInt(key, def);
    }

    public long getLong(String key, long def) {
        return prefs.getLong(key, def);
    }

    public String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    public Set<String> getStringSet(String key, Set<String> def) {
        return prefs.getStringSet(key, def);
    }

    /**
     * Each put applies only its own key, so chaining three puts makes three separate applies
     * rather than one batched edit.
     */
    public SpHelper putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
        return this;
    }

    public SpHelper putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
        return this;
    }

    public SpHelper putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
        return this;
    }

    public SpHelper putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
        return this;
    }

    public SpHelper putStringSet(String key, Set<String> value) {
        prefs.edit().putStringSet(key, value).apply();
        return this;
    }

    /**
     * Empty, because there is no pending edit here to flush.
     */
    public void apply() {
    }

    /**
     * Reports success without writing anything; commit2 behaves the same way.
     */
    public boolean commit() {
        return true;
    }

    public boolean commit2() {
        return true;
    }
}
