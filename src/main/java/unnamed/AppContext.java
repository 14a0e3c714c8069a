/*
 * Keeps the SDK's process-wide state in static fields and exposes it through one static facade:
 * the Application, the AdConfig, the initialization flags, the session token, the device id, one
 * shared AdInfo3, the WeChat callback and a source held back until setup ends. init and
 * initWithConfig store the Application and config, reject some processes and run initSdkInternal.
 * Only initWithConfig sets initialized, and then it runs main-process tasks and reports the
 * held-back source. Most other methods pass work to singleton managers or ModuleManager modules,
 * behind an initialization guard that logs a warning and returns. Methods that use
 * ensureInitialized throw until initWithConfig finishes.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;
import com.talratra.guang.adcore.ad.cacheNoty.AdCacheMonitor;
import com.talratra.guang.adcore.core.managers.ProcessLifecycleObserver;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.log.LogConfigE;
import com.talratra.guang.base.services.function.FunctionInnerBuy;
import com.talratra.guang.convert.Convert;
import com.talratra.guang.pack.activity.LogoutTipActivity;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * SDK 核心入口：负责初始化、配置绑定以及各类对外能力代理。
 */
public class AppContext {

    /**
     * Single-method hook that the config supplies through getAdStrategy; applyAdStrategy runs it
     * only once initialization has completed.
     */
    public interface AdStrategy {
        void apply();
    }

    /**
     * 全局 Application。
     */
    private static Application application;

    /**
     * SDK 全局配置。
     */
    private static AdConfig adConfig;

    /**
     * 初始化完成标记。
     */
    private static boolean initialized;

    /**
     * 初始化中标记。
     */
    private static boolean initializing;

    /**
     * 会话 token。
     */
    private static String sessionToken;
    /**
     * Set by setDeviceId; while it is empty, getDeviceId asks DeviceInfoHelper on every call and
     * never stores that result here.
     */
    private static String deviceId;

    private static boolean flagEnabled;

    /**
     * 通用广告上下文信息。
     */
    private static AdInfo3 adInfo = new AdInfo3();

    /**
     * 向上层回调用户信息的通路。
     */
    private static WxLoginCallback wxLoginCallback;

    /**
     * 初始化完成前传入的来源，初始化后补发。
     */
    private static String pendingSource = null;

    /**
     * 缓存的进程名。
     */
    private static String cachedProcessName;

    /**
     * setTimedKey replaces the whole object; hasTimedKey counts a key as present only when the
     * object is non-null and its key is non-empty.
     */
    private static TimedKey timedKey;

    /**
     * Default source index that getSourceIndexOrDefault returns when no config is set;
     * isNotDefaultIndex compares the current index against it.
     */
    private static final int LEVEL_ONE = 1;
    private static final int LEVEL_TWO = 2;

    private AppContext() {
        // 防止外部实例化。
    }

    /**
     * 判断是否处于初始化过程中。
     */
    public static boolean isInitializing() {
        // Only init sets this, just before it calls initSdkInternal, and initWithConfig clears it
        // when it marks completion. The many "neither initializing nor initialized" guards let
        // calls through while it is set.
        return initializing;
    }

    /**
     * 更新广告配置缓存。
     */
    public static void setAdConfig(AdConfig config) {
        // Replaces the config reference only; it leaves the initialization flags and everything
        // built from the earlier config as they are.
        adConfig = config;
    }

    /**
     * 初始化内部核心依赖。
     */
    private static void initSdkInternal() {
        // Both callers assign adConfig before calling here; isDebugMode and the config reads below
        // depend on that.
        Utils.init(application);
        MMKV.initialize(application);
        if (isDebugMode()) {
            MMKV.setLogLevel(MMKVLogLevel.LevelDebug);
        }

        ModuleManager.init(application);

        // 配置未提供日志设置时使用默认值。
        LogConfigE[] logConfigs = adConfig.getLogConfigs();
        // When the config carries no log settings, SdkBridge supplies them. Both branches pass the
        // chosen array to LogFilter.disableLogs.
        if (logConfigs == null) {
            logConfigs = SdkBridge.readLogConfigs();
            LogFilter.getInstance().disableLogs(logConfigs);
        } else {
            LogFilter.getInstance().disableLogs(logConfigs);
        }

        // The lifecycle trackers and the display controller are registered only in the main
        // process, which means the cached process name equals the package name.
        if (isMainProcess(application)) {
            // 注册 Activity 生命周期感知。
            application.registerActivityLifecycleCallbacks(new ActivityTracker2(adConfig));
            application.registerActivityLifecycleCallbacks(AdActivityTracker.getInstance());
            AdDisplayController.getInstance().init(application);
        }

        // Pending reports are flushed in every process that gets this far, not only the main one.
        EventTracker.getInstance(application).flushPendingReports();

        // Second main-process block: the extra Activity tracker and the device and app info
        // reports happen only when the config enables activity tracking.
        if (isMainProcess(application)) {
            if (adConfig != null && adConfig.isActivityTrackEnabled()) {
                application.registerActivityLifecycleCallbacks(new ActivityTracker());
                ReportUtils.reportDeviceInfo();
                ReportUtils.reportAppInfo();
            }
        }

        if (adConfig != null) {
            // DebugSwitch copies the config's debug flag, so code reading DebugSwitch agrees with
            // isDebugMode.
            DebugSwitch.enabled = adConfig.isDebug();
        }
        // The remaining steps run in every allowed process. AdConfigManager loads its stored state
        // here, before initWithConfig later asks it to preload and refresh.
        DownloadQueueManager.init(application);
        new AdCacheController().registerEventBus();
        AdConfigManager.getInstance().loadFromPrefs();
        PrivacyConfigCache.cacheCategoryText(adConfig.getUserAgent());
    }

    /**
     * 按类型上报事件。
     */
    public static void reportEvent(String eventType, JSONObject payload) {
        // Shared guard: the call is dropped with a warning only when the SDK is neither
        // initializing nor initialized. It is therefore accepted during init's internal setup as
        // well as after initWithConfig.
        if (!isInitializing() && !isInitialized()) {
            LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        StatsReporter5.getInstance().reportData(eventType, payload);
    }

    /**
     * 绑定会话监听；未初始化时只打印警告，仍继续绑定。
     */
    public static void bindSessionListener(Activity activity, LoadingListener listener) {
        // Unlike the other guards, this one only logs; the listener is still handed to
        // AppStateGuard before initialization.
        if (!isInitializing() && !isInitialized()) {
            LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        StandardManager.markItemRead(0);
        AppStateGuard.getInstance().handleCallback(listener);
    }

    /**
     * 上报 JSON 事件数据。
     */
    public static void reportJsonEvent(JSONObject payload) {
        if (!isInitializing() && !isInitialized()) {
            LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Both callback arguments are null, so the caller gets no notice of success or failure.
        StatsReporter5.getInstance().reportWithCallbacks(payload, null, null);
    }

    /**
     * 获取 session token。
     */
    public static String getSessionToken() {
        return sessionToken;
    }

    /**
     * 以拼装好的 payload 打开页面。
     */
    public static void launchWithPayload(Activity activity) {
        // Stricter guard: only full completion through initWithConfig counts, so calls made during
        // init's setup are also rejected.
        if (!isInitialized()) {
            LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        try {
            // Builds a nested object. The root holds one fixed key/value pair plus an inner object
            // with a URL (base URL, a fixed segment and the app name) and a true flag. The
            // serialized root then goes through the same PushMessageHelper path as sendPayload. A
            // JSON error is only printed and nothing is opened.
            JSONObject root = new JSONObject();
            root.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            JSONObject extra = new JSONObject();
            extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    UrlBuilder2.getBaseUrl() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + AppUtils.getAppName());
            extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            root.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extra);
            PushMessageHelper.handlePayload(activity, root.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 注册广告缓存监听。
     */
    public static void registerListener(int eventId, EventListener2 listener) {
        // Passes straight to AdCacheMonitor with no initialization check, so listeners can be
        // registered before the SDK is set up.
        AdCacheMonitor.addListener(eventId, listener);
    }

    /**
     * 动态启动预加载链路。
     */
    public static void setPreloadEnabled(boolean enabled) {
        // Needs full initialization; before that the enable or disable request is dropped after a
        // warning, not queued.
        if (!isInitialized()) {
            LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        AdPreloadManager.getInstance().startPreloadRequest(enabled);
    }

    /**
     * Activity 回调到各广告 SDK。
     */
    public static void dispatchActivity(Activity activity) {
        // Throws before initWithConfig has completed. Otherwise it forwards the Activity to each
        // adapter AdSourceManager holds, in list order.
        ensureInitialized();
        List<AdBase> adapters = AdSourceManager.requireInstance().getAdapters();
        for (int i = 0; i < adapters.size(); i++) {
            adapters.get(i).onActivity(activity);
        }
    }

    /**
     * 设置标题并返回广告上下文。
     */
    public static AdInfo3 getAdInfoWithTitle(String title) {
        // Changes the one shared AdInfo3 and returns that same object, so every caller sees the
        // last title set by anyone.
        adInfo.setTitle(title);
        return adInfo;
    }

    /**
     * 加载全屏广告。
     */
    public static void loadFullScreenAd(Activity activity, boolean allowRetry, AdEventListener6 listener) {
        // allowRetry is passed through as given; loadFullScreenAdWith makes the same call with it
        // fixed to true.
        ModuleManager.get(AdLoader2.class).loadFullScreenAd(activity, allowRetry, listener);
    }

    /**
     * 请求指定类型的配置。
     */
    public static void requestConfig(int type, ConfigCallback2 callback) {
        ConfigManager.getInstance().requestConfig(type, callback);
    }

    /**
     * 初始化预加载服务。
     */
    public static void initPreload() {
        if (!isInitialized()) {
            LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        AdPreloadManager.getInstance().initialize();
    }

    /**
     * 获取默认字符串。
     */
    public static String getDefaultString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 读取配置中的包名。
     */
    public static String getPackageName() {
        // Reads the package name from the config, while getSdkInfo takes it from the Application;
        // the two can differ.
        return adConfig.getPackageName();
    }

    /**
     * 获取 Icon 地址。
     */
    public static String getIconUrl() {
        // Throws until initWithConfig completes, rather than returning null.
        ensureInitialized();
        return adConfig.getIconUrl();
    }

    /**
     * 构造带设备标识的公共 JSON 参数。
     */
    public static JSONObject buildDeviceJson() {
        // An empty device id gives empty strings for both derived fields rather than processing
        // nothing. The inner catch keeps the subtitle and the fixed field if encrypting or
        // encoding fails. An outer JSONException leaves whatever was added so far. The object is
        // returned in every case.
        JSONObject common = new JSONObject();
        try {
            String singleId = DeviceInfo.getDeviceUniqueId(application);
            common.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adConfig.getSubtitle());
            common.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                // The same id is stored in two forms: CryptoUtils encryption and Convert encoding,
                // each under its own key.
                String hashed = TextUtils.isEmpty(singleId) ? "" : CryptoUtils.encrypt(singleId);
                common.put(StringDecoder.decode(new byte[]{}, new byte[]{}), hashed);
                String legacy = TextUtils.isEmpty(singleId) ? "" : Convert.encode(singleId);
                common.put(StringDecoder.decode(new byte[]{}, new byte[]{}), legacy);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return common;
    }

    /**
     * 构建带时间戳和签名的请求参数。
     */
    public static String buildSignedParams(Context context) {
        // Order matters. The timestamp goes in first so that Convert.sign covers it. The result is
        // stored under its own key, and RequestSigner then adds a further signature over an object
        // holding both. A JSONException stops the sequence part-way and the partly filled object
        // is still serialized.
        JSONObject json = UrlBuilder2.buildParams(context);
        try {
            long timestamp = System.currentTimeMillis();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
            String singleId = Convert.sign(json);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), singleId);
            RequestSigner.attachSignature(json);
        } catch (JSONException ignore) {
        }
        return json.toString();
    }

    public static int getAppCode() {
        // Fixed code that ignores the config.
        return 30042;
    }

    public static void submitEmptyEvent() {
        EventTracker.getInstance(application).submitNullEvent();
    }

    /**
     * 初始化完成后返回对应服务，否则返回 null。
     */
    @Nullable
    public static PermissionChecker2 getPermissionChecker() {
        // Hands back the CacheKeys module as a PermissionChecker2 only after initWithConfig has
        // set initialized. Before that, or when ModuleManager has no such module, the result is
        // null.
        if (initialized) {
            CacheKeys service = ModuleManager.get(CacheKeys.class);
            if (service != null) {
                return service;
            }
        }
        return null;
    }

    /**
     * 返回配置中的 subtitle，配置缺失时返回空串。
     */
    public static String getSubtitleOrEmpty() {
        if (adConfig != null) {
            return adConfig.getSubtitle();
        }
        return "";
    }

    /**
     * 判断登出提示是否已展示。
     */
    @Deprecated
    public static boolean isLogoutTipShown() {
        // Returns false after a warning when the guard fails, so callers cannot tell "not
        // initialized" apart from "not shown".
        if (!isInitializing() && !isInitialized()) {
            LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        return LogoutManager.getInstance(application).isLogoutTipShown();
    }

    /**
     * 设置隐私同意状态：委托给下方重载。
     */
    public static void initPrivacy(Application app, boolean agreed) {
        // Always notifies privacy listeners; call applyPrivacy directly to set the state without
        // notifying.
        applyPrivacy(app, agreed, true);
    }

    /**
     * 读取最近一次权限变更时间。
     */
    public static long getPermissionLastTime(String tag) {
        return PermissionManager.getInstance().getLastTime(tag);
    }

    /**
     * 入口初始化。
     */
    @MainThread
    public static void init(Application app, AdConfig config) {
        // The Application is stored before the process check because isProcessAllowed reads the
        // process name through getCurrentProcess, which uses this field. A rejected process keeps
        // the Application but returns before the config is stored.
        application = app;

        if (!isProcessAllowed(app)) {
            return;
        }

        adConfig = config;
        LogUtil.setLoggable(config.isDebug());

        AppHolder.init(app);
        ConfigManager.getInstance().loadFromPrefs();

        // The Android ID is read early only when the secondary range check does not match.
        if (!Flags.RangeChecks.matchesSecondary()) {
            DeviceInfo.getAndroidId(application);
        }

        // initSdkInternal runs only if initialization has not completed. initializing is raised
        // first so the guarded reporting methods accept calls made during setup. init never sets
        // initialized; that is left to initWithConfig.
        if (!initialized) {
            initializing = true;
            initSdkInternal();
        }

        // Runs in every allowed process and records the current privacy consent along with the
        // version.
        AdStatReporter.logVersion(PrivacyManager.getInstance().isPrivacyAgreed());

        if (isMainProcess(application)) {
            // This isAutoLoad check is what stops loadDeviceIdAsync from throwing here. The load
            // is also skipped when RangeChecks is enabled.
            if (config.isAutoLoad() && !Flags.RangeChecks.isEnabled()) {
                loadDeviceIdAsync();
            }
            // This does nothing once privacy is agreed; see fetchUserInfoIfNeeded.
            fetchUserInfoIfNeeded();
        }
    }

    /**
     * 刷新配置。
     */
    public static void refreshConfig() {
        ConfigManager.getInstance().refreshConfig();
    }

    /**
     * 拉取配置并回调业务层。
     */
    public static void fetchConfig(ActionHandler remoteCallback) {
        ConfigManager.getInstance().requestWithCallback(remoteCallback, false);
    }

    /**
     * 判断是否已经加载出广告。
     */
    public static boolean isAdLoaded() {
        // A missing AdLoader3 module counts as "not loaded" instead of throwing.
        AdLoader3 loader = ModuleManager.get(AdLoader3.class);
        if (loader == null) {
            return false;
        }
        return loader.isLoaded();
    }

    /**
     * 上报用户行为。
     */
    public static void reportAction(String action) {
        EventTracker.getInstance(application).reportUserAction(action);
    }

    /**
     * 检查并展示隐私政策。
     */
    public static void checkPrivacyPolicy(Activity activity, StateCallback callback) {
        PrivacyManager.getInstance().checkAndShowPolicy(activity, callback);
    }

    /**
     * 开始预加载流程。
     */
    public static void startPreload() {
        if (!isInitialized()) {
            LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        AdPreloadManager.getInstance().startPreload();
    }

    /**
     * 上报固定的默认行为。
     */
    @Deprecated
    public static void reportDefaultAction() {
        // Always sends action code 6 to ConfigManager.
        ConfigManager.getInstance().reportAction(6);
    }

    /**
     * 获取当前进程名（用于主进程判定）。
     */
    public static String getCurrentProcess() {
        // Uses the stored Application, not a caller's context; getProcessName caches the first
        // non-empty name it gets.
        return getProcessName(application);
    }

    /**
     * 判断是否主进程。
     */
    public static boolean isMainProcess(Context context) {
        // Main process means an exact match of process name and package name. For example,
        // "pkg:remote" with package "pkg" is not the main process.
        return TextUtils.equals(getCurrentProcess(), context.getPackageName());
    }

    /**
     * 返回广告上下文中的标题，为空时回退到设备唯一标识。
     */
    public static String getTitleOrDeviceId(Context context) {
        // The title in the shared AdInfo3 wins; when it is null or empty, the device unique id is
        // used.
        String adTitle = getAdInfo().getTitle();
        if (TextUtils.isEmpty(adTitle)) {
            adTitle = DeviceInfo.getDeviceUniqueId(context);
        }
        return adTitle;
    }

    /**
     * Activity 钩子，交给 SdkBridge 处理。
     */
    public static void handleActivity(Activity activity) {
        if (!isInitializing() && !isInitialized()) {
            LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        SdkBridge.initWithActivity(activity);
    }

    /**
     * SDK 完整初始化入口。
     */
    @MainThread
    public static void initWithConfig(Application app, AdConfig config) {
        // Privacy is reset to not-agreed, with listeners notified, on every call. This happens
        // even when initialization has already completed and the method returns on the next step.
        applyPrivacy(app, false, true);

        if (initialized) {
            return;
        }

        // 调试模式下校验 tag 是否为数字。
        if (config.isDebug()) {
            String tag = config.getTag();
            if (!TextUtils.isEmpty(tag)) {
                Integer.parseInt(tag);
            }
        }

        // Unlike init, the config and AppHolder are already set when a rejected process returns at
        // the check below.
        Utils.init(app);
        application = app;
        LogUtil.setLoggable(config.isDebug());
        adConfig = config;
        AppHolder.init(app);
        // Runs before the process check, so it happens in every process that reaches
        // initWithConfig.
        PrefsHelper.checkDailyReset(app);

        SystemClock.currentThreadTimeMillis();

        if (!isProcessAllowed(app)) {
            return;
        }

        // The reflection step runs before stored config and device data are loaded.
        applyReflectionFlag();
        ConfigManager.getInstance().loadFromPrefs();
        DeviceInfo.getAndroidId(application);

        // Skips the core setup when init has already started it (initializing is true), so init's
        // work is not repeated here.
        if (!initializing) {
            initSdkInternal();
        }
        // Ad setup order: device id manager and stat reporter get the config, then AdCacheStore,
        // then AdConfigManager's preload, refresh and pending-load flush. Image loading comes
        // next, and AdSourceManager is created with this config last.
        DeviceIdManager.getInstance().init(application, config);

        AdStatReporter.setConfig(config);
        AdCacheStore.init();
        AdConfigManager.getInstance().preload();
        AdConfigManager.getInstance().refreshIfNeeded();
        AdConfigManager.getInstance().flushPendingLoad();

        ImageLoaderSetup.initImageLoader(application);
        AdSourceManager.getInstance(config);

        // Completion point. From here ensureInitialized stops throwing, the strict guards pass,
        // and setPendingSource reports sources instead of holding them.
        initialized = true;
        initializing = false;

        // The init report, process lifecycle observer, background tasks and risk setup happen only
        // in the main process.
        if (isMainProcess(application)) {
            EventTracker.getInstance(app).reportInit();
            ProcessLifecycleObserver.init();
            runAsyncInit(app);
            RiskBoxManager.initRisk(application);
        }

        // A negative minimum price leaves AdCacheManager2 unchanged; zero or above is applied. For
        // example, -1 is ignored and 0 is set.
        if (config.getMinPrice() >= 0) {
            AdCacheManager2.getInstance().setMinPrice(config.getMinPrice());
        }

        // Must come after initialized is set to true; otherwise setPendingSource would store the
        // source again instead of reporting it.
        flushPendingSource();
        InitTaskRunner.getInstance().start();
        // The bridge initialization and the signature report run only in debug mode.
        if (isDebugMode()) {
            SdkBridge.initApplication(app);
            SignatureUtil.reportSignature(app);
        }

        new AppStartTask().run(app);
    }

    /**
     * 拉取登出配置。
     */
    public static void fetchLogoutConfig(Context context) {
        // Needs full initialization. Both fetchConfig callbacks are null, so the result only
        // affects LogoutManager's own state.
        if (!isInitialized()) {
            LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        LogoutManager.getInstance(context).fetchConfig(null, null);
    }

    /**
     * 获取渠道名。
     */
    public static String getChannelName() {
        return resolveChannelName(application);
    }

    /**
     * 统一开关所有广告源。
     */
    public static void setAllLoadersEnabled(boolean enabled) {
        // Does nothing when no config is stored, because AdSourceManager is reached through
        // getInstance with that config.
        if (adConfig == null) {
            return;
        }
        AdSourceManager.getInstance(adConfig).setAllEnabled(enabled);
    }

    /**
     * 发起微信授权。
     */
    public static void sendWxAuth(Context context, WxLoginCallback callback) {
        // Sends the request to WechatEventHandler with a fixed type of 1 and the given callback.
        ModuleManager.get(WechatEventHandler.class).sendWxResponse(
                context, 1, callback);
    }

    /**
     * 根据配置返回两个固定值之一。
     */
    public static String getDefaultConfigValue() {
        // The first constant is returned only when a config exists and is not the default config.
        // Otherwise, including when no config is set, the second is returned.
        if (adConfig != null && !adConfig.isDefaultConfig()) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 读取用户信息中的 mustangUserNum，缺失时返回 0。
     */
    public static int getMustangUserNum() {
        // Returns 0 when the user service or its user info is missing; a real value of 0 looks the
        // same.
        UserService service = ModuleManager.get(UserService.class);
        if (service != null) {
            UserInfo info = service.getUserInfo();
            if (info != null) {
                return info.getMustangUserNum();
            }
        }
        return 0;
    }

    /**
     * 上报 long 类型数值。
     */
    public static void reportLong(String key, long value) {
        EventTracker.getInstance(application).reportLongValue(key, value);
    }

    /**
     * 订阅 topic。
     */
    public static void subscribeTopic(String topic, ResultCallback11 callback) {
        ConfigManager.getInstance().subscribeTopic(topic, callback);
    }

    /**
     * 用户信息缺失时重新拉取。
     */
    public static void ensureUserInfo() {
        // Does nothing when the user service is missing or already has user info. Otherwise it
        // goes through fetchUserInfoIfNeeded, which only fetches while privacy is not agreed.
        UserService service = ModuleManager.get(UserService.class);
        if (service == null) {
            return;
        }
        if (service.getUserInfo() != null) {
            return;
        }
        fetchUserInfoIfNeeded();
    }

    /**
     * 发起授权请求，服务缺失时直接回调失败。
     */
    public static void requestAuth(String platform, String scene, AdLoader3.ResultCallback callback) {
        // Without an AdLoader3 module, the callback gets a failure right away, on the caller's
        // thread, with fixed strings and an empty JSON object. A null callback is simply skipped.
        AdLoader3 loader = ModuleManager.get(AdLoader3.class);
        if (loader == null) {
            if (callback != null) {
                callback.onResult(false, StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        new JSONObject());
            }
            return;
        }
        loader.requestAuth(platform, scene, callback);
    }

    /**
     * 执行配置中的广告策略。
     */
    public static void applyAdStrategy() {
        // Throws before initWithConfig completes. The strategy object comes straight from the
        // config and is run on the caller's thread.
        ensureInitialized();
        AdConfig config = adConfig;
        AdStrategy strategy = config.getAdStrategy();
        strategy.apply();
    }

    /**
     * 返回配置中的广告地址，配置缺失时返回空串。
     */
    public static String getAdUrl() {
        if (adConfig != null) {
            return adConfig.getAdUrl();
        }
        return "";
    }

    /**
     * 返回当前配置。
     */
    public static AdConfig getAdConfig() {
        return adConfig;
    }

    /**
     * 设置 TimedKey。
     */
    public static void setTimedKey(String key, long timestamp) {
        // Creates a new TimedKey on each call; hasTimedKey and getTimedKey see the latest one.
        timedKey = new TimedKey(key, timestamp);
    }

    /**
     * 转换文本。
     */
    public static String convertText(String input) {
        return TextConverter.convert(input);
    }

    /**
     * 注册微信回调，保持与登录流程共用状态。
     */
    public static void setWxLoginCallback(WxLoginCallback callback) {
        // The callback is stored for fetchUserInfoIfNeeded's success and error paths and is also
        // registered with WechatEventHandler, so both flows share one receiver.
        wxLoginCallback = callback;
        ModuleManager.get(WechatEventHandler.class).onWxShareRequest(callback);
    }

    /**
     * 判断是否被阻挡。
     */
    public static boolean isBlocked() {
        // Returns false after a warning when the guard fails, so "not blocked" is also the answer
        // before setup.
        if (!isInitializing() && !isInitialized()) {
            LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        return AppStateGuard.getInstance().isBlocked();
    }

    /**
     * 隐私未同意时请求用户信息，并回调给上层。
     */
    private static void fetchUserInfoIfNeeded() {
        // Returns at once when privacy is already agreed, so a fetch only starts while consent is
        // absent. The result goes to whatever wxLoginCallback is set when the response arrives:
        // the user info on success, null on a Volley error.
        if (PrivacyManager.getInstance().isPrivacyAgreed()) {
            return;
        }
        UserService userService = ModuleManager.get(UserService.class);
        userService.fetchUserInfo(new Callbacks.SuccessListener<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                LogUtil.logInfo(StringDecoder.decode(new byte[]{},
                        new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + userInfo.toString());
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + userInfo.toString());
                if (wxLoginCallback != null) {
                    wxLoginCallback.onUserInfo(userInfo);
                }
            }
        }, new Callbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                LogUtil.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{},
                        new byte[]{}) + error.getMessage());
                if (wxLoginCallback != null) {
                    wxLoginCallback.onUserInfo(null);
                }
            }
        });
    }

    /**
     * 处理外部传入的 payload。
     */
    public static void sendPayload(Context context, String payload) {
        // No initialization guard; the payload string goes to PushMessageHelper unchanged.
        PushMessageHelper.handlePayload(context, payload);
    }

    /**
     * 保存事件的时间戳。
     */
    public static void savePermissionTime(String tag) {
        PermissionManager.getInstance().saveTimestamp(tag);
    }

    /**
     * 未初始化时抛出异常。
     */
    private static void ensureInitialized() {
        // Checks only initialized, not initializing, so it throws during init's setup and until
        // initWithConfig completes.
        if (!initialized) {
            throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 配置未开启时抛出异常，否则标记权限已请求。
     */
    public static void checkAndMarkRequested() {
        // Throws when the config disables permission requests. runAsyncInit checks that flag
        // first, so it never reaches this exception.
        if (!adConfig.isPermissionRequestEnabled()) {
            throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        PermissionManager.getInstance().markRequested(application);
    }

    /**
     * 校验签名有效性。
     */
    public static boolean verifySignature(String flag) {
        return SignatureUtil.checkSignature(application, flag);
    }

    /**
     * 获取缓存的当前 Activity。
     */
    public static Activity getCurrentActivity() {
        return ActivityTracker2.getCurrentActivity();
    }

    public static void incrementAdLimit() {
        AdLimitStore.getInstance().increment();
    }

    /**
     * 合并事件数据。
     */
    public static void mergeEventData(JSONObject payload) {
        if (!isInitializing() && !isInitialized()) {
            LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        StatsReporter5.getInstance().mergeData(payload);
    }

    /** Whether the debug position / platform filters apply (debug mode only). */
    public static boolean isPositionFilterEnabled() {
        return isDebugMode();
    }

    public static boolean isPlatformFilterEnabled() {
        return isDebugMode();
    }

    /**
     * 判断是否处于调试模式。
     */
    public static boolean isDebugMode() {
        // Returns false when no config is stored, so every debug-only path is off before init.
        if (adConfig == null) {
            return false;
        }
        return adConfig.isDebug();
    }

    /**
     * 读取用户的支付宝用户 ID。
     */
    public static String getAliUserId() {
        // Returns null when the user service or its user info is missing.
        UserService userService = ModuleManager.get(UserService.class);
        if (userService != null && userService.getUserInfo() != null) {
            return userService.getUserInfo().getAliUserId();
        }
        return null;
    }

    /**
     * 读取 ARPU。
     */
    public static BigDecimal getArpu() {
        return EcpmStatistics.getInstance().getArpu();
    }

    /**
     * 初始化完成后返回内购功能服务，否则返回 null。
     */
    @Nullable
    public static FunctionInnerBuy getFunctionInnerBuy() {
        // Follows the same pattern as getPermissionChecker: the ContentFunctions module after
        // completion, null before it or when the module is absent.
        if (initialized) {
            ContentFunctions service = ModuleManager.get(ContentFunctions.class);
            if (service != null) {
                return service;
            }
        }
        return null;
    }

    /**
     * 附加 AdCache 监听。
     */
    public static void addCacheListener(@Nullable LifecycleOwner owner,
                                        @NonNull MetricListener callback) {
        // The listener is tied to the owner's lifecycle; addMetricListener registers without an
        // owner through observeForever.
        AdCacheMonitor.observe(owner, callback);
    }

    /**
     * Android 9 及以上通过反射修改运行时标记。
     */
    private static void applyReflectionFlag() {
        // Does nothing below API level 28. The first block only looks up a one-String constructor
        // and makes it accessible, without calling it. The second gets an instance from a static
        // no-argument method and sets one of its boolean fields to true. Each block catches its
        // own failure, so the second runs even if the first fails.
        if (Build.VERSION.SDK_INT < 28) {
            return;
        }
        try {
            Class<?> targetClass = Class.forName(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            Constructor<?> ctor = targetClass.getDeclaredConstructor(String.class);
            ctor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class<?> holderClass = Class.forName(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            Method instanceGetter = holderClass.getDeclaredMethod(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            instanceGetter.setAccessible(true);
            Object instance = instanceGetter.invoke(null);
            Field flagField = holderClass.getDeclaredField(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            flagField.setAccessible(true);
            flagField.setBoolean(instance, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置用户信息回调。
     */
    public static void setUserInfoCallback(UserInfoCallback callback) {
        // Looks up UserService and passes the callback to its setSession.
        ModuleManager.get(UserService.class).setSession(callback);
    }

    /**
     * 设置 appId 并返回广告上下文。
     */
    public static AdInfo3 getAdInfoWithAppId(String appId) {
        // Changes the shared AdInfo3's appId and returns the same instance, as getAdInfoWithTitle
        // and setAdUrl do.
        adInfo.setAppId(appId);
        return adInfo;
    }

    /**
     * 展示登出提示。
     */
    @Deprecated
    public static void showLogoutTip(Activity activity) {
        if (!isInitializing() && !isInitialized()) {
            LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        LogoutManager.getInstance(activity).showLogoutTip(activity);
    }

    /**
     * 加载全屏广告，允许重试。
     */
    public static void loadFullScreenAdWith(Activity activity, AdEventListener6 listener) {
        ModuleManager.get(AdLoader2.class).loadFullScreenAd(activity, true, listener);
    }

    /**
     * 进程名经处理后命中指定列表时不允许初始化。
     */
    private static boolean isProcessAllowed(Application app) {
        // Leans toward allowing: a null process name or any exception gives true. Otherwise the
        // name is rewritten with a fixed regex replacement and rejected when a fixed string
        // contains it, so a substring match decides. A name that becomes empty is rejected as
        // well, since every string contains the empty string.
        try {
            String processName = getCurrentProcess();
            if (processName == null) {
                return true;
            }
            processName = processName.replaceAll(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            String expected = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            if (expected.contains(processName)) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * 获取回调管理器单例。
     */
    public static AdCallbackManager getAdCallbackManager() {
        return AdCallbackManager.getInstance();
    }

    /**
     * 解析渠道名：优先配置 tag，调试模式下可被覆盖，再回退到安装包渠道。
     */
    public static String resolveChannelName(Context context) {
        // Priority: the config tag first; in debug mode a non-null SdkBridge value replaces it; an
        // empty result falls back to the APK channel, then to a fixed value. With a null context
        // only the tag or the fixed value can come back; for example, an empty tag and a null
        // context give the fixed value.
        String result = null;
        if (adConfig != null) {
            result = adConfig.getTag();
        }
        if (context != null) {
            if (isDebugMode()) {
                String sdkValue = SdkBridge.readConfigString();
                if (sdkValue != null) {
                    result = sdkValue;
                }
            }
            if (TextUtils.isEmpty(result)) {
                result = ApkChannelReader3.getChannel(context);
            }
        }
        if (TextUtils.isEmpty(result)) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return result;
    }

    /**
     * 发起登录请求，服务缺失时直接回调失败。
     */
    public static void requestLogin(String platform, AdLoader3.ResultCallback callback) {
        // Follows the same pattern as requestAuth: without an AdLoader3 module the callback gets
        // an immediate failure with an empty JSON object.
        AdLoader3 loader = ModuleManager.get(AdLoader3.class);
        if (loader == null) {
            if (callback != null) {
                callback.onResult(false, StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        new JSONObject());
            }
            return;
        }
        loader.requestLogin(platform, callback);
    }

    /**
     * 展示隐私撤销弹窗。
     */
    public static void showRevokeDialog(Activity activity) {
        PrivacyManager.getInstance().showRevokeDialog(activity);
    }

    /**
     * 设置来源；未初始化时暂存，初始化后补发。
     */
    public static void setPendingSource(String source) {
        // Before completion only the latest source is kept, each call overwriting the last, and an
        // empty one is stored too. After completion an empty source is ignored; any other becomes
        // the config URL and is reported through AppEventManager.
        if (!initialized) {
            pendingSource = source;
            return;
        }
        ensureInitialized();
        if (TextUtils.isEmpty(source)) {
            return;
        }
        if (adConfig != null) {
            adConfig.setUrl(source);
        }
        AppEventManager.getInstance(application).reportEvent(source);
    }

    public static void setSessionToken(String sessionToken) {
        AppContext.sessionToken = sessionToken;
    }

    /**
     * 获取进程名（带缓存）。
     */
    public static String getProcessName(Context context) {
        // Caches the first non-empty name; an empty lookup is tried again on the next call. The
        // context argument matters only until a name has been cached.
        if (TextUtils.isEmpty(cachedProcessName)) {
            cachedProcessName = AppUtils3.getCurrentProcessName(context);
        }
        return cachedProcessName;
    }

    public static WxLoginCallback getWxLoginCallback() {
        return wxLoginCallback;
    }

    /**
     * 判断是否存在有效的 timed key。
     */
    public static boolean hasTimedKey() {
        return timedKey != null && !TextUtils.isEmpty(timedKey.key);
    }

    /**
     * 读取用户 ID。
     */
    public static String getUserId() {
        UserService userService = ModuleManager.get(UserService.class);
        if (userService != null && userService.getUserInfo() != null) {
            return userService.getUserInfo().getUserId();
        }
        return null;
    }

    /**
     * 判断索引是否不是默认值。
     */
    public static boolean isNotDefaultIndex() {
        // With no config the index defaults to LEVEL_ONE, so the result is false; a config index
        // of 2 gives true.
        int sourceIndex = getSourceIndexOrDefault();
        return sourceIndex != LEVEL_ONE;
    }

    public static TimedKey getTimedKey() {
        return timedKey;
    }

    /**
     * 补发初始化前暂存的来源。
     */
    private static void flushPendingSource() {
        // Called only from initWithConfig after initialized is set, so setPendingSource reports
        // the source; the field is then cleared.
        if (!TextUtils.isEmpty(pendingSource)) {
            setPendingSource(pendingSource);
            pendingSource = null;
        }
    }

    /**
     * 获取广告组件索引，默认按照 LEVEL_ONE。
     */
    private static final SdkInfo sdkInfo = new SdkInfo();
    /**
     * Fills the package name and version name once, on the first call where the package name is
     * still null and an Application is stored; later calls return the same object.
     */
    public static SdkInfo getSdkInfo() {
        if (sdkInfo.getPackageName() == null && application != null) {
            sdkInfo.setPackageName(application.getPackageName());
            sdkInfo.setVersionName(getVersionName());
        }
        return sdkInfo;
    }
    /**
     * True only when a config exists and its OAID is non-empty.
     */
    public static boolean isOaidEnabled() { return adConfig != null && !TextUtils.isEmpty(adConfig.getOaid()); }
    public static boolean isTestMode() { return isDebugMode(); }
    /**
     * Returns null for a missing config, an empty string or text that is not valid JSON; otherwise
     * it parses a new JSONObject on every call.
     */
    public static JSONObject getExtraParams() {
        try {
            return adConfig == null || TextUtils.isEmpty(adConfig.getExtraParams()) ? null : new JSONObject(adConfig.getExtraParams());
        } catch (JSONException e) {
            return null;
        }
    }

    public static int getSourceIndexOrDefault() {
        return adConfig == null ? LEVEL_ONE : adConfig.getSourceIndex();
    }

    /**
     * 提供 Application 对象，方便外部调用。
     */
    public static Application getApplication() {
        // Falls back to Utils.getApp when no Application has been stored by init, initWithConfig
        // or applyPrivacy.
        return application == null ? Utils.getApp() : application;
    }

    public static AdConfig getInstance() {
        return adConfig;
    }

    public static Context getContext() {
        return getApplication();
    }

    public static AdConfig getConfig() {
        return adConfig;
    }

    public static AdConfig getAdManager() {
        return adConfig;
    }

    public static AdConfig getAppInfo() {
        return adConfig;
    }

    public static boolean isDebug() {
        return isDebugMode();
    }

    public static boolean isDebugEnabled() {
        return isDebugMode();
    }

    public static boolean isLogEnabled() {
        return LogUtil.getLoggable();
    }

    public static String getVersionName() {
        return AppUtils.getAppVersionName();
    }

    public static Context getAppContext() {
        return getApplication();
    }

    public static AdConfig getAppConfig() {
        return adConfig;
    }

    public static boolean isReady() {
        return initialized;
    }

    public static boolean isSdkInitialized() {
        return initialized;
    }

    public static String getAppKey() {
        return ModuleManager.get(AppConfig.class).getAppKey();
    }

    public static String getAppId() {
        return ModuleManager.get(AppConfig.class).getAppId();
    }

    public static boolean isOnline() {
        return NetworkUtils.isConnected();
    }

    public static boolean isInForeground() {
        return AppUtils.isAppForeground();
    }

    /**
     * The trailing slash lets callers add file names directly.
     */
    public static String getCacheRoot() {
        return getApplication().getCacheDir().getAbsolutePath() + "/";
    }

    public static String getChannel() {
        return ChannelPrefs.getChannel(getApplication());
    }

    public static String getAndroidIdValue(Context context) {
        return DeviceInfo.getAndroidId(context);
    }

    public static void setDeviceId(String id) {
        deviceId = id;
    }

    /**
     * A stored id set through setDeviceId takes priority; otherwise the id comes from
     * DeviceInfoHelper on each call.
     */
    public static String getDeviceId(Context context) {
        return TextUtils.isEmpty(deviceId) ? DeviceInfoHelper.getDeviceIdentifier(context) : deviceId;
    }

    public static void trackEvent(String eventType, JSONObject payload) {
        // Alias of reportEvent with the same guard.
        reportEvent(eventType, payload);
    }

    /**
     * 获取广告加载时间戳。
     */
    public static long getLoadTimestamp() {
        // Returns 0 when the AdLoader3 module is missing.
        AdLoader3 loader = ModuleManager.get(AdLoader3.class);
        if (loader == null) {
            return 0L;
        }
        return loader.getLoadTime();
    }

    /**
     * 获取 Loader 标签。
     */
    public static String getLoaderTag() {
        AdLoader3 loader = ModuleManager.get(AdLoader3.class);
        if (loader == null) {
            return null;
        }
        return loader.getLoaderTag();
    }

    /**
     * 过滤部分错误码后上报。
     */
    public static void reportErrorCode(int code, String reason) {
        // Codes 5, 6, 7, 10, 10029 and 10030 are dropped silently. For example, 10029 returns
        // here, while 10031 goes to ConfigManager with its reason.
        if (code == 5 || code == 6 || code == 7 || code == 10
                || code == 10029 || code == 10030) {
            return;
        }
        ConfigManager.getInstance().reportEvent(code, reason);
    }

    /**
     * 添加不绑定生命周期的缓存监听。
     */
    public static void addMetricListener(@NonNull MetricListener callback) {
        AdCacheMonitor.observeForever(callback);
    }

    /**
     * 启动指定广告源。
     */
    public static void startAdapter(String adapterId, LoadResultCallback callback) {
        AdSourceManager.requireInstance().startAdapter(adapterId, callback);
    }

    /**
     * 保存 Application 并设置隐私同意状态。
     */
    public static void applyPrivacy(Application app, boolean agreed, boolean notify) {
        // Overwrites the stored Application on each call, even after initialization.
        application = app;
        PrivacyManager.getInstance().setPrivacyAgreed(agreed, notify);
    }

    /**
     * 上报 JSON 数据。
     */
    public static void reportJsonObject(JSONObject payload) {
        if (!isInitializing() && !isInitialized()) {
            LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        StatsReporter5.getInstance().reportJson(payload);
    }

    /**
     * 异步请求配置。
     */
    public static void requestConfigAsync(int action) {
        ConfigManager.getInstance().requestConfigAsync(action);
    }

    /**
     * 判断 SDK 是否初始化完成。
     */
    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * 上报四个字段。
     */
    public static void reportFourFields(String position, String adId, String price, String extra) {
        AnalyticsReporter2.reportFourFields(position, adId, price, extra);
    }

    /**
     * 设置地址并返回广告上下文。
     */
    public static AdInfo3 setAdUrl(String url) {
        adInfo.setUrl(url);
        return adInfo;
    }

    public static boolean isFlagEnabled() {
        return flagEnabled;
    }

    /**
     * 返回广告上下文。
     */
    public static AdInfo3 getAdInfo() {
        return adInfo;
    }

    /**
     * 判断隐私是否已同意。
     */
    public static boolean isPrivacyAgreed() {
        return PrivacyManager.getInstance().isPrivacyAgreed();
    }

    /**
     * 主进程中异步执行的初始化任务。
     */
    private static void runAsyncInit(Application app) {
        // The task reads adConfig again at each step instead of capturing it, so a config swapped
        // by setAdConfig before the task runs is the one used. The auto-load and permission checks
        // match the conditions under which loadDeviceIdAsync and checkAndMarkRequested throw. The
        // closing log line joins the channel name with the title or device id.
        TaskRunner.run(() -> {
            AdConfig config = adConfig;
            if (config != null && config.isAutoLoad()) {
                loadDeviceIdAsync();
            }
            AdConfig current = adConfig;
            if (current != null && current.isPermissionRequestEnabled()) {
                checkAndMarkRequested();
            }
            if (adConfig != null) {
                fetchUserInfoIfNeeded();
            }
            PostInitTasks.run();
            Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + getChannelName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + getTitleOrDeviceId(app));
        });
    }

    /**
     * 通过 EventBus 发送一对字符串。
     */
    public static void postStringEvent(String first, String second) {
        // The pair is wrapped in a BusEvent of type 0 and posted to the default EventBus for any
        // subscriber.
        EventBus.getDefault().post(new BusEvent(0, new StringPair(first, second)));
    }

    /**
     * 展示隐私政策弹窗。
     */
    public static void showPolicyDialog(Activity activity) {
        // Showing the dialog is left to PrivacyManager.fetchConfig with the given Activity.
        PrivacyManager.getInstance().fetchConfig(activity);
    }

    /**
     * 读取配置中的整型编号。
     */
    public static int getConfigCode() {
        // Throws before initWithConfig completes, instead of reading a config that may be missing.
        ensureInitialized();
        return adConfig.getConfigCode();
    }

    /**
     * 配置未开启自动加载时抛出异常，否则异步加载设备标识。
     */
    public static void loadDeviceIdAsync() {
        // Throws when auto-load is disabled; both callers check isAutoLoad first. The completion
        // Runnable is empty, so finishing has no effect here.
        if (!adConfig.isAutoLoad()) {
            throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        DeviceIdLoader.getInstance(application).load(application, new Runnable() {
            @Override
            public void run() {
                // 加载完成后无需处理。
            }
        });
    }

    /**
     * 检查登出状态，需要时打开登出提示页。
     */
    @Deprecated
    public static void checkLogoutState(Activity activity) {
        if (!isInitializing() && !isInitialized()) {
            LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // The tip Activity is started from the passed Activity, and only when the check reports
        // logged out.
        LogoutManager.getInstance(activity).requestLogoutCheck(loggedOut -> {
            if (loggedOut) {
                LogoutTipActivity.start(activity);
            }
        });
    }

    /**
     * 对请求体签名。
     */
    public static String signRequestBody(@NonNull String body) {
        return Convert.signRequestBody(body);
    }

    /**
     * 注册隐私状态监听。
     */
    public static boolean registerPrivacyListener(PrivacyListener listener) {
        return PrivacyManager.getInstance().addListener(listener);
    }
}
