/*
 * Assembles the values a request layer sends with each call: platform-dependent strings chosen by
 * the configured platform id, a JSON object of device, app and user fields, URLs stamped with the
 * current time, and single-key JSON envelopes. AppConfig is looked up through ModuleManager on
 * every call, so nothing is cached here and config changes show up on the next call.
 * attachDeviceParams ties the pieces together: it builds the device object, stores it in the
 * caller's request JSON and then wraps the result. The builders time themselves and print the
 * elapsed milliseconds only past a fixed threshold. The trailing methods forward to these builders
 * or to HostSettings.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.convert.Convert;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * UrlBuilder2 提供请求所需的各类参数值。
 *
 * <p>包括按平台返回的取值、设备与应用信息参数的构建，以及 JSON 的包装方法。</p>
 */
public class UrlBuilder2 {

    /**
     * Platform id tested first by the getPlatform* methods; their other two branches test
     * DEFAULT_FLAG + 2 and DEFAULT_FLAG + 3, that is, ids 2 and 3.
     */
    public static final int DEFAULT_FLAG = 0;

    @Deprecated
    public static final int LEGACY_FLAG = 0;

    /**
     * Picks one of four decoded strings by platform id: 0, 2, 3, or a fallback for every other id,
     * so an id of 1 or 7 gets the same value as any unknown platform. The id is read again for
     * each comparison instead of being held in a local.
     */
    public static String getPlatformValue() {
        long t1 = System.currentTimeMillis();
        AppConfig appConfig = getGlobalConfig();

        String result;
        if (appConfig.getPlatformId() == DEFAULT_FLAG) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (appConfig.getPlatformId() == DEFAULT_FLAG + 2) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (appConfig.getPlatformId() == DEFAULT_FLAG + 3) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        long t2 = System.currentTimeMillis();
        // Elapsed time is measured around the branch; the message goes to standard output only
        // when it passes this fixed threshold, and the result is returned either way.
        if (t2 - t1 > 1710472568469L) {
            System.out.println((t2 - t1) +
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Returns a new JSONObject of device, app and user fields; with a null context nothing is
     * added and an empty object comes back. The device id, IMEI and app id sit in their own try
     * blocks, so a failure there drops only that group. Any other exception ends the outer block
     * early, and the fields already put stay in the object.
     */
    public static JSONObject buildDeviceParams(Context context) {
        long t1 = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        AppConfig appConfig = ModuleManager.get(AppConfig.class);
        UserService userService = ModuleManager.get(UserService.class);

        if (context != null) {
            try {
                String deviceId;
                // When logging is enabled a fixed decoded id replaces the real one. Otherwise the
                // app key is used, falling back to the device's unique id when the key is empty,
                // the same order getDeviceId follows.
                if (appConfig.isLogEnabled()) {
                    deviceId = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    deviceId = appConfig.getAppKey();
                    if (TextUtils.isEmpty(deviceId)) {
                        deviceId = DeviceInfo.getDeviceUniqueId(context);
                    }
                }

                try {
                    // The id is stored under two keys, once through CryptoUtils.encrypt and once
                    // through Convert.encode; an empty id is sent as an empty string for both
                    // rather than being encoded.
                    String encryptedDeviceId = TextUtils.isEmpty(deviceId) ? "" : CryptoUtils.encrypt(deviceId);
                    params.put(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        encryptedDeviceId
                    );

                    String deviceIdForResponse = TextUtils.isEmpty(deviceId) ? "" : Convert.encode(deviceId);
                    params.put(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        deviceIdForResponse
                    );
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // A failure reading or encrypting the IMEI is caught here, so the remaining
                    // fields are still added; an empty IMEI is sent as an empty string.
                    String imei = DeviceInfo.getImei(context);
                    String encryptedImei = TextUtils.isEmpty(imei) ? "" : CryptoUtils.encrypt(imei);
                    params.put(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        encryptedImei
                    );
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Both key and value are decoded strings, so this entry is the same on every
                // device.
                params.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                );

                // The AppConfig values below are put as returned; with org.json on Android a null
                // value removes the key instead of storing null.
                params.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    appConfig.getUserAgent()
                );

                params.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    appConfig.getChannel()
                );

                params.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    appConfig.getToken()
                );

                params.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    appConfig.getRegion()
                );

                params.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    appConfig.getSDKVersionCode()
                );

                // Version name is looked up for this app's own package through AppUtils3.
                params.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    AppUtils3.getVersionName(context, context.getPackageName())
                );

                params.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    appConfig.getRetryCount()
                );

                params.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    appConfig.getAppVersionCode()
                );

                // The app id is added only when non-empty, so the key is absent rather than blank
                // when none is configured.
                try {
                    String appId = appConfig.getAppId();
                    if (!TextUtils.isEmpty(appId)) {
                        String encryptedAppId = CryptoUtils.encrypt(appId);
                        params.put(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            encryptedAppId
                        );
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The server URL is URL-encoded with the charset named by the decoded string. An
                // unsupported charset raises UnsupportedEncodingException, which the outer catch
                // handles, skipping every field after this one. An empty URL is sent as an empty
                // string.
                String serverUrl = appConfig.getServerUrl();
                params.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    TextUtils.isEmpty(serverUrl)
                            ? ""
                            : URLEncoder.encode(
                                serverUrl,
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                            )
                );

                // Brand, manufacturer, model and OS release come from android.os.Build for the
                // running device.
                params.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    Build.BRAND
                );

                params.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    Build.MANUFACTURER
                );

                params.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    Build.MODEL
                );

                params.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    Build.VERSION.RELEASE
                );

                params.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    context.getPackageName()
                );

                // The app name and user id are optional: the name is added only when non-empty,
                // and the user id only when both the UserService module and its current UserInfo
                // are present.
                if (!TextUtils.isEmpty(appConfig.getAppName())) {
                    params.put(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        appConfig.getAppName()
                    );
                }

                if (userService != null) {
                    UserInfo userInfo = userService.getUserInfo();
                    if (userInfo != null) {
                        params.put(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            userInfo.getUserId()
                        );
                    }
                }

                // The OAID is put as returned, so a null value leaves the key out of the object.
                String oaid = appConfig.getOaid();
                params.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    oaid
                );
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        long t2 = System.currentTimeMillis();
        // Same timing guard as in getPlatformValue, measured over the whole build.
        if ((t2 - t1) > 1710472568469L) {
            System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return params;
    }

    /**
     * Mutates the caller's requestJson by storing the buildDeviceParams result under a decoded
     * key, then returns a new envelope from wrapObject that holds that same object. If the put
     * fails, the request is still wrapped without device fields. A null context gives an empty
     * device object rather than an error.
     */
    public static JSONObject attachDeviceParams(JSONObject requestJson, Context context) {
        long t1 = System.currentTimeMillis();
        try {
            requestJson.put(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                buildDeviceParams(context)
            );
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject wrapped = wrapObject(requestJson);
        long t2 = System.currentTimeMillis();
        if ((t2 - t1) > 1710472568469L) {
            System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return wrapped;
    }

    /**
     * Same four-way branch as getPlatformValue, with its own decoded strings.
     */
    public static String getPlatformKey() {
        long t1 = System.currentTimeMillis();
        AppConfig appConfig = getGlobalConfig();

        String result;
        if (appConfig.getPlatformId() == DEFAULT_FLAG) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (appConfig.getPlatformId() == DEFAULT_FLAG + 2) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (appConfig.getPlatformId() == DEFAULT_FLAG + 3) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1710472568469L) {
            System.out.println((t2 - t1) +
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Null-safe lookup of one decoded key: returns null when obj is null, when the key is missing,
     * or when its value is not a JSONObject, since optJSONObject returns null in those cases.
     */
    @Nullable
    public static JSONObject getNestedObject(JSONObject obj) {
        long t1 = System.currentTimeMillis();
        JSONObject result = obj == null ? null : obj.optJSONObject(
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1710472568469L) {
            System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same four-way branch as getPlatformValue; ids outside 0, 2 and 3 all get the fallback label.
     */
    public static String getPlatformLabel() {
        long t1 = System.currentTimeMillis();
        AppConfig appConfig = getGlobalConfig();

        String result;
        if (appConfig.getPlatformId() == DEFAULT_FLAG) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (appConfig.getPlatformId() == DEFAULT_FLAG + 2) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (appConfig.getPlatformId() == DEFAULT_FLAG + 3) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1710472568469L) {
            System.out.println((t2 - t1) +
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Same four-way branch as getPlatformValue, with its own decoded strings.
     */
    public static String getPlatformToken() {
        long t1 = System.currentTimeMillis();
        AppConfig appConfig = getGlobalConfig();
        String result;

        if (appConfig.getPlatformId() == DEFAULT_FLAG) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (appConfig.getPlatformId() == DEFAULT_FLAG + 2) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (appConfig.getPlatformId() == DEFAULT_FLAG + 3) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1710472568469L) {
            System.out.println((t2 - t1) +
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Concatenates base, path and params with nothing between them, so any separator must already
     * be in the arguments; StringBuilder appends a null argument as the text "null". Last come a
     * decoded parameter name and System.currentTimeMillis(), so calls in different milliseconds
     * return different URLs for the same inputs.
     */
    public static String buildUrl(String base, String path, String params) {
        long t1 = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        builder.append(base);
        builder.append(path);
        builder.append(params);
        // 根据是否已包含分隔符选择拼接符，再追加当前时间戳
        if (builder.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) == -1) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String result = builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(System.currentTimeMillis()).toString();

        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1710472568469L) {
            System.out.println((t2 - t1) +
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Same four-way branch as getPlatformValue, with its own decoded strings.
     */
    public static String getPlatformTag() {
        long t1 = System.currentTimeMillis();
        AppConfig appConfig = getGlobalConfig();
        String result;

        if (appConfig.getPlatformId() == DEFAULT_FLAG) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (appConfig.getPlatformId() == DEFAULT_FLAG + 2) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (appConfig.getPlatformId() == DEFAULT_FLAG + 3) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1710472568469L) {
            System.out.println((t2 - t1) +
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Puts data under one decoded key in a fresh object and returns that envelope. If put throws,
     * the original data is returned unchanged, so callers can get either shape back. A null data
     * leaves the envelope empty, since put with a null value removes the key.
     */
    public static JSONObject wrapObject(JSONObject data) {
        long t1 = System.currentTimeMillis();
        JSONObject wrapper = new JSONObject();

        try {
            wrapper.put(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                data
            );
            // Reassigning data lets the single return below yield the envelope on success and the
            // input on failure.
            data = wrapper;
        } catch (Exception e) {
            // 忽略异常
        }

        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1710472568469L) {
            System.out.println((t2 - t1) +
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return data;
    }

    /**
     * Unlike wrapObject, returns the new envelope even when put throws; it stays empty then, or
     * when array is null.
     */
    public static JSONObject wrapArray(JSONArray array) {
        long t1 = System.currentTimeMillis();
        JSONObject wrapper = new JSONObject();

        try {
            wrapper.put(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                array
            );
        } catch (Exception e) {
            // 忽略异常
        }

        long t2 = System.currentTimeMillis();
        if ((t2 - t1) > 1710472568469L) {
            System.out.println((t2 - t1) +
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return wrapper;
    }


    /**
     * Same four-way branch as getPlatformValue, with its own decoded strings.
     */
    public static String getPlatformHost() {
        long t1 = System.currentTimeMillis();
        AppConfig appConfig = getGlobalConfig();
        String result;

        if (appConfig.getPlatformId() == DEFAULT_FLAG) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (appConfig.getPlatformId() == DEFAULT_FLAG + 2) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (appConfig.getPlatformId() == DEFAULT_FLAG + 3) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1710472568469L) {
            System.out.println((t2 - t1) +
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Looks up AppConfig through ModuleManager on each call; the getPlatform* methods depend on
     * it, and the result is not cached.
     */
    private static AppConfig getGlobalConfig() {
        long t1 = System.currentTimeMillis();
        AppConfig appConfig = ModuleManager.get(AppConfig.class);
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1710472568469L) {
            System.out.println((t2 - t1) +
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appConfig;
    }


    /**
     * Returns the raw, unencrypted device id: the configured app key, or the device's unique id
     * when the key is empty. It has no log-enabled override like buildDeviceParams, so the two ids
     * can differ when logging is on.
     */
    public static String getDeviceId(Context context) {
        long t1 = System.currentTimeMillis();
        String deviceId = ModuleManager.get(AppConfig.class).getAppKey();
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = DeviceInfo.getDeviceUniqueId(context);
        }

        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1710472568469L) {
            System.out.println((t2 - t1) +
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deviceId;
    }


    /**
     * Same four-way branch as getPlatformValue; ids 2 and 3 each have their own value and every id
     * outside 0, 2 and 3 gets the fallback.
     */
    public static String getPlatformSecret() {
        long t1 = System.currentTimeMillis();
        AppConfig appConfig = getGlobalConfig();

        String result;
        if (appConfig.getPlatformId() == DEFAULT_FLAG) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (appConfig.getPlatformId() == DEFAULT_FLAG + 2) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (appConfig.getPlatformId() == DEFAULT_FLAG + 3) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1710472568469L) {
            System.out.println((t2 - t1) +
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /** The backend host: a setting, see {@link HostSettings}. */
    public static String getHost() {
        return HostSettings.getInstance().getHost();
    }

    /**
     * This alias, the four that follow and build() return the same HostSettings host.
     */
    public static String getBaseUrl() {
        return getHost();
    }

    public static String baseUrl() {
        return getHost();
    }

    public static String getCommerceHost() {
        return getHost();
    }

    public static String getNewHost() {
        return getHost();
    }

    public static String getXmsensorsHost() {
        return getHost();
    }

    /**
     * The three build overloads do unrelated things: no arguments gives the host, a Context gives
     * the raw device id, and three strings give a timestamped URL.
     */
    public static String build() {
        return getHost();
    }

    public static String build(Context context) {
        return getDeviceId(context);
    }

    public static String build(String base, String path, String params) {
        return buildUrl(base, path, params);
    }

    /**
     * Three names for buildDeviceParams; each call builds a new object, so results are not shared
     * between callers.
     */
    public static JSONObject buildCommonParams(Context context) {
        return buildDeviceParams(context);
    }

    public static JSONObject buildParams(Context context) {
        return buildDeviceParams(context);
    }

    public static JSONObject createBaseObject(Context context) {
        return buildDeviceParams(context);
    }

    /**
     * Aliases of wrapObject, so they can return either the envelope or the unchanged input.
     */
    public static JSONObject fromObject(JSONObject data) {
        return wrapObject(data);
    }

    public static JSONObject buildFromObject(JSONObject data) {
        return wrapObject(data);
    }

    public static JSONObject processJson(JSONObject data) {
        return wrapObject(data);
    }

    /**
     * Aliases of wrapArray, which return the envelope even when the put fails.
     */
    public static JSONObject fromArray(JSONArray array) {
        return wrapArray(array);
    }

    public static JSONObject buildFromArray(JSONArray array) {
        return wrapArray(array);
    }
}
