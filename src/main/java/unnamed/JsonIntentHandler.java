/*
 * Parses the data as JSON and compares one decoded field with a second decoded value; on a match
 * it opens the configured home activity and reports the data as handled.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import org.json.JSONObject;

public class JsonIntentHandler extends BaseAdHandler {
    @Override
    public boolean canHandle(Context context, String data) {
        try {
            JSONObject json = new JSONObject(data);
            String action = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(action) && action.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                if (AppContext.getConfig() != null) {
                    if (AppContext.getConfig().getHomeActivity() != null) {
                        Intent homeIntent = new Intent(context, AppContext.getConfig().getHomeActivity());
                        // The new-task flag is required when the given context is not an Activity.
                        homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(homeIntent);
                    }
                }
                // A match returns true even with no config or home activity, so nothing launches;
                // invalid JSON falls to the catch and returns false.
                return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }
}
