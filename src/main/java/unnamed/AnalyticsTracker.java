/*
 * Builds Sensors Analytics event properties as JSON and sends them through the shared
 * SensorsDataAPI instance under one event name. Public methods fill a JSONObject from their
 * arguments and app state, then hand it to the private trackEvent. A JSONException while filling
 * drops the event silently.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 神策上报工具类
 */
public class AnalyticsTracker {

    /**
     * Every report goes through here, so all events share the same event name, and props must be
     * fully filled before this call.
     */
    private static void trackEvent(final JSONObject $props) {
        //埋点上报
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), $props);
        if (FeatureFlags2.getSound()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            final String $message = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson($props.toString());
        }
    }

    /**
     * 按操作类型上报事件
     */
    public static void reportTypedEvent(int actionType) {
        // Only action types 0, 1 and 2 set a type; any other value leaves it empty, and the check
        // below then sends nothing.
        String $type = "";
        switch (actionType) {
            case 0:
                $type = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 1:
                $type = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 2:
                $type = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
        }
        if (!TextUtils.isEmpty($type)) {
            try {
                final JSONObject $props = new JSONObject();
                $props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), $type);
                int $operateModeCode = DataCenter.Companion.getInstance().getOperateModeCode();
                // The mode code is added only when positive, so a zero or negative code leaves the
                // key out rather than sending it.
                if ($operateModeCode > 0) {
                    $props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), $operateModeCode);
                }
                trackEvent($props);
            } catch (JSONException e) {
            }
        }
    }
    public static void trackWithdrawalThreshold(int reachTimes, double amount, int configTimes) {
        try {
            final JSONObject $props = new JSONObject();
            $props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), reachTimes);
            $props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), amount);
            $props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), configTimes);
            trackEvent($props);
        } catch (JSONException e) {
        }
    }
}
