/*
 * Saves and reads one string under a decoded key in MediaStoreSettingsStore, through a lazily
 * created singleton.
 */
package unnamed;

public class SettingsStore3 {
    private static final String PREF_KEY = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile SettingsStore3 instance;

    private SettingsStore3() {
    }

    public static SettingsStore3 getInstance() {
        if (instance == null) {
            synchronized (SettingsStore3.class) {
                if (instance == null) {
                    instance = new SettingsStore3();
                }
            }
        }
        return instance;
    }

    public String getSavedValue() {
        // Passes an empty string as the default for a key that was never saved.
        return MediaStoreSettingsStore.getInstance().get(PREF_KEY, "");
    }

    public void saveValue(String value) {
        MediaStoreSettingsStore.getInstance().put(PREF_KEY, value);
    }
}
