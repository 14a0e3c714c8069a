/*
 * Singleton for posting JSON requests. postWithCommonParams starts from the device info body,
 * merges the caller's params over it, wraps it with DeviceInfoHelper.wrapPayload and sends it
 * through JsonHttpClient.postEncrypted, returning the OkHttp Call. The Volley queue is built at
 * construction and isn't used by that method.
 */
package unnamed;

import com.android.volley.RequestQueue;

import java.util.Iterator;

import okhttp3.Call;

import org.json.JSONObject;

public class RequestHelper {

    private static final RequestHelper instance = new RequestHelper();
    public RequestQueue requestQueue = VolleyProvider.createQueue(AppUtils2.getApplication());

    public static RequestHelper getInstance() {
        return instance;
    }

    public Call postWithCommonParams(
            String url, String params,
            Callbacks.SuccessListener<JSONObject> success, Callbacks.ErrorListener error
    ) throws Exception {
        JSONObject body = DeviceInfoHelper.buildDeviceInfoForReport(AppUtils2.getApplication());
        try {
            // 将调用方参数合并到公共参数中
            JSONObject extra = new JSONObject(params);
            Iterator<String> keys = extra.keys();
            while (keys.hasNext()) {
                String k = keys.next();
                // Caller keys replace common keys of the same name; if params isn't valid JSON,
                // only the common fields are sent.
                body.put(k, extra.get(k));
            }
        } catch (Exception ignore) {
        }
        return JsonHttpClient.postEncrypted(url, DeviceInfoHelper.wrapPayload(body, FeatureFlags2.getSound()), success, error);
    }

}
