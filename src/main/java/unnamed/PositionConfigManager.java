/*
 * Loads and delivers per-position ad configuration. loadPositionConfig uses an enabled config held
 * by AdDisplayController when there is one, and otherwise asks ConfigRequester. Results go through
 * requestPositionConfig, which may swap in a stored preset config; errors go through
 * handleLoadError, which may fall back to a stored or default config. Any config reaches the
 * request's handler through deliverConfig, which first fills a missing IP and copies position
 * fields onto each item, and delivered configs are also written to AdCacheStore. The remaining
 * load methods fetch product-id mappings, high-eCPM pool configs and preload settings, and parse
 * them with fastjson.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.talratra.guang.base.net.YGServerError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PositionConfigManager {

    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final Context context;
    private final ConfigRequester configRequester;
    private final RequestCache requestCache;

    /**
     * volatile, so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile PositionConfigManager instance;


    private PositionConfigManager(Context context) {
        // Keeps the application context, since the instance lives in a static field for the life
        // of the process.
        this.context = context.getApplicationContext();
        this.configRequester = new ConfigRequester(this.context);
        this.requestCache = new RequestCache();
    }


    /**
     * Only the first successful call's context is used. A constructor failure is rethrown with
     * instance still null, so the next call tries again.
     */
    public static PositionConfigManager getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (PositionConfigManager.class) {
                try {
                    if (instance == null) {
                        instance = new PositionConfigManager(context);
                    }
                } catch (Throwable e) {
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1710472568067L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        PositionConfigManager localInstance = instance;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710472568067L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return localInstance;
    }


    /**
     * Results come only through the request's handler. When an enabled held config exists, the
     * handler is called before this method returns; otherwise the listeners go to
     * ConfigRequester.requestAdConfig, which decides when they run.
     */
    public void loadPositionConfig(PositionRequest request) {

        long startTime = System.currentTimeMillis();

        /**
         * 拿到广告配置后的回调。
         */
        RequestCallbacks.SuccessCallback<PositionConfigBean> successListener = new RequestCallbacks.SuccessCallback<PositionConfigBean>() {
            @Override
            public void onSuccess(PositionConfigBean response) {
                // Every success, held or fetched, goes through requestPositionConfig, including a
                // null response.
                requestPositionConfig(request, response);
            }
        };

        /**
         * 网络请求失败的回调。
         */
        RequestCallbacks.ErrorListener errorListener = new RequestCallbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                // Every request failure goes through handleLoadError, which decides whether a
                // fallback config can be used.
                handleLoadError(request, error);
            }
        };

        // 调试日志
        LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        /** 查找缓存中是否已经有数据 */
        PositionConfigHolder tempHolder = AdDisplayController.getInstance().getStore(request.getName(), request.getIsEnabled());
        // Assigned inside the condition below, so it is only read when the holder is enabled.
        PositionConfigBean positionConfig;

        //找到缓存
        if (tempHolder.enabled && (positionConfig = tempHolder.getPositionConfig()) != null) {

            LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + request.getName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));

            positionConfig.setUseLocalStgReason(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Marking it as a preset cache makes shouldRequestNetwork return false for it, so the
            // success callback stores it with putPositionConfig, not savePositionConfig.
            positionConfig.setUsePresetCache(true);
            // Called directly, so this path runs synchronously on the caller's thread.
            successListener.onSuccess(positionConfig);
        }

        // 找不到走网络。执行广告请求
        else {
            // Only the name goes into the network request; the enabled flag and the weights are
            // used locally.
            ConfigRequest configRequest = new ConfigRequest();
            configRequest.setName(request.getName());
            configRequester.requestAdConfig(configRequest, successListener, errorListener);
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710472568067L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广告配置请求失败时，尝试从缓存或预设配置中取数据
     */
    private void handleLoadError(PositionRequest request, VolleyError error) {
        long startTime = System.currentTimeMillis();
        // Stays null, so the handler gets the error, whenever the error is a NoConnectionError or
        // the request has weights. Only other errors on weightless requests try a fallback.
        PositionConfigBean stgConfig = null;
        if (!(error instanceof NoConnectionError)) {
            if (!request.hasWeights()) {
                // A config stored in AdCacheStore is tried first. Only without one does
                // AdDisplayController's default holder supply a config, which may also be null.
                stgConfig = AdCacheStore.loadPositionConfig(request.getName());
                if (stgConfig == null) {
                    LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getClass().getSimpleName());
                    PositionConfigHolder holder = AdDisplayController.getInstance().getStoreWithDefault(request.getName(), 0);
                    stgConfig = holder.getPositionConfig();

                    if (stgConfig == null) {
                        LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + request.getName()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                LogUtil.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
            }
        }

        // Built before the branch because both outcomes need it: the error callback gets its code
        // and text, and a fallback records them as its reason.
        Pair<Integer, String> err = buildErrorPair(error);


        if (stgConfig == null) {
            if (request.getHandler() != null) {
                // With no handler the error is dropped.
                request.getHandler().onError(err.first, err.second);
            }
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1710472568067L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        stgConfig.setLocalCacheConfig(true);
        // For example, a TimeoutError gives code 500, so the reason is 500, then the separator
        // text, then buildErrorPair's timeout message.
        stgConfig.setUseLocalStgReason(
                err.first + StringDecoder.decode(new byte[]{}, new byte[]{}) + err.second);
        // Goes straight to the request's handler rather than through requestPositionConfig's
        // callback, so isRequestNeeded is not consulted. The fallback is stored with
        // putPositionConfig only after the handler has seen it, and is stored even if no handler
        // exists.
        deliverConfig(request, request.getHandler(), stgConfig);
        AdCacheStore.putPositionConfig(request.getName(), stgConfig);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710472568067L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     *  结合【缓存】+【按策略】处理拿到的广告config
     */
    private void requestPositionConfig(PositionRequest request, PositionConfigBean config) {

        long startTime = System.currentTimeMillis();
        // Runs for every success, held or fetched, even when the config is null.
        AdCacheStore.addShownPosition(request.getName());
        PositionConfigBean localConfig = null;

        // A null config skips this block, so deliverConfig receives null and the handler gets
        // error -1 through the callback's onError.
        if (config != null) { //配置对象不为空的情况下
            // Clears the flag handleLoadError sets on fallbacks, since this config came through
            // the success path.
            config.setLocalCacheConfig(false);
            if (config.isUsePreStg()) { //是否使用预设策略
                LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + request.getName());
                // With the preset strategy on, a stored config for the position replaces the
                // received one in delivery; without a stored one, the received config is
                // delivered.
                localConfig = AdCacheStore.loadPositionConfig(request.getName());
                if (localConfig != null) {
                    // The full JSON is serialized only when AppContext reports debug.
                    if (AppContext.isDebugEnabled()) {
                        LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(localConfig));
                    }
                    localConfig.setUseLocalStgReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        /**
         * 配置下发结果的回调。
         */
        PositionConfigCallback callback = new PositionConfigCallback() {
            @Override
            public void onPositionConfig(PositionConfigBean newConfig) {
                long startTime = System.currentTimeMillis();
                if (newConfig != null) {
                    // True selects savePositionConfig and false selects putPositionConfig; a null
                    // config is passed to the handler without being stored.
                    if (isRequestNeeded(PositionConfigManager.this, request, newConfig)) {
                        LogUtil.logDebugChunked(
                                StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + request.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AdCacheStore.savePositionConfig(request.getName(), newConfig);
                    } else {
                        AdCacheStore.putPositionConfig(request.getName(), newConfig);
                    }
                }
                if (request.getHandler() != null) {
                    request.getHandler().onPositionConfig(newConfig);
                }
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1710472568067L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(int errId, String errMsg) {
                long startTime = System.currentTimeMillis();
                if (request.getHandler() != null) {
                    request.getHandler().onError(errId, errMsg);
                }
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1710472568067L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        deliverConfig(request, callback, localConfig != null ? localConfig : config);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710472568067L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls the manager's private shouldRequestNetwork on the given config. positionConfig must
     * not be null, since its fields are read there.
     */
    public static boolean isRequestNeeded(PositionConfigManager dispatcher, PositionRequest request, PositionConfigBean positionConfig) {
        long startTime = System.currentTimeMillis();
        boolean result = dispatcher.shouldRequestNetwork(request, positionConfig);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710472568067L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns true unless the config uses the preset strategy, is a bid strategy while the
     * request's weights are null or empty, or was marked as a preset cache. Example: a
     * bid-strategy config with an empty weight list and both flags off still gives false.
     */
    private boolean shouldRequestNetwork(PositionRequest request, PositionConfigBean data) {

        long startTime = System.currentTimeMillis();
        boolean ret = true;
        boolean isAdPosWithLowestPriority = false;
        if (data.isBidStrategy() && (request.getWeights() == null || request.getWeights().size() == 0)) {
            isAdPosWithLowestPriority = true;
        }

        boolean isUsePreStg = data.isUsePreStg();
        boolean isUsePresetCache = data.isUsePresetCache();
        if (isUsePreStg || isAdPosWithLowestPriority || isUsePresetCache) {
            ret = false;
        }
        // Only the first two reasons are logged; a preset-cache result returns false silently.
        if (LogUtil.getLoggable() && !ret) {
            if (isUsePreStg) {
                LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + request.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (isAdPosWithLowestPriority) {
                LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + request.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710472568067L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    private void deliverConfig(PositionRequest request, PositionConfigCallback handler, PositionConfigBean config) {

        long startTime = System.currentTimeMillis();

        // Runs before the handler check, so an algorithm-strategy config triggers
        // AdLimitStore.fetchStatus even when no one receives it.
        if (config != null && config.isAlgStrategy()) {
            AdLimitStore.getInstance().fetchStatus();
        }

        // Without a handler the IP fill and field copy are skipped too, leaving the config
        // unchanged.
        if (handler == null) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1710472568067L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // A null or empty config ends here with code -1. Each call with a handler gives it exactly
        // one of onError or onPositionConfig.
        if (config == null || config.isEmpty()) {
            handler.onError(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1710472568067L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // IP为空时补上当前的IP
        if (TextUtils.isEmpty(config.getIp())) {
            // Filled before the copy below so every item gets the same IP; an IP already in the
            // config is kept.
            String newIp = NetworkUtils2.getIpAddress2();
            config.setIp(newIp);
        }

        // The request's label becomes each item's product id and its name the position id; the
        // regular and bid item lists get the same fields.
        copyBeanFieldsToItems(request.getLabel(), request.getName(), config, config.getAdConfig());
        copyBeanFieldsToItems(request.getLabel(), request.getName(), config, config.getBidConfigs());

        // Called last, so the handler sees the config with the IP and item fields already filled.
        handler.onPositionConfig(config);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710472568067L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * A missing array and a network error both end in onError(null), so the callback cannot tell
     * them apart.
     */
    public void loadAdProdIdMappings(ResultCallback2<List<AdProdID2PosAdIDBean>> callback) {

        long startTime = System.currentTimeMillis();
        configRequester.postRequest((JSONObject response) -> {
            long cStartTime = System.currentTimeMillis();
            JSONArray items = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (items == null) {
                callback.onError(null);
            } else {
                // The array is turned back into text and parsed by fastjson into the bean list.
                callback.onSuccess(JSON.parseArray(items.toString(), AdProdID2PosAdIDBean.class));
            }
            long elapsedTime = System.currentTimeMillis() - cStartTime;
            if (elapsedTime > 1710472568067L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, (VolleyError error) -> {

            long cStartTime = System.currentTimeMillis();
            callback.onError(null);
            long elapsedTime = System.currentTimeMillis() - cStartTime;
            if (elapsedTime > 1710472568067L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710472568067L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Overwrites fields of each item in place with origin's values and the given ids. A null list
     * returns at once, an empty list changes nothing, and repeated calls simply overwrite.
     */
    private void copyBeanFieldsToItems(String srcTag, String adPositionID, PositionConfigBean origin,
                                       ArrayList<PositionConfigBean.PositionConfigItem> items) {
        long startTime = System.currentTimeMillis();
        if (items == null) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1710472568067L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        for (PositionConfigBean.PositionConfigItem item : items) {
            item.setVAdPosId(origin.getVAdPosId());
            item.setVadPosName(origin.getVadPosName());
            // srcTag is null when called from fillPositionIds, and the item's product id then
            // becomes null.
            item.setAdProductID(srcTag);
            item.setAdPositionID(adPositionID);
            item.setStgId(origin.getStgId());
            item.setStgName(origin.getStgName());
            item.setCrowdId(origin.getCrowdId());
            item.setModuleId(origin.getModuleId());
            item.setModuleName(origin.getModuleName());
            item.setCpAdPosId(origin.getCpAdPosId());
            item.setAdPosName(origin.getAdPosName());
            item.setAdPositionType(origin.getAdPositionType());
            item.setAdPositionTypeName(origin.getAdPositionTypeName());
            // The position's show limit is stored under the item's maxShowCount.
            item.setMaxShowCount(origin.getShowLimit());
            item.setEcpmLimit(origin.getEcpmLimit());
            item.setMuted(origin.getMuted());
            item.setIp(origin.getIp());
            item.setAutoStrategyId(origin.getAutoStrategyId());
            item.setAutoStrategyType(origin.getAutoStrategyType());
            item.setBidStrategyType((origin.getBidStrategyType()));
            item.setUsePresetCache((origin.isUsePresetCache()));
            item.setUseLocalStgReason((origin.getUseLocalStgReason()));
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710472568067L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private Pair<Integer, String> buildErrorPair(VolleyError error) {
        long startTime = System.currentTimeMillis();
        // Default: code -500 and the error's simple class name joined to its message; a null
        // message appears as the text null under string concatenation.
        String msg = error.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage();
        int errId = -500;

        // The checks run in this order and the first match decides. YGServerError prefixes the
        // text and takes the server's code; ParseError keeps -500 and appends the stack trace;
        // TimeoutError gives 500 with new text; NoConnectionError keeps -500 with new text; any
        // other type keeps the text with -1.
        if (error instanceof YGServerError) { //如果错误是YGServerError类型
            msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
            errId = ((YGServerError) error).getErrorCode();
        } else if (error instanceof ParseError) { //解析错误
            StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
            StackTraceElement[] elements = error.getStackTrace();
            // Each stack frame is appended after a separator string, so the message grows with the
            // depth of the trace.
            for (StackTraceElement ele : elements) {
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(ele.toString());
            }
            msg += sb.toString();
        } else if (error instanceof TimeoutError) {
            msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            errId = 500;
        } else if (error instanceof NoConnectionError) {
            msg = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            errId = -1;
        }

        Pair<Integer, String> pair = new Pair<>(errId, msg);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710472568067L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pair;
    }


    public void loadHighEcpmConfig(ResultCallback2<HighEcpmPositionConfigBean> callback) {
        long startTime = System.currentTimeMillis();
        // Success goes to parseHighEcpmConfig; failure passes the Volley error's message, possibly
        // null, to onError.
        configRequester.postOperationCount((JSONObject response) -> parseHighEcpmConfig(callback, response), (VolleyError error) -> {
            long cStartTime = System.currentTimeMillis();
            callback.onError(error.getMessage());
            long elapsedTime = System.currentTimeMillis() - cStartTime;
            if (elapsedTime > 1710472568067L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710472568067L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void parseHighEcpmConfig(ResultCallback2<HighEcpmPositionConfigBean> callback, JSONObject response) {
        long startTime = System.currentTimeMillis();
        // A null parse skips the id filling but is still passed to onSuccess, unlike
        // loadPreLoadConfig, which reports a null parse through onError.
        HighEcpmPositionConfigBean result = JSON.parseObject(response.toString(), HighEcpmPositionConfigBean.class);
        if (result != null) {
            // The four pool lists are treated alike; a null one is skipped in fillPositionIds.
            fillPositionIds(result.poolConfigs);
            fillPositionIds(result.errorPoolConfigs);
            fillPositionIds(result.bottomAdPoolConfigs);
            fillPositionIds(result.errorBottomAdPoolConfigs);
        }
        callback.onSuccess(result);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710472568067L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void fillPositionIds(List<? extends PositionConfigBean> beans) {
        long startTime = System.currentTimeMillis();
        if (beans != null) {
            for (PositionConfigBean bean : beans) { //保持位置ID和池ID一致
                // The bean's own position ids and name are set from its pool id and pool name
                // first, so the copy below carries those pool values into each item.
                bean.setCpAdPosId(bean.getAdPoolId());
                bean.setVAdPosId(bean.getAdPoolId());
                bean.setAdPosName(bean.getAdPoolName());
                // Items get a null product id and the pool id as their position id.
                copyBeanFieldsToItems(null, bean.getAdPoolId(), bean, bean.getAdConfig());
                copyBeanFieldsToItems(null, bean.getAdPoolId(), bean, bean.getBidConfigs());
            }
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710472568067L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void loadPreLoadConfig(ResultCallback2<PreLoadBean> callback) {
        long startTime = System.currentTimeMillis();
        // Fetched with postEmptyRequest. A parse giving null is reported through onError, and a
        // network failure passes the error's message.
        configRequester.postEmptyRequest((JSONObject response) -> {
            long cStartTime = System.currentTimeMillis();
            PreLoadBean result = JSON.parseObject(response.toString(), PreLoadBean.class);
            if (result != null) {
                callback.onSuccess(result);
            } else {
                callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long elapsedTime = System.currentTimeMillis() - cStartTime;
            if (elapsedTime > 1710472568067L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, (VolleyError error) -> {
            long cStartTime = System.currentTimeMillis();
            callback.onError(error.getMessage());
            long elapsedTime = System.currentTimeMillis() - cStartTime;
            if (elapsedTime > 1710472568067L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710472568067L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
