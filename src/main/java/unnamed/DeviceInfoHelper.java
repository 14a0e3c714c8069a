/*
 * Builds JSON descriptions of the app and device for request payloads, plus helpers that assemble
 * host-prefixed, timestamped strings and wrapper objects. buildDeviceInfo makes a fresh object on
 * each call, unless setEnabled(true) was called; then it hands off to the synchronized
 * buildDeviceInfoWithIds. That method fills the static deviceInfoCache once with stable fields,
 * refreshes the changing ones on every call and returns a copy. Both paths end by storing a
 * timestamp and a lowercased Md5Utils2 signature over the product id, optionally the device
 * identifier, and that same timestamp. Identifier getters check AppSettings agreement and
 * FeatureFlags2.getSound() before reading MediaStoreSettingsStore, DeviceUtils or the mdid
 * provider.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.android.encode.encode24.AESUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoHelper {
    /**
     * Shared result of buildDeviceInfoWithIds, touched only under the class lock. Stable fields
     * are written once per process, while changing fields are removed and put again on each call.
     * Callers receive a parsed copy, so their edits do not reach this object.
     */
    private static JSONObject deviceInfoCache;
    /**
     * Encoded device id from the mdid provider, computed at most once while it is blank;
     * clearCachedIdentifier blanks it so the next cached build encodes again.
     */
    private static String cachedIdentifier;
    /**
     * Selects the cached build path in buildDeviceInfo; it starts false, so fresh objects are
     * built until setEnabled(true) is called.
     */
    private static boolean enabled;
    private static StringBuilder logBuilder;

    public static void setEnabled(boolean enabled) {
        DeviceInfoHelper.enabled = enabled;
    }

    /**
     * Leaves the key unchanged when it is null or already contains the decoded marker; otherwise
     * it appends the marker and the current millis. A key that went through once therefore does
     * not get a second timestamp.
     */
    public static String appendTimestamp(String key) {
        if (key != null && !key.contains(StringDecoder.decode(new byte[0], new byte[0]))) {
            return key + StringDecoder.decode(new byte[0], new byte[0]) + System.currentTimeMillis();
        }
        return key;
    }

    /**
     * Goes through buildDeviceInfoForReport(context, false), which ends in
     * buildDeviceInfo(context, false, true): the encoded identifier is included, but the plain
     * identifier field is not.
     */
    public static JSONObject buildDeviceInfoBasic(Context context) {
        return buildDeviceInfoForReport(context, false);
    }

    /**
     * Ends in buildDeviceInfo(context, false, true), nested one level under a single decoded key.
     */
    public static JSONObject buildDeviceInfoForReportDefault(Context context) {
        return buildWrappedDeviceInfo(context, true);
    }

    public static JSONObject buildWrappedDeviceInfo(Context context, boolean useFull) {
        JSONObject wrapper = new JSONObject();
        try {
            JSONObject inner = buildDeviceInfo(context, false, useFull);
            wrapper.put(StringDecoder.decode(new byte[0], new byte[0]), inner);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return wrapper;
    }

    // On failure the unwrapped data is returned instead of the wrapper
    public static JSONObject wrapPayload(JSONObject data, boolean isLimited) {
        // Fields in order: a fixed 0, a flag that is 0 when isLimited and 1 otherwise, then the
        // data itself. Example: isLimited false gives 0, 1, data.
        JSONObject wrapper = new JSONObject();
        try {
            wrapper.put(StringDecoder.decode(new byte[0], new byte[0]), 0);
            wrapper.put(StringDecoder.decode(new byte[0], new byte[0]), isLimited ? 0 : 1);
            wrapper.put(StringDecoder.decode(new byte[0], new byte[0]), data);
        } catch (Exception e) {
            e.printStackTrace();
            return data;
        }
        return wrapper;
    }

    // On failure the unwrapped data is returned instead of the wrapper
    public static JsonData wrapPayloadAlt(JsonData data, boolean isLimited) {
        // JsonData counterpart of wrapPayload, with the same keys, values and order.
        JsonData wrapper = new JsonData();
        try {
            wrapper.putInt(StringDecoder.decode(new byte[0], new byte[0]), 0);
            wrapper.putInt(StringDecoder.decode(new byte[0], new byte[0]), isLimited ? 0 : 1);
            wrapper.putData(StringDecoder.decode(new byte[0], new byte[0]), data);
        } catch (Exception e) {
            e.printStackTrace();
            return data;
        }
        return wrapper;
    }

    public static JSONObject buildDeviceInfoForReport(Context context, boolean useFull) {
        return buildDeviceInfo(context, useFull, true);
    }

    public static JSONObject buildDeviceInfo(Context context, boolean isLimited, boolean obfuscated) {
        if (enabled) {
            return buildDeviceInfoWithIds(context, isLimited, obfuscated);
        }
        
        long startTime = SystemClock.elapsedRealtime();
        JSONObject json = new JSONObject();

        try {
            // A null context yields an object with no fields at all.
            if (context != null) {
                json.put(StringDecoder.decode(new byte[0], new byte[0]), getVersionCode());
                // Both flags true: the raw identifier is stored under its own key, in addition to
                // the encoded value put next.
                if (isLimited && obfuscated) {
                    json.put(StringDecoder.decode(new byte[0], new byte[0]), getDeviceIdentifier(context));
                }
                if (obfuscated) {
                    try {
                        json.put(StringDecoder.decode(new byte[0], new byte[0]),
                                ComponentManager.Companion.getInstance().getMdidProvider().encodeDeviceId(getDeviceIdentifier(context)));
                    } catch (Exception e) {
                        json.put(StringDecoder.decode(new byte[0], new byte[0]), getDeviceIdentifier(context));
                    }
                }
                json.put(StringDecoder.decode(new byte[0], new byte[0]), android.os.Build.MODEL);
                // Version name and code come from PackageInfoHelper for the app's own package,
                // separate from the getVersionCode() value put first.
                json.put(StringDecoder.decode(new byte[0], new byte[0]),
                        PackageInfoHelper.getVersionName(context, context.getPackageName()));
                json.put(StringDecoder.decode(new byte[0], new byte[0]),
                        PackageInfoHelper.getVersionCode(context, context.getPackageName()));
                json.put(StringDecoder.decode(new byte[0], new byte[0]), ChannelPrefs.getChannel(context));
                json.put(StringDecoder.decode(new byte[0], new byte[0]),
                        ComponentManager.Companion.getInstance().getUserProvider().getPrimaryId());
                json.put(StringDecoder.decode(new byte[0], new byte[0]), android.os.Build.VERSION.SDK_INT);
                json.put(StringDecoder.decode(new byte[0], new byte[0]), android.os.Build.VERSION.RELEASE);
                json.put(StringDecoder.decode(new byte[0], new byte[0]), -1);
                json.put(StringDecoder.decode(new byte[0], new byte[0]), -1);
                json.put(StringDecoder.decode(new byte[0], new byte[0]), -1);
                json.put(StringDecoder.decode(new byte[0], new byte[0]), -1);
                json.put(StringDecoder.decode(new byte[0], new byte[0]),
                        StringDecoder.decode(new byte[0], new byte[0]));
                json.put(StringDecoder.decode(new byte[0], new byte[0]), DownloadConstants.PRODUCT_ID);
                json.put(StringDecoder.decode(new byte[0], new byte[0]), DeviceUtils.getRomName());
                json.put(StringDecoder.decode(new byte[0], new byte[0]), DeviceUtils.getRomVersion());
                json.put(StringDecoder.decode(new byte[0], new byte[0]), DeviceInfo3.getScreenResolution(context));
                json.put(StringDecoder.decode(new byte[0], new byte[0]), getSecondaryId());
                json.put(StringDecoder.decode(new byte[0], new byte[0]), DeviceInfo3.getNetworkType(context));
                json.put(StringDecoder.decode(new byte[0], new byte[0]), android.os.Build.MANUFACTURER);
                json.put(StringDecoder.decode(new byte[0], new byte[0]), DeviceInfo3.getSimOperator4(context));

                // An oaid or cdid key is written only when the mdid info holds that field. The
                // oaid value comes from getOaid2, so it can be the media-store value, or "" before
                // agreement.
                MdidInfoBean mdidInfo = ComponentManager.Companion.getInstance().getMdidProvider().getMdidInfo();
                if (mdidInfo != null) {
                    if (mdidInfo.getOaid() != null) {
                        json.put(StringDecoder.decode(new byte[0], new byte[0]), getOaid2(context));
                    }
                    if (mdidInfo.getCdid() != null) {
                        json.put(StringDecoder.decode(new byte[0], new byte[0]), mdidInfo.getCdid());
                    }
                }

                // Font scale is read from the resources of AppContextHolder's context, not from
                // the context passed in.
                json.put(StringDecoder.decode(new byte[0], new byte[0]),
                        FontScaleManager.getInstance().getScaleValue(AppContextHolder.getContext().getResources()));
                // One timestamp feeds both the stored field and the signature, so a receiver can
                // rebuild the signed string from the payload's own values.
                long timestamp = System.currentTimeMillis();
                json.put(StringDecoder.decode(new byte[0], new byte[0]), timestamp);

                StringBuilder sigData = new StringBuilder();
                sigData.append(StringDecoder.decode(new byte[0], new byte[0]))
                        .append(DownloadConstants.PRODUCT_ID)
                        .append(StringDecoder.decode(new byte[0], new byte[0]));
                if (obfuscated) {
                    sigData.append(getDeviceIdentifier(context));
                }
                sigData.append(StringDecoder.decode(new byte[0], new byte[0]))
                        .append(timestamp)
                        .append(StringDecoder.decode(new byte[0], new byte[0]))
                        .append(StringDecoder.decode(new byte[0], new byte[0]));
                String sign = Md5Utils2.md5(sigData.toString()).toLowerCase();
                json.put(StringDecoder.decode(new byte[0], new byte[0]), sign);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        StringDecoder.decode(new byte[0], new byte[0]);
        StringDecoder.decode(new byte[0], new byte[0]);
        String elapsed = StringDecoder.decode(new byte[0], new byte[0])
                + (SystemClock.elapsedRealtime() - startTime);
        return json;
    }

    /**
     * Synchronized on the class, so concurrent callers cannot interleave removes and puts on the
     * shared cache.
     */
    public static synchronized JSONObject buildDeviceInfoWithIds(Context context, boolean isLimited, boolean obfuscated) {
        long startTime = SystemClock.elapsedRealtime();

        if (context != null) {
            try {
                // Only the first call with a non-null context gets here. These values are never
                // refreshed afterwards, so a changed channel or screen resolution is not seen
                // until the process restarts.
                if (deviceInfoCache == null) {
                    deviceInfoCache = new JSONObject();
                    deviceInfoCache.put(StringDecoder.decode(new byte[0], new byte[0]), getVersionCode());
                    deviceInfoCache.put(StringDecoder.decode(new byte[0], new byte[0]), android.os.Build.MODEL);
                    deviceInfoCache.put(StringDecoder.decode(new byte[0], new byte[0]),
                            PackageInfoHelper.getVersionName(context, context.getPackageName()));
                    deviceInfoCache.put(StringDecoder.decode(new byte[0], new byte[0]),
                            PackageInfoHelper.getVersionCode(context, context.getPackageName()));
                    deviceInfoCache.put(StringDecoder.decode(new byte[0], new byte[0]), ChannelPrefs.getChannel(context));
                    deviceInfoCache.put(StringDecoder.decode(new byte[0], new byte[0]), android.os.Build.VERSION.SDK_INT);
                    deviceInfoCache.put(StringDecoder.decode(new byte[0], new byte[0]), android.os.Build.VERSION.RELEASE);
                    deviceInfoCache.put(StringDecoder.decode(new byte[0], new byte[0]), -1);
                    deviceInfoCache.put(StringDecoder.decode(new byte[0], new byte[0]), -1);
                    deviceInfoCache.put(StringDecoder.decode(new byte[0], new byte[0]), -1);
                    deviceInfoCache.put(StringDecoder.decode(new byte[0], new byte[0]), -1);
                    deviceInfoCache.put(StringDecoder.decode(new byte[0], new byte[0]),
                            StringDecoder.decode(new byte[0], new byte[0]));
                    deviceInfoCache.put(StringDecoder.decode(new byte[0], new byte[0]), DownloadConstants.PRODUCT_ID);
                    deviceInfoCache.put(StringDecoder.decode(new byte[0], new byte[0]), DeviceUtils.getRomName());
                    deviceInfoCache.put(StringDecoder.decode(new byte[0], new byte[0]), DeviceUtils.getRomVersion());
                    deviceInfoCache.put(StringDecoder.decode(new byte[0], new byte[0]), DeviceInfo3.getScreenResolution(context));
                    deviceInfoCache.put(StringDecoder.decode(new byte[0], new byte[0]), android.os.Build.MANUFACTURER);
                }

                // Removed before the conditional put, so a raw identifier left by an earlier call
                // with both flags true does not linger into a call where they are false.
                deviceInfoCache.remove(StringDecoder.decode(new byte[0], new byte[0]));
                if (isLimited && obfuscated) {
                    deviceInfoCache.put(StringDecoder.decode(new byte[0], new byte[0]), getDeviceIdentifier(context));
                }

                deviceInfoCache.remove(StringDecoder.decode(new byte[0], new byte[0]));
                if (obfuscated) {
                    String deviceId = getDeviceIdentifier(context);
                    // Encoding happens only while nothing is cached and the device id is
                    // non-empty. An id that was "" before agreement is encoded once it becomes
                    // available. Later changes to the id are ignored until clearCachedIdentifier
                    // runs.
                    if (TextUtils.isEmpty(cachedIdentifier) && !TextUtils.isEmpty(deviceId)) {
                        cachedIdentifier = ComponentManager.Companion.getInstance().getMdidProvider().encodeDeviceId(deviceId);
                    }
                    // If the put throws, the raw device id read just above is stored under the
                    // same key instead.
                    try {
                        deviceInfoCache.put(StringDecoder.decode(new byte[0], new byte[0]), cachedIdentifier);
                    } catch (Exception e2) {
                        deviceInfoCache.put(StringDecoder.decode(new byte[0], new byte[0]), deviceId);
                    }
                }

                // The primary and secondary user ids are filled only while their keys are missing
                // or blank. Once non-blank, they stay for the life of the cache.
                if (TextUtils.isEmpty(deviceInfoCache.optString(StringDecoder.decode(new byte[0], new byte[0]), ""))) {
                    deviceInfoCache.put(StringDecoder.decode(new byte[0], new byte[0]),
                            ComponentManager.Companion.getInstance().getUserProvider().getPrimaryId());
                }
                if (TextUtils.isEmpty(deviceInfoCache.optString(StringDecoder.decode(new byte[0], new byte[0]), ""))) {
                    deviceInfoCache.put(StringDecoder.decode(new byte[0], new byte[0]), getSecondaryId());
                }

                // Network type and SIM operator can change between calls, so each call removes the
                // key and puts it again.
                deviceInfoCache.remove(StringDecoder.decode(new byte[0], new byte[0]));
                deviceInfoCache.put(StringDecoder.decode(new byte[0], new byte[0]),
                        DeviceInfo3.getNetworkType(context));
                deviceInfoCache.remove(StringDecoder.decode(new byte[0], new byte[0]));
                deviceInfoCache.put(StringDecoder.decode(new byte[0], new byte[0]),
                        DeviceInfo3.getSimOperator4(context));

                // Unlike the fields above, the oaid and cdid keys are not removed first. A value
                // from an earlier call stays when the current mdid info lacks that field.
                MdidInfoBean mdidInfo = ComponentManager.Companion.getInstance().getMdidProvider().getMdidInfo();
                if (mdidInfo != null) {
                    if (mdidInfo.getOaid() != null) {
                        deviceInfoCache.put(StringDecoder.decode(new byte[0], new byte[0]), getOaid2(context));
                    }
                    if (mdidInfo.getCdid() != null) {
                        deviceInfoCache.put(StringDecoder.decode(new byte[0], new byte[0]), mdidInfo.getCdid());
                    }
                }

                // Font scale and timestamp are replaced on every call, and the signature below is
                // rebuilt from this timestamp.
                deviceInfoCache.remove(StringDecoder.decode(new byte[0], new byte[0]));
                deviceInfoCache.put(StringDecoder.decode(new byte[0], new byte[0]),
                        FontScaleManager.getInstance().getScaleValue(AppContextHolder.getContext().getResources()));
                long timestamp = System.currentTimeMillis();
                deviceInfoCache.remove(StringDecoder.decode(new byte[0], new byte[0]));
                deviceInfoCache.put(StringDecoder.decode(new byte[0], new byte[0]), timestamp);

                StringBuilder sigData = new StringBuilder();
                sigData.append(StringDecoder.decode(new byte[0], new byte[0]))
                        .append(DownloadConstants.PRODUCT_ID)
                        .append(StringDecoder.decode(new byte[0], new byte[0]));
                if (obfuscated) {
                    sigData.append(getDeviceIdentifier(context));
                }
                sigData.append(StringDecoder.decode(new byte[0], new byte[0]))
                        .append(timestamp)
                        .append(StringDecoder.decode(new byte[0], new byte[0]));
                String sign = Md5Utils2.md5(sigData.toString()).toLowerCase();
                deviceInfoCache.put(StringDecoder.decode(new byte[0], new byte[0]), sign);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        long endTime = SystemClock.elapsedRealtime();
        JSONObject result;
        try {
            // The toString-and-parse round trip hands the caller an independent copy. If parsing
            // fails, the live cache is returned, and the caller's edits would then reach it.
            result = new JSONObject(deviceInfoCache.toString());
        } catch (JSONException e) {
            return deviceInfoCache;
        }
        StringDecoder.decode(new byte[0], new byte[0]);
        StringDecoder.decode(new byte[0], new byte[0]);
        String elapsedStr = StringDecoder.decode(new byte[0], new byte[0])
                + (endTime - startTime);
        return result;
    }

    /**
     * Returns "" until AppSettings reports agreement. With the sound flag on, a non-empty value
     * stored in MediaStoreSettingsStore takes precedence; otherwise DeviceUtils.getDeviceId is
     * used.
     */
    public static String getDeviceIdentifier(Context context) {
        if (AppSettings.getInstance().isAgreed()) {
            if (FeatureFlags2.getSound()) {
                String mediaId = MediaStoreSettingsStore.getInstance().get(StringDecoder.decode(new byte[0], new byte[0]), null);
                if (!TextUtils.isEmpty(mediaId)) {
                    return mediaId;
                }
            }
            return DeviceUtils.getDeviceId(context);
        }
        return "";
    }

    /**
     * With the sound flag off, this is the DownloadConstants default; with it on, it is
     * AppSettings' remote value.
     */
    public static int getVersionCode() {
        if (!FeatureFlags2.getSound()) {
            return DownloadConstants.DEFAULT_VERSION_CODE;
        }
        return AppSettings.getInstance().getRemoteValue();
    }

    /**
     * Same gating and media-store preference as getDeviceIdentifier, but the fallback is the oaid
     * from the mdid provider's info.
     */
    public static String getOaid2(Context context) {
        if (AppSettings.getInstance().isAgreed()) {
            if (FeatureFlags2.getSound()) {
                String mediaId = MediaStoreSettingsStore.getInstance().get(StringDecoder.decode(new byte[0], new byte[0]), null);
                if (!TextUtils.isEmpty(mediaId)) {
                    return mediaId;
                }
            }
            return ComponentManager.Companion.getInstance().getMdidProvider().getMdidInfo().getOaid();
        }
        return "";
    }

    public static String getSecondaryId() {
        return ComponentManager.Companion.getInstance().getUserProvider().getSecondaryId();
    }

    /**
     * Sets "" rather than null; TextUtils.isEmpty treats both as blank, so the next cached build
     * encodes the identifier again.
     */
    public static void clearCachedIdentifier() {
        cachedIdentifier = "";
    }

    /**
     * isLimited true: the HostSettings host, or a decoded fallback when the host has length zero.
     * isLimited false: DownloadConstants.DEFAULT_HOST.
     */
    public static String getUniqueId(boolean isLimited) {
        if (isLimited) {
            String id = HostSettings.getInstance().getHost();
            return !id.isEmpty() ? id : StringDecoder.decode(new byte[0], new byte[0]);
        }
        return DownloadConstants.DEFAULT_HOST;
    }

    /**
     * Returns the same decoded constant whatever isLimited is.
     */
    public static String getEmptyId(boolean isLimited) {
        return StringDecoder.decode(new byte[0], new byte[0]);
    }

    /**
     * A host equal to one decoded value is first replaced by another decoded value. If the result
     * has length zero, DEFAULT_HOST is returned.
     */
    public static String getUniqueIdOrDefault(boolean isLimited) {
        if (isLimited) {
            String id = HostSettings.getInstance().getHost();
            if (StringDecoder.decode(new byte[0], new byte[0]).equals(id)) {
                id = StringDecoder.decode(new byte[0], new byte[0]);
            }
            return !id.isEmpty() ? id : DownloadConstants.DEFAULT_HOST;
        }
        return DownloadConstants.DEFAULT_HOST;
    }

    /**
     * The host is tested against three decoded substrings in order, and the first match decides
     * the result; a host containing several of them gets the earliest one's value. No match, a
     * zero-length host or isLimited false gives DEFAULT_ALT_HOST.
     */
    public static String getIdType(boolean isLimited) {
        if (isLimited) {
            String id = HostSettings.getInstance().getHost();
            if (!id.isEmpty()) {
                if (id.contains(StringDecoder.decode(new byte[0], new byte[0]))) {
                    return StringDecoder.decode(new byte[0], new byte[0]);
                } else if (id.contains(StringDecoder.decode(new byte[0], new byte[0]))) {
                    return StringDecoder.decode(new byte[0], new byte[0]);
                } else if (id.contains(StringDecoder.decode(new byte[0], new byte[0]))) {
                    return StringDecoder.decode(new byte[0], new byte[0]);
                } else {
                    return DownloadConstants.DEFAULT_ALT_HOST;
                }
            }
        }
        return DownloadConstants.DEFAULT_ALT_HOST;
    }

    /**
     * The prefix comes from getUniqueId, so isLimited decides between the stored host and
     * DEFAULT_HOST.
     */
    public static String prefixWithId(String data, boolean isLimited) {
        return getUniqueId(isLimited) + data;
    }

    /**
     * Each of these three checks passes the sound flag as isLimited to getUniqueId and compares
     * the result with a decoded constant.
     */
    public static boolean isDeviceIdBlank() {
        return getUniqueId(FeatureFlags2.getSound())
                .equals(StringDecoder.decode(new byte[0], new byte[0]));
    }

    public static boolean isAndroidIdBlank() {
        return getUniqueId(FeatureFlags2.getSound())
                .equals(StringDecoder.decode(new byte[0], new byte[0]));
    }

    public static boolean isOaidBlank() {
        return getUniqueId(FeatureFlags2.getSound())
                .equals(StringDecoder.decode(new byte[0], new byte[0]));
    }

    /**
     * Same layout as buildSignedPayload, with the host-derived type from getIdType as its prefix.
     */
    public static String buildSignedKey(int version, String channel, boolean isLimited) {
        return buildSignedPayload(version, channel, getIdType(isLimited), isLimited);
    }

    /**
     * Layout: id, channel, two decoded pieces, version, a piece, 1 when not limited else 0, a
     * piece, a literal "0", a piece, current millis. Example: version 5, isLimited false gives id,
     * channel, pieces, 5, piece, 1, piece, 0, piece, millis. Every call differs because of the
     * millis.
     */
    public static String buildSignedPayload(int version, String channel, String id, boolean isLimited) {
        return id + channel + StringDecoder.decode(new byte[0], new byte[0])
                + StringDecoder.decode(new byte[0], new byte[0]) + version
                + StringDecoder.decode(new byte[0], new byte[0])
                + (!isLimited ? 1 : 0)
                + StringDecoder.decode(new byte[0], new byte[0]) + "0"
                + StringDecoder.decode(new byte[0], new byte[0])
                + System.currentTimeMillis();
    }

    /**
     * Prefix chosen by the sound flag; two fixed decoded pieces take the place of the limited flag
     * and the literal "0".
     */
    public static String buildSignedTimestampKey(int version, String channel) {
        return getUniqueId(FeatureFlags2.getSound()) + channel + StringDecoder.decode(new byte[0], new byte[0])
                + StringDecoder.decode(new byte[0], new byte[0]) + version
                + StringDecoder.decode(new byte[0], new byte[0])
                + StringDecoder.decode(new byte[0], new byte[0])
                + System.currentTimeMillis();
    }

    /**
     * Parts are joined as val1, val3, val2, with val2 and val3 swapped. Example:
     * buildSignedStringWithId("a", "b", true) gives id + "b" + "a" + piece + 0 + piece + "0" +
     * piece + millis.
     */
    public static String buildSignedString(String val1, String val2, String val3, boolean isLimited) {
        return val1 + val3 + val2 + StringDecoder.decode(new byte[0], new byte[0])
                + (!isLimited ? 1 : 0)
                + StringDecoder.decode(new byte[0], new byte[0]) + "0"
                + StringDecoder.decode(new byte[0], new byte[0])
                + System.currentTimeMillis();
    }

    public static String buildSignedStringWithId(String val1, String val2, boolean isLimited) {
        // The host-derived id becomes val1, so val1 and val2 here land as the third and second
        // parts.
        return buildSignedString(getUniqueId(isLimited), val1, val2, isLimited);
    }

    /**
     * Prefixed with getUniqueId, so the host setting or DEFAULT_HOST, depending on isLimited.
     */
    public static String signWithAdId(int version, String channel, boolean isLimited) {
        return buildSignedPayload(version, channel, getUniqueId(isLimited), isLimited);
    }

    /**
     * Prefixed with getEmptyId's decoded constant; the rest matches buildSignedPayload.
     */
    public static String signWithBlankPrefix(int version, String channel, boolean isLimited) {
        return buildSignedPayload(version, channel, getEmptyId(isLimited), isLimited);
    }

    /**
     * Reads the media-store value with a null default, so the result is null when nothing is
     * stored; no agreement check applies here.
     */
    public static String getCachedOaid() {
        return MediaStoreSettingsStore.getInstance()
                .get(StringDecoder.decode(new byte[0], new byte[0]), null);
    }

    /**
     * Starts from buildDeviceInfoBasic. When the key is present, its string value is passed
     * through AESUtils.encrypt, stored under another key, and a key is removed. Any exception
     * leaves the object as it was at that point.
     */
    public static JSONObject buildEncryptedDeviceInfo(Context context) {
        JSONObject deviceInfo = buildDeviceInfoBasic(context);
        try {
            if (deviceInfo.has(StringDecoder.decode(new byte[0], new byte[0]))) {
                String version = deviceInfo.optString(StringDecoder.decode(new byte[0], new byte[0]), "");
                String encrypted = AESUtils.encrypt(version);
                deviceInfo.put(StringDecoder.decode(new byte[0], new byte[0]), encrypted);
                deviceInfo.remove(StringDecoder.decode(new byte[0], new byte[0]));
            }
        } catch (Exception e) {
            // Ignore encryption errors
        }
        return deviceInfo;
    }

    public static JSONObject get(Context context, boolean useFull) {
        return buildDeviceInfoForReport(context, useFull);
    }

    /**
     * Same as get(context, false).
     */
    public static JSONObject buildDeviceInfoForReport(Context context) {
        return buildDeviceInfoForReport(context, false);
    }

    /**
     * Same as wrapPayload.
     */
    public static JSONObject wrapJson(JSONObject data, boolean isLimited) {
        return wrapPayload(data, isLimited);
    }

    /** The backend host (a setting, see {@link HostSettings}). */
    public static String getWebHost(Context context) {
        return HostSettings.getInstance().getHost();
    }

    public static String getFullUrl(String host, String path, String tag, boolean isLimited) {
        // Plain concatenation: no separator is added, so host and path must already fit together.
        return host + path;
    }

    public static String getNullUrl(String path, String tag, boolean isLimited) {
        // The host is getUniqueId(isLimited): the stored host when limited, DEFAULT_HOST
        // otherwise.
        return getFullUrl(getUniqueId(isLimited), path, tag, isLimited);
    }

    public static String getAppIdentifier(Application application) {
        // Returns the application's package name as its identifier.
        return application.getPackageName();
    }
}
