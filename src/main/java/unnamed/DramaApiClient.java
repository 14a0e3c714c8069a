/*
 * Shared client that posts a signed JSON body of device information plus three request values and
 * returns the queued request wrapped as a CancelableRequest. It uses the context and requestQueue
 * inherited from BaseRequestHolder, which is built on the application context.
 */
package unnamed;

import org.json.JSONObject;

public class DramaApiClient extends BaseRequestHolder {

    /**
     * volatile makes the instance written inside the lock visible to threads that read it in the
     * unlocked first check.
     */
    private static volatile DramaApiClient instance;

    public DramaApiClient() {
        super(AppContextHolder.getApplication());
    }

    public static DramaApiClient getInstance() {
        if (instance == null) {
            synchronized (DramaApiClient.class) {
                if (instance == null) {
                    instance = new DramaApiClient();
                }
            }
        }
        return instance;
    }

    /**
     * Builds the signed request, queues it and returns a handle to it
     *
     * @param params     Request parameters
     * @param callback   Success callback
     * @param errorListener  Error handler
     * @return Cancelable request
     */
    public CancelableRequest postSignedRequest(
            RequestParams params,
            Callbacks.SuccessCallback<JSONObject> callback,
            Callbacks.ErrorListener errorListener
    ) throws Exception {

        // The URL is signed with this holder's request tag and the DebugConfig sound value, which
        // the body wrapping below also receives.
        String uri = DeviceInfoHelper.buildSignedStringWithId(
                StringDecoder.decode(new byte[] {}, new byte[] {}),
                getRequestTag(),
                DebugConfig.getSound()
        );

        JSONObject data = DeviceInfoHelper.buildDeviceInfoForReport(context);
        // Each put can throw JSONException, which the method's throws clause passes on to the
        // caller.
        data.put(StringDecoder.decode(new byte[] {}, new byte[] {}), params.primaryValue);
        data.put(StringDecoder.decode(new byte[] {}, new byte[] {}), params.secondaryValue);
        data.put(StringDecoder.decode(new byte[] {}, new byte[] {}), params.extraValue);

        JSONObject body = DeviceInfoHelper.wrapPayload(data, DebugConfig.getSound());

        JsonPostRequest request = new JsonPostRequest(uri, body, callback, errorListener);
        request.setUseAltPrefix(true);

        requestQueue.add(request);

        return CancelableRequest.wrap(request);
    }

    @Override
    public String getTagName() {
        return StringDecoder.decode(new byte[] {}, new byte[] {});
    }

}
