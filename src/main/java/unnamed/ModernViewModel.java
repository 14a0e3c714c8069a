/*
 * Implements AppConfig by passing each query to shared static sources: AppContext and its config
 * and SdkInfo objects, the PrivacyManager singleton, the ad config cached by AdCacheStore, and
 * reporters such as AnalyticsReporter2. The class holds no fields of its own. Every method reads
 * the current shared state on each call, so answers follow that state as it changes. Methods that
 * dereference SdkInfo or the config without a null check throw if AppContext has not set them yet.
 * Each method notes System.currentTimeMillis at entry and prints the elapsed time only past a
 * fixed threshold, and the two ad-config readers also log a debug line through LogUtil.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.List;

import org.json.JSONObject;

/**
 * Supplies SDK and app configuration values through {@link AppConfig}.
 */
public class ModernViewModel extends BaseApplicationProvider implements AppConfig {

    /**
     * 辅助方法：连接列表为字符串
     */
    private String joinItems(List<?> items) {
        // Builds the text as a leading decoded piece, then each item's toString followed by a
        // decoded separator, then a trailing decoded piece. For a two-item list [a, b] that gives
        // lead + a + sep + b + sep + tail, so the separator also follows the last item. A null or
        // empty list yields just the lead and tail, and a null element appends "null". Within this
        // class it is called only by getBlockedPackages, to render its debug line.
        long startTime = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (items != null && items.size() > 0) {
            for (Object item : items) {
                sb.append(item);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String result = sb.toString();
        long duration = System.currentTimeMillis() - startTime;
        // The print fires only when the measured duration exceeds this fixed threshold. The same
        // check closes every method below, so a change to it must be repeated in each copy.
        if (duration > 1710472568327L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isNetworkAvailable() {
        long startTime = System.currentTimeMillis();
        // The cached ad config is loaded fresh on each call; null means nothing is cached, which
        // is logged and makes the result false.
        AdConfig3 adConfig = AdCacheStore.loadAdConfig();
        String statusInfo;
        if (adConfig == null) {
            statusInfo = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.logDebugChunked(null, statusInfo);
        } else {
            // Only a uploadMarkStatus of exactly 1 picks the first message; any other value, such
            // as 0 or 2, picks the second.
            statusInfo = adConfig.uploadMarkStatus == 1 ? 
                StringDecoder.decode(new byte[]{}, new byte[]{}) : 
                StringDecoder.decode(new byte[]{}, new byte[]{});
            statusInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + statusInfo;
            LogUtil.logDebugChunked(null, statusInfo);
        }
        // Recomputed from adConfig rather than from the chosen message: true only when a cached
        // config exists and its uploadMarkStatus is 1.
        boolean result = adConfig != null && adConfig.uploadMarkStatus == 1;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710472568327L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getAppName() {
        long startTime = System.currentTimeMillis();
        // Reads through AppContext.getConfig() without a null check, so it relies on that config
        // having been set.
        String appName = AppContext.getConfig().getAppName();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710472568327L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appName;
    }

    @Override
    public Class<? extends EventReporter2> getAdActivityClass() {
        long startTime = System.currentTimeMillis();
        SdkInfo sdkInfo = AppContext.getSdkInfo();
        // SdkInfo is dereferenced directly; if AppContext.getSdkInfo() returns null this throws
        // NullPointerException.
        Class<? extends EventReporter2> activityClass = sdkInfo.getAdActivityClass();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710472568327L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return activityClass;
    }

    @Override
    public boolean isLogEnabled() {
        long startTime = System.currentTimeMillis();
        PrivacyManager manager = PrivacyManager.getInstance();
        // The privacy-agreement flag from the PrivacyManager singleton is returned as the
        // log-enabled answer.
        boolean isAgreed = manager.isPrivacyAgreed();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710472568327L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isAgreed;
    }

    @Override
    public String getAppId() {
        long startTime = System.currentTimeMillis();
        String appId = AppContext.getConfig().getAppId();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710472568327L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appId;
    }

    @Override
    public String getDeviceId() {
        long startTime = System.currentTimeMillis();
        Context context = AppContext.getContext();
        // The device id is derived from the Context that AppContext holds, fetched on every call.
        String deviceId = AppContext.getDeviceId(context);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710472568327L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deviceId;
    }

    @Override
    public int getSDKVersionCode() {
        long startTime = System.currentTimeMillis();
        // A fixed value compiled into the class; no lookup is made.
        int result = 30042;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710472568327L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isInitialized() {
        long startTime = System.currentTimeMillis();
        SdkInfo sdkInfo = AppContext.getSdkInfo();
        // The result is true while AppContext has no SdkInfo and becomes false once one is
        // present.
        boolean isNull = sdkInfo == null;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710472568327L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isNull;
    }

    @Override
    public void reportEvent(String eventJsonStr, JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        // The event string and JSON object go straight to AnalyticsReporter2.sendJson; nothing is
        // checked here.
        AnalyticsReporter2.sendJson(eventJsonStr, jsonObject);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710472568327L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getChannel() {
        long startTime = System.currentTimeMillis();
        // The channel answer is the user agent string from the AppContext config.
        String userAgent = AppContext.getConfig().getUserAgent();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710472568327L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userAgent;
    }

    @Override
    public int getAppVersionCode() {
        long startTime = System.currentTimeMillis();
        SdkInfo sdkInfo = AppContext.getSdkInfo();
        // The version code comes from SdkInfo; unlike getAppVersionName, there is no null guard
        // here.
        int versionCode = sdkInfo.getVersionCode();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710472568327L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionCode;
    }

    @Override
    public String getAppVersionName() {
        long startTime = System.currentTimeMillis();
        // getSdkInfo is called twice; a null SdkInfo yields null instead of an exception.
        String versionName = AppContext.getSdkInfo() != null ? AppContext.getSdkInfo().getVersionName() : null;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710472568327L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionName;
    }

    @Override
    public boolean isPersonalizedAdEnabled() {
        long startTime = System.currentTimeMillis();
        SdkInfo sdkInfo = AppContext.getSdkInfo();
        // SdkInfo is dereferenced without a null check, as in getAppVersionCode.
        boolean personalizedAd = sdkInfo.isPersonalizedAd();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710472568327L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return personalizedAd;
    }

    @Override
    public boolean isOaidEnabled() {
        long startTime = System.currentTimeMillis();
        // The flag is read from AppContext; getOaid below does not consult it.
        boolean oaidEnabled = AppContext.isOaidEnabled();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710472568327L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return oaidEnabled;
    }

    @Override
    public String getOaid() {
        long startTime = System.currentTimeMillis();
        // An empty string is returned whatever isOaidEnabled reports; no source is read.
        String oaid = "";
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710472568327L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return oaid;
    }

    @Override
    public int getPlatformId() {
        long startTime = System.currentTimeMillis();
        // The platform id is whatever AppContext.getSourceIndexOrDefault returns.
        int platformId = AppContext.getSourceIndexOrDefault();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710472568327L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return platformId;
    }

    @Override
    public String getUserAgent() {
        long startTime = System.currentTimeMillis();
        // The user agent answer is the package name from AppContext, while getPackageName below
        // reads it from SdkInfo instead.
        String userAgent = AppContext.getPackageName();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710472568327L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userAgent;
    }

    @Override
    public void initSdk(Context context, String configStr) {
        long startTime = System.currentTimeMillis();
        // The context and config string are handed to PushMessageHelper.handlePayload, and no
        // other setup happens in this method.
        PushMessageHelper.handlePayload(context, configStr);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710472568327L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isSdkReady() {
        long startTime = System.currentTimeMillis();
        boolean sdkReady = AppContext.isSdkInitialized();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710472568327L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sdkReady;
    }

    @Override
    public void setApplication(Application application) {
        long startTime = System.currentTimeMillis();
        // The application is stored by the parent provider; the timing wraps only that parent
        // call.
        super.setApplication(application);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710472568327L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isDebug() {
        long startTime = System.currentTimeMillis();
        // Debug state comes from AppContext; getRetryCount calls this method to decide whether to
        // honour an override.
        boolean isDebug = AppContext.isDebug();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710472568327L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isDebug;
    }

    @Override
    public String getPackageName() {
        long startTime = System.currentTimeMillis();
        // As in getAppVersionName, a null SdkInfo gives null rather than an exception.
        String packageName = AppContext.getSdkInfo() != null ? AppContext.getSdkInfo().getPackageName() : null;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710472568327L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return packageName;
    }

    @Override
    public String getUserId() {
        long startTime = System.currentTimeMillis();
        SdkInfo sdkInfo = AppContext.getSdkInfo();
        // SdkInfo is dereferenced without a null check, so a missing SdkInfo throws
        // NullPointerException.
        String userId = sdkInfo.getUserId();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710472568327L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userId;
    }

    @Override
    public boolean isTestMode() {
        long startTime = System.currentTimeMillis();
        // Test mode is read from AppContext on each call, never cached here.
        boolean isTestMode = AppContext.isTestMode();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710472568327L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isTestMode;
    }

    @Override
    public String getToken() {
        long startTime = System.currentTimeMillis();
        // The token is the session token currently held by AppContext.
        String token = AppContext.getSessionToken();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710472568327L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    @Override
    public void updateConfig(JSONObject configObj) {
        long startTime = System.currentTimeMillis();
        // Builds an ApiResult from the incoming JSON. errorType is a fixed decoded label, while
        // resultInfo and errorSrc are copied from two keys of configObj.
        ApiResult apiResult = new ApiResult();
        apiResult.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
        // org.json's optString returns an empty string for an absent key, so missing keys give
        // empty fields rather than errors; a null configObj throws NullPointerException here.
        String infoStr = configObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String srcStr = configObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        apiResult.resultInfo = infoStr;
        apiResult.errorSrc = srcStr;
        // Uploading the result through AnalyticsReporter2 is the only effect; no local
        // configuration changes.
        AnalyticsReporter2.uploadBean(apiResult);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710472568327L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getRetryCount() {
        long startTime = System.currentTimeMillis();
        Context context = AppContext.getContext();
        // In debug state, an override from SdkBridge.readConfigString wins when it parses to a
        // positive integer. For example, "5" returns 5, while "0" or "-2" falls through to the
        // version code.
        boolean inDebug = isDebug();
        if (inDebug) {
            String overrideValue = SdkBridge.readConfigString();
            // Integer.parseInt throws NumberFormatException for a non-numeric override such as
            // "abc"; a valid override string is parsed twice.
            if (overrideValue != null && Integer.parseInt(overrideValue) > 0) {
                int count = Integer.parseInt(overrideValue);
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1710472568327L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return count;
            }
        }
        // Otherwise the answer is the installed version code of the context's own package, as
        // reported by AppUtils3.
        String packageName = context.getPackageName();
        int versionCode = AppUtils3.getVersionCode(context, packageName);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710472568327L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionCode;
    }

    @Override
    public List<String> getBlockedPackages() {
        long startTime = System.currentTimeMillis();
        List<String> result = null;
        // Like isNetworkAvailable, this loads the cached ad config on each call; null leaves the
        // result null after logging.
        AdConfig3 adConfig = AdCacheStore.loadAdConfig();
        if (adConfig == null) {
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.logDebugChunked(null, msg);
        } else {
            // The list is returned as held by the cached config. A null list still logs, because
            // joinItems handles null.
            result = adConfig.blockedPackages;
            String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
            String itemsStr = joinItems(result);
            String fullMsg = prefix + itemsStr;
            LogUtil.logDebugChunked(null, fullMsg);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710472568327L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getRegion() {
        long startTime = System.currentTimeMillis();
        // The region is a fixed decoded string; nothing is looked up.
        String region = StringDecoder.decode(new byte[]{}, new byte[]{});
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710472568327L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return region;
    }

    @Override
    public JSONObject getExtraParams() {
        long startTime = System.currentTimeMillis();
        // The extra parameters object is returned as AppContext holds it.
        JSONObject extraParams = AppContext.getExtraParams();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710472568327L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraParams;
    }

    @Override
    public String getImei() {
        long startTime = System.currentTimeMillis();
        SdkInfo sdkInfo = AppContext.getSdkInfo();
        // SdkInfo is dereferenced without a null check, so this throws if AppContext has no
        // SdkInfo.
        String imei = sdkInfo.getImei();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710472568327L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imei;
    }

    @Override
    public String getAppKey() {
        long startTime = System.currentTimeMillis();
        // Reads the key through getConfig() without a null check, like getAppName and getAppId.
        String appKey = AppContext.getConfig().getAppKey();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710472568327L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appKey;
    }

    @Override
    public String getServerUrl() {
        long startTime = System.currentTimeMillis();
        // The server address is the ad URL held by AppContext.
        String serverUrl = AppContext.getAdUrl();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710472568327L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return serverUrl;
    }
}
