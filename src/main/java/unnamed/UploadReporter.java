/*
 * Sends single-field JSON events to AnalyticsInitializer.report, always with false as the second
 * argument. Each method builds a new JSONObject for each report. reportNetworkState, reportString
 * and reportNonEmpty catch every exception, so a failed report never reaches their callers.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadReporter {

    public static void reportNetworkState() {
        try {
            String state;
            // The checks run in order, so a suspicious environment is reported even when the
            // settings are ready to show.
            if (ProcessGuard.isSuspiciousEnvironment(AppUtils2.getApplication())) {
                state = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (AppSettings.getInstance().isReadyToShow()) {
                state = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                state = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            JSONObject object = new JSONObject();
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), state);
            AnalyticsInitializer.report(object, false);
        } catch (Exception e) {

        }
    }

    public static void reportString(String target) {
        try {
            JSONObject json2 = new JSONObject();
            json2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), target);
            AnalyticsInitializer.report(json2, false);
        } catch (Exception e) {

        }
    }

    public static void reportMessage(String message) {
        // Only JSONException is caught here, so a runtime exception from report reaches the
        // caller.
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);

            AnalyticsInitializer.report(json, false);
        } catch (JSONException e) {

        }
    }

    public static void reportFlag(boolean flag) {
        try {
            JSONObject json = new JSONObject();
            // Puts a JSON boolean rather than a string; as in reportMessage, only JSONException is
            // caught.
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
            AnalyticsInitializer.report(json, false);
        } catch (JSONException e) {

        }
    }

    public static void reportNonEmpty(String message) {
        // Null or empty messages are dropped without any report.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        try {
            JSONObject object = new JSONObject();
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
            AnalyticsInitializer.report(object, false);
        } catch (Exception e) {

        }
    }
}
