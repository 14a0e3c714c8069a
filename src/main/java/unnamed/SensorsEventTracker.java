/*
 * Builds JSON property sets for analytics events and sends each through the shared SensorsDataAPI
 * instance under the event name used in sendTrack. Each public track method starts from
 * buildProperties, which adds goods pricing details when a goods config is given and the operate
 * mode code in every case. The method then adds its own numeric code, a fixed string value and,
 * when non-empty, the page entry under activityPageKey before calling sendTrack. JSONException is
 * swallowed in every track method, so a failed build sends nothing and callers never see an error.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsEventTracker {

    /**
     * Key under which putActivityPageEntry stores the caller's page entry.
     */
    public static final String activityPageKey = StringDecoder.decode(new byte[] {}, new byte[] {});

    /**
     * Sends code 54 with the popup name and button label; both are put as given.
     */
    public static void trackPopButtonClick(String activityPageEntry, String popName, String popButton) {
        try {
            JSONObject properties = buildProperties(null);
            properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 54);
            properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
            properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), popName);
            properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), popButton);
            putActivityPageEntry(properties, activityPageEntry);
            sendTrack(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * Sends code 55 with no goods data and no extra fields.
     */
    public static void trackPageEvent55(String activityPageEntry) {
        try {
            JSONObject properties = buildProperties(null);
            properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 55);
            properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
            putActivityPageEntry(properties, activityPageEntry);
            sendTrack(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * Sends code 2 together with the goods details from buildProperties.
     */
    public static void trackGoodsEvent2(String activityPageEntry, UserInfo4.MemberInfo.MemberGoods goodConfig) {
        try {
            JSONObject properties = buildProperties(goodConfig);
            properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 2);
            properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
            putActivityPageEntry(properties, activityPageEntry);
            sendTrack(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * Adds the supplier detail only when both properties and the text are present and non-empty.
     */
    private static void putSupplierReturnDetail(JSONObject properties, String supplierReturnDetail) throws JSONException {
        if (properties != null && !TextUtils.isEmpty(supplierReturnDetail)) {
            properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), supplierReturnDetail);
        }
    }

    /**
     * Sends code 3 with goods details; it differs from trackGoodsEvent2 only in the code.
     */
    public static void trackGoodsEvent3(String activityPageEntry, UserInfo4.MemberInfo.MemberGoods goodConfig) {
        try {
            JSONObject properties = buildProperties(goodConfig);
            properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 3);
            properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
            putActivityPageEntry(properties, activityPageEntry);
            sendTrack(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * Sends code 1 with no goods data.
     */
    public static void trackPageEvent1(String activityPageEntry) {
        try {
            JSONObject properties = buildProperties(null);
            properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 1);
            properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
            putActivityPageEntry(properties, activityPageEntry);
            sendTrack(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * With a null goodConfig only the operate mode code is set. Otherwise string prices are parsed
     * to BigDecimal so their exact digits are kept, and any field that fails to parse is logged
     * and left out instead of aborting the event.
     */
    public static JSONObject buildProperties(UserInfo4.MemberInfo.MemberGoods goodConfig) throws JSONException {
        JSONObject ret = new JSONObject();
        if(goodConfig != null){
            if(!TextUtils.isEmpty(goodConfig.firstPrice)) {
                try {
                    // Any text BigDecimal cannot parse, such as a currency sign, throws
                    // NumberFormatException and drops only this field.
                    BigDecimal bigDecGoodPrce = new BigDecimal(goodConfig.firstPrice);
                    ret.put(StringDecoder.decode(new byte[] {}, new byte[] {}), bigDecGoodPrce);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            // Stays 0 if the division below throws, and 0 is still reported.
            double goodPriceResult = 0;
            // Period type 2 reports the price divided by 24, rounded to two decimals
            if (goodConfig.firstPeriodType == 2) {
                try {
                    // For example, priceValue 599 divided by 24 is 24.9583…, and HALF_UP to two
                    // places reports 24.96.
                    BigDecimal bigDecGoodPrce = new BigDecimal(goodConfig.priceValue);
                    BigDecimal bigDecMonth = new BigDecimal(24);
                    BigDecimal bigDivide = bigDecGoodPrce.divide(bigDecMonth, 2, RoundingMode.HALF_UP);
                    goodPriceResult = bigDivide.doubleValue();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                goodPriceResult = goodConfig.priceValue;
            }
            // The price key is always written when goods are given, even when the result is 0.
            ret.put(StringDecoder.decode(new byte[] {}, new byte[] {}), goodPriceResult);

            if (!TextUtils.isEmpty(goodConfig.unitPrice)) {
                try {
                    BigDecimal bigDecDayPrice = new BigDecimal(goodConfig.unitPrice);
                    ret.put(StringDecoder.decode(new byte[] {}, new byte[] {}), bigDecDayPrice);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

            }

            // Parsed the same way as unitPrice; an empty value omits the key.
            if (!TextUtils.isEmpty(goodConfig.timeliness)) {
                try {
                    BigDecimal bigDecDayPrice = new BigDecimal(goodConfig.timeliness);
                    ret.put(StringDecoder.decode(new byte[] {}, new byte[] {}), bigDecDayPrice);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

            }

            // Read from the shared DataCenter on every build; pay times are added only when a user
            // status exists.
            UserInfo4.MemberInfo.UserMemberInfo userStatus = DataCenter.Companion.getInstance().getUserStatus();
            if (userStatus != null) {
                ret.put(StringDecoder.decode(new byte[] {}, new byte[] {}), userStatus.payTimes);
            }

            // Put without an empty check; with org.json a null name removes the key rather than
            // storing null.
            ret.put(StringDecoder.decode(new byte[] {}, new byte[] {}), goodConfig.commodityName);

            if (!TextUtils.isEmpty(goodConfig.mchid)) {
                ret.put(StringDecoder.decode(new byte[] {}, new byte[] {}), goodConfig.mchid);
            }

            if (!TextUtils.isEmpty(goodConfig.merchantSubjectName)) {
                ret.put(StringDecoder.decode(new byte[] {}, new byte[] {}), goodConfig.merchantSubjectName);
            }
        }
        // Added to every event, including those built with no goods.
        ret.put(StringDecoder.decode(new byte[] {}, new byte[] {}), UIConfigStore.INSTANCE.getOperateModeCode());
        return ret;
    }

    /**
     * Sends code 53 with the popup name.
     */
    public static void trackPopEvent(String activityPageEntry, String popName) {
        try {
            JSONObject properties = buildProperties(null);
            properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 53);
            properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
            properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), popName);
            putActivityPageEntry(properties, activityPageEntry);
            sendTrack(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * Hands the finished properties to the SDK's track call. In debug builds it also formats the
     * properties as indented JSON into a message string.
     */
    private static void sendTrack(final JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[] {}, new byte[] {}), properties);
        if(DebugConfig.isDebug()) {
            StringDecoder.decode(new byte[] {}, new byte[] {});
            String msg = StringDecoder.decode(new byte[] {}, new byte[] {})
                    + JsonUtils.formatJson(properties.toString());
        }
    }

    /**
     * Sends code 51 with no goods data.
     */
    public static void trackPageEvent51(String activityPageEntry) {
        try {
            JSONObject properties = buildProperties(null);
            properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 51);
            properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
            putActivityPageEntry(properties, activityPageEntry);
            sendTrack(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * A null or empty entry leaves the key out entirely instead of storing an empty value.
     */
    private static void putActivityPageEntry(JSONObject properties, String activityPageEntry) throws JSONException {
        if(properties != null && !TextUtils.isEmpty(activityPageEntry)) {
            properties.put(activityPageKey, activityPageEntry);
        }
    }

    /**
     * Sends code 4 with goods details; the supplier detail is added after the page entry and only
     * when it is non-empty.
     */
    public static void trackGoodsEventWithSupplier(String activityPageEntry, UserInfo4.MemberInfo.MemberGoods goodConfig, String supplierReturnDetail) {
        try {
            JSONObject properties = buildProperties(goodConfig);
            properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 4);
            properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
            putActivityPageEntry(properties, activityPageEntry);
            putSupplierReturnDetail(properties, supplierReturnDetail);
            sendTrack(properties);
        } catch (JSONException e) {
        }
    }
}
