/*
 * Pretty-prints a JSON string with four-space indentation and picks object or array parsing from
 * its first character.
 */
package unnamed;

import com.pangrowth.adclog.j;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonFormatter implements Formatter {

    @Override
    public String format(Object object) {
        // The argument is cast to String, so a non-String object fails here before any emptiness
        // check.
        String str = (String) object;
        String message;

        // JSON empty.
        if (str == null || str.trim().length() == 0) {
            throw new j("JSON empty.");
        }

        try {
            // JSON Type.
            if (str.startsWith("{")) {
                message = new JSONObject(str).toString(4);
            } else if (str.startsWith("[")) {
                message = new JSONArray(str).toString(4);
            } else {
                throw new j("JSON should start with { or [, but found " + str);
            }
        } catch (Exception e) {
            throw new j("Parse JSON error. JSON string:" + str, e);
        }

        return message;
    }
}
