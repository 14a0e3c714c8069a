/*
 * Keeps one boolean setting in a PrefsStore opened on the application context. isEnabled reads it,
 * treating a value that was never written as true, and setEnabled stores a new value under the
 * same key.
 */
package unnamed;

public class SettingsStore {

    private final PrefsStore prefs;

    public SettingsStore() {
        // Opens the store when the object is built, so AppContext.getContext() must already be
        // available at that point.
        prefs = new PrefsStore(AppContext.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean isEnabled() {

        long startTime = System.currentTimeMillis();
        long time;
        // The default of true means the setting counts as enabled until setEnabled(false) has been
        // stored.
        boolean funcResult = prefs.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        time = System.currentTimeMillis() - startTime;
        if (time > 1710472568364L) { System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{})); }

        return funcResult;
    }

    public void setEnabled(boolean enabled) {
        long time;
        long startTime = System.currentTimeMillis();

        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);

        time = System.currentTimeMillis() - startTime;
        if (time > 1710472568364L) { System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

}
