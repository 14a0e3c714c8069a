/*
 * Reports push-notification shown and clicked events to the analytics SDK. Each public method
 * starts from buildEventProps, which puts a state label, a numeric state value and one fixed
 * property into a new JSONObject. The method then adds the notification's fields and hands the
 * object to sendTrack. Shown events carry state value 1 and clicked events carry 2, and clicks
 * also include the element content. A JSONException while building drops the event without any
 * report.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送埋点事件的类
 */
public class PushTracker {

    /**
     * 推送消息显示事件
     * @param pushHeadline 推送标题
     * @param pushSubtitle 推送摘要
     * @param sessionId 会话ID
     */
    public static void trackPushShown(String pushHeadline, String pushSubtitle, String sessionId) {
        try {
            JSONObject properties = buildEventProps(1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pushHeadline);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pushSubtitle);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sessionId);
            sendTrack(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * Both event types share these three base properties. Callers add their own keys to the same
     * object, and a later put with an existing key would overwrite its value.
     */
    private static JSONObject buildEventProps(int activityStateValue, String activityState) throws JSONException {
        JSONObject properties = new JSONObject();
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityState);
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityStateValue);
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return properties;
    }

    /**
     * 推送事件点击事件
     * @param pushHeadline 推送标题
     * @param pushSubtitle 推送摘要
     * @param elementContent 元素内容
     * @param sessionId 会话ID
     */
    public static void trackPushClicked(String pushHeadline, String pushSubtitle, String elementContent, String sessionId) {
        try {
            JSONObject properties = buildEventProps(2, StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pushHeadline);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pushSubtitle);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), elementContent);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sessionId);
            sendTrack(properties);
        } catch (JSONException e) {
        }
    }

    private static void sendTrack(final JSONObject properties) {
        // Every event is sent under the single name produced by this call, so only the properties
        // tell shown and clicked events apart.
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        // When FeatureFlags2.getSound() returns true, a tag and a message holding a pretty-printed
        // copy of the properties are built.
        if (FeatureFlags2.getSound()) {
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(properties.toString());
        }

    }
}
