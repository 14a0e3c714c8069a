/*
 * Tracks one event for each stage through AnalyticsInitializer.track. Each event carries a stage
 * label, and the choice and finish stages also carry a boolean. The two plain stage calls set
 * isEnabled. Nothing shown ever sets it back, so it stays true for the rest of the process.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsReporter {
    public static boolean isEnabled;

    /**
     * The event name and both property keys come from StringDecoder. A null granted leaves the
     * second key out. A JSONException is only printed, so the event is still tracked with whatever
     * was put before the failure.
     */
    private static void report(String stage, Boolean granted) {
        JSONObject properties = new JSONObject();
        try {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stage);
            if (granted != null) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), granted);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsInitializer.track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
    }

    public static void reportStage2_1() {
        isEnabled = true;
        report("2_1", null);
    }

    public static void reportStage2_2() {
        isEnabled = true;
        report("2_2", null);
    }

    public static void reportChoiceStage2_1x(boolean granted) {
        report("2_1x", granted);
    }

    public static void reportChoiceStage2_2x(boolean granted) {
        report("2_2x", granted);
    }

    public static void reportStage3(boolean finished) {
        report("3", finished);
    }
}
