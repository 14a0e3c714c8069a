/*
 * Builds and submits signed JSON POST requests to a backend, one public method per call, usually
 * through the lazily created instance from getInstance (the constructor is public, so separate
 * instances can also exist). Each method takes the same steps. It derives a request URL with a
 * DeviceInfoHelper signing helper and starts the body from buildDeviceInfoForReport(this.context).
 * It then adds its own fields, wraps the payload, calls setUseAltPrefix(true), hands the request
 * to DebugFlags.addRequest and returns it as a CancelableRequest. Every URL and payload helper
 * also receives DebugConfig.getSound(), so request building depends on that shared setting.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequester extends BaseRequestHolder {

    /**
     * Lazily created shared instance, written only inside the synchronized getInstance.
     */
    private static ApiRequester instance;

    /**
     * Hands the application object from AppContextHolder to BaseRequestHolder.
     */
    public ApiRequester() {
        super(AppContextHolder.getApplication());
    }

    /**
     * Synchronized so two threads calling at once cannot both see null and each build an instance;
     * the first call creates it and later calls return that same object.
     */
    public static synchronized ApiRequester getInstance() {
        if (instance == null) {
            instance = new ApiRequester();
        }
        return instance;
    }

    /**
     * Sends the account fields of an Alipay login result (user id, nickname, avatar, mobile,
     * gender, token, email) on top of the device report. In org.json, putting a null value removes
     * the key, so null fields are simply absent from the body. JSONException from put and any
     * exception from the helpers propagate to the caller.
     */
    public CancelableRequest bindAccount(AlipayLoginResult aliPayLoginResult, final Callbacks.SuccessCallback<JSONObject> onSuccess, final Callbacks.ErrorListener onError) throws Exception {

        String uid = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Id-based URL form over getBaseUrl, shared with loginWithAlipay, bindPhone,
        // requestAppConfig and requestPlain.
        String requestUrl = DeviceInfoHelper.buildSignedStringWithId(uid, getBaseUrl(), DebugConfig.getSound());

        // The device report is the base object and call-specific keys are written over it, so a
        // key that matches one already in the report replaces its value.
        JSONObject params = DeviceInfoHelper.buildDeviceInfoForReport(this.context);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), aliPayLoginResult.userId);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), aliPayLoginResult.nickName);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), aliPayLoginResult.avatarUrl);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), aliPayLoginResult.mobile);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), aliPayLoginResult.gender);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), aliPayLoginResult.token);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), aliPayLoginResult.email);

        // The body is passed through wrapPayload before sending; success and error go straight to
        // the caller's callbacks here.
        JsonPostRequest req = new JsonPostRequest(requestUrl,
                DeviceInfoHelper.wrapPayload(params, DebugConfig.getSound()), onSuccess, onError);
        req.setUseAltPrefix(true);

        // The request is handed to DebugFlags before wrapping, and the CancelableRequest wrapper
        // is what the caller keeps to cancel it.
        DebugFlags.addRequest(req);
        return CancelableRequest.wrap(req);
    }

    /**
     * Posts only the device report. Unlike the id-based methods, the URL comes from
     * buildSignedString over the unique id, a decoded path, getRequestTag() and the sound setting.
     */
    public CancelableRequest requestConfig(final Callbacks.SuccessCallback<JSONObject> onSuccess, final Callbacks.ErrorListener onError) throws Exception {

        String uid = StringDecoder.decode(new byte[]{}, new byte[]{});
        String requestUrl = DeviceInfoHelper.buildSignedString(DeviceInfoHelper.getUniqueId(DebugConfig.getSound()),
                uid, getRequestTag(), DebugConfig.getSound());

        JSONObject params = DeviceInfoHelper.buildDeviceInfoForReport(this.context);

        JsonPostRequest req = new JsonPostRequest(requestUrl,
                DeviceInfoHelper.wrapPayload(params, DebugConfig.getSound()), onSuccess, onError);
        req.setUseAltPrefix(true);

        DebugFlags.addRequest(req);
        return CancelableRequest.wrap(req);
    }

    /**
     * Reports device state plus an optional host id, an optional channel id and the opt-in flag,
     * and adds the unique id to the response before the caller sees it.
     */
    public CancelableRequest requestDeviceInfo(final Callbacks.SuccessCallback<JSONObject> onSuccess, final Callbacks.ErrorListener onError) throws Exception {

        // Final because the anonymous success callback below reads it when the response arrives.
        final String uid = DeviceInfoHelper.getUniqueId(DebugConfig.getSound());
        String requestUrl = DeviceInfoHelper.buildSignedString(uid,
                StringDecoder.decode(new byte[]{}, new byte[]{}), getRequestTag(), DebugConfig.getSound());

        JSONObject params = DeviceInfoHelper.buildDeviceInfoForReport(this.context);

        int hostId = AppSettings.getInstance().getIntValue();
        // Only positive host ids are sent; zero or a negative value leaves the key out of the
        // body.
        if (hostId > 0) {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), hostId);
        }

        String channelId = ComponentManager.Companion.getInstance().getAccountProvider().getChannelId();
        // A null or empty channel id (TextUtils.isEmpty) leaves the key out.
        if (!TextUtils.isEmpty(channelId)) {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channelId);
        }

        // The opt-in flag is always sent, whatever its value.
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSettings.getInstance().isOptedIn());

        // Adds the unique id to the response before passing it on
        Callbacks.SuccessCallback<JSONObject> successCallback = new Callbacks.SuccessCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                // A JSONException from put is swallowed, so the caller's onSuccess still runs,
                // just without the id added.
                try {
                    response.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uid);
                } catch (JSONException e) {}
                onSuccess.onSuccess(response);
            }
        };

        JsonPostRequest req = new JsonPostRequest(requestUrl,
                DeviceInfoHelper.wrapPayload(params, DebugConfig.getSound()), successCallback, onError);
        req.setUseAltPrefix(true);

        DebugFlags.addRequest(req);
        return CancelableRequest.wrap(req);
    }

    /**
     * Same URL shape as requestConfig but adds the caller's integer type to the body as given,
     * with no range check.
     */
    public CancelableRequest requestByType(int type, final Callbacks.SuccessCallback<JSONObject> onSuccess, final Callbacks.ErrorListener onError) throws Exception {

        String requestUrl = DeviceInfoHelper.buildSignedString(DeviceInfoHelper.getUniqueId(DebugConfig.getSound()),
                StringDecoder.decode(new byte[]{}, new byte[]{}), getRequestTag(), DebugConfig.getSound());

        JSONObject params = DeviceInfoHelper.buildDeviceInfoForReport(this.context);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);

        JsonPostRequest req = new JsonPostRequest(requestUrl,
                DeviceInfoHelper.wrapPayload(params, DebugConfig.getSound()), onSuccess, onError);
        req.setUseAltPrefix(true);

        DebugFlags.addRequest(req);
        return CancelableRequest.wrap(req);
    }

    /**
     * Sends the Alipay open id and user id from the auth bean alongside the device report.
     */
    public CancelableRequest loginWithAlipay(AlipayAuthBean aliPayBean, final Callbacks.SuccessCallback<JSONObject> onSuccess, final Callbacks.ErrorListener onError) throws Exception {

        String uid = StringDecoder.decode(new byte[]{}, new byte[]{});
        String requestUrl = DeviceInfoHelper.buildSignedStringWithId(uid, getBaseUrl(), DebugConfig.getSound());

        JSONObject params = DeviceInfoHelper.buildDeviceInfoForReport(this.context);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), aliPayBean.aliOpenId);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), aliPayBean.aliUserId);

        JsonPostRequest req = new JsonPostRequest(requestUrl,
                DeviceInfoHelper.wrapPayload(params, DebugConfig.getSound()), onSuccess, onError);
        req.setUseAltPrefix(true);

        DebugFlags.addRequest(req);
        return CancelableRequest.wrap(req);
    }

    /**
     * Sends only the mobile number from the login result, over the device report.
     */
    public CancelableRequest bindPhone(AlipayLoginResult alipayLoginResult, final Callbacks.SuccessCallback<JSONObject> onSuccess, final Callbacks.ErrorListener onError) throws Exception {

        String uid = StringDecoder.decode(new byte[]{}, new byte[]{});
        String requestUrl = DeviceInfoHelper.buildSignedStringWithId(uid, getBaseUrl(), DebugConfig.getSound());

        JSONObject params = DeviceInfoHelper.buildDeviceInfoForReport(this.context);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), alipayLoginResult.mobile);

        JsonPostRequest req = new JsonPostRequest(requestUrl,
                DeviceInfoHelper.wrapPayload(params, DebugConfig.getSound()), onSuccess, onError);
        req.setUseAltPrefix(true);

        DebugFlags.addRequest(req);
        return CancelableRequest.wrap(req);
    }

    /**
     * Returns a freshly decoded string on every call rather than a cached one.
     */
    @Override
    public String getTagName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Same shape as requestPlain: only the device report is posted to an id-based URL, and the two
     * differ only in the decoded id string.
     */
    public CancelableRequest requestAppConfig(final Callbacks.SuccessCallback<JSONObject> onSuccess, final Callbacks.ErrorListener onError) throws Exception {

        String uid = StringDecoder.decode(new byte[]{}, new byte[]{});
        String requestUrl = DeviceInfoHelper.buildSignedStringWithId(uid, getBaseUrl(), DebugConfig.getSound());

        JSONObject params = DeviceInfoHelper.buildDeviceInfoForReport(this.context);

        JsonPostRequest req = new JsonPostRequest(requestUrl,
                DeviceInfoHelper.wrapPayload(params, DebugConfig.getSound()), onSuccess, onError);
        req.setUseAltPrefix(true);

        DebugFlags.addRequest(req);
        return CancelableRequest.wrap(req);
    }

    /**
     * Base for every id-based URL; decoded anew on each call.
     */
    public String getBaseUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Posts just the device report to the id-based URL built from its own decoded id.
     */
    public CancelableRequest requestPlain(final Callbacks.SuccessCallback<JSONObject> onSuccess, final Callbacks.ErrorListener onError) throws Exception {

        String uid = StringDecoder.decode(new byte[]{}, new byte[]{});
        String requestUrl = DeviceInfoHelper.buildSignedStringWithId(uid, getBaseUrl(), DebugConfig.getSound());

        JSONObject params = DeviceInfoHelper.buildDeviceInfoForReport(this.context);

        JsonPostRequest req = new JsonPostRequest(requestUrl,
                DeviceInfoHelper.wrapPayload(params, DebugConfig.getSound()), onSuccess, onError);
        req.setUseAltPrefix(true);

        DebugFlags.addRequest(req);
        return CancelableRequest.wrap(req);
    }
}
