/*
 * Keeps one app's ad settings as plain mutable state: dozens of private fields behind matching
 * getters and setters, two public tuning fields, and a map from a platform key to that platform's
 * id list. Setters store values as given, with no validation, trimming or copying, so arrays and
 * lists handed in stay shared with the caller. The resolve methods return the same fields as the
 * getters, untouched. Only isMainProcess and isNetworkAvailable look beyond the object, asking the
 * utilcode library about the running process and the network on each call.
 */
package unnamed;

import com.talratra.guang.base.log.LogConfigE;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The app's ad configuration: its ids on each platform, what to log and what to switch on. */
public class AdConfig {
    /**
     * Public and mutable, so any holder of the config can change the batch size or timeout
     * directly; no setter, range check or unit conversion sits between these fields and their
     * readers.
     */
    public int batchSize = 20;
    public int timeout = 10;
    /**
     * Being final only fixes the map object itself; its entries change through putSourceIds, and
     * getSourcesById hands out the stored lists, so their contents can change too.
     */
    private final Map<String, List<String>> sourceIds = new HashMap<>();

    /**
     * Unless given an initializer, every field below starts at the Java default: null for
     * references, 0 or 0.0 for numbers and false for flags; only enabled and autoLoad start true.
     */
    private String appId;
    private String appKey;
    private String appName;
    private String appSid;
    private String sid;
    private String id;
    private String accessKey;
    private String adUrl;
    private String iconUrl;
    private String packageName;
    private String pageName;
    private String buttonText;
    private String category;
    private int configCode;
    private String configName;
    private String defaultText;
    private String groupName;
    /**
     * Stored and returned as the same array object, so edits made through the array passed to the
     * setter or returned by the getter change this config.
     */
    private String[] keywords;
    private String subtitle;
    private String tag;
    private String tagText;
    private String userAgent;
    private String supportPackages;
    private String url;
    private String configJson;
    private String userGroups;
    private String placementId;
    private String channel;
    private String slotName;
    private String requestId;
    private String rewardAmount;
    private String sceneId;
    private String sceneTag;
    private String sdkVersion;
    private String slotId;
    private String sourceName;
    private String extraInfo;
    private String extraParams;
    private String placeholder;
    private String reportUrl;
    private String baiduAppSid;
    private String oaid;
    private String userId;
    private String wxAppId;
    private boolean toastEnabled;
    private String callbackUrl;
    private String bidPrice;
    private Class<?> homeActivity;
    private AppContext.AdStrategy adStrategy;
    private DeviceIdCallback deviceIdCallback;
    private ChangeSource changeSource;
    private LoadingListener listener;
    /**
     * Printed by toString through Arrays.toString, which renders a null array as null and
     * otherwise lists each element's own toString.
     */
    private LogConfigE[] logConfigs;
    /**
     * setSourceIndex stores any int, negatives included; nothing in this class checks it against
     * the size of a source list.
     */
    private int sourceIndex;
    private int maxCount;
    private double minPrice;
    private boolean debug;
    private boolean debugMode;
    /**
     * Read by both isEnabled and isAdConfigEnabled, so the two always agree; it starts true, so
     * ads count as on until setEnabled(false) is called.
     */
    private boolean enabled = true;
    /**
     * Starts true, unlike every other flag here, which starts false.
     */
    private boolean autoLoad = true;
    private boolean checkNetwork;
    private boolean defaultConfig;
    private boolean activityTrackEnabled;
    private boolean permissionRequestEnabled;
    private boolean locationEnabled;
    private boolean logEnabled;
    /**
     * Named in the negative, so its default of false means reporting is not switched off.
     */
    private boolean reportDisabled;
    private boolean traceEnabled;
    private boolean configReady;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppSid() {
        return appSid;
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccessKey() {
        return accessKey;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getConfigCode() {
        return configCode;
    }

    public void setConfigCode(int configCode) {
        this.configCode = configCode;
    }

    public String getConfigName() {
        return configName;
    }

    public void setConfigName(String configName) {
        this.configName = configName;
    }

    public String getDefaultText() {
        return defaultText;
    }

    public void setDefaultText(String defaultText) {
        this.defaultText = defaultText;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * Returns the stored array itself, not a copy; a caller writing into it changes what later
     * callers see.
     */
    public String[] getKeywords() {
        return keywords;
    }

    /**
     * Keeps the caller's array reference; passing null clears the keywords, and later getKeywords
     * calls return null.
     */
    public void setKeywords(String[] keywords) {
        this.keywords = keywords;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTagText() {
        return tagText;
    }

    public void setTagText(String tagText) {
        this.tagText = tagText;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public String getSupportPackages() {
        return supportPackages;
    }

    public void setSupportPackages(String supportPackages) {
        this.supportPackages = supportPackages;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getConfigJson() {
        return configJson;
    }

    public void setConfigJson(String configJson) {
        this.configJson = configJson;
    }

    public String getUserGroups() {
        return userGroups;
    }

    public void setUserGroups(String userGroups) {
        this.userGroups = userGroups;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getSlotName() {
        return slotName;
    }

    public void setSlotName(String slotName) {
        this.slotName = slotName;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getRewardAmount() {
        return rewardAmount;
    }

    public void setRewardAmount(String rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public String getSceneTag() {
        return sceneTag;
    }

    public void setSceneTag(String sceneTag) {
        this.sceneTag = sceneTag;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public String getSlotId() {
        return slotId;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public String getExtraParams() {
        return extraParams;
    }

    public void setExtraParams(String extraParams) {
        this.extraParams = extraParams;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public String getReportUrl() {
        return reportUrl;
    }

    public void setReportUrl(String reportUrl) {
        this.reportUrl = reportUrl;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    public String getBidPrice() {
        return bidPrice;
    }

    /**
     * The price stays a String; this class never parses it, so any text, including a non-number,
     * is accepted and returned as is.
     */
    public void setBidPrice(String bidPrice) {
        this.bidPrice = bidPrice;
    }

    public Class<?> getHomeActivity() {
        return homeActivity;
    }

    /**
     * Accepts any Class object or null; no check is made that it names an activity.
     */
    public void setHomeActivity(Class<?> homeActivity) {
        this.homeActivity = homeActivity;
    }

    public AppContext.AdStrategy getAdStrategy() {
        return adStrategy;
    }

    public void setAdStrategy(AppContext.AdStrategy adStrategy) {
        this.adStrategy = adStrategy;
    }

    public DeviceIdCallback getDeviceIdCallback() {
        return deviceIdCallback;
    }

    public void setDeviceIdCallback(DeviceIdCallback deviceIdCallback) {
        this.deviceIdCallback = deviceIdCallback;
    }

    public LoadingListener getListener() {
        return listener;
    }

    /**
     * Holds a single listener; setting a new one replaces the old, and null is accepted.
     */
    public void setListener(LoadingListener listener) {
        this.listener = listener;
    }

    public ChangeSource getChangeSource() {
        return changeSource;
    }

    public void setChangeSource(ChangeSource changeSource) {
        this.changeSource = changeSource;
    }

    /**
     * Shares the stored array the same way keywords does: the caller gets the array itself, not a
     * copy.
     */
    public LogConfigE[] getLogConfigs() {
        return logConfigs;
    }

    public void setLogConfigs(LogConfigE[] logConfigs) {
        this.logConfigs = logConfigs;
    }

    public int getSourceIndex() {
        return sourceIndex;
    }

    public void setSourceIndex(int sourceIndex) {
        this.sourceIndex = sourceIndex;
    }

    public int getMaxCount() {
        return maxCount;
    }

    /**
     * Any int is accepted here, including 0 and negative counts.
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public double getMinPrice() {
        return minPrice;
    }

    /**
     * Any double is stored, including negative values and NaN.
     */
    public void setMinPrice(double minPrice) {
        this.minPrice = minPrice;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isAutoLoad() {
        return autoLoad;
    }

    public void setAutoLoad(boolean autoLoad) {
        this.autoLoad = autoLoad;
    }

    public boolean isCheckNetwork() {
        return checkNetwork;
    }

    public void setCheckNetwork(boolean checkNetwork) {
        this.checkNetwork = checkNetwork;
    }

    public boolean isDefaultConfig() {
        return defaultConfig;
    }

    public void setDefaultConfig(boolean defaultConfig) {
        this.defaultConfig = defaultConfig;
    }

    public boolean isActivityTrackEnabled() {
        return activityTrackEnabled;
    }

    public void setActivityTrackEnabled(boolean activityTrackEnabled) {
        this.activityTrackEnabled = activityTrackEnabled;
    }

    public boolean isPermissionRequestEnabled() {
        return permissionRequestEnabled;
    }

    public void setPermissionRequestEnabled(boolean permissionRequestEnabled) {
        this.permissionRequestEnabled = permissionRequestEnabled;
    }

    public boolean isLocationEnabled() {
        return locationEnabled;
    }

    public void setLocationEnabled(boolean locationEnabled) {
        this.locationEnabled = locationEnabled;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public void setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
    }

    public boolean isReportDisabled() {
        return reportDisabled;
    }

    public void setReportDisabled(boolean reportDisabled) {
        this.reportDisabled = reportDisabled;
    }

    public boolean isTraceEnabled() {
        return traceEnabled;
    }

    public void setTraceEnabled(boolean traceEnabled) {
        this.traceEnabled = traceEnabled;
    }

    public boolean isConfigReady() {
        return configReady;
    }

    public void setConfigReady(boolean configReady) {
        this.configReady = configReady;
    }

    public String getBaiduAppSid() {
        return baiduAppSid;
    }

    public void setBaiduAppSid(String baiduAppSid) {
        this.baiduAppSid = baiduAppSid;
    }

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public void setWxAppId(String wxAppId) {
        this.wxAppId = wxAppId;
    }

    public boolean isToastEnabled() {
        return toastEnabled;
    }

    public void setToastEnabled(boolean toastEnabled) {
        this.toastEnabled = toastEnabled;
    }

    /**
     * Reads the same enabled field as isEnabled, so both methods return the same value at every
     * moment.
     */
    public boolean isAdConfigEnabled() {
        return enabled;
    }

    /** Whether this runs in the app's main process (the process named after the package). */
    public boolean isMainProcess() {
        // Utils.getApp() returns the Application the utilcode library holds; when it is null, the
        // || short-circuits and the method returns true without asking ProcessUtils, so with no
        // application available the code is treated as running in the main process.
        android.app.Application app = com.blankj.utilcode.util.Utils.getApp();
        return app == null || com.blankj.utilcode.util.ProcessUtils.isMainProcess();
    }

    public boolean isNetworkAvailable() {
        // Queried fresh on every call, with no caching; the checkNetwork flag is not consulted
        // here, so deciding whether to check at all is left to callers.
        return com.blankj.utilcode.util.NetworkUtils.isConnected();
    }

    /** The ids of one platform. */
    public List<String> getSourcesById(String key) {
        // For a key never put, or one put with a null list, HashMap.get returns null and a fresh
        // empty ArrayList is returned; that list is not stored, so adding to it leaves the map
        // unchanged. A stored list is returned as the same object, so changes to it show up in
        // later lookups.
        List<String> ids = sourceIds.get(key);
        return ids == null ? new ArrayList<>() : ids;
    }

    public void putSourceIds(String key, List<String> ids) {
        // Replaces any list already under the key rather than merging with it; the list reference
        // is kept as passed, and putting a null list makes getSourcesById fall back to an empty
        // list for that key.
        sourceIds.put(key, ids);
    }

    public String[] splitUserGroups() {
        // Null or empty text gives an empty array instead of the one-element array that splitting
        // an empty string would give. String.split drops trailing empty pieces and does not trim,
        // so "a,b," gives ["a","b"], ",a" gives ["","a"], and "a, b" gives ["a"," b"] with the
        // space kept.
        return userGroups == null || userGroups.isEmpty() ? new String[0] : userGroups.split(",");
    }

    /**
     * Like every resolve method that follows, returns its field exactly as stored, the same value
     * its getter returns, with no fallback to another field or default; an unset field yields
     * null.
     */
    public String resolveAppId() {
        return appId;
    }

    public String resolvePlacementId() {
        return placementId;
    }

    public String resolveChannel() {
        return channel;
    }

    public String resolveSlotName() {
        return slotName;
    }

    public String resolveRequestId() {
        return requestId;
    }

    public String resolveRewardAmount() {
        return rewardAmount;
    }

    public String resolveSceneId() {
        return sceneId;
    }

    public String resolveSceneTag() {
        return sceneTag;
    }

    public String resolveSdkVersion() {
        return sdkVersion;
    }

    public String resolveSlotId() {
        return slotId;
    }

    public String resolveSourceName() {
        return sourceName;
    }

    public String resolveTagText() {
        return tagText;
    }

    public String resolveButtonText() {
        return buttonText;
    }

    public String resolveExtraInfo() {
        return extraInfo;
    }

    public String resolveExtraParams() {
        return extraParams;
    }

    public String resolvePlaceholder() {
        return placeholder;
    }

    public String resolveReportUrl() {
        return reportUrl;
    }

    public String resolveCallbackUrl() {
        return callbackUrl;
    }

    public String resolveBidPrice() {
        return bidPrice;
    }

    @Override
    public String toString() {
        // Lists only appId, channel and logConfigs, so keys, other ids and the remaining settings
        // stay out of any text built from it; null strings print as null through concatenation.
        return "AdConfig{appId=" + appId + ", channel=" + channel + ", logConfigs=" + Arrays.toString(logConfigs) + "}";
    }
}
