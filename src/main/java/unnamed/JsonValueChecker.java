/*
 * Decides whether a message can be handled by parsing it as a JSON object and comparing one
 * decoded key's string value with a decoded expected value. The answer is true only when that
 * value is present, non-empty and equal; any parse failure is printed and treated as false.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

public class JsonValueChecker extends BaseAdHandler {
    @Override
    public boolean canHandle(Context context, String _message) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            JSONObject jSONObject = new JSONObject(_message);
            // optString returns an empty string for a missing key, so the isEmpty test turns an
            // absent key into false.
            String optString = jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(optString)) {
                if (optString.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1710472568270L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            }
        } catch (Exception _exception) {
            _exception.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472568270L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
