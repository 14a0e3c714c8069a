/*
 * Decides whether a consent dialog must be shown, shows it, and records the outcome in a
 * preferences store, all held in one lazily created singleton. checkAndShowPolicy is the entry
 * point: it rebinds a tip already on screen, finishes at once when dataCleared is set, or
 * otherwise picks between showPrivacyDialog and silent completion using AdConfig and
 * ConfigManager's config JSON, fetching that JSON first when it is empty. Confirming the dialog
 * sets dataCleared through clearUserData and calls setPrivacyAgreed, which notifies registered
 * listeners on each change. fetchConfig loads remote settings from configUrl and persists the
 * returned URL, while showRevokeDialog leads to logoutAndExit, which resets stored values and ends
 * the process.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.pack.activity.LogoutTipActivity;
import com.talratra.guang.pack.dialog.PrivacyPolicyDialog;
import com.talratra.guang.pack.dialog.PrivacyPolicyVChangeDialog;
import com.talratra.guang.pack.dialog.RevokePrivacyPolicyDialog;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 负责隐私政策的展示、根据策略判断是否需要展示隐私框、
 * 同意、撤回等后续操作及状态管理。
 */
public class PrivacyManager {
    // 单例模式
    private static volatile PrivacyManager instance;

    /**
     * Loaded from prefStore in the constructor and replaced by each handleConfig response, so it
     * is the address the next fetchConfig call requests.
     */
    private String configUrl;

    // 本地缓存
    private PrefsStore prefStore;
    /**
     * Held only in memory and never read from prefStore, so it starts false on every process
     * start.
     */
    private boolean privacyAgreed = false;
    /**
     * Persisted flag; once true, needsConsent returns false and checkAndShowPolicy finishes
     * without a dialog.
     */
    private boolean dataCleared;
    private ConfigManager accountManager;
    private String deviceId;
    /**
     * Copy-on-write lets setPrivacyAgreed iterate while other threads add; duplicates are not
     * rejected, so a listener added twice is notified twice.
     */
    private final List<PrivacyListener> listeners = new CopyOnWriteArrayList<>();

    private PrivacyManager() {
        accountManager = ConfigManager.getInstance();

        Application application = AppContext.getApplication();
        // Runs once through getInstance, so AppContext must already hold the Application before
        // the first getInstance call.
        prefStore = new PrefsStore(application, StringDecoder.decode(new byte[]{}, new byte[]{}));

        dataCleared = prefStore.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);

        configUrl = prefStore.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 处理配置切换
     */
    private void handleConfig(Activity activity, JSONObject responseObj) {
        // org.json's opt methods return false or an empty string for a missing key, and that empty
        // URL still replaces configUrl and is saved below.
        boolean privacyChanged = responseObj.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        String privacyUrl = responseObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String privacyContent = responseObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        configUrl = privacyUrl;

        if (privacyChanged) {
            PrivacyPolicyVChangeDialog.show(activity, privacyContent);
        }

        // Saved so the constructor reloads this URL on the next launch.
        prefStore.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), privacyUrl);
    }

    /**
     * 请求隐私政策配置，如有变更则展示变更提示
     */
    public void fetchConfig(Activity activity) {

        // Called before the request regardless of its outcome; the error callback is empty, so a
        // failed request leaves configUrl unchanged.
        StandardManager.markItemRead(1);
        // 获取后台配置
        AdApiClient.getInstance().requestData(configUrl, responseObj -> handleConfig(activity, responseObj), error -> {
        });
    }

    /**
     * 标记已同意隐私政策并保存到本地
     */
    private void clearUserData() {
        dataCleared = true;
        // Written at once so a restart reads true in the constructor.
        prefStore.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), dataCleared);
    }

    /**
     * 撤回隐私政策后清除本地状态并退出应用
     */
    private void logoutAndExit(Activity activity) {
        // Stored values are reset before activities close, because the process is killed 100 ms
        // later and nothing after that can run.
        prefStore.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        prefStore.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);

        LogoutTipActivity.logoutOperating(activity);
        AppStateGuard.getInstance().setTipShown(false);
        AppStateGuard.getInstance().release(false);
        // 关闭所有Activity
        ActivityUtils.finishAllActivities();
        // 延迟退出应用
        HandlerUtils.postMainDelayed(() -> {
            System.exit(0);
        }, 100L);
    }

    /**
     * 展示隐私政策对话框，并通过回调通知用户的选择结果
     */
    private void showPrivacyDialog(Activity activity, StateCallback callback) {
        // While loading reports true the callback is only bound to AppStateGuard; the dialog is
        // created only when loading reports false.
        AppStateGuard.getInstance().handleCallback(new LoadingListener() {
            @Override
            public void onLoadingChanged(boolean show) {
                if (show) {
                    AppStateGuard.getInstance().bind(activity, callback);
                } else {
                    PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(activity);
                    // Status 0 precedes the dialog; confirm reports 1 then onFinished, while
                    // cancel reports only 2 and never calls onFinished.
                    callback.onStatusChanged(0);
                    dialog.show(new Runnable() {
                        @Override
                        public void run() {
                            // 1. 确认逻辑
                            clearUserData();

                            setPrivacyAgreed(false, true);
                            callback.onStatusChanged(1);
                            callback.onFinished();
                        }
                    }, new Runnable() {
                        @Override
                        public void run() {
                            // 2. 取消逻辑
                            callback.onStatusChanged(2);
                        }
                    });
                }
            }

            @Override
            public void onDismiss() {
            }
        });
    }

    /**
     * 获取 PrivacyManager 的单例实例
     *
     * @return PrivacyManager 的唯一实例
     */
    public static PrivacyManager getInstance() {
        // 双重检查锁定以确保线程安全
        if (instance == null) {
            // Double-checked locking; the volatile field makes the constructed instance visible to
            // threads that skip the lock.
            synchronized (PrivacyManager.class) {
                if (instance == null) {
                    instance = new PrivacyManager();
                }
            }
        }
        return instance;
    }

    /**
     * 判断当前用户是否需要展示隐私政策
     */
    public boolean needsConsent(AdSettings loginSettings) {
        // Example: not cleared, login allowed and settings disabled gives false; login not allowed
        // gives true.
        if (dataCleared) {
            return false;
        }
        if (isLoginAllowed()) {
            return loginSettings.isEnabled();
        }
        return true;
    }

    /**
     * 展示撤回隐私政策对话框，确认后清除数据并退出
     */
    public void showRevokeDialog(Activity activity) {
        RevokePrivacyPolicyDialog.show(activity, () -> {

        }, new Runnable() {
            @Override
            public void run() {
                AdConfig loginConfig = AppContext.getAdConfig();
                if (loginConfig != null && loginConfig.getListener() != null) {
                    loginConfig.getListener().onDismiss();
                }
                // 确认撤回后，清除数据并退出
                logoutAndExit(activity);
            }
        });
    }

    /**
     * True when no AdConfig exists; false when the config JSON equals any keyword; otherwise true
     * only if getMaxCount is 0. Example: keywords a and b with JSON b gives false, JSON c with max
     * count 0 gives true.
     */
    public boolean isLoginAllowed() {
        AdConfig loginSettings = AppContext.getAdConfig();
        if (loginSettings == null) {
            return true;
        }

        if (loginSettings.getKeywords() == null || TextUtils.isEmpty(accountManager.getConfigJson())) {
            return loginSettings.getMaxCount() == 0;
        }

        for (String keyword : loginSettings.getKeywords()) {
            if (accountManager.getConfigJson().equals(keyword)) {
                return false;
            }
        }
        return loginSettings.getMaxCount() == 0;
    }

    /**
     * 获取设备唯一 ID（如果尚未生成则生成）
     */
    public String getDeviceId() {
        // Re-read from prefStore on every call, so a stored ID always wins over the field.
        deviceId = prefStore.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = IdGenerator2.generateUniqueId();
            prefStore.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
        }
        return deviceId;
    }

    public boolean isPrivacyAgreed() {
        return privacyAgreed;
    }

    public boolean addListener(PrivacyListener listener) {
        return listeners.add(listener);
    }

    public void setPrivacyAgreed(boolean agreed, boolean refresh) {
        boolean oldPrivacyAgreed = privacyAgreed;
        privacyAgreed = agreed;
        // Listeners hear only real changes; a true-to-false change also reinitialises
        // StatsReporter5, flushes EventTracker and, when refresh is set and readBooleanFlag is
        // false, requests config with an empty handler.
        if (oldPrivacyAgreed != agreed) {
            for (PrivacyListener listener : listeners) listener.onPrivacyChanged(agreed);
        }
        if (oldPrivacyAgreed && !agreed) {
            // 状态由 true 变为 false 时通知相关组件
            StatsReporter5.getInstance().initialize(agreed);
            EventTracker.getInstance(AppContext.getApplication()).flushPendingEvents(agreed);
            if (refresh && !ConfigManager.getInstance().readBooleanFlag()) {
                ConfigManager.getInstance().requestWithCallback(new ActionHandler() {
                    @Override
                    public void handleAction(AdSettings releaseSettings) {
                    }
                }, true);
            }
        }
    }

    public int getRetryCount() {
        return 0;
    }

    public boolean isDataCleared() {
        return dataCleared;
    }

    public void checkAndShowPolicy(Activity activity, StateCallback callback) {
        // Checked first so a tip already showing is rebound rather than a second dialog being
        // opened.
        if (AppStateGuard.getInstance().isTipShown()) {
            AppStateGuard.getInstance().bind(activity, callback);
            return;
        }

        if (dataCleared) {
            callback.onFinished();
            return;
        }

        // With logging enabled the dialog is shown without consulting the config JSON, and the
        // RiskBoxManager timestamp is set afterwards.
        if (AppContext.getAdConfig().isLogEnabled()) {
            showPrivacyDialog(activity, callback);
            RiskBoxManager.setTimestamp(2000L);
            return;
        }

        // An empty config JSON forces a fetch first; the handler then decides from the fetched
        // AdSettings, while the else branch uses accountManager.isEnabled directly.
        if (TextUtils.isEmpty(accountManager.getConfigJson())) {
            accountManager.requestWithCallback(new ActionHandler() {

                @Override
                public void handleAction(AdSettings config) {
                    if (isLoginAllowed()) {
                        if (config.isEnabled()) {
                            showPrivacyDialog(activity, callback);
                        } else {
                            clearUserData();
                            callback.onFinished();
                        }
                    } else {
                        showPrivacyDialog(activity, callback);
                    }
                }
            }, false);
        } else {
            if (isLoginAllowed()) {
                if (!accountManager.isEnabled()) {
                    // 无需展示隐私框，直接标记并继续
                    clearUserData();
                    callback.onFinished();
                } else {
                    showPrivacyDialog(activity, callback);
                }
            } else {
                showPrivacyDialog(activity, callback);
            }
        }
    }
}
