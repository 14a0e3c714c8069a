/*
 * A single instance that reads and writes strings in the cache prefs from SpHelper. Each key gets
 * the prefix ms_, so key uid is stored as ms_uid, and each call asks SpHelper for the prefs again.
 */
package unnamed;

/** Debug settings (ids, switches) kept under the app's cache prefs. */
public final class MediaStoreSettingsStore {
    private static final MediaStoreSettingsStore INSTANCE = new MediaStoreSettingsStore();

    public static MediaStoreSettingsStore getInstance() {
        return INSTANCE;
    }

    public String get(String key, String defaultValue) {
        return SpHelper.openCachePrefs(AppContextHolder.getApplication()).getString("ms_" + key, defaultValue);
    }

    public void put(String key, String value) {
        SpHelper.openCachePrefs(AppContextHolder.getApplication()).putString("ms_" + key, value);
    }
}
