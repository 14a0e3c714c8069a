/*
 * Builds event property objects and reports them through the Sensors Analytics SDK. Each public
 * method starts from buildEventJson, which stamps a state label and number plus user and mode
 * fields read from DataCenter. The method then adds its own fields and passes the object to
 * track3. A JSONException at any step is swallowed, so that event is simply not reported.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsTracker3 {

    /**
     * 上报事件到神策
     */
    private static void track3(final JSONObject properties) {
        // Every event is sent under the same decoded event name; what tells events apart is the
        // state label and number placed in the properties.
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[] {}, new byte[] {}), properties);
        if (FeatureFlags2.getSound()) {
            StringDecoder.decode(new byte[] {}, new byte[] {});
            String logMessage = StringDecoder.decode(new byte[] {}, new byte[] {}) + JsonUtils.formatJson(properties.toString());
        }
    }

    public static void trackWithdrawalThreshold(int thresholdOrder, double thresholdMoney, int withdrawalOrder) {
        try {
            // State number 4 tags this event; the three arguments are put after the shared fields,
            // so a key equal to a shared one would replace its value.
            JSONObject obj = buildEventJson(4, StringDecoder.decode(new byte[] {}, new byte[] {}));
            obj.put(StringDecoder.decode(new byte[] {}, new byte[] {}), thresholdOrder);
            obj.put(StringDecoder.decode(new byte[] {}, new byte[] {}), thresholdMoney);
            obj.put(StringDecoder.decode(new byte[] {}, new byte[] {}), withdrawalOrder);

            track3(obj);
        } catch (JSONException e) {
            // ignore
        }
    }

    public static void trackActivityStart() {
        try {
            track3(buildEventJson(1, StringDecoder.decode(new byte[] {}, new byte[] {})));
        } catch (JSONException e) {

        }
    }

    private static JSONObject buildEventJson(int activityStateValue, String activityState) throws JSONException {
        JSONObject obj = new JSONObject();
        obj.put(StringDecoder.decode(new byte[] {}, new byte[] {}), activityState);
        obj.put(StringDecoder.decode(new byte[] {}, new byte[] {}), activityStateValue);

        DataCenter dataCenter = DataCenter.Companion.getInstance();

        UserInfo4 userInfo4 = dataCenter.getUserInfo();
        // User fields are optional: each nested object is checked for null, so a missing user,
        // statistics or withdraw block just leaves that key out instead of throwing.
        if (userInfo4 != null) {
            if (userInfo4.userStatisticalData != null) {
                obj.put(StringDecoder.decode(new byte[] {}, new byte[] {}), userInfo4.userStatisticalData.totalFinishViewEpisode);
            }
            if (userInfo4.balanceInfo != null && userInfo4.balanceInfo.userWithdrawInfo != null) {
                obj.put(StringDecoder.decode(new byte[] {}, new byte[] {}), userInfo4.balanceInfo.userWithdrawInfo.configVersion);
            }
        }

        int operateModeCode = DataCenter.Companion.getInstance().getOperateModeCode();
        // Zero and negative mode codes are left out, so this property appears only for positive
        // codes.
        if (operateModeCode > 0) {
            obj.put(StringDecoder.decode(new byte[] {}, new byte[] {}), operateModeCode);
        }
        return obj;

    }
}
