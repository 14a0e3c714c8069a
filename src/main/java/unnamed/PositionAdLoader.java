/*
 * Loads ads for one position, which may span several platforms, on top of AbstractAdLoadChain.
 * hasPendingLoad first tries startAdLoad, which either waits on StrategyRepository with a 60-unit
 * timeout that reports FALSE, or at once reports whether a show-count session exists. The result
 * reaches onAdConfigLoaded, which pushes cache state to the manager, gives each configured
 * platform a price of zero, applies those prices and marks the loader loaded. pendingLoader
 * carries a placeholder entry from hasPendingLoad to reportElapsed. Most methods time themselves
 * and print when the elapsed time passes a fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告请求最小处理单元（抽象类）：
 * 针对一个广告位的请求（可包含多平台）
 */
public abstract class PositionAdLoader extends AbstractAdLoadChain {
    /**
     * Field initializers run after the super constructor returns, so positionId is read here as
     * the superclass left it.
     */
    public final String tagName = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId;
    public final PositionConfigBean positionConfig;
    /**
     * Stays null until hasPendingLoad takes the waiting path; reportElapsed then passes it to the
     * manager as it stands.
     */
    public CacheLookup.CacheEntry pendingLoader;

    public PositionAdLoader(Profile2 context, PositionConfigBean positionConfig) {
        super(context, positionConfig);
        cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.positionConfig = positionConfig;
        // Must follow the cacheKey assignment above, since it is called with that key.
        loaderManager.onError(cacheKey);
        // Built last, so the controller receives this loader with positionConfig already assigned;
        // needsRefresh() runs during construction.
        this.fetcher = new LoadController(this, positionConfig, context, needsRefresh());
    }



    // 辅助方法：封装 notifyResult 到 ResultCallback3
    private void notifyResult(ResultCallback7<Boolean> callback, Boolean result) {
        long startTime = System.currentTimeMillis();
        // The result is handled before onStart, so onAdConfigLoaded has already run when onStart
        // begins.
        callback.onResult(result);
        onStart();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568187L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    // 辅助方法：封装 notifyLoadState
    private void notifyLoadState(boolean state) {
        long startTime = System.currentTimeMillis();
        // With no manager, the cache state is dropped without error.
        if (getManager() != null) {
            getManager().updateCacheState(placementId, state);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568187L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onAdConfigLoaded(Boolean result) {
        long startTime = System.currentTimeMillis();
        // Derives the cached flag from adType, unitId and the sort order, then reports it for
        // placementId.
        notifyLoadState(CacheLookup.isCached(adType, unitId, getSortOrder()));
        Map<String, Double> platformPriceMap = buildPlatformWeights();

        applyPrices(platformPriceMap, this);
        // Setting this flag makes the !loaded guard in startAdLoad fail, so later calls return
        // false without loading again.
        loaded = true;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568187L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 构建平台权重
     */
    private Map<String, Double> buildPlatformWeights() {
        long startTime = System.currentTimeMillis();
        Map<String, Double> priceMap = new HashMap<>();
        // A null config or null platform list yields an empty map. Duplicate platforms collapse
        // into one key, for example A, B, A gives {A: 0.0, B: 0.0}.
        if (positionConfig != null && positionConfig.getAdConfig() != null) {
            for (PositionConfigBean.PositionConfigItem item : positionConfig.getAdConfig()) {
                priceMap.put(item.getAdPlatform(), 0D);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568187L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priceMap;
    }


    @Override
    public void reportElapsed() {
        long startTime = System.currentTimeMillis();
        if (getManager() != null) {
            getManager().applyAdConfig(placementId, pendingLoader);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568187L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public boolean hasPendingLoad() {
        long startTime = System.currentTimeMillis();
        // Only the waiting branch of startAdLoad returns true; the placeholder entry with zero
        // prices is then recorded and super is skipped.
        if (startAdLoad()) {
            pendingLoader = CacheLookup.CacheEntry.create(unitId, 0.0, 0.0, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568187L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        boolean result = super.hasPendingLoad();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568187L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void onStart() {
        long startTime = System.currentTimeMillis();
        super.onStart();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568187L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getLogTag() {
        long startTime = System.currentTimeMillis();
        String tag = tagName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568187L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }
    public boolean startAdLoad() {
        long startTime = System.currentTimeMillis();
        // Runs only when there are no observers, priority is 1 and the position is not yet loaded;
        // otherwise the method returns false and nothing is loaded.
        if (!hasObservers() && this.priority == 1 && !this.loaded) {
            Logger.logDebugChunked(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));

            ResultCallback7<Boolean> callback = result -> onAdConfigLoaded(result);
            // Waiting is needed only when there is no stored session and the strategy is not
            // ready; either condition alone leads to the immediate branch.
            ItemGroups session = AdCacheStore.loadShowCountBean();
            // 等待策略完成事件触发
            if (session == null && !StrategyRepository.getInstance().isStrategyReady()) {
                //定义回调
                ResultCallback7<Boolean> resultCallback = result -> {
                    // Goes through notifyResult, so onStart runs after the result on this path.
                    notifyResult(callback, result);

                };

                OnceResultCallback<Boolean> onceCallback = new OnceResultCallback<>(resultCallback);

                // 超时 60 后以 FALSE 回调
                DelayedCallback<Boolean> timeoutTask = new DelayedCallback<>(onceCallback, 60, Boolean.FALSE);
                // After the delayed callback completes, timeoutTask is removed from
                // StrategyRepository so it is not left registered.
                timeoutTask.setAfterCallback(() -> {
                    long callbackStartTime = System.currentTimeMillis();
                    StrategyRepository.getInstance().removeCallback(timeoutTask);
                    long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                    if (callbackElapsed > 1710472568187L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
                // Registered only after the after-callback is attached, so the removal step is in
                // place before the task can fire.
                StrategyRepository.getInstance().addCallback(timeoutTask);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710472568187L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Returns true so hasPendingLoad records a placeholder while the result is still
                // pending.
                return true;

            } else {
                //需要判断session是不是空，如果是空，则为false，否则为true
                Boolean result = session != null;
                // Runs synchronously and calls the callback directly, so onStart is not called on
                // this path; the method then returns false.
                callback.onResult(result);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568187L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public boolean hasCache() {
        long startTime = System.currentTimeMillis();
        // A null or empty map counts as having no entries and returns true.
        if (resultMap == null || resultMap.size() == 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568187L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        boolean isEmpty = true;
        // One non-null entry is enough to return false; a map that holds only null values returns
        // true and logs a warning.
        for (CacheLookup.CacheEntry adLoader : resultMap.values()) {
            if (adLoader != null) {
                isEmpty = false;
                break;
            }
        }
        if (isEmpty) {
            Logger.logWarn(logName, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568187L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isEmpty;
    }


    @Override
    public void release() {
        long startTime = System.currentTimeMillis();
        // Adds nothing beyond the superclass release except the timing check.
        super.release();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568187L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
