package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AdLoaderController extends AbstractAdSlot implements Observer {
    private static final int retryLimit = 25;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public boolean autoRefresh;
    public boolean adLoadPending;

    private TaskControl adConfig3;

    /*
     * 待请求的或广告加载得出结果的加载器
     */
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();

    /**
     * 当前加载器加载结束的处理
     */
    public void handleLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        if (isEmpty()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710472568183L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Boolean result = loaderStates.get(loader);
        boolean canShow = false;
        if (loader.loadSucceeded) {
            if (loader.isConcurrent() && Boolean.TRUE.equals(result)) {
                canShow = true;
                loaderStates.remove(loader);
            } else if ((loader.isBidding()
                    || loader.isHighPriority()) && autoRefresh) {
                canShow = true;
            }
            if (canShow) {
                LogUtil.logWarn(logName, logName + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId());
                log.append(StringDecoder.decode(new byte[]{},new byte[] {}));
                /* ---------- 处理已加载好的结果 ----------- */
                onLoaderReady(loader);
                cacheLoader(requestId, loader);
                if (adLoadPending) {
                    AdSlotController slotController = manager;
                    if (slotController != null) {
                        slotController.showAd(requestId);
                    }
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1710472568183L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        if (autoRefresh) {
            if (loader.isConcurrent()
                    && loader.isReady()
                    && !loaderStates.containsKey(loader)) {
                long now = SystemClock.uptimeMillis();
                loader.getStatistics().setStartTime(now);
                if (loader.isConcurrent()) {
                    loader.getStatistics().setConcurrentStartTime(now);
                }
                LogUtil.logInfoWithOptionalFile(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                AnalyticsReporter2.reportEvent(loader.getStatistics(),
                        500,
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            } else {
                LogUtil.logInfoWithOptionalFile(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            }
            fillEmptyLoaders();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710472568183L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else {
            if (manager.isClosed() && loader.isBidding()) {
                Double bidThreshold = manager.getBidThreshold();
                if (loader.getBidPrice() < bidThreshold) {
                    // 出价太低，当做加载失败
                    loader.loadFinished = true;
                    loader.loadSucceeded = false;
                    loader.loadFailed = true;
                }
            }

            if (isChainValid()) {
                mainHandler.removeCallbacksAndMessages(null);
                adConfig3.pause();
            }
            // 竞价加载器尚无结果时，登记并开始加载
            if (!loaderStates.containsKey(loader)
                    && loader instanceof BiddingAdLoader
                    && loader.isBidding()
                    && loader.isConcurrent()
                    && !loader.loadSucceeded
                    && !loader.loadFailed
            ) {
                loaderStates.put(loader, false);
                scheduleLoaderMessage(loader);
                LogUtil.logDebugChunked(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                ((BiddingAdLoader) loader).logAndRunLoad();
                loader.timing.setBidStartTime(SystemClock.uptimeMillis());
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1710472568183L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            LogUtil.logDebugChunked(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        loadHandler.removeMessages(1, loader);
        loaderStates.remove(loader);
        if (isLoaderUsable(loader)) {
            if (loader.loadSucceeded) {
                clearSlotResult(loader);
                log.append(StringDecoder.decode(new byte[]{},new byte[]{}));
                unlinkLoader(loader, false);
                cacheLoader(requestId, loader);
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                addLoader(loader);
            }

            // 找出最优的加载器
            AdLoader bestLoader = findBestLoader();
            if (bestLoader != null) {
                bestLoader.attachObserver(this);
                LogUtil.logInfoWithOptionalFile(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getBidPrice(), enabled);
                if (!adLoadPending) {
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    unlinkLoader(bestLoader, false);
                    appendLoader(bestLoader);
                }
            }
            if (isChainReady2()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (bestLoader != null) {
                    loaded = true;
                    LogUtil.logInfoWithOptionalFile(logName, logTag + bestLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSourceInfo().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getPriorityLevel(), enabled);
                }
                scheduleLoad();
            } else {
                LogUtil.logInfoWithOptionalFile(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710472568183L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (isChainReady2() && findBestLoader() != null) {
            mainHandler.removeCallbacksAndMessages(null);
            loaded = true;
            scheduleLoad();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710472568183L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (isChainReady()) {
            mainHandler.removeCallbacksAndMessages(null);
            LogUtil.logInfoWithOptionalFile(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            adConfig3.resume();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568183L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广告的初次加载
     */
    public void startLoading() {
        long start = System.currentTimeMillis();
        onEmpty();
        tryFillLoader(null);
        final AdLoader loader = getNextLoader();
        if (loader != null) {
            started = true;
            LogUtil.logInfoWithOptionalFile(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            HandlerUtils.postToMainThread(() -> notifyLoaded(loader));
        } else {
            LogUtil.logInfoWithOptionalFile(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + groupId, enabled);
            LogUtil.logInfoWithOptionalFile(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            HandlerUtils.postToMainThread(() -> notifyFailed());
        }

        adLoadPending = true;
        AdSlotController slotController = manager;
        if (slotController != null) {
            slotController.showAd(requestId);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568183L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 有无待加载的广告
     */
    public boolean hasPendingLoader() {
        long start = System.currentTimeMillis();
        AdLoader loader = findBestAvailable();
        boolean result = loader != null;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568183L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 当前加载器是否可用
     */
    public boolean isLoaderUsable(final AdLoader loader) {
        long start = System.currentTimeMillis();
        if (loader.isBidding()
                && loader.isConcurrent()
                && loader.isReady()
                && !loader.loadFailed
        ) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710472568183L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568183L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader.loadFinished && loader.loadSucceeded;
    }

}
