/*
 * Keeps one process-wide registry of ad platform adapters keyed by unit ID, plus a static table of
 * reflection entries keyed by method name. The first getInstance call builds the manager, whose
 * constructor registers a fixed list of platform keys from the supplied AdConfig through
 * tryRegister, putAdapter and resolveAdapter, then runs initializeAll when canInitialize allows.
 * Later, loadConfigs walks the cached per-platform configs and adds adapters for keys not yet in
 * initializedKeys, either by instantiating a registered class or by the same tryRegister path.
 * Callers fetch adapters by unit ID and drive them with startAdapter, releaseAdapter,
 * initializeAll and setAllEnabled, with results reported through LoadResultCallback.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AdSourceManager {

    /**
     * Single shared manager, written once under the class lock in getInstance; volatile, so a
     * thread that sees it non-null also sees its fully constructed state.
     */
    private static volatile AdSourceManager instance;

    /**
     * Source of the credential strings that registerAllAdapters hands to tryRegister; set once in
     * the constructor.
     */
    private AdConfig settings;

    /**
     * Adapter classes by platform key. loadConfigs uses it to choose createAdapter over
     * tryRegister, and createAdapter instantiates from it through the no-arg constructor; being
     * static, it is shared across instances.
     */
    private final static Map<String, Class<? extends AdBase>> adapterClasses = new HashMap<>();

    // 平台 -> 最终实例 映射
    private Map<String, AdBase> adapters;
    // 已初始化缓存
    private Set<String> initializedKeys;

    /**
     * Reflection entries by method name, filled by registerSourceConfig and read by
     * getSourceConfig; static, so it can be used before any manager instance exists.
     */
    private static final Map<String, ReflectionEntry> sourceConfigs = new HashMap<>();

    // 由 initializeAll 逐个初始化的键
    private final String[] pendingKeys = {};

    /**
     * Set after the first completed pass of initializeAll so that later calls return at once.
     */
    private boolean allLoaded = false;

    /**
     * Registers the adapter for unitId unless any given credential is empty. Example:
     * tryRegister(key, "id", "") returns false without touching the map, while tryRegister(key)
     * with no credentials goes ahead, because anyBlank treats an empty list as not blank. Returns
     * whether resolveAdapter found a real adapter rather than an ErrorLoader.
     */
    private boolean tryRegister(String unitId, String... params) {
        long start = System.currentTimeMillis();
        long cost;
        if (anyBlank(params)) {
            cost = System.currentTimeMillis() - start;
            // Timing probe, repeated in most methods: prints the elapsed milliseconds only when
            // they exceed the fixed threshold, and never changes the result.
            if (cost > 1710472568249L) System.out.println(cost + BottomLine.decode(new byte[]{}, new byte[]{}));
            return false;
        }

        // The adapter, or its ErrorLoader placeholder, is stored either way; only a real one can
        // mark the key ready.
        boolean success = putAdapter(unitId);
        if (success && checkVersion(unitId)) {
            // Keys are stored upper-cased, and loadConfigs upper-cases before its lookup, so the
            // match ignores case. checkVersion either returns true or throws, so a failed version
            // check aborts with an exception rather than returning false.
            initializedKeys.add(unitId.toUpperCase());
        }
        cost = System.currentTimeMillis() - start;
        if (cost > 1710472568249L) System.out.println(cost + BottomLine.decode(new byte[]{}, new byte[]{}));
        return success;

    }

    /**
     * Stores whatever resolveAdapter returns under unitId, including the ErrorLoader placeholder,
     * so getAdapter does not return null for a key that went through here; the return value tells
     * whether the stored adapter is a real one.
     */
    private boolean putAdapter(String unitId) {
        long start = System.currentTimeMillis();
        AdBase adapter = resolveAdapter(unitId);
        adapters.put(unitId, adapter);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710472568249L) System.out.println(cost + BottomLine.decode(new byte[]{}, new byte[]{}));
        return !(adapter instanceof ErrorLoader);
    }

    @Nullable
    public static ReflectionEntry getSourceConfig(String methodName) {
        long start = System.currentTimeMillis();
        ReflectionEntry result = sourceConfigs.get(methodName);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710472568249L) System.out.println(cost + BottomLine.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Lazily creates the singleton with double-checked locking. The config is used only by the
     * call that creates the instance; later calls return the existing instance and ignore their
     * argument.
     */
    public static AdSourceManager getInstance(AdConfig config) {
        long start = System.currentTimeMillis();
        AdSourceManager result;
        if (instance == null) {
            synchronized (AdSourceManager.class) {
                if (instance == null) {
                    instance = new AdSourceManager(config);
                }
            }
        }
        result = instance;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710472568249L) System.out.println(cost + BottomLine.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * For callers that need an instance already built by getInstance; throws RuntimeException
     * instead of returning null when none exists yet.
     */
    public static AdSourceManager requireInstance() {
        long start = System.currentTimeMillis();
        AdSourceManager result = instance;
        if (result == null) {
            RuntimeException ex = new RuntimeException(BottomLine.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - start;
            if (cost > 1710472568249L) System.out.println(cost + BottomLine.decode(new byte[]{}, new byte[]{}));
            throw ex;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710472568249L) System.out.println(cost + BottomLine.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Alias of getSourceConfig, as is findEntry below.
     */
    public static ReflectionEntry getSourceEntry(String key) {
        return getSourceConfig(key);
    }

    public static ReflectionEntry findEntry(String key) {
        return getSourceConfig(key);
    }

    /**
     * Alias of registerSourceConfig.
     */
    public static void addSourceConfig(ReflectionEntry entry) {
        registerSourceConfig(entry);
    }

    /**
     * Ignores null entries and entries with an empty methodName, because that name is the map key;
     * a second entry with the same name replaces the first.
     */
    public static void registerSourceConfig(ReflectionEntry entry) {
        long start = System.currentTimeMillis();
        if (entry != null && !TextUtils.isEmpty(entry.methodName)) {
            sourceConfigs.put(entry.methodName, entry);
            long cost = System.currentTimeMillis() - start;
            if (cost > 1710472568249L) System.out.println(cost + BottomLine.decode(new byte[]{}, new byte[]{}));
            return;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710472568249L) System.out.println(cost + BottomLine.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Order matters: settings and initializedKeys must be set before registerAllAdapters, because
     * tryRegister reads settings and adds to initializedKeys.
     */
    private AdSourceManager(AdConfig adConfig) {
        this.settings = adConfig;
        this.initializedKeys = new HashSet<>();
        registerAllAdapters();
    }

    /**
     * Returns null for an unknown unitId; keys that went through putAdapter map to a real adapter
     * or to an ErrorLoader.
     */
    public AdBase getAdapter(String unitId) {
        long start = System.currentTimeMillis();
        AdBase result = adapters.get(unitId);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710472568249L) System.out.println(cost + BottomLine.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Rebuilds the adapter map from the fixed key list. An existing map is cleared so stale
     * adapters do not survive, but initializedKeys is left as it is.
     */
    private void registerAllAdapters() {
        long start = System.currentTimeMillis();
        if (adapters == null) {
            adapters = new HashMap<>();
        } else {
            adapters.clear();
        }


        // Each call pairs a platform key with the settings values that key needs. A key whose
        // value is empty is skipped by tryRegister, and calls with two values need both to be
        // non-empty.
        tryRegister(BottomLine.decode(new byte[]{}, new byte[]{}), settings.resolvePlacementId());
        tryRegister(BottomLine.decode(new byte[]{}, new byte[]{}), settings.resolveRewardAmount());
        tryRegister(BottomLine.decode(new byte[]{}, new byte[]{}), settings.resolveAppId());
        tryRegister(BottomLine.decode(new byte[]{}, new byte[]{}), settings.resolveSceneId(), settings.resolveExtraInfo());
        tryRegister(BottomLine.decode(new byte[]{}, new byte[]{}), settings.resolveRequestId());
        tryRegister(BottomLine.decode(new byte[]{}, new byte[]{}), settings.resolveSceneTag(), settings.resolveReportUrl());
        tryRegister(BottomLine.decode(new byte[]{}, new byte[]{}), settings.resolveSlotName());
        tryRegister(BottomLine.decode(new byte[]{}, new byte[]{}), settings.getConfigName());
        tryRegister(BottomLine.decode(new byte[]{}, new byte[]{}), settings.resolveButtonText());
        tryRegister(BottomLine.decode(new byte[]{}, new byte[]{}), settings.resolveSlotId(), settings.resolveSdkVersion());
        tryRegister(BottomLine.decode(new byte[]{}, new byte[]{}), settings.resolvePlaceholder());
        tryRegister(BottomLine.decode(new byte[]{}, new byte[]{}), settings.resolveSourceName());
        // This key takes a constant as its credential instead of a settings value.
        tryRegister(BottomLine.decode(new byte[]{}, new byte[]{}), BottomLine.decode(new byte[]{}, new byte[]{}));
        tryRegister(BottomLine.decode(new byte[]{}, new byte[]{}), settings.resolveBidPrice());
        tryRegister(BottomLine.decode(new byte[]{}, new byte[]{}), settings.resolveExtraParams());
        tryRegister(BottomLine.decode(new byte[]{}, new byte[]{}), settings.resolveTagText(), settings.resolveCallbackUrl());


        // Adapters are initialized right away only when a global ad config exists and the login
        // status is not enabled; otherwise initializeAll is left to a later caller.
        if (canInitialize()) initializeAll();

        long cost = System.currentTimeMillis() - start;
        if (cost > 1710472568249L) System.out.println(cost + BottomLine.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns false when no global ad config is available yet or when LoginStatus reports enabled,
     * and true otherwise.
     */
    private boolean canInitialize() {
        long start = System.currentTimeMillis();
        if (AppContext.getAdConfig() == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1710472568249L) System.out.println(cost + BottomLine.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        if (LoginStatus.getInstance().isEnabled()) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1710472568249L) System.out.println(cost + BottomLine.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710472568249L) System.out.println(cost + BottomLine.decode(new byte[]{}, new byte[]{}));
        return true;
    }


    /**
     * Outside debug mode this always returns true. In debug mode it compares the stored platform
     * info with the expected one and throws when the stored code is lower; with no stored info, or
     * an equal or higher code, it passes. Example: a stored code of 3 against an expected 5
     * throws, naming the key and the expected name.
     */
    private boolean checkVersion(String platformKey) {
        long start = System.currentTimeMillis();
        if (AppContext.isDebugMode()) {
            AdPlatformRegistry.PlatformInfo existing = AdPlatformRegistry.loadInfo(platformKey);
            AdPlatformRegistry.PlatformInfo expected = AdPlatformRegistry.buildInfo(platformKey);
            if (existing != null && existing.getCode() < expected.getCode()) {
                RuntimeException versionEx = new RuntimeException(BottomLine.decode(new byte[]{}, new byte[]{}) + platformKey
                        + BottomLine.decode(new byte[]{}, new byte[]{}) + expected.getName());
                long cost = System.currentTimeMillis() - start;
                if (cost > 1710472568249L) System.out.println(cost + BottomLine.decode(new byte[]{}, new byte[]{}));
                throw versionEx;
            }
            long cost = System.currentTimeMillis() - start;
            if (cost > 1710472568249L) System.out.println(cost + BottomLine.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710472568249L) System.out.println(cost + BottomLine.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    /**
     * Returns true when any value is null or empty per TextUtils.isEmpty, stopping at the first
     * one. A null or zero-length array counts as not blank, so calls with no credentials are
     * allowed.
     */
    private boolean anyBlank(String... params) {
        long start = System.currentTimeMillis();
        if (params == null || params.length == 0) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1710472568249L) System.out.println(cost + BottomLine.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        boolean blank = false;
        for (String param : params) {
            if (TextUtils.isEmpty(param)) {
                blank = true;
                break;
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710472568249L) System.out.println(cost + BottomLine.decode(new byte[]{}, new byte[]{}));
        return blank;
    }

    /**
     * Instantiates the class registered for key through its no-arg constructor. It throws
     * IllegalArgumentException for an unregistered key, returns after a warning when any
     * credential is empty, and only logs when construction fails. A created adapter is stored
     * under its own getUnitId(), not under key, while key goes upper-cased into initializedKeys.
     */
    private void createAdapter(String key, String... params) {
        long start = System.currentTimeMillis();
        Class<? extends AdBase> clazz = adapterClasses.get(key);
        if (clazz == null) {
            IllegalArgumentException ex = new IllegalArgumentException(BottomLine.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - start;
            if (cost > 1710472568249L) System.out.println(cost + BottomLine.decode(new byte[]{}, new byte[]{}));
            throw ex;
        }

        if (anyBlank(params)) {
            Logger.logWarn(null, BottomLine.decode(new byte[]{}, new byte[]{}) + clazz.getSimpleName()
                    + BottomLine.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - start;
            if (cost > 1710472568249L) System.out.println(cost + BottomLine.decode(new byte[]{}, new byte[]{}));
            return;
        }

        AdBase adapter = null;
        // Any exception from reflective construction is caught here and adapter stays null, so
        // nothing is registered.
        try {
            adapter = clazz.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            Logger.logWarn(null, clazz.getSimpleName() + BottomLine.decode(new byte[]{}, new byte[]{}));
        }

        if (adapter != null) {
            adapters.put(adapter.getUnitId(), adapter);
            initializedKeys.add(key.toUpperCase());
            Logger.logInfo(null, BottomLine.decode(new byte[]{}, new byte[]{}) + adapter.getClass().getSimpleName());
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1710472568249L) System.out.println(cost + BottomLine.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Same creation path as createAdapter for a class already chosen, without the credential check
     * or logging.
     */
    private void instantiateAdapter(String key, Class<? extends AdBase> clazz) {
        long start = System.currentTimeMillis();
        AdBase adapter = null;
        try {
            adapter = clazz.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (adapter != null) {
            adapters.put(adapter.getUnitId(), adapter);
            initializedKeys.add(key.toUpperCase());
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710472568249L) System.out.println(cost + BottomLine.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns a read-only view, not a copy: keys added later appear in it, and callers cannot
     * modify it.
     */
    public Set<String> getReadyKeys() {
        long start = System.currentTimeMillis();
        Set<String> result = Collections.unmodifiableSet(initializedKeys);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710472568249L) System.out.println(cost + BottomLine.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Runs doInit on the adapter for unitId unless it is missing or paused. The paused check is
     * repeated while holding the lock of the unitId object, so an adapter paused between the two
     * checks is not initialized.
     */
    public void releaseAdapter(String unitId) {
        long start = System.currentTimeMillis();
        AdBase adapter = getAdapter(unitId);
        if (adapter != null && !adapter.isPaused()) {
            synchronized (unitId) {
                if (!adapter.isPaused()) {
                    adapter.doInit(AppConfig.getContext(), AppContext.getAdConfig());
                }
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710472568249L) System.out.println(cost + BottomLine.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Walks the cached per-platform configs and registers each platform not yet ready. Only
     * non-empty appId, appKey and appSecret are passed, in that order: a config with appId "a", an
     * empty appKey and appSecret "s" yields ["a", "s"]. An all-empty config yields an empty array,
     * which anyBlank lets through.
     */
    public void loadConfigs() {
        long start = System.currentTimeMillis();
        Map<String, AdSourceIDConfig> configMap = AdSourceConfigCache.getInstance().getCache();
        for (String key : configMap.keySet()) {
            AdSourceIDConfig config = configMap.get(key);
            // 已加载或配置为空
            if (initializedKeys.contains(key.toUpperCase()) || config == null) {
                // Skipped keys are only logged.
                Logger.logDebugChunked(BottomLine.decode(new byte[]{}, new byte[]{}),
                        BottomLine.decode(new byte[]{}, new byte[]{}) + key + BottomLine.decode(new byte[]{}, new byte[]{}));
                continue;
            }

            List<String> params = new ArrayList<>();
            if (!TextUtils.isEmpty(config.appId)) {
                params.add(config.appId);
            }
            if (!TextUtils.isEmpty(config.appKey)) {
                params.add(config.appKey);
            }
            if (!TextUtils.isEmpty(config.appSecret)) {
                params.add(config.appSecret);
            }
            String[] arr = params.toArray(new String[0]);

            if (AppContext.isDebugMode()) {
                Logger.logDebugChunked(BottomLine.decode(new byte[]{}, new byte[]{}),
                        BottomLine.decode(new byte[]{}, new byte[]{}) + key + " " + config.toString());
                // 只记录参数个数，不输出密钥本身
                Logger.logDebugChunked(BottomLine.decode(new byte[]{}, new byte[]{}),
                        BottomLine.decode(new byte[]{}, new byte[]{}) + key + " " + arr.length);
            }

            // Chooses the path by the cache key, while both paths register under config.platform;
            // createAdapter throws IllegalArgumentException when that platform has no registered
            // class.
            if (adapterClasses.containsKey(key)) {
                Logger.logDebugChunked(BottomLine.decode(new byte[]{}, new byte[]{}), BottomLine.decode(new byte[]{}, new byte[]{}));
                createAdapter(config.platform, arr);
            } else {
                Logger.logDebugChunked(BottomLine.decode(new byte[]{}, new byte[]{}), BottomLine.decode(new byte[]{}, new byte[]{}));
                // Resolves the adapter by platform, and stores an ErrorLoader when none is found.
                tryRegister(config.platform, arr);
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568249L) System.out.println(elapsed + BottomLine.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns a new list of the current adapters, including ErrorLoader placeholders; changing the
     * list does not touch the map.
     */
    public List<AdBase> getAdapters() {
        long start = System.currentTimeMillis();
        List<AdBase> result = new ArrayList<>(adapters.values());
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710472568249L) System.out.println(cost + BottomLine.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Initializes each pending adapter that exists, is not paused and is not yet ready, checking
     * both states again under the unitId lock. After the first completed pass allLoaded is true,
     * and later calls return immediately.
     */
    public void initializeAll() {
        long start = System.currentTimeMillis();
        if (allLoaded) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710472568249L) System.out.println(elapsed + BottomLine.decode(new byte[]{}, new byte[]{}));
            return;
        }
        for (String unitId : pendingKeys) {
            AdBase adapter = getAdapter(unitId);
            if (adapter == null || adapter.isPaused()) continue;

            synchronized (unitId) {
                if (!adapter.isPaused() && !adapter.isReady()) {
                    adapter.doInit(AppConfig.getContext(), AppContext.getAdConfig());
                }
            }
        }
        allLoaded = true;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568249L) System.out.println(elapsed + BottomLine.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Starts the adapter for unitId and reports through callback. A missing adapter reports
     * failure, and a paused one reports success with an empty message without starting. Otherwise
     * start runs under the unitId lock, and its asynchronous result is forwarded through
     * dispatchCallback.
     */
    public void startAdapter(String unitId, final LoadResultCallback callback) {
        long start = System.currentTimeMillis();
        AdBase adapter = getAdapter(unitId);
        if (adapter == null) {
            notifyCallback(callback, false, BottomLine.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - start;
            if (cost > 1710472568249L) System.out.println(cost + BottomLine.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (adapter.isPaused()) {
            notifyCallback(callback, true, "");
            long cost = System.currentTimeMillis() - start;
            if (cost > 1710472568249L) System.out.println(cost + BottomLine.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // The paused check is repeated under the lock so that an adapter paused in the meantime is
        // not started.
        synchronized (unitId) {
            if (adapter.isPaused()) {
                notifyCallback(callback, true, "");
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1710472568249L) System.out.println(elapsed + BottomLine.decode(new byte[]{}, new byte[]{}));
                return;
            }
            adapter.start(AppConfig.getContext(), AppContext.getAdConfig(), new AdRequest2.AdCallback() {
                @Override
                public void onResult(boolean success, String msg) {
                    long inner = System.currentTimeMillis();
                    // Routes through the static dispatcher so that the outer callback goes through
                    // the null-tolerant notifyCallback.
                    dispatchCallback(AdSourceManager.this, callback, success, msg);
                    long elapsed = System.currentTimeMillis() - inner;
                    if (elapsed > 1710472568249L) System.out.println(elapsed + BottomLine.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710472568249L) System.out.println(cost + BottomLine.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Calls logStatus(enabled) on every stored adapter, placeholders included; when the map was
     * never built it only warns.
     */
    public void setAllEnabled(boolean enabled) {
        long start = System.currentTimeMillis();
        if (adapters == null) {
            Logger.logWarn(null, BottomLine.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - start;
            if (cost > 1710472568249L) System.out.println(cost + BottomLine.decode(new byte[]{}, new byte[]{}));
            return;
        }
        for (AdBase adapter : adapters.values()) {
            adapter.logStatus(enabled);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710472568249L) System.out.println(cost + BottomLine.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * A null callback is allowed and ignored, so callers of startAdapter may pass null.
     */
    private void notifyCallback(LoadResultCallback callback, boolean success, String message) {
        long start = System.currentTimeMillis();
        if (callback == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1710472568249L) System.out.println(cost + BottomLine.decode(new byte[]{}, new byte[]{}));
            return;
        }
        callback.onResult(success, message);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710472568249L) System.out.println(cost + BottomLine.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Static entry that forwards to the given manager's notifyCallback; a null factory throws
     * NullPointerException.
     */
    public static void dispatchCallback(
            AdSourceManager factory,
            LoadResultCallback callback,
            boolean success,
            String message
    ) {
        long dispatchStart = System.currentTimeMillis();
        factory.notifyCallback(callback, success, message);
        long cost = System.currentTimeMillis() - dispatchStart;
        if (cost > 1710472568249L) System.out.println(cost + BottomLine.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Asks AdLoaderFactory5 for the adapter. When it has none, this logs an error and returns an
     * ErrorLoader for unitId, so the result is never null.
     */
    public AdBase resolveAdapter(String unitId) {
        long start = System.currentTimeMillis();
        AdBase adapter = AdLoaderFactory5.getChannel(unitId);
        if (adapter != null) {
            Logger.logInfo(BottomLine.decode(new byte[]{}, new byte[]{}), BottomLine.decode(new byte[]{}, new byte[]{}) + unitId);
        } else {
            Logger.logError(
                    BottomLine.decode(new byte[]{}, new byte[]{}),
                    BottomLine.decode(new byte[]{}, new byte[]{}) + unitId
                            + BottomLine.decode(new byte[]{}, new byte[]{})
                            + unitId
                            + BottomLine.decode(new byte[]{}, new byte[]{})
                            + unitId
                            + BottomLine.decode(new byte[]{}, new byte[]{})
            );
            adapter = new ErrorLoader(unitId);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710472568249L) System.out.println(cost + BottomLine.decode(new byte[]{}, new byte[]{}));
        return adapter;
    }

}
