package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TextJsonUtil {
    /** Indents JSON text for the log; text that is not JSON comes back unchanged. */
    public static String formatJson(String text) {
        if (text == null) {
            return "";
        }
        String trimmed = text.trim();
        try {
            if (trimmed.startsWith("{")) {
                return new JSONObject(trimmed).toString(2);
            }
            if (trimmed.startsWith("[")) {
                return new JSONArray(trimmed).toString(2);
            }
        } catch (JSONException ignored) {
        }
        return text;
    }
}
