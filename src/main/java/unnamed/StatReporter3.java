/*
 * Lazily created singleton that posts encrypted JSON report bodies to a URL signed with this
 * holder's request tag. Each call stamps the body with extra fields, then serializes it, encrypts
 * it and Base64-encodes it into one field of the device-info JSON. It then wraps that payload into
 * a JSON post request, registers the request with DebugFlags and returns it wrapped. The two
 * public methods differ only in that one adds an AppSettings value to the body and the other sets
 * a retry policy.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class StatReporter3 extends BaseRequestHolder {

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile StatReporter3 instance;

    private StatReporter3() {
        super(AppContextHolder.getApplication());
    }

    public static StatReporter3 getInstance(){
        if (instance == null) {
            synchronized (StatReporter3.class) {
                if (instance == null) {
                    instance = new StatReporter3();
                }
            }
        }
        return instance;
    }

    @Override
    public String getTagName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public CancelableRequest postAsync(JSONObject body, Callbacks.SuccessListener<JSONObject> success,
                                       Callbacks.ErrorListener error) throws Exception {
        String url = DeviceInfoHelper.buildSignedStringWithId(StringDecoder.decode(new byte[]{}, new byte[]{}), getRequestTag(),
                FeatureFlags2.getSound());
        JSONObject postJson = DeviceInfoHelper.buildDeviceInfoForReport(context);
        // Puts an int from AppSettings into the body before encoding, so the value ends up inside
        // the encrypted text.
        int random = AppSettings.getInstance().getIntValue();
        body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), random);
        postJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buildEncodedBody(body));
        JsonPostRequest request = new JsonPostRequest(url,
                DeviceInfoHelper.wrapPayload(postJson, FeatureFlags2.getSound()), success, error);
        // Both methods set the alternate-prefix flag; signing and wrapping both take
        // FeatureFlags2.getSound() as an argument.
        request.setUseAltPrefix(true);
        DebugFlags.add(request);
        return CancelableRequest.wrap(request);
    }

    public CancelableRequest postAsyncWithTimeout(JSONObject body, Callbacks.SuccessListener<JSONObject> success,
                                       Callbacks.ErrorListener error) throws Exception {
        String url = DeviceInfoHelper.buildSignedStringWithId(StringDecoder.decode(new byte[]{}, new byte[]{}), getRequestTag(),
                FeatureFlags2.getSound());
        JSONObject postJson = DeviceInfoHelper.buildDeviceInfoForReport(context);
        postJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buildEncodedBody(body));
        JsonPostRequest request = new JsonPostRequest(url,
                DeviceInfoHelper.wrapPayload(postJson, FeatureFlags2.getSound()), success, error);
        request.setUseAltPrefix(true);
        // The only setting not shared with postAsync: a retry policy built from 5000, 0 and 0.0.
        request.setRetryPolicy(new RetryPolicy(5000, 0, 0.0F));
        DebugFlags.add(request);
        return CancelableRequest.wrap(request);
    }

    /**
     * Mutates the caller's JSON by adding a build constant, the device identifier and the current
     * time in milliseconds before serializing, so the added fields are encrypted too.
     */
    private String buildEncodedBody(JSONObject json){
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBuildConfig.TERTIARY_TEXT);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper.getDeviceIdentifier(context));
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            byte[] bodyBytes = json.toString().getBytes();
            // Encrypts with ByteCipher mode 3, Base64-encodes without line breaks, and reads the
            // result as UTF-8 text.
            byte[] encrypted = ByteCipher.encrypt(bodyBytes, 3);
            return new String(Base64.encode(encrypted, Base64.NO_WRAP), StandardCharsets.UTF_8);
        }catch (Exception e) {
            e.printStackTrace();
        }
        // On any failure the plain JSON text is returned, including whatever fields were added
        // before the failure.
        return json.toString();
    }
}
