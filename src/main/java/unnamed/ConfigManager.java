/*
 * Keeps one app-wide configuration, restored from a preferences store at construction and
 * refreshed by two server requests. The post request yields AdSettings for a queue of
 * ActionHandler callbacks; the device-info upload yields a ConfigResponse2 for one pending
 * ConfigCallback2. Requests are held back by three gates: hasPermission, isUserReady (set by
 * onLoginResult) and isActive (set by onNetworkState). A request made while a gate is shut sets
 * isWaitingLogin and is replayed when the gate opens. Each request path has an in-flight flag that
 * blocks duplicates and a counter that allows one retry before a 500 result is delivered, and
 * every accepted result is written back to the store and pushed to the ad manager.
 */
package unnamed;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.talratra.guang.base.beans.UserInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Callbacks.ErrorListener;
import unnamed.Callbacks.SuccessListener;

/**
 * The static methods that take an instance read or change private fields and call private methods;
 * fetchUserInfo passes this instance to a JsonResponseHandler, which is code that can use them.
 */
public class ConfigManager {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a reference to a
     * half-built object.
     */
    private static volatile ConfigManager instance;
    private PrefsStore prefs;
    private String configJson;
    /**
     * Fallback value for isEnabled when overrideFlag is null; it reads as true when the store has
     * no saved value.
     */
    private boolean useCache;
    public boolean isRemote;
    public int configVersion;
    /**
     * Null means no override. loadFromPrefs fills it only when the store holds the key, and
     * saveConfigState may set it back to null.
     */
    public Boolean overrideFlag;
    /**
     * Makes loadFromPrefs read the store once; later calls only push configJson to the ad manager
     * again.
     */
    private boolean isConfigLoaded = false;
    /**
     * Set when a remote transition arrives while the SDK is already initialised, so the reload is
     * done by the next saveConfigState call that also has remote true.
     */
    private boolean remoteReloadPending = false;

    private FunctionRequest topicStore;
    /**
     * Single slot: a later requestConfig overwrites it, and it is nulled right after its one
     * result is delivered.
     */
    private ConfigCallback2 pendingCallback; // 请求回调

    /**
     * Set by applyConfig through startWindow together with lastWindowTime; while both fall on the
     * same formatted date, refreshConfig and scheduleRefresh do nothing and requestConfig answers
     * with currentConfig.
     */
    private boolean isWindowOpen;
    private ConfigResponse2 currentConfig;
    /**
     * In-flight guard for fetchUserInfo; cleared before its retry and after its final error.
     */
    private boolean isRequesting;
    /**
     * In-flight guard for refreshConfig; cleared by applyConfig or by the error listener, not by
     * finishConfig.
     */
    private boolean needsRefresh;
    /**
     * In-flight guard for fetchConfigFromServer; cleared in finishResponse and on each error
     * branch.
     */
    private boolean isLoggingIn;
    /**
     * Marks a request that is parked until onNetworkState or onLoginResult opens a gate; cleared
     * on every listener delivery.
     */
    private boolean isWaitingLogin;
    /**
     * Each of these three counters allows one retry on its own request path. None of the methods
     * here sets them back to zero, so after the first retry of a path, each later failure on it
     * delivers a 500 result at once.
     */
    private int loginRetryCount = 0;
    private int requestCount = 0;
    private int errorCount = 0;
    /**
     * Stops a second delayed refresh from being queued during the same midnight window; cleared in
     * resetScheduled.
     */
    private boolean isScheduled;
    /**
     * Spread in minutes (0 to 9) taken from the device id hash; computed lazily in
     * scheduleRefresh.
     */
    private int delayMinute;
    private long lastWindowTime;
    /**
     * Main-looper handler used only for the delayed resetScheduled in scheduleRefresh.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    // 用户信息是否准备好
    private boolean isUserReady = false;
    // 是否有相关权限
    private boolean hasPermission = false;
    // 是否为活跃状态
    private boolean isActive = false;
    /**
     * Set when login fails; after that requestWithCallback (on the path where login is not
     * allowed) and requestConfig answer -2 without contacting the server.
     */
    private boolean isOffline;


    /**
     * Copy-on-write, so handlers added while deliverResultToListeners iterates do not break the
     * loop.
     */
    private List<ActionHandler> callbacks;


    /**
     * Private: instances come only from getInstance. The saved state is restored before the
     * constructor returns.
     */
    private ConfigManager() {
        // From Android Q on, the permission counts as granted without a runtime check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(
                                AppContext.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            hasPermission = true;
        }
        prefs = new PrefsStore(AppContext.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        callbacks = new CopyOnWriteArrayList<>();
        loadFromPrefs();
    }

    public void requestConfigAsync(final int statusCode) {
        HandlerUtils.postToMainThread(() -> onNetworkState(statusCode));
    }

    public void startWindow() {
        isWindowOpen = true;
        lastWindowTime = System.currentTimeMillis();
    }


    /**
     * Safe to call again: the store is read once, but a non-empty configJson is handed to the ad
     * manager on every call.
     */
    public void loadFromPrefs() {
        if (!isConfigLoaded) {
            String json = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The default of true means a fresh install counts as enabled until a saved value says
            // otherwise.
            boolean cache = prefs.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            configJson = json;
            useCache = cache;
            configVersion = prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            isRemote = prefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The contains check keeps overrideFlag null when the store has no value for it,
            // rather than turning a missing entry into false.
            if (prefs.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                overrideFlag = prefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            isConfigLoaded = true;
        }
        if (!TextUtils.isEmpty(configJson) && AppContext.getAdManager() != null) {
            AppContext.getAdManager().setConfigJson(configJson);
        }

    }

    /** No position takes the config's own short timeout: config requests keep the default retry policy. */
    public boolean isPositionAllowed(String position) {
        return false;
    }

    public String getConfigJson() {
        return configJson;
    }

    /**
     * A non-null overrideFlag always wins; for example, overrideFlag false with useCache true
     * gives false.
     */
    public boolean isEnabled() {
        if (overrideFlag != null) {
            return overrideFlag;
        }
        return useCache;
    }

    /**
     * The result code travels in retryCount: 200 for cached data, -1 with no network and -2 after
     * a failed login. Other cases queue the callback until deliverResultToListeners runs.
     */
    public void requestWithCallback(ActionHandler callback, boolean firstRequest) {
        // Any request after the first is answered from memory when configJson is non-empty, so no
        // network call is made.
        if (!firstRequest && !TextUtils.isEmpty(configJson)) {
            AdSettings settings = new AdSettings();
            settings.retryCount = 200;
            settings.appId = configJson;
            settings.enabled = useCache;
            settings.errorCode = configVersion;
            settings.loaded = isRemote;
            callback.handleAction(settings);
            return;
        }
        if (!DeviceInfo.isNetworkConnected(AppContext.getApplication().getApplicationContext())) {
            AdSettings settings = new AdSettings();
            settings.retryCount = -1;
            callback.handleAction(settings);
            return;
        }
        if (AccountManager2.getInstance().isLoginAllowed()) {
            addCallback(callback);
            // When the ad manager already reports its config ready, the callback is queued but no
            // request starts; it is answered by whichever delivery comes next.
            if (!AppContext.getAdManager().isConfigReady()) {
                // Without activity the fetch is parked unless the rangeChecks flag is on;
                // onNetworkState replays it when the state becomes 3 or 4.
                if (!isActive && !Flags.rangeChecks.isEnabled()) {
                    isWaitingLogin = true;
                } else {
                    fetchConfigFromServer();
                }
            }
        } else {
            if (isOffline) {
                AdSettings settings = new AdSettings();
                settings.retryCount = -2;
                callback.handleAction(settings);
                return;
            }
            addCallback(callback);
            // Both gates open: go straight to the device-info request. Otherwise park the request
            // and, if the user is not ready, ask UserService to fetch user info.
            if (isUserReady && isActive) {
                fetchUserInfo();
            } else {
                isWaitingLogin = true;
                if (!isUserReady) {
                    // The listeners here do nothing with the outcome; within this class,
                    // isUserReady changes only through onLoginResult.
                    ModuleManager.get(UserService.class).fetchUserInfo(new SuccessListener<UserInfo>() {
                        public void handleUserInfo(UserInfo response) {

                        }

                        @Override
                        public void onSuccess(UserInfo response) {
                            handleUserInfo(response);
                        }
                    }, new ErrorListener() {
                        @Override
                        public void onError(VolleyError error) {

                        }
                    });
                }
            }
        }
    }

    /**
     * Null callbacks are dropped so the delivery loop never has to check for them.
     */
    private void addCallback(ActionHandler callback) {
        if (callback == null) {
            return;
        }
        if (callbacks == null) {
            callbacks = new ArrayList<>();
        }
        callbacks.add(callback);
    }

    /**
     * Reads a stored flag that defaults to false when no value has been saved.
     */
    public boolean readBooleanFlag() {
        return prefs.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    /**
     * On success it opens the user gate, replays a parked device-info request if the app is
     * active, then tries a refresh. Both can start only while their own in-flight flags are clear.
     */
    public void onLoginResult(boolean success) {
        if (success) {
            isUserReady = true;
            if (isWaitingLogin && isActive) {
                fetchUserInfo();
            }
            refreshConfig();
        } else {
            // Failure is permanent for this instance: isOffline stays true, and both kinds of
            // waiter get -2 right away.
            isOffline = true;
            AdSettings settings = new AdSettings();
            settings.retryCount = -2;
            deliverResultToListeners(settings);
            ConfigResponse2 config = new ConfigResponse2();
            config.retryCount = -2;
            if (pendingCallback != null) {
                pendingCallback.onResult(config);
                pendingCallback = null;

            }
        }
    }

    /**
     * Runs after the delay set in scheduleRefresh; clearing isScheduled first lets the next
     * midnight window schedule again.
     */
    private void resetScheduled() {
        isScheduled = false;
        refreshConfig();
    }

    /**
     * Does nothing while a refresh is in flight, while the daily window is still open on the same
     * date, or while any of the three gates is shut.
     */
    public void refreshConfig() {
        LogUtil.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (needsRefresh) {
            return;
        }
        if (isWindowOpen) {
            if (isSameDay(System.currentTimeMillis(), lastWindowTime)) {
                return;
            }
            // The window is dropped once the date has changed, so the first refresh on a new day
            // goes through.
            isWindowOpen = false;
        }
        if (!isUserReady || !hasPermission || !isActive) {
            return;
        }
        needsRefresh = true;
        new StatsReporter3(AppContext.getApplication().getApplicationContext()).uploadDeviceInfo(new SuccessListener<JSONObject>() {
            private void handleJson(JSONObject json) {
                LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + json);
                // The parsed detail is marked 200 and reported before the token lookup, so the
                // stats show the values as the server sent them.
                currentConfig = ConfigParser2.parseDetail(json);
                currentConfig.retryCount = 200;
                uploadStats(StringDecoder.decode(new byte[]{}, new byte[]{}), currentConfig.appId, currentConfig.enabled, currentConfig.errorCode, currentConfig.loaded);
                ConfigFetcher.getInstance().load(AppContext.getApplication().getApplicationContext(), token -> {
                    handleToken(token);
                });
            }

            private void handleToken(String token) {
                // A non-empty token forces enabled to true whatever the server said.
                if (!TextUtils.isEmpty(token)) {
                    currentConfig.enabled = true;
                }
                // With a change source, applying waits for its listener and is posted to the main
                // thread; without one, it is applied at once with changed null.
                if (AppContext.getAdManager().getChangeSource() != null) {
                    AppContext.getAdManager().getChangeSource().addListener(currentConfig, changed -> {
                        currentConfig.configChanged = changed;
                        HandlerUtils.postToMainThread(() -> applyConfigAsync(ConfigManager.this, currentConfig, changed));
                    });
                } else {
                    applyConfigAsync(ConfigManager.this, currentConfig, null);
                }
                AdStatReporter.logRecord(currentConfig, token);
            }

            @Override
            public void onSuccess(JSONObject response) {
                handleJson(response);
            }
        }, new ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                LogUtil.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                recordEvent(ConfigManager.this, StringDecoder.decode(new byte[]{}, new byte[]{}), error.getMessage());
                // needsRefresh is cleared before the retry so the recursive refreshConfig call
                // gets past its own guard.
                needsRefresh = false;
                // Only the first failure ever retries. Later ones give the pending callback a 500
                // result, and queued ActionHandlers are not told.
                if (requestCount == 0) {
                    requestCount++;
                    LogUtil.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    refreshConfig();
                } else {
                    if (pendingCallback != null) {
                        ConfigResponse2 config = new ConfigResponse2();
                        config.retryCount = 500;
                        pendingCallback.onResult(config);
                        pendingCallback = null;
                    }
                }
            }
        });
    }

    /**
     * startWindow runs first, so refreshes later the same day are suppressed. The state is always
     * persisted, and the pending callback is answered before needsRefresh is cleared.
     */
    private void applyConfig(ConfigResponse2 config, Boolean changed) {
        getInstance().startWindow();
        AppStateGuard.getInstance().onResponse(config);
        saveConfigState(config.appId, config.enabled, config.errorCode, config.loaded, true, changed);
        markConfigSaved();
        UserService authModule = ModuleManager.get(UserService.class);
        if (authModule != null && config.detail != null) {
            authModule.setLastSyncTime(config.detail.timestamp);
        }
        if (pendingCallback != null) {
            pendingCallback.onResult(config);
            pendingCallback = null;
        }
        needsRefresh = false;
        initSdkIfNeeded();
        saveConfigAsync(config);
    }

    /**
     * The ad sources are initialised only when isEnabled is false, and only if an ad manager
     * exists.
     */
    private void initSdkIfNeeded() {
        if (isEnabled()) {
            return;
        }
        if (AppContext.getAdManager() != null) {
            AdSourceManager.getInstance(AppContext.getAdManager()).initializeAll();
        }
    }

    /**
     * The full config is serialised with fastjson and written through HandlerUtils.executeTask;
     * loadCachedConfig reads it back when there is no network.
     */
    private void saveConfigAsync(ConfigResponse2 config) {
        HandlerUtils.executeTask(new Runnable() {
            @Override
            public void run() {
                ConfigManager.getPrefs(ConfigManager.this).putString(StringDecoder.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(config));
            }
        });
    }

    private void markConfigSaved() {
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    /**
     * Reached through applyCachedConfig. It does not start the window or clear needsRefresh, it
     * persists only when config.enabled is false, and it answers the queued ActionHandlers rather
     * than the pending callback.
     */
    private void finishConfig(ConfigResponse2 config, Boolean changed) {
        AppStateGuard.getInstance().onResponse(config);
        markConfigSaved();
        saveConfigState(config.appId, config.enabled, config.errorCode, config.loaded, !config.enabled, changed);

        UserService authModule = ModuleManager.get(UserService.class);
        if (authModule != null && config.detail != null) {
            authModule.setLastSyncTime(config.detail.timestamp);
        }
        deliverResultToListeners(config);
        isRequesting = false;
    }

    /**
     * Updates the in-memory fields, triggers an SDK reload on a switch to remote, pushes non-empty
     * json to the ad manager and, if persistToStore is true, writes the values. Empty json and a
     * null forceEnabled are not written, so the old stored values stay.
     */
    private void saveConfigState(String json, boolean useCache, int version, boolean remote, boolean persistToStore, Boolean forceEnabled) {
        this.configJson = json;
        this.useCache = useCache;
        this.configVersion = version;
        // Example: isRemote false and remote true. If the SDK is not initialised, it reloads now
        // and clears the pending flag; if it is initialised, the pending flag is set and the next
        // call with remote true reloads.
        if (remote && (!isRemote || remoteReloadPending)) {
            if (!AppContext.isSdkInitialized()) {
                AdSdkLoader.getInstance().reload();
                remoteReloadPending = false;
            } else {
                remoteReloadPending = true;
            }
        }
        // Updated only after the transition check above, which compares the new value with the old
        // one.
        isRemote = remote;
        this.overrideFlag = forceEnabled;
        if (!TextUtils.isEmpty(json) && AppContext.getAdManager() != null) {
            AppContext.getAdManager().setConfigJson(json);
        }
        if (persistToStore) {
            if (!TextUtils.isEmpty(json)) {
                prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
            }
            prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), useCache);
            prefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), version);
            prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), remote);
            if (forceEnabled != null) {
                prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), forceEnabled);
            }
        }
    }

    /**
     * Answers every queued handler with the same settings object and then empties the queue, so
     * each one is called once per queued entry.
     */
    private void deliverResultToListeners(AdSettings settings) {
        isWaitingLogin = false;
        // Only a real 200 result that is not a fallback updates the account state, and only while
        // the account is activated.
        if (AccountManager2.getInstance().isActivated() && settings.retryCount == 200 && !settings.isFallback()) {
            AccountManager2.getInstance().updateState(false, true);
        }
        List<ActionHandler> list = callbacks;
        if (list != null) {
            for (ActionHandler handler : list) {
                handler.handleAction(settings);
            }
            callbacks.clear();
        }
    }

    /**
     * Sends a key/value error event; a null value, such as a VolleyError with no message, is
     * replaced by a fixed string so the JSON always has both fields.
     */
    private void posterWithParam(String key, String value) {
        JSONObject obj = new JSONObject();
        try {
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + obj.toString());
        EventTracker.getInstance(AppContext.getApplication()).submitEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
    }

    /**
     * States 1 and 2 open the permission gate; states 3 and 4 open the activity gate. Each gate
     * opens once, so repeated states do nothing; other values are ignored.
     */
    private void onNetworkState(int state) {
        if (state == 1 || state == 2) {
            if (!hasPermission) {
                hasPermission = true;
                refreshConfig();
            }
        } else if (state == 3 || state == 4) {
            if (!isActive) {
                isActive = true;
                // A parked request is replayed on the path it would have taken: a server fetch
                // when login is allowed, else a device-info request if the user is ready.
                if (isWaitingLogin) {
                    if (AccountManager2.getInstance().isLoginAllowed()) {
                        fetchConfigFromServer();
                    } else if (isUserReady) {
                        fetchUserInfo();
                    }
                }
                refreshConfig();
            }
        }
    }

    /**
     * Only one post request runs at a time. Success reaches deliverResultToListeners through
     * handleResponse and finishResponse; errors go through recordEvent with one retry.
     */
    private void fetchConfigFromServer() {
        if (isLoggingIn) {
            return;
        }
        isLoggingIn = true;
        new RemoteConfigFetcher(AppContext.getApplication().getApplicationContext()).postRequest(new SuccessListener<JSONObject>() {
            public void handleJson(JSONObject json) {
                LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + json);
                AdSettings settings = ConfigParser2.parsePlayerConfig(json);
                settings.retryCount = 200;
                String token = settings.appId;
                boolean appEnable = settings.enabled;
                logStats(ConfigManager.this, StringDecoder.decode(new byte[]{}, new byte[]{}), token, appEnable, settings.errorCode, settings.loaded);
                // When the flag is set, the token lookup is skipped and the settings are used
                // exactly as parsed.
                if (Flags.rangeChecks.isAllowedPair()) {
                    handleResponse(settings);
                } else {
                    ConfigFetcher.getInstance().load(AppContext.getApplication().getApplicationContext(), result -> {
                        handleToken(settings, result);
                    });
                }
            }

            private void handleToken(AdSettings response, String token) {
                if (!TextUtils.isEmpty(token)) {
                    response.enabled = true;
                }
                processResponse(ConfigManager.this, response);
            }

            @Override
            public void onSuccess(JSONObject response) {
                handleJson(response);
            }
        }, new ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                LogUtil.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                recordEvent(ConfigManager.this, StringDecoder.decode(new byte[]{}, new byte[]{}), error.getMessage());
                // The first error clears isLoggingIn so that triggerFetchConfig can start a new
                // request; after that, the queue gets a 500 result.
                if (loginRetryCount == 0) {
                    loginRetryCount++;
                    LogUtil.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    isLoggingIn = false;
                    triggerFetchConfig(ConfigManager.this);
                } else {
                    AdSettings settings = new AdSettings();
                    settings.retryCount = 500;
                    ConfigManager.deliverResult(ConfigManager.this, settings);
                    isLoggingIn = false;
                }
            }
        });
    }

    /**
     * Success is handled by the JsonResponseHandler built with this instance; the error listener
     * below retries once and then answers the queue with 500.
     */
    private void fetchUserInfo() {
        if (isRequesting) {
            return;
        }
        isRequesting = true;
        new StatsReporter3(AppContext.getApplication().getApplicationContext()).uploadDeviceInfo(new JsonResponseHandler(this), new ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                LogUtil.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                recordEvent(ConfigManager.this, StringDecoder.decode(new byte[]{}, new byte[]{}), error.getMessage());
                int i = errorCount;
                if (i == 0) {
                    errorCount = i + 1;
                    LogUtil.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    isRequesting = false;
                    triggerFetchUser(ConfigManager.this);
                } else {
                    AdSettings settings = new AdSettings();
                    settings.retryCount = 500;
                    ConfigManager.deliverResult(ConfigManager.this, settings);
                    isRequesting = false;
                }
            }
        });
    }

    /**
     * Like the refresh path, it waits for the change source when one exists, but it finishes on
     * the listener's own thread without posting.
     */
    private void handleResponse(AdSettings response) {
        if (AppContext.getAdManager().getChangeSource() != null) {
            AppContext.getAdManager().getChangeSource().addListener(response, changed -> {
                finishResponse(response, changed);
            });
        } else {
            finishResponse(response, null);
        }
    }

    /**
     * It persists only when enabled is false. isLoggingIn is cleared after the listeners run, so a
     * handler that calls back in during delivery cannot start a second request.
     */
    private void finishResponse(AdSettings response, Boolean changed) {
        String token = response.appId;
        boolean enabled = response.enabled;
        saveConfigState(token, enabled, response.errorCode, response.loaded, !enabled, changed);
        OsAsyncHelper.setTimestamp(response.timeoutMillis);
        deliverResultToListeners(response);
        isLoggingIn = false;
    }

    /**
     * Formats both times with the same pattern in the default time zone; equal strings count as
     * the same day, so what matches depends on the pattern.
     */
    private boolean isSameDay(long timestamp1, long timestamp2) {
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String date1 = sdf.format(timestamp1);
        String date2 = sdf.format(timestamp2);
        return date1.equals(date2);
    }

    /**
     * Builds the stats event; a JSONException part way through still logs and submits whatever
     * fields were added before it.
     */
    private void uploadStats(String action, String token, boolean enabled, int retryCount, boolean loaded) {
        JSONObject obj = new JSONObject();
        try {
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), action);
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), retryCount);
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), loaded);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + obj.toString());
        EventTracker.getInstance(AppContext.getApplication()).submitEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
    }

    /**
     * Post-increment: returns the old count, so the first call returns 0 and leaves the count at
     * 1.
     */
    public static int nextRequestCount(ConfigManager instance) {
        return instance.requestCount++;
    }

    public static int nextLoginRetry(ConfigManager instance) {
        return instance.loginRetryCount++;
    }

    public static ConfigResponse2 getConfig(ConfigManager instance) {
        return instance.currentConfig;
    }

    /**
     * Returns the value it stored so the call can be used as an expression.
     */
    public static ConfigResponse2 setCurrentConfig(ConfigManager instance, ConfigResponse2 value) {
        instance.currentConfig = value;
        return value;
    }

    public static void deliverResult(ConfigManager instance, AdSettings settings) {
        instance.deliverResultToListeners(settings);
    }

    public static PrefsStore getPrefs(ConfigManager instance) {
        return instance.prefs;
    }

    /**
     * Lazily creates the single instance; the second null check inside the lock stops two threads
     * from each building one.
     */
    public static ConfigManager getInstance() {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null when nothing was saved or the saved text fails to parse; any exception is
     * swallowed.
     */
    private ConfigResponse2 loadCachedConfig() {
        try {
            String raw = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(raw)) {
                ConfigResponse2 config = JSON.parseObject(raw, ConfigResponse2.class);
                return config;
            }
        } catch (Exception ignored) {
            // 忽略异常，返回null
        }
        return null;
    }

    /**
     * When the current config has a non-empty imageUrls list that lacks the code as a string, the
     * event is logged locally and not sent. For example, code 12 with a list holding only 7 is
     * logged locally; an empty or null list sends everything.
     */
    public void reportEvent(int code, String payload) {
        Application app = AppContext.getApplication();
        if (app == null) {
            return;
        }
        ConfigResponse2 config = this.currentConfig;
        if (config != null && config.imageUrls != null && !config.imageUrls.isEmpty() && !this.currentConfig.imageUrls.contains(String.valueOf(code))) {
            LogUtil.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdStatReporter.logEventCode(code, payload, true, false);
            return;
        }
        new RemoteConfigFetcher(app).sendRecord(code, payload);
    }

    /**
     * The FunctionRequest is created on first use and reused. The callback may be null and gets an
     * empty string on success or the error message on failure.
     */
    public void subscribeTopic(String topic, ResultCallback11 callback) {
        Application application = AppContext.getApplication();
        if (application == null) {
            return;
        }
        if (topicStore == null) {
            topicStore = new FunctionRequest(application);
        }
        topicStore.sendRequest(topic, new SuccessListener<JSONObject>() {
            public void handleResult(JSONObject res) {
                AdStatReporter.logConditional(topic, true);
                if (callback != null) {
                    callback.onResult(true, "");
                }
            }

            @Override
            public void onSuccess(JSONObject response) {
                handleResult(response);
            }
        }, new ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                AdStatReporter.logConditional(topic, false);
                if (callback != null) {
                    callback.onResult(false, error.getMessage());
                }
            }
        });
    }

    public static ConfigCallback2 setPendingCallback(ConfigManager instance, ConfigCallback2 callback) {
        instance.pendingCallback = callback;
        return callback;
    }

    public static ConfigCallback2 getPendingCallback(ConfigManager instance) {
        return instance.pendingCallback;
    }

    /**
     * Checks run in this order: open window, no network (saved config, or -1 when none is saved),
     * then offline (-2). Only after them is the callback stored as pending.
     */
    public void requestConfig(int networkState, ConfigCallback2 callback) {
        if (isWindowOpen) {
            callback.onResult(currentConfig);
            return;
        }
        if (!DeviceInfo.isNetworkConnected(AppContext.getApplication().getApplicationContext())) {
            ConfigResponse2 cached = loadCachedConfig();
            if (cached == null) {
                cached = new ConfigResponse2();
                cached.retryCount = -1;
            }
            callback.onResult(cached);
            return;
        }
        if (isOffline) {
            ConfigResponse2 config = new ConfigResponse2();
            config.retryCount = -2;
            callback.onResult(config);
            return;
        }
        // The network state is handed off before refreshConfig, so the gates are updated first; a
        // refresh that still finds a gate shut leaves the callback pending.
        pendingCallback = callback;
        requestConfigAsync(networkState);
        HandlerUtils.postToMainThread(this::refreshConfig);
    }

    public ConfigResponse2 getCurrentConfig() {
        return currentConfig;
    }

    public void reportAction(int actionId) {
        Application app = AppContext.getApplication();
        if (app == null) {
            return;
        }
        new RemoteConfigFetcher(app).sendStatus(actionId);
    }

    /**
     * Outside 00:00 to 00:10 it refreshes at once. Inside that window one refresh is delayed to
     * the device's spread minute, so devices do not all refresh at midnight.
     */
    public void scheduleRefresh() {
        if (isWindowOpen && isSameDay(System.currentTimeMillis(), lastWindowTime)) {
            return;
        }
        if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) == 0) {
            int minute = Calendar.getInstance().get(Calendar.MINUTE);
            if (minute <= 10) {
                if (isScheduled) {
                    LogUtil.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                if (delayMinute == 0) {
                    // The hash can be negative, so abs is taken after the modulo; a result of 0 is
                    // recomputed on each call, and that gives no delay.
                    delayMinute = Math.abs(DeviceInfo.getDeviceUniqueId(AppContext.getApplication()).hashCode() % 10);
                }
                int second = Calendar.getInstance().get(Calendar.SECOND);
                // Example: delayMinute 7 at minute 3 gives (7-3)*60*1000 = 240000 ms; at minute 9,
                // past the spread minute, the delay is 0.
                long delay = (delayMinute < minute) ? 0 : (delayMinute - minute) * 60 * 1000L;
                if (delay < 0) {
                    delay = 0;
                }
                LogUtil.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + minute + StringDecoder.decode(new byte[]{}, new byte[]{}) + second);
                LogUtil.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + delay);
                // isScheduled is set right after posting, so a later call inside the same window
                // only logs and returns.
                mainHandler.postDelayed(this::resetScheduled, delay);
                isScheduled = true;
                return;
            }
        }
        refreshConfig();
    }

    /**
     * These setters return the value they stored so they can be used inside an expression.
     */
    public static boolean setRequesting(ConfigManager instance, boolean value) {
        instance.isRequesting = value;
        return value;
    }

    public static boolean setLoggingIn(ConfigManager instance, boolean value) {
        instance.isLoggingIn = value;
        return value;
    }

    public static boolean setNeedsRefresh(ConfigManager instance, boolean value) {
        instance.needsRefresh = value;
        return value;
    }

    public static int nextErrorCount(ConfigManager instance) {
        return instance.errorCount++;
    }

    public static int getErrorCount(ConfigManager instance) {
        return instance.errorCount;
    }

    /**
     * Goes through the in-flight guard of the target method, so calling it while isRequesting or
     * isLoggingIn is still true does nothing.
     */
    public static void triggerFetchUser(ConfigManager instance) {
        instance.fetchUserInfo();
    }

    public static void triggerFetchConfig(ConfigManager instance) {
        instance.fetchConfigFromServer();
    }

    public static int getRequestCount(ConfigManager instance) {
        return instance.requestCount;
    }

    public static int getRetryCount(ConfigManager instance) {
        return instance.loginRetryCount;
    }

    public static void logStats(ConfigManager instance, String action, String token, boolean enabled, int retryCount, boolean loaded) {
        instance.uploadStats(action, token, enabled, retryCount, loaded);
    }

    public static void recordEvent(ConfigManager instance, String o, String o1) {
        instance.posterWithParam(o, o1);
    }

    public static void applyCachedConfig(ConfigManager instance,ConfigResponse2 config, Boolean changed) {
        instance.finishConfig(config,changed);
    }

    public static void applyResponse(ConfigManager instance,AdSettings response, Boolean changed) {
        instance.finishResponse(response,changed);
    }

    public static void processResponse(ConfigManager instance, AdSettings settings) {
        instance.handleResponse(settings);
    }

    public static  void applyConfigAsync(ConfigManager instance, ConfigResponse2 config, Boolean changed) {
        instance.applyConfig(config,changed);
    }
}
