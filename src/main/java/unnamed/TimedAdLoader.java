/*
 * Loads a splash-style ad from a primary placement and, when a second placement id is given, from
 * a secondary one in parallel, then reports one outcome to an AdLoadCallback. loadAd builds an
 * internal AdListener that both placements' state listeners feed, and it turns their events into
 * callback calls using shared atomic flags. scheduleTimeouts starts two main-thread timers: a tick
 * at the per-ad time slot, after which a loaded secondary may be reported, and a hard timeout. A
 * lock keeps the load report and the timeout report from both happening. resume then picks a
 * loaded ad (the higher price when both loaded), shows it and schedules a delayed play call, and
 * release frees both handlers.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class TimedAdLoader {

    public final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * True once loadAd gets a non-empty secondary id; onAdFailed uses it to decide whether a
     * primary failure alone ends the load. Nothing in this class sets it back to false.
     */
    private final AtomicBoolean hasSecondaryPlacement = new AtomicBoolean(false);
    /**
     * Runs the tick and hard-timeout tasks posted by scheduleTimeouts on the main thread;
     * cancelTimeouts clears every pending task on it.
     */
    private Handler timeoutHandler = new Handler(Looper.getMainLooper());
    /**
     * Per-ad slot in seconds, with -1 meaning not yet read; getCachedTimeout fills it lazily.
     */
    private int cachedTimeout = -1;

    private AdListener listener;
    private AdLoadCallback callback;
    /**
     * The ad that resume chose to show; getCurrentAd and the delayed play task read it.
     */
    private AdHandler currentAd;
    private AdHandler primaryAd;
    private AdHandler secondaryAd;

    /**
     * Seconds of the load that the timers have marked as passed. It starts at -1, so the
     * secondary's load check fails for any non-negative slot until a tick or timeout sets it.
     */
    private final AtomicInteger elapsedSeconds = new AtomicInteger(-1);
    /**
     * Holds the delayed play task posted by resume; the primary ad's state callbacks remove it.
     */
    private final Handler fallbackHandler = new Handler(Looper.getMainLooper());
    /**
     * Set once the callback has received onAdLoaded; it is read under lock together with timedOut.
     */
    private final AtomicBoolean finished = new AtomicBoolean(false);
    /**
     * True once the secondary placement has loaded; onTimeoutTick, onAdFailed and resume read it.
     */
    private final AtomicBoolean hasFallback = new AtomicBoolean(false);
    private final Object lock = new Object();
    private final AtomicBoolean primaryFailed = new AtomicBoolean(false);
    private final AtomicBoolean primaryLoaded = new AtomicBoolean(false);
    private final AtomicBoolean secondaryFailed = new AtomicBoolean(false);
    private final AtomicBoolean timedOut = new AtomicBoolean(false);

    /**
     * JSON-mapped settings holding a user-group string and a timeout.
     */
    public static class AdConfig {
        @JSONField(name = "userGroup")
        public String userGroup;
        @JSONField(name = "timeout")
        public int timeout;

        /**
         * Splits userGroup on a decoded separator, and returns null rather than an empty array
         * when the field is null.
         */
        public String[] splitUserGroups() {
            if (userGroup != null) {
                return userGroup.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    public interface AdListener {
        void onAdClosed();
        void onShowChanged(boolean state);
        void onReadyChanged(boolean state);
        void onCompleteChanged(boolean state);
        void onAdExposed();
        void onAdClicked();
        void onAdFailed(String errorMessage);
        void onAdLoaded();
    }

    public interface AdLoadCallback {
        void onStateChanged(boolean state);
        void onAdDismissed();
        void onTimeout();
        void onFallback();
        void onExposed();
        void onAdLoaded();
    }

    /**
     * Reads the splash timeout once and caches it; computeTimeoutMs scales it by 1000, so it is in
     * seconds. If the config itself returns -1, the sentinel stays and each call asks again.
     */
    public int getCachedTimeout() {
        if (cachedTimeout == -1) {
            cachedTimeout = SplashTimeoutConfig.getInstance().getSplashTimeout();
        }
        return cachedTimeout;
    }

    public AdHandler getCurrentAd() {
        return currentAd;
    }

    /**
     * Creates the primary ad through the ad provider with a cancelable dialog config and starts it
     * at once. Its state listener forwards each event to the shared AdListener and records
     * primaryLoaded or primaryFailed for onAdFailed and resume.
     */
    private void loadPrimary(Context context, String placementId, ViewGroup container, @NonNull AdListener listener) {
        DialogConfig config = new DialogConfig();
        config.setContext(context);
        config.setTitle(placementId);
        config.setContainer(container);
        config.setCancelable(true);
        config.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
        primaryAd = ComponentManager.Companion.getInstance().getAdProvider().createAd(config, new AdStateListener() {
            // Ready means the handler and its ad info exist and the provider reports that ad id as
            // ready; the ready, dismissed and complete events pass this value on.
            private boolean isReady() {
                return primaryAd != null && primaryAd.getAdInfo() != null
                        && ComponentManager.Companion.getInstance().getAdProvider()
                        .isAdReady(primaryAd.getAdInfo().getAdId());
            }

            @Override
            public void onReady() {
                // Any primary state change cancels a play task still pending from resume.
                fallbackHandler.removeCallbacksAndMessages(null);
                listener.onReadyChanged(isReady());
            }

            @Override
            public void onLoaded() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // Set before notifying, so that onAdFailed and resume already see the primary as
                // loaded.
                primaryLoaded.set(true);
                listener.onAdLoaded();
            }

            @Override
            public void onDismissed() {
                fallbackHandler.removeCallbacksAndMessages(null);
                listener.onShowChanged(isReady());
            }

            @Override
            public void onError(String error) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String errorMsg = StringDecoder.decode(
                        new byte[]{}, new byte[]{});
                errorMsg = errorMsg + error;
                fallbackHandler.removeCallbacksAndMessages(null);
                // The flag is set first and the listener notified second, because onAdFailed reads
                // both failure flags to choose between fallback and loaded.
                primaryFailed.set(true);
                listener.onAdFailed(error);
            }

            @Override
            public void onComplete() {
                fallbackHandler.removeCallbacksAndMessages(null);
                listener.onCompleteChanged(isReady());
            }

            @Override
            public void onExposed() {
                super.onExposed();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                listener.onAdExposed();
            }

            @Override
            public void onClicked() {
                listener.onAdClicked();
            }

            @Override
            public void onFailedInfo(ResultInfo resultInfo) {
                super.onFailedInfo(resultInfo);
                fallbackHandler.removeCallbacksAndMessages(null);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String info = StringDecoder.decode(
                        new byte[]{}, new byte[]{});
                info = info + resultInfo.getMessage();
                info += StringDecoder.decode(new byte[]{}, new byte[]{});
                listener.onAdClosed();
            }
        });

        String reqDesc = StringDecoder.decode(new byte[]{}, new byte[]{});
        reqDesc = reqDesc + placementId;
        reqDesc += StringDecoder.decode(new byte[]{}, new byte[]{});
        startAd(primaryAd);
    }

    /**
     * Fires just before the per-ad slot ends and records the slot in whole seconds (3000 ms gives
     * 3), so a secondary that loads later passes its time check. If the secondary has already
     * loaded, it reports the load now.
     */
    private void onTimeoutTick(int delay) {
        String tickMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
        tickMsg = tickMsg + delay;
        tickMsg += StringDecoder.decode(new byte[]{}, new byte[]{});
        elapsedSeconds.set(delay / 1000);
        if (hasFallback.get()) {
            listener.onAdLoaded();
        }
    }

    /**
     * Each handler is prepared before it is shown.
     */
    private void startAd(AdHandler handler) {
        handler.prepare();
        handler.show();
    }

    /**
     * Gives the per-ad slot in milliseconds, capped by the global timeout: a cached 5 s with a
     * global 3000 ms yields 3000.
     */
    private int computeTimeoutMs() {
        int timeout = getCachedTimeout() * 1000;
        int maxTimeout = TimeoutConfig.getInstance().getTimeout();
        // The ad timeout never exceeds the global limit
        if (timeout >= maxTimeout) {
            timeout = maxTimeout;
        }
        return timeout;
    }

    /**
     * Works like loadPrimary but for the secondary placement. Its callbacks do not touch
     * fallbackHandler, and its load is reported only once the primary's slot has passed; otherwise
     * onTimeoutTick reports it.
     */
    private void loadSecondary(Context context, String placementId, ViewGroup container, AdListener listener) {
        DialogConfig config = new DialogConfig();
        config.setContext(context);
        config.setTitle(placementId);
        config.setContainer(container);
        config.setCancelable(true);
        config.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
        secondaryAd = ComponentManager.Companion.getInstance().getAdProvider().createAd(config, new AdStateListener() {
            private boolean isReady() {
                return secondaryAd != null && secondaryAd.getAdInfo() != null
                        && ComponentManager.Companion.getInstance().getAdProvider()
                        .isAdReady(secondaryAd.getAdInfo().getAdId());
            }

            @Override
            public void onReady() {
                listener.onReadyChanged(isReady());
            }

            @Override
            public void onLoaded() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // Set before the check, so a tick that comes later still finds the secondary
                // loaded. Before any tick, -1 × 1000 stays below the slot and the load waits;
                // after a 3000 ms tick, 3 × 1000 >= 3000 passes.
                hasFallback.set(true);
                // Only report the fallback once the primary ad's time slot has passed
                if (elapsedSeconds.get() * 1000 >= computeTimeoutMs()) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onDismissed() {
                listener.onShowChanged(isReady());
            }

            @Override
            public void onError(String error) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String errorMsg = StringDecoder.decode(
                        new byte[]{}, new byte[]{});
                errorMsg = errorMsg + error;
                // Set before notifying, so that onAdFailed sees this placement as failed.
                secondaryFailed.set(true);
                listener.onAdFailed(error);
            }

            @Override
            public void onComplete() {
                listener.onCompleteChanged(isReady());
            }

            @Override
            public void onExposed() {
                super.onExposed();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                listener.onAdExposed();
            }

            @Override
            public void onClicked() {
                listener.onAdClicked();
            }
        });
        String reqId = StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId;
        startAd(secondaryAd);
    }

    /**
     * Installs the internal listener that maps both placements' events onto the callback, then
     * starts the primary and, if the secondary id is non-empty, the secondary. The timers are not
     * started here; scheduleTimeouts starts them.
     */
    public void loadAd(@NonNull Context context, @NonNull String primaryId, @Nullable String secondaryId, @NonNull ViewGroup container) {
        listener = new AdListener() {
            public boolean clicked = false;

            @Override
            public void onShowChanged(boolean ready) {
                notifyCallback(ready);
            }

            @Override
            public void onAdClosed() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                if (callback != null) {
                    callback.onAdDismissed();
                }
            }

            @Override
            public void onReadyChanged(boolean ready) {
                notifyCallback(ready);
            }

            @Override
            public void onCompleteChanged(boolean ready) {
                notifyCallback(ready);
            }

            @Override
            public void onAdExposed() {
                if (callback != null) {
                    callback.onExposed();
                }
            }

            @Override
            public void onAdClicked() {
                clicked = true;
            }

            // Ready, dismissed and complete events all become onStateChanged, carrying the
            // placement's current ready state.
            private void notifyCallback(boolean state) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                if (callback != null) {
                    callback.onStateChanged(state);
                }
            }

            // With a secondary placement, two failures end in onFallback. One failure while the
            // other placement is loaded reports onAdLoaded straight to the callback, not through
            // the locked onAdLoaded below. One failure with the other still pending does nothing.
            // Without a secondary, a primary failure alone ends in onFallback.
            @Override
            public void onAdFailed(String error) {
                if (hasSecondaryPlacement.get()) {
                    if (primaryFailed.get() && secondaryFailed.get()) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        String failMsgAll = StringDecoder.decode(
                                new byte[]{}, new byte[]{});
                        failMsgAll = failMsgAll + error;
                        // Cancelling here stops both the tick and the hard timeout from firing
                        // once the outcome is known.
                        cancelTimeouts();
                        if (callback != null) {
                            callback.onFallback();
                        }
                    } else if (primaryLoaded.get() || hasFallback.get()) {
                        // One placement failed but the other one is already loaded
                        cancelTimeouts();
                        if (callback != null) {
                            callback.onAdLoaded();
                        }
                    }
                } else if (primaryFailed.get()) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String failMsgPrimaryOnly = StringDecoder.decode(
                            new byte[]{}, new byte[]{});
                    failMsgPrimaryOnly = failMsgPrimaryOnly + error;
                    cancelTimeouts();
                    if (callback != null) {
                        callback.onFallback();
                    }
                }
            }

            @Override
            public void onAdLoaded() {
                // Shares lock with onTimeout, so only one of load and timeout is reported. Once
                // timedOut is set, later loads are ignored, and finished stops a load from being
                // reported twice.
                synchronized (lock) {
                    if (!timedOut.get()) {
                        cancelTimeouts();
                        // Report the load only once
                        if (callback != null && !finished.get()) {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            callback.onAdLoaded();
                            finished.set(true);
                        }
                    }
                }
            }
        };
        // TextUtils.isEmpty covers both a null and an empty id.
        if (!TextUtils.isEmpty(secondaryId)) {
            hasSecondaryPlacement.set(true);
        }
        loadPrimary(context, primaryId, container, listener);
        if (hasSecondaryPlacement.get()) {
            loadSecondary(context, secondaryId, container, listener);
        }
    }

    /**
     * Picks the ad to show: the primary if it loaded, else the secondary if it loaded. When both
     * loaded, the secondary wins only with a strictly higher price: 1.5 against 2.0 picks the
     * secondary, and equal prices keep the primary.
     */
    public void resume(Activity activity) {
        currentAd = null;
        if (primaryLoaded.get()) {
            currentAd = primaryAd;
        }
        if (hasFallback.get()) {
            if (currentAd == null) {
                currentAd = secondaryAd;
                String switchSecondaryMsg = StringDecoder.decode(
                        new byte[]{}, new byte[]{});
                switchSecondaryMsg = switchSecondaryMsg + computeTimeoutMs();
                switchSecondaryMsg += StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                // Both ads are loaded: show the one with the higher price
                double primaryPrice = currentAd.getAdInfo().getPrice();
                double secondaryPrice = secondaryAd.getAdInfo().getPrice();
                String priceCompareMsg = StringDecoder.decode(
                        new byte[]{}, new byte[]{});
                priceCompareMsg = priceCompareMsg + primaryPrice;
                priceCompareMsg += StringDecoder.decode(new byte[]{}, new byte[]{});
                priceCompareMsg = priceCompareMsg + secondaryPrice;
                if (secondaryPrice > primaryPrice) {
                    currentAd = secondaryAd;
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
        }
        // Shows the chosen ad on the activity. When a cached timeout is set, it replaces any
        // pending play task with one that runs after that many seconds; with no ad, pending play
        // tasks are just cleared.
        if (currentAd != null) {
            currentAd.prepareView();
            currentAd.showOn(activity);
            String requestId = currentAd.getRequest() != null ? currentAd.getRequest().getRequestId() : "";
            requestId = StringDecoder.decode(new byte[]{}, new byte[]{}) + requestId;
            final int finalTimeout = TimeoutConfig.getInstance().getCachedValue();
            if (finalTimeout != -1) {
                fallbackHandler.removeCallbacksAndMessages(null);
                // Multiplying by 1000L makes the delay a long, so a large seconds value cannot
                // overflow int.
                fallbackHandler.postDelayed(() -> switchToSecondary(finalTimeout), finalTimeout * 1000L);
            } else {
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } else {
            fallbackHandler.removeCallbacksAndMessages(null);
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Calls play on currentAd as it stands when the task runs; a null currentAd makes the call do
     * nothing.
     */
    private void switchToSecondary(int timeout) {
        String switchMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + timeout
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        if (currentAd != null) {
            currentAd.play();
        }
    }

    public void cancelTimeouts() {
        timeoutHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Restarts both timers: a tick 10 ms before the per-ad slot, skipped when the slot is zero or
     * less, and the hard timeout at the global limit. Because the slot is capped at the limit, the
     * tick runs first; a 3000 ms slot with a 5000 ms limit posts them at 2990 and 5000 ms.
     */
    public void scheduleTimeouts() {
        cancelTimeouts();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        int maxTimeout = TimeoutConfig.getInstance().getTimeout();
        int adTimeout = computeTimeoutMs();
        if (adTimeout > 0) {
            timeoutHandler.postDelayed(() -> onTimeoutTick(adTimeout), adTimeout - 10);
        }
        timeoutHandler.postDelayed(() -> onTimeout(maxTimeout), maxTimeout);
    }

    /**
     * Records the global limit in seconds, then, under the lock, marks the load timed out and
     * calls onTimeout unless a load was already reported.
     */
    private void onTimeout(int timeout) {
        elapsedSeconds.set(timeout / 1000);
        String timeoutMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
        timeoutMsg = timeoutMsg + elapsedSeconds.get();
        timeoutMsg += StringDecoder.decode(new byte[]{}, new byte[]{});
        synchronized (lock) {
            if (!finished.get()) {
                timedOut.set(true);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                if (callback != null) {
                    callback.onTimeout();
                }
            }
        }
    }

    /**
     * Can be set before or after loadAd; every event checks for null, so events raised while no
     * callback is set are dropped.
     */
    public void setCallback(AdLoadCallback adCallback) {
        this.callback = adCallback;
    }

    /**
     * Releases both handlers and drops the references; the null checks make a repeated call do
     * nothing.
     */
    public void release() {
        if (primaryAd != null) {
            primaryAd.release();
            primaryAd = null;
        }
        if (secondaryAd != null) {
            secondaryAd.release();
            secondaryAd = null;
        }
    }
}
