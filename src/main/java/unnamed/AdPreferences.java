/*
 * Reads and writes one string value in a PrefsStore opened with the application context. Both
 * accessors use the same decoded key, and each times itself, printing the elapsed milliseconds
 * with a decoded suffix when it passes a fixed threshold.
 */
package unnamed;

public class AdPreferences {

    private final PrefsStore store;

    public AdPreferences() {
        store = new PrefsStore(AppContext.getContext(), StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public String getStoredValue() {
        long __start_time = System.currentTimeMillis();
        try {
            // The key is decoded again on every call and must match the one used in
            // setStoredValue.
            return store.getString(StringDecoder.decode(new byte[]{},new byte[]{}));
        } finally {
            long dt = System.currentTimeMillis() - __start_time;
            if (dt > 1710472568364L) {
                System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    public void setStoredValue(String value) {
        long __start_time = System.currentTimeMillis();
        try {
            store.putString(StringDecoder.decode(new byte[]{},new byte[]{}), value);
        } finally {
            long dt = System.currentTimeMillis() - __start_time;
            if (dt > 1710472568364L) {
                System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }
}
