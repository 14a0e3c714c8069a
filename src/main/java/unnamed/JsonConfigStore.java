/*
 * Persists one JSON object as a string in a PrefsStore under a single fixed key. Callers read it
 * with loadJson, change it, and write the whole object back with saveJson. Each instance builds
 * its own PrefsStore from the application context.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonConfigStore {

    private final PrefsStore store;

    public JsonConfigStore() {
        // AppContext.getContext() must already return a usable context, because the store is
        // opened here at construction.
        store = new PrefsStore(AppContext.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reads the stored JSON; an empty object when nothing is stored, null when it cannot be parsed.
     */
    public JSONObject loadJson() {
        long start = System.currentTimeMillis();
        String raw = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject json = null;
        // TextUtils.isEmpty treats both a missing value and an empty string as nothing stored.
        if (TextUtils.isEmpty(raw)) {
            json = new JSONObject();
        } else {
            try {
                json = new JSONObject(raw);
            } catch (JSONException e) {
                // A parse failure is only printed, so json stays null and the method returns null.
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568365L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return json;
    }

    public void saveJson(JSONObject json) {
        long start = System.currentTimeMillis();
        // json must be non-null, because toString is called on it. Each save replaces the whole
        // stored string, so passing the null that loadJson can return fails here.
        store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), json.toString());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568365L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
