package unnamed;

import android.content.Context;

import java.util.List;

import org.json.JSONObject;

/**
 * 应用配置提供者接口.
 */
public interface AppConfig extends AdCoreApi {
    /** The build flavor: this build has none. */
    String flavor = "";

    static Context getContext() {
        return AppContextHolder.getContext();
    }

    static Context getAppContext() {
        return AppContextHolder.getContext();
    }

    static String decode(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }

    /** The standard-check dialog runs in debug builds only. */
    static boolean isCheckEnabled() {
        AppConfig config = ModuleManager.get(AppConfig.class);
        return config != null && config.isDebug();
    }

    /** The first device id that is set. */
    default String getAnyId() {
        String oaid = getOaid();
        return oaid == null || oaid.isEmpty() ? getDeviceId() : oaid;
    }

    /** Statistics are uploaded unless a module turns it off. */
    default boolean isUploadDisabled() {
        return false;
    }

    /** The IMEI is not read unless a module allows it. */
    default boolean isImeiBlocked() {
        return true;
    }

    static AppConfig getSettings() {
        return ModuleManager.get(AppConfig.class);
    }

    /** Config requests take the new url only if a module says so. */
    default boolean isNewUrlEnabled() {
        return false;
    }
    /**
     * 获取应用名称.
     *
     * @return 应用名称
     */
    String getAppName();

    /**
     * 获取应用包名.
     *
     * @return 应用包名
     */
    String getPackageName();

    /**
     * 获取应用版本名称.
     *
     * @return 应用版本名称
     */
    String getAppVersionName();

    /**
     * 获取应用版本号.
     *
     * @return 应用版本号
     */
    int getAppVersionCode();

    /**
     * 获取设备ID.
     *
     * @return 设备唯一标识符
     */
    String getDeviceId();

    /**
     * 获取应用ID.
     *
     * @return 应用ID
     */
    String getAppId();

    /**
     * 获取应用密钥.
     *
     * @return 应用密钥
     */
    String getAppKey();

    /**
     * 获取服务器地址.
     *
     * @return 服务器地址
     */
    String getServerUrl();

    /**
     * 获取渠道号.
     *
     * @return 渠道标识
     */
    String getChannel();

    /**
     * 获取地区.
     *
     * @return 地区标识
     */
    String getRegion();

    /**
     * 获取广告 SDK 版本号.
     *
     * @return SDK版本号
     */
    int getSDKVersionCode();

    /**
     * 获取访问令牌.
     *
     * @return 访问令牌
     */
    String getToken();

    /**
     * 初始化广告SDK.
     *
     * @param appContext 应用上下文
     * @param appId 应用ID
     */
    void initSdk(Context appContext, String appId);

    /**
     * 检查SDK是否已初始化.
     *
     * @return true表示已初始化，false表示未初始化
     */
    boolean isInitialized();

    /**
     * 检查当前是否为调试模式.
     *
     * @return true表示调试模式
     */
    boolean isDebug();

    /**
     * 获取用户ID.
     *
     * @return 用户ID
     */
    String getUserId();

    /**
     * 获取用户代理字符串.
     *
     * @return 用户代理
     */
    String getUserAgent();

    /**
     * 获取OAID.
     *
     * @return OAID字符串
     */
    String getOaid();

    /**
     * 检查OAID是否可用.
     *
     * @return true表示可用，false表示不可用
     */
    boolean isOaidEnabled();

    /**
     * 获取平台标识ID.
     *
     * @return 平台类型ID
     */
    int getPlatformId();

    /**
     * 检查网络连接是否可用.
     *
     * @return true表示网络可用，false表示网络不可用
     */
    boolean isNetworkAvailable();

    /**
     * 获取重试次数.
     *
     * @return 重试次数
     */
    int getRetryCount();

    /**
     * 获取广告Activity类.
     */
    Class<? extends EventReporter2> getAdActivityClass();

    /**
     * 获取个性化广告设置.
     *
     * @return true表示启用个性化广告，false表示禁用
     */
    boolean isPersonalizedAdEnabled();

    /**
     * 获取日志启用设置.
     *
     * @return true表示启用日志，false表示禁用
     */
    boolean isLogEnabled();

    /**
     * 更新配置.
     *
     * @param configs 配置数据
     */
    void updateConfig(JSONObject configs);

    /**
     * 获取被阻止的包名列表.
     *
     * @return 被阻止包名列表
     */
    List<String> getBlockedPackages();

    /**
     * 获取测试模式设置.
     *
     * @return true表示测试模式
     */
    boolean isTestMode();

    /**
     * 获取IMEI.
     *
     * @return IMEI字符串
     */
    String getImei();

    /**
     * 获取额外参数.
     *
     * @return 额外参数JSONObject
     */
    JSONObject getExtraParams();

    /**
     * 报告事件.
     *
     * @param eventId 事件名称
     * @param eventData 事件数据
     */
    void reportEvent(String eventId, JSONObject eventData);

    /**
     * 检查是否为调试构建.
     *
     * @return true表示调试构建
     */
    boolean isSdkReady();
}
