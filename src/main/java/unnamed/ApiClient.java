/*
 * Builds and sends JSON POST requests to a remote service. Each method builds a URL through
 * DeviceInfoHelper and fills a device-info JSON object with extra fields. It then wraps that
 * object for the environment reported by ServerEnv.isTestServer(). Most methods build a
 * JsonPostRequest, set the alternate-prefix flag, add it to the inherited requestQueue and return
 * a CancelableRequest the caller can cancel. reportState instead posts through
 * JsonHttpClient.postEncrypted and returns nothing. One lazily created instance, bound to the
 * application context, is shared by all callers.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import com.syvetor.basis.componentprovider.ComponentManager;

import okhttp3.Call;

import org.json.JSONObject;

public class ApiClient extends BaseRequestHolder {

    /**
     * Declared volatile so the double-checked locking in getInstance publishes a fully constructed
     * object to other threads.
     */
    private static volatile ApiClient instance;

    /**
     * Private, so instances come only from getInstance. The base class gets the application
     * context, which the request methods later read as context.
     */
    private ApiClient() {
        super(AppUtils2.getApplication());
    }

    /**
     * This path sends through JsonHttpClient.postEncrypted rather than requestQueue. reportState
     * discards the returned Call, so those requests cannot be cancelled through this class.
     */
    private Call postRequest(String relativeUrl,
                             JSONObject json,
                             Callbacks.SuccessListener<JSONObject> successListener,
                             Callbacks.ErrorListener errorListener) {
        return JsonHttpClient.postEncrypted(relativeUrl,
                json, successListener, errorListener);
    }

    /**
     * The unsynchronized first check skips locking once the instance exists. The second check
     * inside the lock stops two threads that both saw null from each creating a client.
     */
    public static ApiClient getInstance() {
        if (null == instance) {
            synchronized (ApiClient.class) {
                if (null == instance) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    @Override
    public String getTagName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public CancelableRequest requestRandom(Callbacks.SuccessListener<JSONObject> successListener,
                                           Callbacks.ErrorListener errorListener) throws Exception {
        // The URL also carries getRequestTag() and the environment flag. Any exception from
        // building the URL or the JSON propagates to the caller, as the throws clause allows.
        String url = DeviceInfoHelper.getNullUrl(StringDecoder.decode(new byte[]{}, new byte[]{}),
                getRequestTag(), ServerEnv.isTestServer());

        JSONObject json = DeviceInfoHelper.get(context, false);
        json = DeviceInfoHelper.wrapJson(json,
                ServerEnv.isTestServer());

        JsonPostRequest request = new JsonPostRequest(
                url,
                json,
                successListener,
                errorListener);
        // Every queued request in this class sets this flag before it is added to the queue.
        request.setUseAltPrefix(true);
        requestQueue.add(request);

        // The handle is wrapped after enqueueing, so it refers to a request that is already
        // waiting or in flight.
        return CancelableRequest.wrap(request);
    }

    public CancelableRequest requestId(int value,
                                       Callbacks.SuccessListener<JSONObject> successListener,
                                       Callbacks.ErrorListener errorListener) throws Exception {
        // The stored id and the caller's value become two extra fields on the device info, which
        // is wrapped only after both are added.
        String idStr = AppUtils2.getStoredId();
        String url = DeviceInfoHelper.getNullUrl(StringDecoder.decode(new byte[]{}, new byte[]{}),
                getRequestTag(), ServerEnv.isTestServer());

        JSONObject json = DeviceInfoHelper.get(context, false);
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), idStr);
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        JsonPostRequest request = new JsonPostRequest(
                url,
                DeviceInfoHelper.wrapJson(json,
                        ServerEnv.isTestServer()),
                successListener,
                errorListener);
        request.setUseAltPrefix(true);
        requestQueue.add(request);

        return CancelableRequest.wrap(request);
    }

    public void reportState(boolean isRed, int type,
                            Callbacks.SuccessListener<JSONObject> successListener,
                            Callbacks.ErrorListener errorListener) throws Exception {
        // Here the URL comes from getFullUrl with an environment-specific unique id. The body
        // starts from buildDeviceInfoForReport rather than DeviceInfoHelper.get.
        String uid = DeviceInfoHelper.getUniqueId(
                ServerEnv.isTestServer());
        String url = DeviceInfoHelper.getFullUrl(
                uid,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                getRequestTag(),
                ServerEnv.isTestServer());
        JSONObject json = DeviceInfoHelper.buildDeviceInfoForReport(context);

        // The boolean is sent as an integer. For example, isRed=true with type 5 adds the fields 1
        // and 5.
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isRed ? 1 : 0);
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        postRequest(url,
                DeviceInfoHelper.wrapJson(json,
                        ServerEnv.isTestServer()),
                successListener,
                errorListener);
    }

    public CancelableRequest requestWithParam(String param,
                                              Callbacks.SuccessListener<JSONObject> successListener,
                                              Callbacks.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoHelper.getNullUrl(StringDecoder.decode(new byte[]{}, new byte[]{}),
                getRequestTag(), ServerEnv.isTestServer());
        JSONObject json = DeviceInfoHelper.buildDeviceInfoForReport(context);
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
        JsonPostRequest request = new JsonPostRequest(
                url,
                DeviceInfoHelper.wrapJson(json,
                        ServerEnv.isTestServer()),
                successListener,
                errorListener);
        request.setUseAltPrefix(true);
        requestQueue.add(request);

        return CancelableRequest.wrap(request);
    }

    public CancelableRequest requestConfig(Callbacks.SuccessListener<JSONObject> successListener,
                                           Callbacks.ErrorListener errorListener) throws Exception {
        // The path embeds an identifier of the application between two fixed parts
        String url = DeviceInfoHelper.getNullUrl(StringDecoder.decode(new byte[]{}, new byte[]{})
                        + DeviceInfoHelper.getAppIdentifier(AppUtils2.getApplication())
                        + StringDecoder.decode(new byte[]{}, new byte[]{}),
                getRequestTag(), ServerEnv.isTestServer());
        // No body is built and the JSON argument is null; the only per-call data is the
        // application identifier embedded in the URL.
        JsonPostRequest request = new JsonPostRequest(
                url,
                null,
                successListener,
                errorListener);
        request.setUseAltPrefix(true);
        requestQueue.add(request);

        return CancelableRequest.wrap(request);
    }

    public CancelableRequest requestHand(Callbacks.SuccessListener<JSONObject> successListener,
                                         Callbacks.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoHelper.getNullUrl(StringDecoder.decode(new byte[]{}, new byte[]{}),
                getRequestTag(), ServerEnv.isTestServer());
        JSONObject json = DeviceInfoHelper.buildDeviceInfoForReport(context);
        // All optional fields are added inside one try block. If any step throws, the stack trace
        // is printed and the remaining fields are skipped, but the request is still sent with
        // whatever was added before the failure.
        try {
            String deviceId = DeviceInfo2.getDeviceId(context);
            // The device id is added only when it is non-empty. Its bytes go through ByteCipher
            // with parameter 3, are Base64-encoded without line breaks, then turned into a String
            // using the charset name passed to the constructor.
            if (!TextUtils.isEmpty(deviceId)) {
                byte[] bytes = ByteCipher.encode(deviceId.getBytes(), 3);
                String dd = new String(Base64.encode(bytes, Base64.NO_WRAP),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dd);
            }
            String channel = ComponentManager.Companion.getInstance()
                    .getAppComponent()
                    .getChannel();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channel);

            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSettings.getInstance().isOptedIn());

            // The user component is refreshed before the three AppSettings values below are read
            // and added.
            ComponentManager.Companion.getInstance()
            .getUserComponent()
            .refresh();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSettings.getInstance().getStringValue());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSettings.getInstance().getStoredText());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSettings.getInstance().getStringCache());

        } catch (Exception e) {
            e.printStackTrace();
        }

        JsonPostRequest request = new JsonPostRequest(
                url,
                DeviceInfoHelper.wrapJson(json,
                        ServerEnv.isTestServer()),
                successListener,
                errorListener
                );
        request.setUseAltPrefix(true);
        requestQueue.add(request);

        return CancelableRequest.wrap(request);
    }

}
