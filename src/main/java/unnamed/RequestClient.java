/*
 * Lazily created singleton that posts JSON requests through the request queue inherited from
 * BaseRequestHolder, which is built on the application context.
 */
package unnamed;

import org.json.JSONObject;

public class RequestClient extends BaseRequestHolder {
    private static volatile RequestClient instance;

    private RequestClient() {
        super(AppUtils2.getApplication());
    }

    /**
     * Double-checked locking: the volatile field lets later callers skip the lock once the
     * instance exists, and the second null check inside the lock stops two threads from each
     * creating one.
     */
    public static RequestClient getInstance() {
        if (instance == null) {
            synchronized (RequestClient.class) {
                if (instance == null) {
                    instance = new RequestClient();
                }
            }
        }
        return instance;
    }

    @Override
    public String getTagName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public CancelableRequest sendRequest(String method, String jsonParam, int userid, Callbacks.SuccessListener<JSONObject> success, Callbacks.ErrorListener error) throws Exception {
        String signature = DeviceInfoHelper.buildSignedStringWithId(StringDecoder.decode(new byte[]{}, new byte[]{}), getRequestTag(), FeatureFlags2.getSound());
        // Device details from the inherited context form the base of the body, and the three call
        // arguments are added to it before it is wrapped.
        JSONObject jsonObject = DeviceInfoHelper.buildDeviceInfoForReport(context);

        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), method);
        // jsonParam is stored as a string value, so any JSON it holds is embedded as text, not as
        // a nested object.
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonParam);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userid);
        JsonPostRequest request = new JsonPostRequest(signature, DeviceInfoHelper.wrapPayload(jsonObject, FeatureFlags2.getSound()), success, error);
        request.setUseAltPrefix(true);
        // The request is queued before it is wrapped, so the returned CancelableRequest refers to
        // a request already handed to the queue.
        requestQueue.add(request);
        return CancelableRequest.wrap(request);
    }
}
