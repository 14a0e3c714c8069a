/*
 * Declares a callback that reports a named event with JSON parameters and a Context.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public interface EventReporter2 {
    void reportEvent(Context context,String eventName, JSONObject params);
}
