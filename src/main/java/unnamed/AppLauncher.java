/*
 * Sequences app startup across analytics, crash logging and the ComponentManager providers.
 * onAppCreate does early setup; initWithConfig stores the LaunchConfig, initializes components and
 * analytics super properties, and runs the full launch (onAppStart) at once when AppSettings
 * reports isNotified; start runs that launch otherwise. The static flag initialized is shared by
 * both paths, so start returns early once either has run onAppStart. initWithConfig must come
 * before start, because reportLaunch and initComponentsAndRoutes write into launchConfig, which
 * stays null until then.
 */
package unnamed;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;
import android.widget.OverScroller;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umcrash.UMCrash;
import com.umeng.umcrash.UMCrashCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用启动器 单例，负责各 SDK 的初始化与启动流程
 */
public class AppLauncher {

    /**
     * Same object as SingletonHolder.instance; loading this class initializes the holder, which
     * constructs it.
     */
    private static final AppLauncher instance = AppLauncher.SingletonHolder.getInstance();
    /**
     * 是否已执行过启动流程
     */
    private static boolean initialized = false;
    /**
     * Captured at construction, so AppUtils2.getApplication must already return the application
     * when this class is first loaded.
     */
    private final Application appContext = AppUtils2.getApplication();

    private AppLauncher() {
    }

    public static AppLauncher getInstance() {
        return instance;
    }

    /**
     * Full Umeng setup following preInitUmeng: channel, version name, version code and remote id
     * go to UMConfigure.init and UMCrash, and the same values are written to the device log.
     */
    private void initUmengAnalytics() {
        String channel = String.valueOf(ChannelPrefs.getChannel(AppUtils2.getApplication()));
        String versionName = AppUtils4.getVersionName(AppUtils2.getApplication(), AppUtils2.getApplication().getPackageName());
        String versionCode = Integer.toString(AppUtils4.getVersionCode(AppUtils2.getApplication(), AppUtils2.getApplication().getPackageName()));
        // With FeatureFlags2.getSound() true the id is AppSettings' remote value, otherwise
        // DownloadConstants.DEFAULT_VERSION; it is reused by the crash callback below.
        String remoteId = Integer.toString(FeatureFlags2.getSound() ? AppSettings.getInstance().getRemoteValue() : DownloadConstants.DEFAULT_VERSION);
        String appKey = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The fourth argument is Umeng's device type.
        UMConfigure.init(AppUtils2.getApplication(), appKey, channel, 1, DownloadConstants.PUSH_SECRET);
        UMCrash.setAppVersion(versionName, remoteId, versionCode);
        UMCrash.registerUMCrashCallback(new UMCrashCallback() {
            @Override
            public String onCallback() {
                // Returned on each UMCrash callback: a decoded prefix followed by remoteId.
                return StringDecoder.decode(new byte[]{},
                        new byte[]{}) + remoteId;
            }
        });
        LogFileWriter2.getInstance().saveDeviceLog(channel, versionName, remoteId);
    }

    /**
     * 友盟预初始化
     */
    private void preInitUmeng() {
        UMConfigure.setLogEnabled(FeatureFlags2.getSound());
        String appKey = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String channel = String.valueOf(ChannelPrefs.getChannel(appContext));
        // preInit only registers key and channel; the full init waits for initUmengAnalytics,
        // reached through onAppStart.
        UMConfigure.preInit(appContext, appKey, channel);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    private void initCrashConfig() {
        ConfigBuilder configBuilder = ConfigBuilder.builder()
                .setAsync(false)
                .setLevel(0)
                .setTimeout(7).setTag(StringDecoder.decode(new byte[]{},
                        new byte[]{})).build();
        // 仅在调试开关打开时输出日志
        Logger.addLogAdapter(new DefaultLogger(configBuilder) {
            // Evaluated on each log call, so changing FeatureFlags2 at runtime changes output
            // without re-adding the adapter.
            @Override
            public boolean shouldRetry(int i, @Nullable String s) {
                return FeatureFlags2.getSound();
            }
        });
    }

    /**
     * Full launch: reportLaunch, Umeng init, optional launch preparation, tracking, Sensors
     * identity and device properties, then SDK provider init.
     */
    private void onAppStart() {
        reportLaunch();
        // 初始化友盟相关组件
        initUmengAnalytics();
        // prepareLaunch needs a non-empty startup key and an unexpired date; openApp runs in every
        // case.
        if (!TextUtils.isEmpty(ComponentManager.Companion.getInstance().getAppProvider().getStartupKey()) && !AppSettings.getInstance().isDateExpired()) {
            ComponentManager.Companion.getInstance().getLaunchProvider().prepareLaunch();
        }
        ComponentManager.Companion.getInstance().getLaunchProvider().openApp();
        ComponentManager.Companion.getInstance().getTrackProvider().initTracking();
        String deviceIdentifier = DeviceInfoHelper.getDeviceIdentifier(AppUtils2.getApplication());
        SensorsDataAPI.sharedInstance().identify(DownloadConstants.ID_PREFIX + StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceIdentifier);
        try {
            JSONObject properties = new JSONObject();
            if (!TextUtils.isEmpty(deviceIdentifier)) {
                // The isEmpty guard keeps charAt from seeing index -1; an id ending in 'F' yields
                // 'f', which is stored and passed to CodeUtil.charDigit.
                char lastChar = Character.toLowerCase(deviceIdentifier.charAt(deviceIdentifier.length() - 1));
                int checkChar = CodeUtil.charDigit(lastChar);
                int checkIdentifier = CodeUtil.parseCheckValue(deviceIdentifier);
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), lastChar);
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), checkChar);
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), checkIdentifier);
            }
            // Added even when the identifier is empty, so the report still carries the
            // manufacturer.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
            // Any JSON or CodeUtil failure here is swallowed, so SDK provider init below still
            // runs.
            AnalyticsInitializer.reportDeviceInfo(properties, true);
        } catch (Exception ignore) {
        }
        ComponentManager.Companion.getInstance().getSdkProvider().init(appContext);
        new OverScroller(AppUtils2.getApplication());
    }

    /**
     * Ad pre-initialization: the cached OAID only when the flag is on and it is non-empty, the
     * pre-init flag set true, then preInit and service provider init.
     */
    private void initComponentsAndRoutes() {
        if (FeatureFlags2.getSound()) {
            String cohortValue = DeviceInfoHelper.getCachedOaid();
            if (!TextUtils.isEmpty(cohortValue)) {
                ComponentManager.Companion.getInstance().getAdProvider().setOaid(cohortValue);
            }
        }
        ComponentManager.Companion.getInstance().getAdProvider().setPreInit(appContext, true);
        new DrawOptions().enableDefaults();
        // launchConfig is the caller's object from initWithConfig, so this changes the caller's
        // LaunchConfig too.
        launchConfig.targetActivity = MainActivity.class;
        ComponentManager.Companion.getInstance().getAdProvider().preInit(appContext, launchConfig);
        ComponentManager.Companion.getInstance().getServiceProvider().init(appContext);
    }

    /**
     * Sends a launch event with the referrer, falling back to the saved channel when the app
     * provider returns an empty one.
     */
    private void reportLaunch() {
        String refer = (ComponentManager.Companion.getInstance().getAppProvider().getReferrer());
        if (TextUtils.isEmpty(refer)) {
            refer = ChannelPrefs.getChannel(AppUtils2.getApplication());
        }
        try {
            JSONObject referData = new JSONObject();
            referData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), refer);
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), referData);
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
        // Pre-init flag goes back to false before the full ad init, the reverse of
        // initComponentsAndRoutes.
        ComponentManager.Companion.getInstance().getAdProvider().setPreInit(appContext, false);
        launchConfig.targetActivity = MainActivity.class;
        ComponentManager.Companion.getInstance().getAdProvider().init(appContext, launchConfig);
        ComponentManager.Companion.getInstance().getStartProvider().onStart(AppUtils2.getApplication());
        // Services set up in initComponentsAndRoutes are suspended once the start provider has
        // run.
        suspendServices();
    }

    private void runDeferredInit() {
        ComponentManager.Companion.getInstance().getDeferredProvider().start();
    }

    /**
     * Order: openApp, display and analytics setup, background refresh, component pre-init, super
     * properties, optional full launch, then deferred start.
     */
    public void initWithConfig(LaunchConfig config) {
        launchConfig = config;
        ComponentManager.Companion.getInstance().getLaunchProvider().openApp();
        DisplayHelper.ensureInitialized(appContext);
        AnalyticsInitializer.init(appContext);
        // Refresh is handed to the main thread while SpHelper.clearAllPrefs runs on the background
        // thread.
        ThreadHelper.executeInBackground(() -> {
            ThreadHelper.runOnMainThreadImmediately(() -> ComponentManager.Companion.getInstance().getAppProvider().refresh());
            SpHelper.clearAllPrefs();
        });
        initComponentsAndRoutes();
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getInstance().getAdProvider().getSDKVersionCode());
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getInstance().getAdProvider().getSdkVersionName());
            // Super properties attach the ad SDK version code and name to later Sensors events.
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
        } catch (JSONException ignore) {
        }
        if (AppSettings.getInstance().isNotified()) {
            // Set before onAppStart so a later start() returns at once.
            initialized = true;
            this.onAppStart();
        }
        // Runs whether or not the full launch happened above.
        this.runDeferredInit();
    }

    /**
     * Null until initWithConfig assigns it.
     */
    private LaunchConfig launchConfig;

    /**
     * Consent path: runs only while initialized is false, records agreement, launches, then
     * enables Sensors collection and identifies with the same id built in onAppStart.
     */
    public void start() {
        if (initialized) {
            return;
        }
        initialized = true;
        AppSettings.getInstance().markAgreed();
        this.onAppStart();
        SensorsDataAPI.sharedInstance().enableDataCollect();
        SensorsDataAPI.sharedInstance().identify(DownloadConstants.ID_PREFIX + StringDecoder.decode(new byte[]{}, new byte[]{}) + DeviceInfoHelper.getDeviceIdentifier(AppUtils2.getApplication()));
    }

    /**
     * Early setup that needs no LaunchConfig.
     */
    public void onAppCreate() {
        Initializer.getInstance().eliminateVolleyTag();
        preInitUmeng();
        initCrashConfig();
        AppLifecycleManager.getInstance().registerLifecycleCallbacks(appContext);
    }

    /**
     * Public, and also called at the end of reportLaunch.
     */
    public void suspendServices() {
        ComponentManager.Companion.getInstance().getServiceProvider().suspend();
    }

    public static class SingletonHolder {
        private static final AppLauncher instance = new AppLauncher();

        private SingletonHolder() {
        }

        public static AppLauncher getInstance() {
            return SingletonHolder.instance;
        }
    }

}
