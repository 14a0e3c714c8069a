/*
 * Puts the SensorsDataAPI singleton behind static calls, so callers never touch the SDK directly.
 * init has to run before track or report, because both of them reach the SDK through
 * sharedInstance, which startWithConfigOptions sets up.
 */
package unnamed;

import android.content.Context;

import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

/** Sensors Analytics: started with the backend host, then events and user properties. */
public final class AnalyticsInitializer {
    private AnalyticsInitializer() {
    }

    public static void init(Context context) {
        SAConfigOptions options = new SAConfigOptions(HostSettings.getInstance().getHost());
        // Whether the SDK writes its own log comes from FeatureFlags2.getSound(), and the flag is
        // read only once, when init runs.
        options.enableLog(FeatureFlags2.getSound());
        SensorsDataAPI.startWithConfigOptions(context, options);
    }

    public static void track(String eventName, JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(eventName, properties);
    }

    /**
     * Sets the properties on the user profile. A true flush asks the SDK to send its queue now.
     * reportDeviceInfo does exactly the same thing.
     */
    public static void report(JSONObject properties, boolean flush) {
        SensorsDataAPI.sharedInstance().profileSet(properties);
        if (flush) {
            SensorsDataAPI.sharedInstance().flush();
        }
    }

    public static void reportDeviceInfo(JSONObject properties, boolean flush) {
        report(properties, flush);
    }
}
