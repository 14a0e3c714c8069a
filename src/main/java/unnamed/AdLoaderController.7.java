package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AdLoaderController extends AbstractAdSlot implements Observer {
    private static final int retryLimit = 25;
    private TaskControl adConfig3;

    private AdLoader pendingLoader;

    private AdLoader currentLoader;

    public boolean enabled3;

    public boolean adLoadPending;

    public boolean isLoading;

    public AdLoader currentLoader2;

    public boolean autoRefresh;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    // Reacts to a loader that has finished its load attempt
    public void onLoaderReady(AdLoader adLoader) {
        long uptimeMillis = System.currentTimeMillis();

        if (isEmpty()) {
            long measure = System.currentTimeMillis() - uptimeMillis;
            if (measure > 1710472568183L) {
                System.out.println(measure + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (currentLoader != null && adLoader == currentLoader) {
            if (isLoading) {
                LogUtil.logInfoWithOptionalFile(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                if (adLoader.isLoadFinished() && adLoader.isReady() && adLoader.loadSucceeded) {
                    loaders.add(adLoader);
                }
                long measure = System.currentTimeMillis() - uptimeMillis;
                if (measure > 1710472568183L) {
                    System.out.println(measure + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (adLoader.isLoadFinished() && adLoader.isReady()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (adLoader.loadSucceeded) {
                    clearSlotResult(adLoader);
                    linkLoaders(adLoader, currentLoader2);
                    AdLoader nextLoader = getNextLoader();
                    String str = (nextLoader != null) ? (StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{})) : "";
                    LogUtil.logInfoWithOptionalFile(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + str, enabled);
                    LogUtil.logInfoWithOptionalFile(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                    tryFillLoader(nextLoader);
                    AdLoader nextLoader2 = getNextLoader();
                    String str2 = (nextLoader2 != null) ? (StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader2.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader2.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader2.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{})) : "";
                    LogUtil.logInfoWithOptionalFile(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + str2, enabled);
                    HandlerUtils.postToMainThread(() -> notifyAdLoaded());
                    adLoadPending = true;
                    AdSlotController _adSlotController = manager;
                    if (_adSlotController != null) {
                        _adSlotController.showAd(requestId);
                    }
                    long measure = System.currentTimeMillis() - uptimeMillis;
                    if (measure > 1710472568183L) {
                        System.out.println(measure + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                LogUtil.logInfo(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getPositionId());
                LogUtil.logInfoWithOptionalFile(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getPositionId(), enabled);
                runLoad(currentLoader);
            }
        }
        if (pendingLoader != null && adLoader == pendingLoader) {
            if (adLoader.loadSucceeded) {
                mainHandler.removeCallbacksAndMessages(null);
                cacheLoader(requestId, adLoader);
                pendingLoader = null;
                LogUtil.logInfoWithOptionalFile(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            } else {
                LogUtil.logInfoWithOptionalFile(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            }
            long measure = System.currentTimeMillis() - uptimeMillis;
            if (measure > 1710472568183L) {
                System.out.println(measure + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (autoRefresh) {
            if (adLoader.isReady() && adLoader.isCacheable() && !adLoader.statReported) {
                long uptime = SystemClock.uptimeMillis();
                adLoader.getStatBean().setFinishTime(uptime);
                if (adLoader.isReady()) {
                    adLoader.getStatBean().setReadyTime(uptime);
                }
                LogUtil.logInfoWithOptionalFile(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                AnalyticsReporter2.reportEvent(adLoader.getStatBean(), 500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtil.logInfoWithOptionalFile(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            }
            if (enabled3) {
                fillEmptyLoaders();
            }
            long measure = System.currentTimeMillis() - uptimeMillis;
            if (measure > 1710472568183L) {
                System.out.println(measure + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (isLoaderUsable(adLoader)) {
            if (adLoader.loadSucceeded) {
                clearSlotResult(adLoader);
            }
            AdLoader loader = findBestAvailable();
            if (loader != null) {
                LogUtil.logInfoWithOptionalFile(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                unlinkLoader(loader, false);
                appendLoader(loader);
            }
            if (isChainValid()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (loader != null) {
                    loaded = true;
                    LogUtil.logInfoWithOptionalFile(logName, logTag + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceConfig().getAdType(), enabled);
                }
                scheduleLoad2();
            } else {
                LogUtil.logInfoWithOptionalFile(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            }
            long measure = System.currentTimeMillis() - uptimeMillis;
            if (measure > 1710472568183L) {
                System.out.println(measure + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!isChainValid() || !hasPendingLoader()) {
            if (allLoadersSettled()) {
                mainHandler.removeCallbacksAndMessages(null);
                LogUtil.logInfoWithOptionalFile(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                releaseHead(true);
                onReleased();
            }
            long measure = System.currentTimeMillis() - uptimeMillis;
            if (measure > 1710472568183L) {
                System.out.println(measure + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        mainHandler.removeCallbacksAndMessages(null);
        loaded = true;
        scheduleLoad2();
        long measure2 = System.currentTimeMillis() - uptimeMillis;
        if (measure2 > 1710472568183L) {
            System.out.println(measure2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onReleased() {
        long uptimeMillis = System.currentTimeMillis();
        adConfig3.stop();
        long measure3 = System.currentTimeMillis() - uptimeMillis;
        if (measure3 > 1710472568183L) {
            System.out.println(measure3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // unnamed.AbstractAdSlot
    public AdLoader findLoader(boolean autoAppend) {
        long uptimeMillis = System.currentTimeMillis();

        if (!loaded) {
            long measure = System.currentTimeMillis() - uptimeMillis;
            if (measure > 1710472568183L) {
                System.out.println(measure + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (_headLoader != null) {
            AdLoader adLoader = _headLoader.resolveLoader();
            long measure2 = System.currentTimeMillis() - uptimeMillis;
            if (measure2 > 1710472568183L) {
                System.out.println(measure2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoader;
        }
        if (!autoAppend) {
            long measure3 = System.currentTimeMillis() - uptimeMillis;
            if (measure3 > 1710472568183L) {
                System.out.println(measure3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader adLoader2 = fetchNextLoader(false);
        if (adLoader2 != null) {
            LogUtil.logInfoWithOptionalFile(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader2.getPositionId(), enabled);
            appendLoader(adLoader2);
            AdLoader adLoader3 = getNextLoader();
            long measure4 = System.currentTimeMillis() - uptimeMillis;
            if (measure4 > 1710472568183L) {
                System.out.println(measure4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoader3;
        }
        long measure5 = System.currentTimeMillis() - uptimeMillis;
        if (measure5 > 1710472568183L) {
            System.out.println(measure5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
