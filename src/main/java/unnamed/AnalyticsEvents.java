/*
 * Records user analytics events: each public method starts from buildBaseProperties, adds a
 * numeric event code, a decoded label and any call-specific fields, then passes the object to
 * track2. track2 sends it to SensorsDataAPI. The event code is 1 for a page view, 2 for a back
 * click, 3 for a search click and 4 for a search result. The base fields come from the drama index
 * that DataCenter holds in cache. A JSONException while building drops that event without any
 * report.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsEvents {

    /**
     * Search result event
     * @param searchKeywords search keyword
     * @param searchSource search source
     * @param searchResultNum number of search results
     */
    public static void trackSearchResult(String searchKeywords, String searchSource, int searchResultNum) {
        // If any put throws JSONException, the catch below ends the method before track2, so the
        // event is never sent.
        try {
            JSONObject baseProps = buildBaseProperties();
            // Code 4 marks a search result. track2 sends every event from this class under one
            // event name, so this code and the label that follows are what tell the events apart.
            baseProps.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            baseProps.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            baseProps.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchKeywords);
            baseProps.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchSource);
            baseProps.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchResultNum);
            track2(baseProps);
        } catch (JSONException e) {
        }
    }

    /**
     * Page view
     */
    public static void trackPageView() {
        try {
            JSONObject baseProps = buildBaseProperties();
            baseProps.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            baseProps.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            track2(baseProps);
        } catch (JSONException e) {
        }
    }

    /**
     * Build base properties (common fields)
     * @return JSON object with common properties
     */
    private static JSONObject buildBaseProperties() throws JSONException {
        JSONObject baseProps = new JSONObject();
        // Reads the cached index from the DataCenter singleton. When it returns null, the event
        // carries only its own fields and no user data.
        UserInfo4 indexInfo = DataCenter.Companion.getInstance().getDramaIndexByCache();
        if (indexInfo != null) {
            int availablePoints = indexInfo.currMovieTicket;
            baseProps.put(StringDecoder.decode(new byte[]{}, new byte[]{}), availablePoints);
            UserInfo4.BalanceInfo balanceInfo = indexInfo.balanceInfo;
            // Balance and watch duration are each added only when their nested object is non-null,
            // so either can be missing while the ticket count is present.
            if (balanceInfo != null) {
                double currentBalance = balanceInfo.balance;
                baseProps.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentBalance);
            }
            if (indexInfo.userStatisticalData != null) {
                baseProps.put(StringDecoder.decode(new byte[]{}, new byte[]{}), indexInfo.userStatisticalData.watchDuration);
            }
        }
        return baseProps;
    }

    /**
     * Search click event
     * @param searchKeywords search keyword
     * @param searchSource search source
     */
    public static void trackSearchClick(String searchKeywords, String searchSource) {
        try {
            JSONObject baseProps = buildBaseProperties();
            baseProps.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
            baseProps.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            baseProps.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchKeywords);
            baseProps.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchSource);
            track2(baseProps);
        } catch (JSONException e) {
        }
    }

    /**
     * Back click event
     */
    public static void trackBackClick() {
        try {
            JSONObject baseProps = buildBaseProperties();
            baseProps.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            baseProps.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            track2(baseProps);
        } catch (JSONException e) {
        }
    }

    /**
     * Sends the event to Sensors Analytics
     * @param eventProps event properties
     */
    private static void track2(final JSONObject eventProps) {
        // Sending does not depend on the flag checked below, which only controls building a
        // formatted text copy of the properties.
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), eventProps);
        if (FeatureFlags2.getSound()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String formattedJson = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(eventProps.toString());
        }
    }
}
