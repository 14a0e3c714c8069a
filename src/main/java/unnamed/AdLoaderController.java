/*
 * Coordinates a linked chain of ad loaders that starts at the inherited headLoader, and decides
 * which loaded ad the slot hands on. It weighs each loader's rankPrice or eCPM against the
 * adapter's first loader (currentLoader2), the next slot's top loaders, a manager threshold and
 * the last reported eCPM. Work enters through update, which receives AdSpec notifications, and
 * through the loader callbacks onLoaderLoaded, doLoad and loadWith; these route to handleLoader
 * when verbose is set and to onLoaderReady otherwise. Those paths pick a loader, move it with
 * unlinkLoader and appendLoader, and post either loadAndShow (verbose) or runAdCycle to the main
 * thread, and both cycles end by handing a loader to the manager. The flags adLoadPending, loaded,
 * adShown and isLoading and the loaderStates map are shared by all these paths, and timeouts live
 * on mainHandler and loadHandler, which several branches clear wholesale.
 */
package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;
import android.os.SystemClock;
import android.annotation.SuppressLint;
import java.util.Observable;

/**
 * Concrete slots must supply linkLoaders, which the cycles call to tie a chosen or failed loader
 * to currentLoader2. The Observer side (update) is how AdSpec notifications reach the slot;
 * handleLoader also passes this controller to attachObserver on the best loader it finds.
 */
public abstract class AdLoaderController extends AbstractAdSlot implements Observer {

    /**
     * Step budget for the chain walks in isChainValid, findBestLoader and isChainReady2. Each walk
     * inspects at most 25 nodes, and when the budget is used up it logs a debug line with a fresh
     * Throwable (for its stack trace) if logging is on. A very long chain, or one that links back
     * on itself, therefore stops after 25 steps instead of spinning.
     */
    private static final int retryLimit = 25;
    /**
     * What code of the delayed message that scheduleLoaderMessage posts to loadHandler with the
     * loader as its obj. handleLoader cancels it per loader with removeMessages(MSG_LOAD_DONE,
     * loader), which matches on that same object.
     */
    public static final int MSG_LOAD_DONE = 1;
    public static final int STATE_NONE = -1;

    public AdLoaderController(Profile2 profile) {
        super(profile);
    }

    /**
     * Chain loader delivered by setResult; null makes the slot cache-only. onEmpty and
     * updateLoadState read its tracking flag and isChainValid() to decide whether to ask the
     * manager for more loads.
     */
    public AdChainLoader adapter;
    /**
     * Following slot, set by setNextLoader or setFirstSlot. Before an adapter result exists,
     * runAdCycle asks it for its top two loaders to compare prices. updateLoadState counts null as
     * a reason to request a load, and release() releases it too.
     */
    public AbstractAdSlot chain;
    /**
     * Set once a cycle has handed its result off (performLoad, runAdCycle, startLoading,
     * onLoaderReady) or a bid is being awaited. While it is set, runAdCycle only caches
     * currentLoader2, loadAndShow cancels the request and reportEcpm only logs. finishLoading
     * clears it.
     */
    public boolean adLoadPending;
    /**
     * True when setResult saw no adapter, or an adapter without a first loader. When nothing is
     * available, the cycles then start a fresh load through startLoading instead of falling back
     * to currentLoader2.
     */
    public boolean cacheOnly;
    public boolean readyFlag;
    /**
     * When set, the cycles skip their chain-validity gates and reportEcpm ignores reports. Loader
     * results are mostly only reported and refilled rather than selected, though handleLoader
     * still shows a succeeded bidding or high-priority loader first.
     */
    public boolean autoRefresh;
    /**
     * First loader of the adapter and the price the cycles compare the best chain loader against.
     * When it wins, it is taken out of its own slot (unlinkLoader or applyLoader) and appended
     * here. It starts null and keeps its last value when setResult sees no adapter.
     */
    public AdLoader currentLoader2;
    /**
     * Bidding loader whose bid runAdCycle or loadAndShow is waiting on. onLoaderReady gives it its
     * own branch, and startLoadingCurrent reloads it when the expireTime timeout fires.
     */
    private AdLoader currentLoader;
    /**
     * Makes dispatchBestLoader act once: after the first run that reaches a selected loader, later
     * calls return at once.
     */
    private boolean isDispatched = false;
    /**
     * Set by setResult when an adapter result arrives, even a null one. Before that, the cycles
     * gate on the next slot's prices or on the last reported eCPM rather than on currentLoader2.
     */
    public boolean enabled3;
    /**
     * When true, runAdCycle skips the search for an available loader, and onEmpty does not stop
     * early after an ad has been shown.
     */
    private boolean cancelled;
    private LoadSession loadSession;
    /**
     * Carries the expireTime timeouts: startLoadingCurrent, startLoading2 and the adConfig3 task
     * from onStart. Many branches call removeCallbacksAndMessages(null) on it, which drops every
     * one of those at once, not just the one for the loader at hand.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Main-looper handler for the MSG_LOAD_DONE timeouts. When one fires before the bid loader
     * reports, the loader is flagged true in loaderStates, so isChainReady2 and handleLoader can
     * treat it as settled.
     */
    public final Handler loadHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Like every method here, the body is bracketed by a wall-clock measurement that is
            // printed only past a fixed threshold. It never changes control flow and can be
            // ignored when following the logic.
            long a = System.currentTimeMillis();

            switch (msg.what) {
                case MSG_LOAD_DONE:
                    AdLoader adLoader = (AdLoader) msg.obj;
                    // true marks that the timeout fired. handleLoader then lets a concurrent
                    // loader that later succeeds through at once, and isChainReady2 counts a
                    // loaded loader carrying this mark as ready.
                    getLoaderFlags(AdLoaderController.this).put(adLoader, true);
                    LogUtil.logInfoWithOptionalFile(
                            logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + adLoader.getSourceAdBase()
                                    .getTypeKey() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + adLoader.getSummary() +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                            enabled
                    );
                    break;
            }
            long b = System.currentTimeMillis();
            if (b - a > 1710472568182L) {
                System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    };
    /**
     * Set when a bid-wait timeout fires and the loader is run again. From then on, onLoaderReady
     * only collects a late successful result for currentLoader into loaders, and runAdCycle passes
     * its chain-validity gate.
     */
    public boolean isLoading = false;
    /**
     * Per-loader bid state for concurrent bidding loaders: false once handleLoader starts the bid
     * and schedules its timeout, true after the timeout message fires. handleLoader removes the
     * entry when the loader's result is processed.
     */
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();
    private boolean adShown;
    /**
     * -1 means no eCPM has been reported yet. reportEcpm stores each report here before any early
     * return. Before an adapter result exists, loadAndShow shows the best loader only when this
     * value is non-negative and the loader's eCPM is at least this value.
     */
    private double lastEcpm = -1D;
    /**
     * Loader whose bid runAdCycle started after currentLoader2 won the price comparison.
     * onLoaderReady caches it and clears this field once it succeeds; startLoading2 reloads it if
     * the timeout fires first.
     */
    private AdLoader pendingLoader;

    private void setResult(AdChainLoader result) {
        long a = System.currentTimeMillis();

        // Stores the adapter and marks that a result has arrived; cacheOnly then records whether a
        // first loader exists to fall back on. Example: an adapter whose getFirstLoader() returns
        // null gives cacheOnly true and currentLoader2 null.
        adapter = result;
        enabled3 = true;
        if (adapter == null) {
            cacheOnly = true;
        } else {
            currentLoader2 = adapter.getFirstLoader();
            cacheOnly = currentLoader2 == null;
        }

        // A cycle starts here only when every chain node has finished without success
        // (allLoadersSettled) or autoRefresh is on. Otherwise the result just waits to be used by
        // the next cycle that a loader callback schedules.
        if (canDispatch() || autoRefresh) {
            if (verbose) {
                scheduleLoad();
            } else {
                scheduleLoad2();
            }
        } else {
            LogUtil.logInfoWithOptionalFile(logName, logTag
                    + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        }

        long b = System.currentTimeMillis();
        if (b - a > 1710472568183L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Walks at most retryLimit loaders from headLoader; false as soon as one is not ready or is flagged.
    public boolean isChainValid() {
        long a = System.currentTimeMillis();

        // Stays true only if every inspected node has finished and failed (loadFinished with
        // loadSucceeded false). A single succeeded node, or one still unfinished, ends the walk
        // with false, and an empty chain returns true. Example: node A finished and failed, node B
        // finished and succeeded, gives false at B.
        boolean result = true;
        AdLoader loader = headLoader;
        int znLen = retryLimit;
        while (loader != null && znLen > 0) {
            if (loader.loadFinished) {
                if (loader.loadSucceeded) {
                    result = false;
                    break;
                }
            } else {
                result = false;
                break;
            }
            loader = loader.getNextNode();
            znLen--;
        }

        // znLen also reaches 0 when the chain has exactly 25 nodes, so the trace is logged for a
        // chain of that length too.
        if (znLen <= 0) {
            if (LogUtil.getLoggable()) {
                LogUtil.logDebugWithThrowable(logName, logTag
                        + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
            }
        }

        long b = System.currentTimeMillis();
        if (b - a > 1710472568183L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private void performLoad() {
        long a = System.currentTimeMillis();
        // Takes the loader getNextLoader returns; if it failed or timed out, it is first tied to
        // currentLoader2 through linkLoaders, and then it is started. Both loadAndShow and
        // reportEcpm end here.
        AdLoader prev = getNextLoader();
        if (prev != null) {
            if (prev.isFailed() || prev.isTimeout()) {
                linkLoaders(prev, currentLoader2);
            }
            prev.startLoad();
        }

        String ctrLog = prev != null ? StringDecoder.decode(new byte[]{}, new byte[]{})
                + prev.getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + prev.getSummary() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + prev.describe() + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";

        LogUtil.logInfoWithOptionalFile(logName, logTag
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + ctrLog, enabled);
        LogUtil.logInfoWithOptionalFile(logName, logTag
                + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        // onEmpty may ask the manager to load more for placementId before tryFillLoader fills the
        // slot. The loader is fetched again afterwards so the log shows what tryFillLoader left in
        // place.
        onEmpty();
        tryFillLoader(prev);

        AdLoader next = getNextLoader();

        String info = next != null ? StringDecoder.decode(new byte[]{}, new byte[]{})
                + next.getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + next.getSummary() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + next.describe() + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
        LogUtil.logInfoWithOptionalFile(logName, logTag
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + info, enabled);
        // Posted rather than called, so dispatchBestLoader runs after this method returns, when
        // adLoadPending is already true.
        HandlerUtils.postToMainThread(() -> {
            dispatchLoadResult();
        });
        adLoadPending = true;
        // showAd(requestId) is the hand-off to the manager, and it runs even when getNextLoader
        // returned null.
        if (manager != null) {
            manager.showAd(requestId);
        }

        AdLoader loader = getNextLoader();
        String logMessage = loader != null ? loader.getSummary() : "";
        LogUtil.logInfoWithOptionalFile(logName, logTag
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + logMessage
                + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        long b = System.currentTimeMillis();
        if (b - a > 1710472568183L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posted to the main thread by startLoading when a loader is in place. It logs the loader's
     * summary and fires onAdLoaded on adListener, reading the field once into a local so the check
     * and the call use the same listener.
     */
    private void notifyLoaded(AdLoader loader) {
        long a = System.currentTimeMillis();

        LogUtil.logInfoWithOptionalFile(logName, logTag
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSummary()
                + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        AdEventListener4 eventListener = this.adListener;
        if (eventListener != null) {
            eventListener.onAdLoaded();
        }
        long b = System.currentTimeMillis();
        if (b - a > 1710472568183L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    private static final int DEFAULT_LIMIT = 25;



    // ===================================================
    // run cycle

    private void runAdCycle() {
        long startTime = System.currentTimeMillis();

        // While a result is already out, the cycle makes no selection. It returns if
        // currentLoader2 is still the loader in place; otherwise it caches currentLoader2 in its
        // own slot under requestId and tells that slot's manager the load finished.
        if (adLoadPending) {
            if (this.currentLoader2 != null) {
                AdLoader nextLoader = this.getNextLoader();
                if (nextLoader != null && nextLoader == this.currentLoader2) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1710472568183L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                if (this.currentLoader2.getAdSlot() != null) {
                    this.currentLoader2.getAdSlot().cacheLoader(requestId, this.currentLoader2);
                    if (this.currentLoader2.getAdManager() != null) {
                        this.currentLoader2.getAdManager().onLoadFinished(requestId);
                    }
                }
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568183L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Selection goes on only when autoRefresh or isLoading is set, or when every inspected
        // node has finished without success.
        if (!this.autoRefresh && !this.isLoading && !isChainValid()) {
            LogUtil.logInfoWithOptionalFile(LOG_NAME, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568183L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        LogUtil.logInfo(LOG_NAME, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // get ad loader
        AdLoader r2 = null;

        // find ad loader for show
        if (! cancelled) {
            // r2 is the usable loader with the highest rankPrice (findBestAvailable); it stays
            // null when cancelled is set.
            r2 = this.findBestAvailable();
        }

        if (r2 == null) {
            LogUtil.logInfo(LOG_NAME, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.logInfo(LOG_NAME, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + r2.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + r2.getEcpm());
        }

        AdLoader ad = null;
        boolean bestFlag = false;
        // Before any adapter result, r2 must beat the next slot's top loaders on bid eCPM. If r2
        // is at least the first top loader, bestFlag is set and ad becomes that loader. A higher
        // first top loader that has loadDone blocks r2. An unfinished higher one lets r2 pass when
        // there is no second loader, or when r2 is at least the second, in which case ad becomes
        // the second. Example: r2 at 5.0, first at 8.0 unfinished and second at 4.0 give bestFlag
        // true and ad = second. With r2 or chain null, bestFlag stays false and the cycle returns.
        if (! this.enabled3) {
            LogUtil.logInfoWithOptionalFile(LOG_NAME, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);

            if (r2 != null && this.chain != null) {

                // get ad3, ad4
                LoaderPair g = this.chain.getTopLoaders();
                AdLoader g1 = g.first;
                AdLoader g2 = g.second;

                // get ecpm of ad1
                double b1 = r2.getBidEcpm();
                if (g1 != null) {

                    // get ecpm of ad3
                    double b3 = g1.getBidEcpm();
                    LogUtil.logInfo(LOG_NAME, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + g1.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + b3);
                    if (b1 >= b3) {
                        LogUtil.logInfo(LOG_NAME, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        bestFlag = true;
                        ad = g1;
                    } else {
                        // priority, ad3 > ad1
                        if (g1.loadDone) {
                            bestFlag = false;
                        } else if (g2 == null) {
                            LogUtil.logInfo(LOG_NAME, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            bestFlag = true;
                        } else {

                            // get ecpm of ad4
                            double b4 = g2.getBidEcpm();
                            LogUtil.logInfo(LOG_NAME, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + g2.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + b4);

                            if (b1 >= b4) {
                                bestFlag = true;
                                LogUtil.logInfo(LOG_NAME, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                ad = g2;
                            } else {
                                bestFlag = false;
                            }
                        }
                    }
                } else if (g2 != null) {

                    // get ecpm of ad4
                    double b4 = g2.getBidEcpm();
                    LogUtil.logInfo(LOG_NAME, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + g2.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + b4);

                    // With no first top loader only the second is compared, and a lower r2 leaves
                    // bestFlag false.
                    if (b1 >= b4) {
                        LogUtil.logInfo(LOG_NAME, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        bestFlag = true;
                        ad = g2;
                    }
                }
            }

            // Returning here ends the cycle without any hand-off; adLoadPending keeps whatever
            // value it had.
            if (! bestFlag) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710472568183L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        if (r2 != null) {
            LogUtil.logInfoWithOptionalFile(LOG_NAME, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);

            boolean c;
            // c starts true only when the eCPM line is off, and decides whether the price
            // comparison below runs. With the line on, c becomes true only if no threshold is set
            // or r2 meets it.
            c = !manager.isEcpmLineEnabled();
            boolean d = manager.isEcpmLineEnabled();

            Double ecpmThreshold = manager.getEcpmThreshold();

            if (d) {

                // Below the threshold r2 is not used. Each ready loader from r2 onward along
                // getNext() that is bidding, or has loaded successfully and is done, receives r2
                // through notifyResult. The head is then released and currentLoader2 is moved from
                // its slot into this one. c stays false, so the comparison block is skipped and
                // the cycle goes straight to dispatchBestLoader. Example: threshold 3.0 and r2
                // eCPM 2.2 take this branch.
                if (ecpmThreshold != null && r2.getEcpm() < ecpmThreshold.doubleValue()) {
                    LogUtil.logInfoWithOptionalFile(LOG_NAME, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + r2.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + manager.getEcpmThreshold() + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);

                    for (AdLoader loadderTmp = r2; loadderTmp != null; loadderTmp = loadderTmp.getNext()) {
                        if (loadderTmp.isReady()) {
                            if (loadderTmp.isBidding()) {
                                loadderTmp.notifyResult(r2);
                            } else {
                                if (loadderTmp.loadSuccess && loadderTmp.loadDone) {
                                    loadderTmp.notifyResult(r2);
                                }
                            }
                        }
                    }

                    releaseHead(false);

                    this.resultHandled = true;

                    this.adShown = false;

                    if (this.currentLoader2 != null) {
                        AbstractAdSlot prevSlot = this.currentLoader2.getAdSlot();
                        if (prevSlot != null) {
                            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            prevSlot.unlinkLoader(this.currentLoader2, false);
                        }

                        this.appendLoader(this.currentLoader2);
                    }
                } else {
                    LogUtil.logInfoWithOptionalFile(LOG_NAME, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + manager.getEcpmThreshold(), enabled);
                    c = true;
                }
            }

            if (c) {
                // A false bestFlag with enabled3 false has already returned above, so this branch
                // means an adapter result is in and cacheOnly is false. As setResult sets these
                // flags, currentLoader2 is then non-null, which is why it is read here without a
                // check.
                if (!bestFlag && (!this.enabled3 || !this.cacheOnly)) {
                    LogUtil.logInfoWithOptionalFile(LOG_NAME, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + r2.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader2.getEcpm(), enabled);
                    // r2 wins ties against currentLoader2. Its fallback is the best other finished
                    // loader from findBestFallback when that one outprices currentLoader2, and
                    // currentLoader2 otherwise. Example: r2 at 4.0, currentLoader2 at 3.0 and a
                    // candidate at 3.5 make the candidate the fallback; a candidate at 2.0 makes
                    // currentLoader2 the fallback.
                    if (r2.getEcpm() >= this.currentLoader2.getEcpm()) {
                        LogUtil.logInfoWithOptionalFile(LOG_NAME, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);

                        AdLoader r3 = this.findBestFallback(r2);
                        AdLoader r1 = (r3!= null && r3.getEcpm() > this.currentLoader2.getEcpm() ? r3 : this.currentLoader2);

                        r2.setFallback(r1); // fallback
                        if (r2.isReady() && r2.isBidding()) {
                            // A ready bidding loader sets adShown, so the step after dispatch may
                            // start its bid.
                            this.adShown = true;
                        }
                        this.appendLoader(r2);

                    } else {
                        LogUtil.logInfoWithOptionalFile(LOG_NAME, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);


                        // currentLoader2 outprices r2, so currentLoader2 becomes the result; r2 is
                        // kept back only if it still meets the eCPM line.
                        this.resultHandled = true;

                        // When r2 still clears the threshold, it is taken out of the chain with no
                        // fallback. An unfinished bidding r2 becomes pendingLoader and starts its
                        // bid, with an expireTime timeout that reloads it through startLoading2. A
                        // finished non-bidding r2 is cached for requestId at once.
                        if (this.manager.isEcpmLineEnabled() && this.manager.getEcpmThreshold() != null && r2.getBidEcpm() >= this.manager.getEcpmThreshold()) {
                            LogUtil.logInfoWithOptionalFile(LOG_NAME, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.manager.getEcpmThreshold(), enabled);
                            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                            this.unlinkLoader(r2, false);
                            r2.setFallback(null);

                            if (r2.isBidding()) {
                                if (! r2.loadDone) {
                                    this.adLoadPending = true;
                                    this.pendingLoader = r2;

                                    AdLoader tempLoder=r2;
                                    // r2 is assigned twice, so it is not effectively final; the
                                    // local copy lets the lambda capture it.
                                    mainHandler.postDelayed(() -> startLoading2(tempLoder), expireTime);

                                    ((BiddingAdLoader)tempLoder).startBidding();
                                }
                            } else {
                                if (r2.loadDone) {
                                    LogUtil.logInfoWithOptionalFile(LOG_NAME, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                                    this.cacheLoader(requestId, r2);
                                    this.clearSlotResult(r2);
                                }
                            }
                        }

                        // currentLoader2 then leaves its own slot and is appended here as the
                        // result.
                        if (this.currentLoader2 != null) {
                            AbstractAdSlot prevSlot = this.currentLoader2.getAdSlot();
                            if (prevSlot != null) {
                                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                prevSlot.unlinkLoader(this.currentLoader2, false);
                            }
                        }

                        this.appendLoader(this.currentLoader2);
                    }
                } else {
                    if (bestFlag) {
                        LogUtil.logInfoWithOptionalFile(LOG_NAME, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                    }
                    if (this.enabled3 && this.cacheOnly) {
                        LogUtil.logInfoWithOptionalFile(LOG_NAME, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                    }

                    // fallback
                    AdLoader r3 = this.findBestFallback(r2);

                    // Use the chosen chain loader as fallback when it has loaded and outbids the
                    // normal fallback
                    AdLoader r1 = null;
                    // The next slot's chosen top loader (ad) replaces findBestFallback's pick only
                    // if it loaded successfully, is done, and strictly outprices that pick or
                    // there is no pick. Example: ad at 6.0 and done against r3 at 5.0 gives ad; an
                    // ad that is not done gives r3.
                    if (ad != null && ad.loadSuccess) {
                        if (ad.loadDone) {
                            if (r3 == null || ad.getEcpm() > r3.getEcpm()) {
                                r1 = ad;
                            } else {
                                r1 = r3;
                            }
                        } else {
                            r1 = r3;
                        }
                    } else {
                        r1 = r3;
                    }

                    r2.setFallback(r1);
                    if (r2.isReady() && r2.isBidding()) {
                        this.adShown = true;
                    }

                    this.appendLoader(r2);
                }
            }
        } else {
            LogUtil.logInfoWithOptionalFile(LOG_NAME, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            // With nothing available and no adapter loader, a fresh load starts through
            // startLoading and the cycle ends without dispatch. Otherwise currentLoader2 becomes
            // the result.
            if (this.cacheOnly) {
                this.startLoading();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710472568183L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            } else {
                LogUtil.logInfoWithOptionalFile(LOG_NAME, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.groupId, enabled);

                this.resultHandled = true;

                if (this.currentLoader2 != null) {
                    AbstractAdSlot prevSlot = this.currentLoader2.getAdSlot();
                    if (prevSlot != null) {
                        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        prevSlot.unlinkLoader(this.currentLoader2, false);
                    }
                }

                this.appendLoader(this.currentLoader2);
            }

        }

        // dispatchBestLoader acts at most once per controller and only once loaded is set. It
        // points the failed nodes at the selected loader, releases the head and appends that
        // loader.
        this.dispatchBestLoader();

        // If the selected loader is a ready bidding loader that has not loaded yet, the cycle
        // stops here and waits. The loader becomes currentLoader and starts its bid, and
        // startLoadingCurrent runs after expireTime unless onLoaderReady cancels the timeout
        // first.
        if (this.adShown) {
            LogUtil.logInfoWithOptionalFile(LOG_NAME, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);

            AdLoader adLoader = this.getSelectedLoader();

            if (adLoader != null) {
                adLoader.onSelected();
            } else {
                if (!this.resultHandled) {
                    LogUtil.logWarn(LOG_NAME, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            if (adLoader instanceof BiddingAdLoader && adLoader.isReady() && adLoader.isBidding()) {
                if (!adLoader.loadDone) {
                    LogUtil.logInfoWithOptionalFile(LOG_NAME, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                    this.currentLoader = adLoader;
                    this.adLoadPending = true;
                    mainHandler.postDelayed(() -> startLoadingCurrent(), expireTime);
                    ((BiddingAdLoader) this.currentLoader).startBidding();
                    this.currentLoader.stats.setStartTime(SystemClock.uptimeMillis());
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1710472568183L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
        }

        // This local shadows the inherited headLoader field and holds whatever getNextLoader
        // returns. It is tied to currentLoader2 when it is already ready or has a result.
        AdLoader headLoader = this.getNextLoader();
        if (headLoader != null) {
            if (headLoader.isReady() || headLoader.hasResult()) {
                this.linkLoaders(headLoader, this.currentLoader2);
            }
            headLoader.onSelected();
        }

        // Same hand-off tail as performLoad, except that the follow-up is onCycleCompleted
        // (updateLoadState) instead of dispatch, and the manager gets onLoadFinished rather than
        // showAd.
        this.onEmpty();
        LogUtil.logInfoWithOptionalFile(LOG_NAME, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + (headLoader != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + headLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + headLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + headLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) : ""), enabled);
        LogUtil.logInfoWithOptionalFile(LOG_NAME, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);

        this.tryFillLoader(headLoader);

        // tailloader
        AdLoader tailLoader = this.getNextLoader();
        LogUtil.logInfoWithOptionalFile(LOG_NAME, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + (tailLoader != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + tailLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + tailLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + tailLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) : ""), enabled);

        ThreadUtil.runOnMainThread(() -> onCycleCompleted());

        adLoadPending = true;

        if (this.manager != null) {
            this.manager.onLoadFinished(this.requestId);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568183L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean loadFinished;


    /**
     * Ends a load round. The given loader gets the best other finished loader as its backup, and
     * the pending and waiting flags are cleared so the cycles run again. hasFilled then picks
     * between notifyLoaded and notifyFailed; a null loader skips only the backup step.
     */
    private void finishLoading(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adLoader != null) {
            this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            updateBackupLoaders(adLoader);
        }
        this.adLoadPending = false;
        this.waitingForLoad = false;
        this.loadFinished = true;
        if (this.hasFilled) {
            handleFilled();
        } else {
            handleNotFilled();
        }
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1710472568183L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posted by onLoaderReady after an awaited bid succeeds. It appends the loader's type,
     * priority and sort eCPM, the manager tag and a summary to the manager's log, then fires
     * onAdLoaded. getNextLoader is read when the post runs, not when it was queued.
     */
    private void notifyAdLoaded() {
        long measureStart = System.currentTimeMillis();
        if (manager != null) {
            AdLoader loader = getNextLoader();
            if (loader != null) {
                manager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceAdBase().getTypeKey());
                manager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriority());
                manager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSortEcpm());
                manager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + manager.getTag());
                manager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSummary());
            }
        }
        if (adListener != null) {
            AdLoader loader = getNextLoader();
            String chainName = loader != null ? loader.getSummary() : "";
            LogUtil.logInfoWithOptionalFile(logName,
                    logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + chainName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            adListener.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - measureStart;
        if (elapsed > 1710472568183L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


  /**
   * The verbose cycle, run on the main thread by scheduleLoad. Like runAdCycle it picks one
   * loader, appends it and hands off through performLoad. Before an adapter result it compares
   * against lastEcpm; after one it compares against currentLoader2.
   */
  private void loadAndShow() {

    long timestamp = System.currentTimeMillis();
    // If a result is already out, this request is cancelled with the manager instead of running
    // again.
    if (adLoadPending) {
      LogUtil.logInfo(logTag,
          logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
      if (getManager() != null) {
        getManager().cancelRequest(requestId);
      }
      long durationTime = System.currentTimeMillis() - timestamp;
      if (durationTime > 1710472568183L) {
        System.out.println(
            durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }
    if (!autoRefresh) {
      if (!isChainValid()) {
        LogUtil.logInfoWithOptionalFile(logTag,
            logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        long durationTime = System.currentTimeMillis() - timestamp;
        if (durationTime > 1710472568183L) {
          System.out.println(
              durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
      }
    }
    LogUtil.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
    // candidateLoader may still be loading, because isLoaderUsable accepts ready concurrent
    // bidders. doneLoader must have finished successfully and is searched over at most 25 nodes.
    AdLoader candidateLoader = findCandidateLoader();
    AdLoader doneLoader = findBestLoader();
    if (doneLoader == null) {
      LogUtil.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
    } else {
      LogUtil.logInfo(logTag,
          logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + doneLoader.getSourceName()
              + StringDecoder.decode(new byte[]{}, new byte[]{}) + doneLoader.getEcpm());
    }

    boolean isBestLoaderBetter = false;
    boolean shouldShowBestLoader = false;

    // Before an adapter result, only a reported eCPM can open the gate. Example: lastEcpm 3.0 and
    // doneLoader 4.5 continue; lastEcpm -1 (nothing reported), or a doneLoader at 2.0, returns
    // without any hand-off.
    if (!enabled3) {
      LogUtil.logDebugChunked(logTag,
          logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
      double bestLoaderPrice;
      if (lastEcpm >= 0 && doneLoader != null
          && ((bestLoaderPrice = doneLoader.getEcpm()) >= lastEcpm)) {
        LogUtil.logInfo(logTag,
            logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoaderPrice
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastEcpm
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        shouldShowBestLoader = true;
      } else {
        shouldShowBestLoader = false;
      }
      if (!shouldShowBestLoader) {
        LogUtil.logDebugChunked(logTag,
            logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long durationTime = System.currentTimeMillis() - timestamp;
        if (durationTime > 1710472568183L) {
          System.out.println(
              durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
      }
    } else {
      boolean canShowDoneLoader = false;
      // With a result in, the adapter's loader wins outright only when the slot is not cache-only
      // and its shown eCPM is strictly above the candidate's eCPM. Example: 5.0 against 4.0
      // applies currentLoader2; 4.0 against 4.0 does not.
      if (candidateLoader == null) {
        canShowDoneLoader = false;
      } else if (!cacheOnly) {
        canShowDoneLoader =
            currentLoader2.getShownEcpm() > candidateLoader.getEcpm();
      } else {
        canShowDoneLoader = false;
      }

      if (canShowDoneLoader) {
        LogUtil.logInfoWithOptionalFile(logTag,
            logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                + currentLoader2.getShownEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + candidateLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}),
            enabled);
      } else if (candidateLoader == null) {
        LogUtil.logDebugChunked(logTag,
            logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      isBestLoaderBetter = canShowDoneLoader;

    }

    // isBestLoaderBetter can only come from the enabled3 branch and shouldShowBestLoader only from
    // the other branch, so at most one of the first two branches below applies.
    if (isBestLoaderBetter) {
      LogUtil.logInfoWithOptionalFile(logTag,
          logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
              + currentLoader2.getShownEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{})
              + candidateLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}),
          enabled);
      loaded = true;
      // currentLoader2 is handed to its own slot's applyLoader before it is appended here; this
      // trace goes to loadTrace, not to log.
      AbstractAdSlot adSlot = currentLoader2.getAdSlot();
      if (adSlot != null) {
        loadTrace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        adSlot.applyLoader(currentLoader2, false);
      }
      appendLoader(currentLoader2);
    } else if (shouldShowBestLoader) {
      if (doneLoader.isLoaded() && doneLoader.isAvailable()) {
        adShown = true;
      }
      appendLoader(doneLoader);
    } else {
      // Reaching this branch means an adapter result is in (enabled3), because otherwise the
      // method has already returned or taken the branch above.
      if (!isChainReady2() && !autoRefresh) {
        LogUtil.logInfoWithOptionalFile(logTag,
            logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);

        long durationTime1 = System.currentTimeMillis() - timestamp;
        if (durationTime1 > 1710472568183L) {
          System.out.println(
              durationTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
      }
      if (doneLoader != null) {
        LogUtil.logInfoWithOptionalFile(logTag,
            logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        // A cache-only slot uses the best finished loader as it is. Otherwise that loader must
        // match or beat currentLoader2's eCPM, with ties going to doneLoader. Example: 3.0 against
        // 3.0 appends doneLoader; 2.9 appends currentLoader2 instead.
        if (enabled3 && cacheOnly) {
          LogUtil.logInfoWithOptionalFile(logTag,
              logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}),
              enabled);
          if (doneLoader.isLoaded() && doneLoader.isAvailable()) {
            adShown = true;
          }
          appendLoader(doneLoader);
        } else {
          boolean shouldLoad = false;
          LogUtil.logInfoWithOptionalFile(logTag,
              logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                  + doneLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{})
                  + currentLoader2.getEcpm(), enabled);
          if (doneLoader.getEcpm() >= currentLoader2.getEcpm()) {
            shouldLoad = true;
            LogUtil.logInfoWithOptionalFile(logTag,
                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
          } else {
            shouldLoad = false;
            LogUtil.logInfoWithOptionalFile(logTag,
                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            loaded = true;
            AdLoader oldLoader = this.currentLoader2;
            if (oldLoader != null) {
              AbstractAdSlot adSlot = oldLoader.getAdSlot();
              if (adSlot != null) {
                loadTrace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                adSlot.applyLoader(this.currentLoader2, false);
              }
            }
            appendLoader(this.currentLoader2);
          }
          if (shouldLoad) {
            if (doneLoader.isLoaded() && doneLoader.isAvailable()) {
              adShown = true;
            }
            appendLoader(doneLoader);
          }
        }
      } else {
        LogUtil.logInfoWithOptionalFile(logTag,
            logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        // With no finished loader, a cache-only slot starts a fresh load and skips performLoad;
        // otherwise currentLoader2 is used.
        if (cacheOnly) {
          startLoading();
          long durationTime11 = System.currentTimeMillis() - timestamp;
          if (durationTime11 > 1710472568183L) {
            System.out.println(
                durationTime11 + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          return;
        }
        LogUtil.logInfoWithOptionalFile(logTag,
            logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + groupId,
            enabled);
        loaded = true;
        AdLoader oldLoader = this.currentLoader2;
        if (oldLoader != null) {
          AbstractAdSlot adSlot = oldLoader.getAdSlot();
          if (adSlot != null) {
            loadTrace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            adSlot.applyLoader(this.currentLoader2, false);
          }
        }
        appendLoader(this.currentLoader2);
      }
    }

    if (adShown) {
      // loaded is recomputed from whether any finished loader remains. A selected bidding loader
      // that is loaded and available becomes currentLoader, so onLoaderReady treats its later
      // callback in the currentLoader branch.
      loaded = findBestLoader() != null;
      AdLoader selectedLoader = getSelectedLoader();
      if (selectedLoader instanceof BiddingAdLoader) {
        if (selectedLoader.isLoaded()) {
          if (selectedLoader.isAvailable()) {
            currentLoader = selectedLoader;
          }
        }
      }
    }

    // Every path that reaches this line has appended a loader; performLoad starts it and hands it
    // off.
    performLoad();
    long durationTime = System.currentTimeMillis() - timestamp;
    if (durationTime > 1710472568183L) {
      System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }



    /**
     * Runs on the main thread, posted by update for timer notifications; the notification's weight
     * is the eCPM handed to reportEcpm.
     */
    private void handleTimerEvent(final AdSpec j) {
        long measureStart = System.currentTimeMillis();
        reportEcpm(j.weight);
        long elapsed = System.currentTimeMillis() - measureStart;
        if (elapsed > 1710472568183L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Timeout for the bid runAdCycle started on currentLoader. It sets isLoading, so a late result
     * is only collected, then loads currentLoader again through doLoad. onLoaderReady cancels this
     * post when the loader reports first.
     */
    private void startLoadingCurrent() {
        long measureStart = System.currentTimeMillis();
        isLoading = true;
        LogUtil.logInfoWithOptionalFile(logName,
                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        runLoad(currentLoader);
        long elapsed = System.currentTimeMillis() - measureStart;
        if (elapsed > 1710472568183L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Timeout for the loader runAdCycle kept back as pendingLoader. It reloads the loader it was
     * given through doLoad, so it does not depend on pendingLoader still being set.
     */
    private void startLoading2(AdLoader loader) {
        long measureStart = System.currentTimeMillis();
        isLoading = true;
        LogUtil.logInfoWithOptionalFile(logName,
                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        runLoad(loader);
        long elapsed = System.currentTimeMillis() - measureStart;
        if (elapsed > 1710472568183L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }





    /**
     * Asks the manager to load placementId only when two conditions hold. a0: autoRefresh is on,
     * or the chain is ready (every node finished, or loaded and flagged). b0: there is no next
     * slot, an adapter result arrived without an adapter, or the adapter is valid or tracking.
     * Example: all nodes finished, chain set, and an adapter that is neither valid nor tracking
     * give a0 true and b0 false, so nothing is requested.
     */
    private void updateLoadState() {
        long measureStart = System.currentTimeMillis();
        LogUtil.logDebugChunked(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean a0 = autoRefresh || isChainReady2();
        boolean chainNull = chain == null;
        boolean adapterNull = enabled3 && adapter == null;
        boolean adapterInvalid = adapter != null && (adapter.isChainValid() || adapter.tracking);
        boolean b0 = chainNull || adapterNull || adapterInvalid;
        LogUtil.logDebugChunked(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + a0
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + b0);
        if (a0 && b0) {
            getManager().requestLoad(placementId);
            LogUtil.logDebugChunked(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - measureStart;
        if (elapsed > 1710472568183L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Static accessor that the loadHandler subclass uses to reach loaderStates. It returns the
     * live map itself, raw-typed, so writes through it change this controller's state.
     */
    public static Map getLoaderFlags(AdLoaderController p) {
        long measureStart = System.currentTimeMillis();
        Map<AdLoader, Boolean> map = p.loaderStates;
        long elapsed = System.currentTimeMillis() - measureStart;
        if (elapsed > 1710472568183L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }


    /**
     * Arms the per-loader timeout: a MSG_LOAD_DONE message carrying the loader fires after
     * expireTime unless handleLoader removes it first.
     */
    private void scheduleLoaderMessage(AdLoader loader) {
        long measureStart = System.currentTimeMillis();
        Message msg = Message.obtain(loadHandler, MSG_LOAD_DONE, loader);
        loadHandler.sendMessageDelayed(msg, expireTime);
        long elapsed = System.currentTimeMillis() - measureStart;
        if (elapsed > 1710472568183L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Finds a backup for exclude by walking the whole chain from headLoader. lead keeps the
     * finished, successful node with the highest rankPrice; null prices are never taken and ties
     * keep the earlier node, so lead always has a non-null price. Example: A succeeded at 2.0, B
     * succeeded at 3.5 and C excluded give B. A node reporting isFailed() and isLoadFinished()
     * ends the walk, and that node is itself returned when it is the first priced node or
     * outprices lead.
     */
    private AdLoader findBestFallback(AdLoader exclude) {
        long measureStart = System.currentTimeMillis();
        AdLoader node = headLoader;
        AdLoader lead = null;
        if (node == null) {
            long elapsed = System.currentTimeMillis() - measureStart;
            if (elapsed > 1710472568183L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        while (true) {
            // 链表遍历结束，返回记录的最高价 loader
            if (node == null) {
                node = lead;
                break;
            }
            if (node != exclude) {
                if (node.isFailed() && node.isLoadFinished()) {
                    if (lead == null && node.rankPrice != null) {
                        break;
                    }
                    Double price = node.rankPrice;
                    if (price != null && price > lead.rankPrice) {
                        break;
                    }
                }
                if (node.loadFinished && node.loadSucceeded) {
                    if (lead != null || node.rankPrice == null) {
                        Double price = node.rankPrice;
                        if (price != null && price > lead.rankPrice) {
                            lead = node;
                        }
                    } else {
                        lead = node;
                    }
                }
            }
            node = node.getNextNode();
        }
        long elapsed = System.currentTimeMillis() - measureStart;
        if (elapsed > 1710472568183L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return node;
    }



    /**
     * Walks the whole chain with no 25-node cap and returns true only if every node finished and
     * failed. An unfinished node, a successful one, or one that is failed, finished and expired
     * returns false; an empty chain counts as settled. setResult uses it through canDispatch, and
     * onLoaderReady before releasing the head.
     */
    private boolean allLoadersSettled() {
        long measureStart = System.currentTimeMillis();
        AdLoader node = headLoader;
        while (node != null) {
            if (node.isFailed() && node.isLoadFinished() && node.isExpired()) {
                long elapsed = System.currentTimeMillis() - measureStart;
                if (elapsed > 1710472568183L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (node.loadFinished) {
                if (node.loadSucceeded) {
                    long elapsed = System.currentTimeMillis() - measureStart;
                    if (elapsed > 1710472568183L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
            } else {
                long elapsed = System.currentTimeMillis() - measureStart;
                if (elapsed > 1710472568183L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            node = node.getNextNode();
        }
        long elapsed = System.currentTimeMillis() - measureStart;
        if (elapsed > 1710472568183L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }




    /**
     * Runs once. It needs a chain and a selected loader, and the selected loader needs loaded to
     * be set. Every other node that reports isFailed() and either isLoadFinished() or the
     * loadFinished and loadSucceeded fields gets the selected loader as its fallback; then the
     * head is released and the selected loader appended. If the chain or the selected loader is
     * missing, isDispatched stays false and a later call tries again.
     */
    private void dispatchBestLoader() {
        long measureStart = System.currentTimeMillis();
        if (isDispatched) {
            long elapsed = System.currentTimeMillis() - measureStart;
            if (elapsed > 1710472568183L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.logInfo(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (headLoader == null) {
            long elapsed = System.currentTimeMillis() - measureStart;
            if (elapsed > 1710472568183L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader best = getSelectedLoader();
        if (best == null) {
            long elapsed = System.currentTimeMillis() - measureStart;
            if (elapsed > 1710472568183L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // ① 通知其余 loader
        AdLoader node = headLoader;
        while (node != null) {
            if (node == best) {
                node = node.getNextNode();
                continue;
            }
            if (! node.isFailed()) {
                node = node.getNextNode();
                continue;
            }
            if (node.isLoadFinished()) {
                node.setFallback(best);
            } else if (node.loadFinished && node.loadSucceeded) {
                node.setFallback(best);
            }
            node = node.getNextNode();
        }
        releaseHead(false);
        appendLoader(best);
        LogUtil.logInfo(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        isDispatched = true;
        long elapsed = System.currentTimeMillis() - measureStart;
        if (elapsed > 1710472568183L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }



    // 找出可用且价格最高的 loader
    private AdLoader findBestAvailable() {
        // Covers the whole chain with no step cap. A node must pass isLoaderUsable and have a
        // non-null rankPrice, and a later node replaces best only with a strictly higher price.
        // Example: prices 2.0, null, 5.0, 5.0 return the third node.
        long measureStart = System.currentTimeMillis();
        AdLoader head = headLoader;
        if (head == null) {
            long elapsed = System.currentTimeMillis() - measureStart;
            if (elapsed > 1710472568183L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader best = null;
        AdLoader node = head;
        while (node != null) {
            if (isLoaderUsable(node)) {
                if (best != null || node.rankPrice == null) {
                    Double price = node.rankPrice;
                    if (price == null || !(price > best.rankPrice)) {
                        node = node.getNextNode();
                        continue;
                    }
                }
                best = node;
            }
            node = node.getNextNode();
        }
        long elapsed = System.currentTimeMillis() - measureStart;
        if (elapsed > 1710472568183L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return best;
    }


    /**
     * Called at the end of onLoaderLoaded, after the loader has been routed, so handleLoader and
     * onLoaderReady see it before setBiddingEnabled(true) is applied.
     */
    private void markLoaderReady(AdLoader loader) {
        long measureStart = System.currentTimeMillis();
        loader.setBiddingEnabled(true);
        long elapsed = System.currentTimeMillis() - measureStart;
        if (elapsed > 1710472568183L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

                                   // 最新的Ecpm

    /**
     * 通知广告加载完成
     */
    private void notifyLoaded() {
        // 统计耗时
        long time0 = System.currentTimeMillis();

        // Reached through handleFilled from finishLoading. The loader logged is whatever
        // getNextLoader returns at that moment; a null loader skips the manager log lines but
        // still fires onAdLoaded.
        AdLoader loader = getNextLoader();
        // 记录输出日志
        if (manager != null) {
            if (loader != null) {
                manager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getSource().getName());
                manager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getPositionType());
                manager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getPositionId());
                manager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})
                        + manager.isReady());
                manager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getLoaderName());
            }
        }
        String loaderName = loader != null ? loader.getLoaderName() : "";
        LogUtil.logInfoWithOptionalFile(
                logName,
                logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderName
                        + StringDecoder.decode(new byte[]{}, new byte[]{}),
                enabled
        );

        // 向上层结果回调
        if (adListener != null) {
            adListener.onAdLoaded();
        }
        long time = System.currentTimeMillis() - time0;
        if (time > 1710472568183L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 通知广告加载失败
     */
    private void notifyFailed() {
        // 统计耗时
        long time0 = System.currentTimeMillis();

        // 记录输出日志
        if (manager != null) {
            // Reached through handleNotFilled from finishLoading; adListener receives onAdFailed
            // with a fixed message.
            manager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        LogUtil.logInfoWithOptionalFile(
                logName,
                logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                enabled
        );

        // 向上层结果回调
        if (adListener != null) {
            adListener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long time = System.currentTimeMillis() - time0;
        if (time > 1710472568183L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 追加链路加载日志
     */
    private void appendReport(AdChainLoader chain) {
        // 统计耗时
        long time0 = System.currentTimeMillis();

        // 从链路加载器中获取日志，并加入总log
        StringBuffer loaderLog = null;
        // Called from update just before setResult with the same chain loader, so its log buffer
        // is framed into this slot's log before the result is acted on. A null chain or a null
        // buffer adds nothing.
        if (chain != null) {
            loaderLog = chain.getLogBuffer();
        }
        if (loaderLog != null) {
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            log.append(loaderLog);
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long time = System.currentTimeMillis() - time0;
        if (time > 1710472568183L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 上报广告Ecpm
     */
    private void reportEcpm(double ecpm) {
        // 统计耗时
        long time0 = System.currentTimeMillis();

        // 保存最新Ecpm
        lastEcpm = ecpm;

        // 情况1：加载过程中，仅记录日志
        if (adLoadPending) {
            LogUtil.logDebugChunked(
                    logName,
                    logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            long time = System.currentTimeMillis() - time0;
            if (time > 1710472568183L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 情况2：自动刷新时，忽略
        if (autoRefresh) {
            LogUtil.logDebugChunked(
                    logName,
                    logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            long time = System.currentTimeMillis() - time0;
            if (time > 1710472568183L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 情况3：链路未就绪，不处理
        if (!isChainReady2()) {
            LogUtil.logDebugChunked(
                    logName,
                    logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            long time = System.currentTimeMillis() - time0;
            if (time > 1710472568183L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 情况4：上报Ecpm非负且不超过最高价广告源的Ecpm时，处理该广告源
        AdLoader maxLoader = findBestLoader();
        if (maxLoader != null) {
            // The report must be non-negative and no higher than the best finished loader's eCPM.
            // Example: best at 4.0 and a report of 3.5 append the best loader and hand off through
            // performLoad; a report of 4.2 or -1 only logs. lastEcpm already holds the report in
            // every case.
            if (maxLoader.getEcpm() >= ecpm && ecpm >= 0.0) {
                LogUtil.logDebugChunked(
                        logName,
                        logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + maxLoader.getEcpm()
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
                appendLoader(maxLoader);
                performLoad();
            } else {
                LogUtil.logDebugChunked(
                        logName,
                        logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + maxLoader.getEcpm()
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
        } else {
            LogUtil.logDebugChunked(
                    logName,
                    logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        long time = System.currentTimeMillis() - time0;
        if (time > 1710472568183L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 获取选中的加载器
     */
    public AdLoader getSelectedLoader() {
        // 统计耗时
        long time0 = System.currentTimeMillis();

        // Returns null until loaded is set; the callbacks and cycles set it once a loader is
        // picked, and loadAndShow recomputes it from findBestLoader. The answer then comes from
        // headLoader.getLoadedLoader().
        if (!loaded || headLoader == null) {
            long time = System.currentTimeMillis() - time0;
            if (time > 1710472568183L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader loader = headLoader.getLoadedLoader();
        long time = System.currentTimeMillis() - time0;
        if (time > 1710472568183L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }


    /**
     * 执行加载
     */
    @Override
    public void doLoad(AdLoader loader) {
        // 统计耗时
        long time0 = System.currentTimeMillis();

        // 输出日志选中的加载器
        LogUtil.logInfoWithOptionalFile(
                logName,
                logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getLoadMode() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}),
                enabled
        );
        // Traces the loader's name and position. Reached through runLoad from the timeout
        // runnables and from onLoaderReady when the awaited loader failed.
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getLoaderName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getPositionId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (verbose) {
            handleLoader(loader);
        } else {
            onLoaderReady(loader);
        }

        // Routing follows verbose as in the other entry points; onEmpty then runs unless
        // autoRefresh is on and no adapter result has arrived.
        if (!autoRefresh || enabled3) {
            onEmpty();
        }
        long time = System.currentTimeMillis() - time0;
        if (time > 1710472568183L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Task controller set by setAdConfig. onStart, onReleased and handleLoader call it without a
     * null check, so setAdConfig must run before them.
     */
    private TaskControl adConfig3;


    // Reacts to a loader that has finished its load attempt
    public void onLoaderReady(AdLoader adLoader) {
        // Non-verbose handling of a loader result. Branches are tried in order and most return:
        // the result is ignored while the slot is empty; then come the awaited bid
        // (currentLoader), the kept-back loader (pendingLoader), autoRefresh reporting and a
        // usable loader; last come the release of a settled chain or a new cycle.
        long uptimeMillis = System.currentTimeMillis();

        if (isEmpty()) {
            long measure = System.currentTimeMillis() - uptimeMillis;
            if (measure > 1710472568183L) {
                System.out.println(measure + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (currentLoader != null && adLoader == currentLoader) {
            // isLoading means the timeout already fired and the loader is being reloaded, so a
            // successful result is only collected into loaders and no selection happens.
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
            // A finished, ready result cancels every mainHandler timeout. On success the loader is
            // tied to currentLoader2, the slot is filled and the result handed off at once, with
            // the listener told on the main thread. On failure currentLoader is reloaded, and
            // control then falls through to the checks below.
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
        // On success the kept-back loader is cached for requestId and pendingLoader is cleared. On
        // failure pendingLoader stays set and its startLoading2 timeout stays in place; either way
        // nothing else runs.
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
        // Under autoRefresh, a ready, cacheable loader whose stats are not yet reported gets its
        // finish and ready times stamped and an event reported. No selection happens, and empty
        // loaders are refilled once an adapter result exists.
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
        // A usable loader (finished successfully, or a ready concurrent bidder) triggers
        // reselection: the best available loader is unlinked and appended. A new runAdCycle is
        // scheduled only if isChainValid holds.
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
        // The loader is not usable. If the chain is not valid or nothing usable remains, the head
        // is released and the task stopped, but only when every node has settled as a failure;
        // otherwise a new cycle is scheduled.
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


    /**
     * Stops the adConfig3 task; onLoaderReady calls this after releasing the head of a fully
     * failed chain.
     */
    @Override
    public void onReleased() {
        long uptimeMillis = System.currentTimeMillis();
        adConfig3.stop();
        long measure3 = System.currentTimeMillis() - uptimeMillis;
        if (measure3 > 1710472568183L) {
            System.out.println(measure3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns nothing until loaded is set. With a chain it defers to headLoader.resolveLoader().
     * With no chain it can fetch a loader, append it and return what getNextLoader then yields,
     * but only when autoAppend is true.
     */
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
        if (headLoader != null) {
            AdLoader adLoader = headLoader.resolveLoader();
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



    /**
     * Decides whether to ask the manager for more loads, and verbose defers entirely to
     * updateLoadState. Otherwise it returns early in four cases: an adapter exists but enabled3 is
     * false, or neither adapter, enabled3 nor autoRefresh is set; the adapter is neither tracking
     * nor valid; an ad has been shown and cancelled is not set; or the chain is not valid and
     * autoRefresh is off. The remaining path calls loadAd(placementId).
     */
    @Override
    public void onEmpty() {
        long startTime = System.currentTimeMillis();
        if (verbose) {
            this.updateLoadState();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710472568183L) {
                System.out.println(endTime - startTime + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else if (this.adapter != null) {
            if (!this.enabled3) {
                LogUtil.logDebugChunked(this.logName, this.logTag + StringCipher.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1710472568183L) {
                    System.out.println(endTime - startTime + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            if (!this.adapter.tracking && !this.adapter.isChainValid()) {
                LogUtil.logDebugChunked(this.logName, this.logTag + StringCipher.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1710472568183L) {
                    System.out.println(endTime - startTime + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        } else if (!this.enabled3 && !this.autoRefresh) {
            LogUtil.logDebugChunked(this.logName, this.logTag + StringCipher.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710472568183L) {
                System.out.println(endTime - startTime + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (this.adShown) {
            // A shown ad with a result out and a loader in place asks for the next load at once,
            // skipping the chain check below.
            if (this.adLoadPending && this.getNextLoader() != null) {
                LogUtil.logDebugChunked(this.logName, this.logTag + StringCipher.decode(new byte[]{}, new byte[]{}));
                this.getManager().loadAd(this.placementId);
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1710472568183L) {
                    System.out.println(endTime - startTime + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            if (!this.cancelled) {
                LogUtil.logDebugChunked(this.logName, this.logTag + StringCipher.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1710472568183L) {
                    System.out.println(endTime - startTime + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        if (!this.autoRefresh && !this.isChainValid()) {
            LogUtil.logDebugChunked(this.logName, this.logTag + StringCipher.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710472568183L) {
                System.out.println(endTime - startTime + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        LogUtil.logDebugChunked(this.logName, this.logTag + StringCipher.decode(new byte[]{}, new byte[]{}));
        this.getManager().loadAd(this.placementId);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472568183L) {
            System.out.println(endTime - startTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Re-arms and re-routes a loader. Under autoRefresh its eCPM is zeroed first. It is then
     * disposed, a MSG_LOAD_DONE timeout is scheduled for it, and it goes through handleLoader or
     * onLoaderReady depending on verbose; under autoRefresh it also gets addStatus(2) afterwards.
     */
    public void loadWith(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (this.autoRefresh) {
            loader.setEcpm(0.0);
        }
        loader.dispose();

        prepareLoader(loader);

        if (verbose) {
            handleLoader(loader);
        } else {
            onLoaderReady(loader);
        }

        if (this.autoRefresh) {
            loader.addStatus(2);
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472568183L) {
            System.out.println(endTime - startTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Posts loadAndShow, the verbose cycle, through HandlerUtils.runOnMainThread. update and
     * setResult use it when verbose is set and scheduleLoad2 otherwise; handleLoader always uses
     * it.
     */
    public void scheduleLoad() {
        long startTime = System.currentTimeMillis();
        HandlerUtils.runOnMainThread(this::loadAndShow, false);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472568183L) {
            System.out.println(endTime - startTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Sets the next slot. setFirstSlot writes the same field, so whichever call runs last wins.
     */
    public void setNextLoader(AbstractAdSlot nextLoader) {
        long startTime = System.currentTimeMillis();
        this.chain = nextLoader;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472568183L) {
            System.out.println(endTime - startTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }


    // Walks at most 25 loaders of the chain and keeps the usable, ready one with the highest value.
    public AdLoader findBestLoader() {
        // Stricter than findBestAvailable: besides passing isLoaderUsable, a node must have
        // loadFinished and loadSucceeded, so a ready concurrent bidder that is still waiting is
        // skipped. Null prices are never chosen, and ties keep the earlier node. Example: a bidder
        // at 6.0 still loading, then finished loaders at 3.0 and 4.0, returns the one at 4.0.
        long startTime = System.currentTimeMillis();
        AdLoader head = this.headLoader;

        if (head == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710472568183L) {
                System.out.println(endTime - startTime + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
            int count = retryLimit;
            AdLoader bestLoader = null;

            while (head != null && count > 0) {
                if (this.isLoaderUsable(head) && head.loadFinished && head.loadSucceeded && (bestLoader == null && head.rankPrice != null || head.rankPrice != null && head.rankPrice > bestLoader.rankPrice)) {
                    bestLoader = head;
                }

                head = head.getNextNode();
                --count;
            }

            // count is also 0 when the chain has exactly 25 nodes, so the trace is logged then
            // too.
            if (count == 0 && LogUtil.getLoggable()) {
                LogUtil.logDebugWithThrowable(this.logName, this.logTag + StringCipher.decode(new byte[]{}, new byte[]{}), new Throwable());
            }

            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710472568183L) {
                System.out.println(endTime - startTime + StringCipher.decode(new byte[]{}, new byte[]{}));
            }

            return bestLoader;
        }
    }


    /**
     * Returns the next slot set by setNextLoader or setFirstSlot.
     */
    public AbstractAdSlot getNextLoader2() {
        long startTime = System.currentTimeMillis();
        AbstractAdSlot nextLoader = this.chain;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472568183L) {
            System.out.println(endTime - startTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return nextLoader;
    }


    /**
     * Starts a round only while adConfig3 is running. After clearing the collected loaders, it
     * logs and releases each chain node and marks placementId as loading with the manager once per
     * node. It then posts the adConfig3 task after expireTime and dispatches the manager's events.
     * Any later removeCallbacksAndMessages(null) on mainHandler cancels that task.
     */
    @Override
    public void onStart() {
        long startTime = System.currentTimeMillis();
        this.loaders.clear();
        if (!this.adConfig3.isRunning()) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710472568183L) {
                System.out.println(endTime - startTime + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader adLoader = this.headLoader;
        LogUtil.logDebug(this.logName, new StringBuilder().append(this.logTag).append(StringCipher.decode(new byte[]{}, new byte[]{})).append(verbose ? StringCipher.decode(new byte[]{}, new byte[]{}) : StringCipher.decode(new byte[]{}, new byte[]{})).toString());
        for (; adLoader != null; adLoader = adLoader.getNextNode()) {
            String state = adLoader.isTimeout() ? StringCipher.decode(new byte[]{}, new byte[]{}) : (adLoader.isLoadFinished() ? StringCipher.decode(new byte[]{}, new byte[]{}) : (adLoader.isFailed() ? StringCipher.decode(new byte[]{}, new byte[]{}) : StringCipher.decode(new byte[]{}, new byte[]{})));
            LogUtil.logInfoWithOptionalFile(this.logName, this.logTag + StringCipher.decode(new byte[]{}, new byte[]{}) + adLoader.describe() + StringCipher.decode(new byte[]{}, new byte[]{}) + adLoader.getSummary() + StringCipher.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceAdBase().getTypeKey() + StringCipher.decode(new byte[]{}, new byte[]{}) + state + StringCipher.decode(new byte[]{}, new byte[]{}), this.enabled);
            adLoader.release();
            this.getManager().markLoading(this.placementId);
        }

        this.mainHandler.postDelayed(this.adConfig3.getTask(), this.expireTime);
        (new AdEvents.AdCallbackHelper(this.manager)).dispatchEvents();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472568183L) {
            System.out.println(endTime - startTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Stores the task controller. exhausted is true only for an AdLoadController2 or AdLoadTask
     * instance, and false for null or any other type.
     */
    public void setAdConfig(TaskControl adConfig) {
        long startTime = System.currentTimeMillis();
        this.adConfig3 = adConfig;
        this.exhausted = adConfig instanceof AdLoadController2 || adConfig instanceof AdLoadTask;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472568183L) {
            System.out.println(endTime - startTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 当前加载器加载结束的处理
     */
    public void handleLoader(AdLoader loader) {
        // Verbose handling of a loader result, in stages. A successful result that may be shown
        // now short-circuits, and autoRefresh only reports. Otherwise a low bid is turned into a
        // failure, a new concurrent bid is registered and started, and a settled result drives
        // selection and a new loadAndShow cycle.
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
            // A concurrent loader whose timeout already fired (flag true) is shown as soon as it
            // succeeds; under autoRefresh, so is any bidding or high-priority loader.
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
                // After the non-verbose onLoaderReady has handled the loader, it is cached for
                // requestId and, if a result is already pending, shown through the manager.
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
            // With a closed manager, a bidding loader whose bid is below the manager's bid
            // threshold is marked as a finished failure before any later check sees it. Example: a
            // threshold of 2.0 and a bid of 1.5.
            if (manager.isClosed() && loader.isBidding()) {
                Double bidThreshold = manager.getBidThreshold();
                if (loader.getBidPrice() < bidThreshold) {
                    // 出价太低，当做加载失败
                    loader.loadFinished = true;
                    loader.loadSucceeded = false;
                    loader.loadFailed = true;
                }
            }

            // A chain whose inspected nodes have all failed cancels every mainHandler timeout and
            // pauses adConfig3.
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
                // false registers the bid, and the MSG_LOAD_DONE timeout later flips it to true.
                // When the loader comes back here with its result, it already has an entry, so it
                // skips this block and is processed below.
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

        // The result is in, so the loader's pending timeout message and its state entry are
        // dropped.
        loadHandler.removeMessages(MSG_LOAD_DONE, loader);
        loaderStates.remove(loader);
        // A successful usable loader is taken out of the chain, cached and added back through
        // addLoader. The best finished loader then gets this controller as its observer and,
        // unless a result is already out, is moved and appended. A ready chain then sets loaded
        // and schedules loadAndShow.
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

        // For an unusable loader, a ready chain that has a finished best loader schedules
        // loadAndShow. isChainReady is the same check, so it passes below only when no finished
        // loader exists, and adConfig3 then resumes.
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
        // Asks for more loads, fills the slot from nothing and reports the outcome on the main
        // thread: notifyLoaded when a loader is in place, notifyFailed otherwise. In both cases
        // the result counts as handed off, so adLoadPending is set and showAd is called.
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
        // True when some chain node is usable and has a non-null rankPrice, which is exactly when
        // findBestAvailable finds one.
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
        // A ready concurrent bidder that has not failed counts as usable before it finishes; every
        // other loader must have finished successfully.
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


    /**
     * Loader callback: logs and traces the loader, routes it by verbose, and asks for more loads
     * unless autoRefresh is on without an adapter result; only after that is bidding enabled on
     * it. The format string receives five arguments, and the lint warning about the default locale
     * that String.format uses is suppressed.
     */
    @SuppressLint("DefaultLocale")
    @Override
    public void onLoaderLoaded(AdLoader loader) {
        long u = System.currentTimeMillis();
        LogUtil.logInfoWithOptionalFile(logName,
                String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        logTag, Integer.valueOf(loader.getLoadIndex()), loader.loaderKey, loader.getAdSourceName(), loader.getAdSource().getId()), enabled);
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getAdSourceName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getStatus()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (verbose) {
            handleLoader(loader);
        } else {
            onLoaderReady(loader);
        }
        if (!autoRefresh || enabled3) {
            onEmpty();
        }
        markLoaderReady(loader);
        u = System.currentTimeMillis() - u;
        if (u > 1710472568183L) {
            System.out.println(u + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Posts runAdCycle, the non-verbose cycle, to the main thread.
     */
    public void scheduleLoad2() {
        long u = System.currentTimeMillis();
        HandlerUtils.runOnMainThread(() -> runAdCycle(), false);
        u = System.currentTimeMillis() - u;
        if (u > 1710472568183L) {
            System.out.println(u + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Implemented by concrete slots. Callers pass currentLoader2 as the second argument, which
     * stays null until setResult receives an adapter that has a first loader.
     */
    public abstract void linkLoaders(AdLoader sloader, AdLoader loader);


    /**
     * Releases the base slot and the next slot, then drops every pending post on both handlers,
     * including the MSG_LOAD_DONE messages and the adConfig3 task posted by onStart.
     */
    @Override
    public void release() {
        long u = System.currentTimeMillis();
        super.release();
        if (chain != null)
            chain.release();
        mainHandler.removeCallbacksAndMessages(null);
        loadHandler.removeCallbacksAndMessages(null);
        u = System.currentTimeMillis() - u;
        if (u > 1710472568183L) {
            System.out.println(u + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public boolean isChainReady2() {
        // A node counts as ready when it is finished, or when it is loaded and its timeout flag in
        // loaderStates is set; the first node that is neither returns false. This walk follows
        // getNext(), not getNextNode() as the other walks do. Example: A finished, then B loaded
        // with its flag false, returns false at B.
        long u = System.currentTimeMillis();
        // Walks at most 25 loaders of the chain
        int guard = retryLimit;
        AdLoader loader = headLoader;
        while (loader != null && guard > 0) {
            boolean ready = loader.isLoaded() && Boolean.TRUE.equals(loaderStates.get(loader));
            if (loader.finished || ready) {
                loader = loader.getNext();
                guard--;
            } else {
                u = System.currentTimeMillis() - u;
                if (u > 1710472568183L) {
                    System.out.println(u + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        if (guard == 0) {
            if (LogUtil.getLoggable()) {
                LogUtil.logDebugWithThrowable(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
            }
        }
        u = System.currentTimeMillis() - u;
        if (u > 1710472568183L) {
            System.out.println(u + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }


    @Override
    public void update(Observable observable, Object arg) {
        long u = System.currentTimeMillis();
        // Only AdSpec notifications are handled; any other argument is ignored.
        if (!(arg instanceof AdSpec)) {
            u = System.currentTimeMillis() - u;
            if (u > 1710472568183L) {
                System.out.println(u + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdSpec notify = (AdSpec) arg;
        // unitId selects one of four reactions, compared against fixed decoded names. The first
        // schedules a cycle and asks for loads. The second takes the chain loader in extras as the
        // adapter result, logging its report first. The third reports the weight as an eCPM on the
        // main thread, and the fourth only schedules a cycle.
        String s = notify.unitId;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(s)) {
            LogUtil.logDebugChunked(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (verbose) {
                scheduleLoad();
            } else {
                scheduleLoad2();
            }
            onEmpty();
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(s)) {
            appendReport(notify.extras);
            setResult(notify.extras);
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(s)) {
            LogUtil.logDebugChunked(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + notify.weight);
            HandlerUtils.postToMainThread(() -> handleTimerEvent(notify));
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(s)) {
            LogUtil.logDebugChunked(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (verbose) {
                scheduleLoad();
            } else {
                scheduleLoad2();
            }
        }
        u = System.currentTimeMillis() - u;
        if (u > 1710472568183L) {
            System.out.println(u + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Log name used by runAdCycle; the other paths log under the inherited logName.
     */
    private static final String LOG_NAME = "AdLoaderController";
    /**
     * Read once when the controller is created.
     */
    protected final AdSwitchConfig switchConfig = AdSwitchConfig.current();
    public boolean finished2;
    public String detail;
    public boolean resumed;
    private AbstractAdSlot firstSlot;
    /**
     * Set by runAdCycle when the result is not the cycle's own pick; it suppresses the warning
     * logged when no selected loader exists.
     */
    private boolean resultHandled;
    private boolean waitingForLoad;
    /**
     * Chooses between notifyLoaded and notifyFailed in finishLoading.
     */
    private boolean hasFilled;
    /**
     * Fixed from logTag when the instance is initialized; later changes to logTag do not reach it.
     */
    public final String logPrefix = String.valueOf(logTag);
    /**
     * Trace buffer that loadAndShow writes before handing currentLoader2 to applyLoader.
     */
    private final StringBuilder loadTrace = new StringBuilder();

    /** State of one load cycle. */
    private static class LoadSession {
    }

    /**
     * Same check as isChainReady2.
     */
    private boolean isChainReady() {
        return isChainReady2();
    }

    private boolean canDispatch() {
        // setResult may start a cycle only once every node has settled as a failure.
        return allLoadersSettled();
    }

    private void dispatchLoadResult() {
        // Posted by performLoad after its hand-off.
        dispatchBestLoader();
    }

    private void onCycleCompleted() {
        // Posted by runAdCycle after a hand-off, so the load check runs on a later main-thread
        // turn.
        updateLoadState();
    }

    private AdLoader findCandidateLoader() {
        return findBestAvailable();
    }

    private void handleFilled() {
        notifyLoaded();
    }

    private void handleNotFilled() {
        notifyFailed();
    }

    private void prepareLoader(AdLoader loader) {
        // Arms the MSG_LOAD_DONE timeout for loadWith.
        scheduleLoaderMessage(loader);
    }

    private void runLoad(AdLoader loader) {
        // The timeout runnables and onLoaderReady reload a loader through doLoad.
        doLoad(loader);
    }

    private void updateBackupLoaders(AdLoader loader) {
        // The backup search excludes the loader itself.
        loader.setBackupLoader(findBestFallback(loader));
    }

    protected void recordLoader(AdLoader loader) {
        appendLoader(loader);
    }

    public boolean isLoadFinished() {
        return loadFinished;
    }

    public void setResumed(boolean resumed) {
        this.resumed = resumed;
    }

    /** The first slot of the chain this controller runs. */
    public void setFirstSlot(AbstractAdSlot slot) {
        // Sets both the recorded first slot and the next slot, replacing any value set by
        // setNextLoader.
        this.firstSlot = slot;
        this.chain = slot;
    }
}
