/*
 * Sends "inner_buy" analytics events through AnalyticsInitializer.track. Each public method passes
 * its step name, and track builds the properties from the step, the drama id and, when given, the
 * goods' commodity id and product name.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** Events of the two-step membership offer: shown, first view tapped, second view tapped. */
public class InnerBuyTracker {
    private static void track(String step, UserInfo4.MemberInfo.MemberGoods goods, String dramaId) {
        JSONObject properties = new JSONObject();
        try {
            // In org.json, putting a null value removes the key. So a null dramaId leaves out
            // drama_id rather than sending null.
            properties.put("step", step);
            properties.put("drama_id", dramaId);
            // Null goods leave out commodity_id and prd_name, and the event is still sent.
            if (goods != null) {
                properties.put("commodity_id", goods.commodityId);
                properties.put("prd_name", goods.prdName);
            }
        } catch (JSONException e) {
            // If a put throws, the event still goes out with the properties added so far.
            e.printStackTrace();
        }
        AnalyticsInitializer.track("inner_buy", properties);
    }

    public static void trackViewOneClick(UserInfo4.MemberInfo.MemberGoods goods, String dramaId) {
        track("view_one_click", goods, dramaId);
    }

    public static void trackViewTwoClick(UserInfo4.MemberInfo.MemberGoods goods, String dramaId) {
        track("view_two_click", goods, dramaId);
    }

    public static void trackShowTwo(UserInfo4.MemberInfo.MemberGoods goods, String dramaId) {
        track("show_two", goods, dramaId);
    }
}
