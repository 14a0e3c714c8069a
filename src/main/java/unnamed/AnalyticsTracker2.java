/*
 * Records analytics events through the Sensors Data SDK, with one public method per user or
 * lifecycle action. Each method builds a shared base property set with buildBaseProperties (a
 * state label, a numeric state code, an init flag, and balance and operate mode when present). It
 * may then add drama or popup fields and hands the result to sendEvent. Red packet events that
 * arrive before markReadyAndFlush are held in static state and replayed once it runs, and
 * resetState returns to the held mode. A JSONException in any builder drops that event without
 * notice.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsTracker2 {

    // 就绪状态，以及就绪前暂存的红包事件
    private static AtomicBoolean isReady = new AtomicBoolean(false);
    private static AtomicBoolean redpacketPending = new AtomicBoolean(false);
    /**
     * Only the latest early price is kept: calls of 1.5 then 2.0 before readiness leave 2.0 here,
     * and a single event is replayed.
     */
    private static double lastRedpacketPrice;

    /**
     * State code 5 plus the drama's heat number and id; a null dramaItem still sends the base
     * properties.
     */
    public static void trackDramaShow(DramaItem dramaItem) {
        try {
            JSONObject properties = buildBaseProperties(5, StringDecoder.decode(new byte[]{}, new byte[]{}));
            attachDramaInfo(properties, dramaItem);
            sendEvent(properties);
        } catch (JSONException ignored) {
        }
    }

    /**
     * State code 50; popName is written after the drama info, so it lands in the same event.
     */
    public static void trackPopupShow(String popName, DramaItem dramaItem) {
        try {
            JSONObject properties = buildBaseProperties(50, StringDecoder.decode(new byte[]{}, new byte[]{}));
            attachDramaInfo(properties, dramaItem);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            sendEvent(properties);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Sends the state code 1 event first, then opens the gate for red packet events and replays at
     * most one held event.
     */
    public static void markReadyAndFlush() {
        try {
            JSONObject properties = buildBaseProperties(1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            sendEvent(properties);
        } catch (JSONException ignored) {
        }
        // Must precede the replay below, otherwise the replayed trackRedpacketGot would see
        // isReady false and queue itself again.
        isReady.set(true);
        // The flag moves from true to false in one atomic step, so the held event is replayed once
        // even if two threads reach this at the same time.
        if (redpacketPending.compareAndSet(true, false)) {
            trackRedpacketGot(lastRedpacketPrice);
        }
    }

    /**
     * Every event carries the label and its code side by side, for example 4 with the red packet
     * label, and the result of AppSettings' isNotInitialized.
     */
    private static JSONObject buildBaseProperties(int activityStateValue, String activityState) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityState);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityStateValue);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSettings.getInstance().isNotInitialized());
        UserInfo4 dramaIndexByCache = DataCenter.Companion.getInstance().getDramaIndexByCache();
        // Balance is added only when the cached index and its balanceInfo are both non-null;
        // otherwise the key is absent, not zero.
        if (dramaIndexByCache != null) {
            UserInfo4.BalanceInfo balanceInfo = dramaIndexByCache.balanceInfo;
            if (balanceInfo != null) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), balanceInfo.balance);
            }
        }
        int operateModeCode = DataCenter.Companion.getInstance().getOperateModeCode();
        // A code of 0 or below is left out, so only positive operate modes appear in the event.
        if (operateModeCode > 0) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), operateModeCode);
        }
        return jsonObject;
    }

    /**
     * State code 11, base properties only.
     */
    public static void trackSessionEnd() {
        try {
            JSONObject properties = buildBaseProperties(11, StringDecoder.decode(new byte[]{}, new byte[]{}));
            sendEvent(properties);
        } catch (JSONException ignored) {
        }
    }

    /**
     * All events share one decoded event name, so the state code and label properties are what
     * tell them apart.
     */
    private static void sendEvent(final JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        if (FeatureFlags2.getSound()) {
            // 调试开关打开时拼出事件内容文本，但并不输出
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logText = StringDecoder.decode(new byte[]{}, new byte[]{})
                    + JsonUtils.formatJson(properties.toString());
        }
    }

    /**
     * State code 51; both popup name and button are added after the drama info.
     */
    public static void trackPopupClick(String popName, String popButton, DramaItem dramaItem) {
        try {
            JSONObject properties = buildBaseProperties(51, StringDecoder.decode(new byte[]{}, new byte[]{}));
            attachDramaInfo(properties, dramaItem);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popButton);
            sendEvent(properties);
        } catch (JSONException ignored) {
        }
    }

    // 未就绪时先暂存，就绪后由 markReadyAndFlush 补发
    public static void trackRedpacketGot(double redpacketPrice) {
        // Before readiness the call only stores the price and sets the flag, for example 3.0 is
        // kept and nothing is sent until markReadyAndFlush; after readiness it sends state code 4
        // with the price.
        if (!isReady.get()) {
            lastRedpacketPrice = redpacketPrice;
            redpacketPending.set(true);
            return;
        }
        try {
            JSONObject properties = buildBaseProperties(4, StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), redpacketPrice);
            sendEvent(properties);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Afterwards red packet events are held again until the next markReadyAndFlush, and any held
     * event is discarded.
     */
    public static void resetState() {
        isReady.set(false);
        redpacketPending.set(false);
        lastRedpacketPrice = 0;
    }

    /**
     * State code 3 with drama info.
     */
    public static void trackDramaClick(DramaItem dramaItem) {
        try {
            JSONObject properties = buildBaseProperties(3, StringDecoder.decode(new byte[]{}, new byte[]{}));
            attachDramaInfo(properties, dramaItem);
            sendEvent(properties);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Adds the heat number as a string and the drama id; a null item or null object leaves the
     * properties unchanged, and the same object is returned.
     */
    private static JSONObject attachDramaInfo(JSONObject jsonObject, DramaItem dramaItem) throws JSONException {
        if (!(dramaItem == null || jsonObject == null)) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(dramaItem.getHeatNum()));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaItem.getDramaId());
        }
        return jsonObject;
    }

    /**
     * State code 2, base properties only.
     */
    public static void trackAppBackground() {
        try {
            JSONObject properties = buildBaseProperties(2, StringDecoder.decode(new byte[]{}, new byte[]{}));
            sendEvent(properties);
        } catch (JSONException ignored) {
        }
    }
}
