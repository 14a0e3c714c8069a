/*
 * Builds small JSON event payloads for ad impressions, ad clicks and user-tagged events, and hands
 * each one to AnalyticsReporter2.sendJson under an event name. Every key and event name is
 * produced by StringDecoder.decode at the moment of the call, so the report methods keep no state
 * between calls. Each report method also times its own build-and-send work and prints the elapsed
 * milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AdReportUtils {

    /**
     * These fields are initialized by a method call when the interface is first loaded, so they
     * are not compile-time constants and cannot be used as switch case labels.
     */
    public interface ReportKeys {
        String KEY_AD_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_USER_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_EVENT_TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_TIMESTAMP = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public interface ErrorKeys {
        String KEY_ERROR_CODE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_ERROR_MSG = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Values run from 1 to 4, so zero matches none of them.
     */
    public interface ResultCodes {
        int RESULT_UNKNOWN = 1;
        int RESULT_SUCCESS = 2;
        int RESULT_FAILED = 3;
        int RESULT_CANCELED = 4;
    }

    public interface StatusCodes {
        int STATUS_PENDING = 1;
        int STATUS_OK = 2;
    }

    /**
     * Values run from 1 to 6, so zero matches none of them.
     */
    public interface ActionCodes {
        int ACTION_NONE = 1;
        int ACTION_SHOW = 2;
        int ACTION_LOAD = 3;
        int ACTION_CLICK = 4;
        int ACTION_CLOSE = 5;
        int ACTION_SKIP = 6;
    }

    /**
     * Puts adType first and then positionId under two decoded keys. If put throws a JSONException,
     * it is only printed, and the object is still sent with whatever keys were added before the
     * failure.
     */
    public static void reportImpression(int positionId, int adType){
        long startTime = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adType);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsReporter2.sendJson(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        long endTime = System.currentTimeMillis();
        // Despite its name, this holds the elapsed wall-clock milliseconds of building and sending
        // the payload, and it is printed only above the fixed threshold.
        long memory = endTime - startTime;
        if (memory > 1710472568357L) {
            System.out.println(memory + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The event code is always added, but the user id is added only when TextUtils.isEmpty finds
     * it neither null nor empty. In that case the key is left out rather than sent empty, and the
     * id is read from AppContext twice.
     */
    public static void reportWithUserId(int event){
        long startTime = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
            if(!TextUtils.isEmpty(AppContext.getInstance().getUserId())){
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppContext.getInstance().getUserId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsReporter2.sendJson(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        long endTime = System.currentTimeMillis();
        long memory = endTime - startTime;
        if (memory > 1710472568357L) {
            System.out.println(memory + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Has the same key order and error handling as reportImpression, but sends under its own
     * decoded event name.
     */
    public static void reportClick(int positionId, int adType){
        long startTime = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adType);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsReporter2.sendJson(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        long endTime = System.currentTimeMillis();
        long memory = endTime - startTime;
        if (memory > 1710472568357L) {
            System.out.println(memory + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
