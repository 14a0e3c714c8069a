/*
 * An abstract ad slot that runs a chain of ad loaders, picks one winning loader and reports it to
 * observers or to its ad listener. Load results come in through onLoaderLoaded or doLoad and reach
 * onAdLoadSuccess. That method either commits a winner (notifyAdReady), keeps the best-priced
 * candidate, or hands over to onLoaderReady and evaluateLoader. When a level cannot serve,
 * onReleased passes control up to the parent slot's onStart; at the root it dispatches through
 * requestAd. onStart releases the chain and may post startLoading on the main handler; every
 * commit path and release clear that handler first, so a stale delayed load cannot run after a
 * winner is chosen.
 */
package unnamed;

import java.util.List;

import java.util.ArrayList;

import android.content.Context;

import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Observer;

/** Abstract slot that chains multiple ad loaders together and handles bidding/timeout logic. */
public abstract class AdChainLoader extends AbstractAdSlot {

    /** Observers notified of load results. */
    public TimedObservable observers;

    /** Current selected loader after bidding. */
    public AdLoader currentLoader;

    /** Pair of loaders used for bidding. */
    public final AdLoaderPair loaderQueue = new AdLoaderPair();

    /** Main looper handler used to schedule delayed loads. */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Whether bidding has already executed. */
    public boolean biddingDone;

    /** Value taken from the last loader of the chain and reported to observers; -1 when unset. */
    public double lastPrice = -1.0;

    public volatile boolean loading = false;

    /** The names the chain's levels read this slot's state under. */
    public final Context loaderContext;
    /**
     * Each of these aliases is read once from the inherited field in the constructor. Reassigning
     * the base field later does not change the alias.
     */
    public final AdSlotController adSources;
    public final ContainerState requestParams;
    public final String positionId;
    public final String positionConfig;
    public final String requestKey;
    public final String trackKey;
    public String logPrefix;
    public final boolean logFile;
    public final StringBuffer statusLog;
    public final AdEventListener3 eventListener;
    /**
     * Only pickFallbackLoader and discardLoader use this list in this class; nothing here adds to
     * it.
     */
    public final List<AdLoader> fallbackLoaders = new ArrayList<>();
    public final String levelLabel;
    public AbstractAdSlot nextLevel;
    /**
     * The three flags and the delay below are not read or written anywhere in this class.
     */
    public boolean multiLoaderMode;
    public boolean realtimeShow;
    public boolean destroyed;
    public long loadDelay;

    /**
     * The base constructor runs first, so the inherited fields are already set when they are
     * copied into the aliases below.
     */
    public AdChainLoader(Profile2 config) {
        super(config);
        this.loaderContext = context;
        this.adSources = manager;
        this.requestParams = adConfig;
        this.positionId = placementId;
        // positionConfig takes the request id, while the three key fields after it all take the
        // placement id.
        this.positionConfig = requestId;
        this.requestKey = placementId;
        this.trackKey = placementId;
        this.logPrefix = logTag;
        this.logFile = enabled;
        this.statusLog = log;
        this.eventListener = adListener;
        this.nextLevel = parent;
        this.levelLabel = groupId;
    }

    /** Keeps a loader that is to be shown once this slot's request (by key) is answered. */
    public void addPendingLoader(String key, AdLoader loader) {
        // Delegates to the inherited cache under the given key; requests answered for requestId
        // look up loaders under that key.
        cacheLoader(key, loader);
    }

    /** The first ready fallback loader (a bidding one when asked for). */
    public AdLoader pickFallbackLoader(boolean bidding) {
        // Scans in insertion order and returns on the first match. An empty list, or one with no
        // ready (bidding) entry, gives null.
        for (AdLoader l : fallbackLoaders) {
            // With bidding false, any ready loader qualifies; with bidding true it must also
            // report isBidding.
            if (l.isReady() && (!bidding || l.isBidding())) {
                return l;
            }
        }
        return null;
    }

    /**
     * Returns the inherited head of the loader chain; it is null when nothing has been appended.
     */
    public AdLoader getFirstLoader() {
        return headLoader;
    }

    /**
     * Plain setter. It bypasses the price comparison that onAdLoadSuccess applies before replacing
     * the current loader.
     */
    public void setCurrentLoader(AdLoader loader) {
        this.currentLoader = loader;
    }

    /**
     * Adds the loader to the inherited loaders list at most once: null is ignored, and contains()
     * uses equals to drop duplicates.
     */
    public void registerLoader(AdLoader loader) {
        if (loader != null && !loaders.contains(loader)) {
            loaders.add(loader);
        }
    }

    /**
     * Registers first so the loader is in the list before it becomes the current loader.
     */
    public void recordLoaded(AdLoader loader) {
        registerLoader(loader);
        setCurrentLoader(loader);
    }

    /**
     * Detaches the loader from the chain through the base class and also removes it from the
     * fallback list, so pickFallbackLoader can no longer return it.
     */
    public void discardLoader(AdLoader loader) {
        detachLoader(loader);
        fallbackLoaders.remove(loader);
    }

    /**
     * Thin wrapper that passes the notify flag straight to the inherited unlinkLoader.
     */
    public void releaseLoader(AdLoader loader, boolean notify) {
        unlinkLoader(loader, notify);
    }

    /**
     * Passes the loader to the inherited single-argument scheduleLoad overload; the no-argument
     * scheduleLoad below is a different method.
     */
    public void handleLoader(AdLoader loader) {
        scheduleLoad(loader);
    }

    /**
     * A null loader is ignored; otherwise the timeout goes straight to the loader itself.
     */
    public void onLoaderTimeout(AdLoader loader) {
        if (loader != null) {
            loader.onTimeout();
        }
    }

    /**
     * autoAppend is ignored; exhausted becomes findLoader's load flag, which lets pollLoader fetch
     * and append a new loader.
     */
    public AdLoader findNextLoader(boolean exhausted, boolean autoAppend) {
        return findLoader(exhausted);
    }

    /** The ready loader of this slot that pays more than the given one, if any. */
    public AdLoader findUpgradeLoader(AdLoader current, boolean cachedOnly) {
        AdLoader[] best = findUpgradeLoaders(current, cachedOnly);
        // Relies on the array being sorted highest price first, so element 0 is the best upgrade;
        // an empty array gives null.
        return best.length > 0 ? best[0] : null;
    }

    /** The ready loaders of this slot that pay more than the given one, best first. */
    public AdLoader[] findUpgradeLoaders(AdLoader current, boolean cachedOnly) {
        // With no current loader the floor is 0, so any ready loader with a positive eCPM
        // qualifies.
        double floor = current == null ? 0 : current.getEcpm();
        List<AdLoader> better = new ArrayList<>();
        for (AdLoader l = headLoader; l != null; l = l.getNext()) {
            // Strictly greater than the floor, so equal prices are not upgrades. With current at 5
            // and ready loaders at 3, 7 and 9, only 7 and 9 pass.
            if (l != current && l.isReady() && l.getEcpm() > floor && (!cachedOnly || l.isCached())) {
                better.add(l);
            }
        }
        // Sorts descending by eCPM; the example above yields [9, 7].
        better.sort((a, b) -> Double.compare(b.getEcpm(), a.getEcpm()));
        return better.toArray(new AdLoader[0]);
    }

    /**
     * Runs on the main thread, posted from notifyAdReady. It reads getNextLoader when it runs
     * rather than when it was posted, so it reports whatever loader is next at that moment.
     */
    private void notifyLoadSuccess() {
        long startTime = System.currentTimeMillis();
        if (manager != null) {
            AdLoader adLoader = getNextLoader();
            if (adLoader != null) {
                manager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceAdBase().getTypeKey());
                manager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + priority);
                manager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSortEcpm());
                manager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + manager.isReady());
                manager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSummary());
            }
        }
        // The summary stays empty when there is no next loader, so the log line is still written.
        String s = "";

        AdLoader adLoader = getNextLoader();
        if (adLoader != null) {
            s = adLoader.getSummary();
        }
        LogUtil.logInfoWithOptionalFile(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                s + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);

        // The listener is optional; logging happens either way.
        if (eventListener != null) {
            eventListener.onAdLoaded();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        {
            if (elapsed > 1710472568185L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Unlike notifyLoadSuccess, this reports the exact loader captured by requestAd's posted
     * lambda.
     */
    private void notifyLoaded(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();

        LogUtil.logInfoWithOptionalFile(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                adLoader.getSummary() + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);

        if (eventListener != null) {
            eventListener.onAdLoaded();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        {
            if (elapsed > 1710472568185L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Posted by requestAd when no next loader exists; the failure goes to the manager log, the
     * file log and the listener's onAdFailed.
     */
    private void notifyLoadFailed() {
        long startTime = System.currentTimeMillis();
        if (manager != null) {
            manager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        LogUtil.logInfoWithOptionalFile(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);

        if (eventListener != null) {
            eventListener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long elapsed = System.currentTimeMillis() - startTime;
        {
            if (elapsed > 1710472568185L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Whether the strategy count is set and differs from the priority.
     */
    public boolean hasAdCountChanged() {
        long startTime = System.currentTimeMillis();
        boolean boolRet = false;

        // A count of 0 or less counts as unset and never reports a change. For example, count 3
        // with priority 2 gives true, and count 2 with priority 2 gives false.
        boolRet = strategy.getCount() > 0 && strategy.getCount() != priority;

        long elapsed = System.currentTimeMillis() - startTime;
        {
            if (elapsed > 1710472568185L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return boolRet;
    }

    /** Whether the strategy count is set and does not exceed the priority. */
    private boolean isWithinLimit() {
        long startTime = System.currentTimeMillis();
        boolean boolRet = false;

        // For example, count 2 with priority 3 gives true, so onStart does not schedule another
        // load. Count 0 gives false, so it does schedule.
        boolRet = strategy.getCount() > 0 && strategy.getCount() <= priority;

        long elapsed = System.currentTimeMillis() - startTime;
        {
            if (elapsed > 1710472568185L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return boolRet;
    }

    /**
     * Core handling of one loader's result. A success may commit the loader at once, keep it as
     * the best candidate so far, or add it while tracking. A failure goes to onLoaderReady, which
     * may commit the best candidate gathered earlier or release the slot.
     */
    public void onAdLoadSuccess(AdLoader loader) {
        long startTime = System.currentTimeMillis();

        // An empty slot does no bidding. A successful loader not yet ready to show is only
        // registered and cached under requestId, and shown if the manager is ready.
        if (isEmpty()) {
            LogUtil.logInfoWithOptionalFile(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            if (loader.loadSucceeded && !loader.isReadyToShow()) {
                registerLoader(loader);
                cacheLoader(requestId, loader);
                if (isReady()) {
                    manager.showAd(requestId);
                }
            }

            {
                long elapsed = System.currentTimeMillis() - startTime;
                {
                    if (elapsed > 1710472568185L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                return;
            }
        }
        // Refreshes the bidding pair before this result is recorded, so the pair reflects the
        // chain state as it was when the result arrived.
        selectBestLoader();
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        log.append(loader.getSummary());
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        log.append(loader.getSortEcpm());
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Only successful loaders can become the current loader; failures skip to the logging
        // below.
        if (loader.loadSucceeded) {
            recordLoaded(loader);
            // Resets the strategy on every success, before any branch decides whether to commit.
            strategy.reset();
            // While tracking (set by startLoading) the loader is added straight to the shown set
            // through addLoader2, and evaluateLoader is skipped.
            if (tracking) {
                addLoader2(loader);

                long elapsed = System.currentTimeMillis() - startTime;
                {
                    if (elapsed > 1710472568185L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                return;
            }

            // When the strategy count differs from priority, the loader is taken without bidding:
            // it is appended and shown, but notifyAdReady is not called and biddingDone is left as
            // is.
            if (hasAdCountChanged()) {

                LogUtil.logInfo(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxLoaders + StringDecoder.decode(new byte[]{}, new byte[]{}) + strategy.getLoadCount());

                // Cancels any pending delayed startLoading so a scheduled reload cannot replace
                // this loader.
                mainHandler.removeCallbacksAndMessages(null);
                loaded = true;
                registerLoader(loader);
                cacheLoader(requestId, loader);
                appendLoader(loader);
                currentLoader = loader;
                if (isReady()) {
                    manager.showAd(requestId);
                }

            } else if (!biddingDone && canShow(loader)) {
                // First showable result before bidding closes: commit it as the winner.
                mainHandler.removeCallbacksAndMessages(null);

                loaded = true;

                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                registerLoader(loader);
                cacheLoader(requestId, loader);
                appendLoader(loader);
                LogUtil.logInfoWithOptionalFile(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.describe() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSummary() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSummary(), enabled);

                currentLoader = loader;
                // Observers or the listener learn of the winner here, before biddingDone is set.
                notifyAdReady(loader);
                // Once set, later results only compete for currentLoader in the branch below.
                biddingDone = true;
                // Sets the strategy's limit to this slot's priority.
                strategy.setLimit(priority);

            } else {
                // Keeps the higher-priced loader. Ties keep the existing one, because
                // isHigherPrice uses a strict greater-than.
                if (currentLoader == null || isHigherPrice(loader, currentLoader)) {
                    currentLoader = loader;
                }
                LogUtil.logInfoWithOptionalFile(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.describe() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSummary() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSummary(), enabled);

                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                registerLoader(loader);
                cacheLoader(requestId, loader);
            }
            // Every successful path except tracking ends here, which may release the slot to its
            // parent when the load count is below maxLoaders.
            evaluateLoader(loader);
            {
                long elapsed = System.currentTimeMillis() - startTime;
                {
                    if (elapsed > 1710472568185L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                return;
            }
        }
        LogUtil.logInfoWithOptionalFile(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.describe() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSummary() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSummary(), enabled);
        LogUtil.logInfo(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxLoaders + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSummary() + StringDecoder.decode(new byte[]{}, new byte[]{}) + strategy.getLoadCount());

        // A failed result while tracking stops here; otherwise onLoaderReady may commit the
        // candidate kept earlier.
        if (tracking) {
            LogUtil.logInfoWithOptionalFile(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            {
                long elapsed = System.currentTimeMillis() - startTime;
                {
                    if (elapsed > 1710472568185L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                return;
            }
        }
        // Lets a failed loader trigger the commit of the best successful candidate, or the release
        // of the slot once every loader has finished.
        onLoaderReady(loader);
        {
            long elapsed = System.currentTimeMillis() - startTime;
            {
                if (elapsed > 1710472568185L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return;
        }
    }

    /** Hook; no-op here. */
    public void resetState() {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        {
            if (elapsed > 1710472568185L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /** Sends an event to observers or asks the manager to load the placement again. */
    @Override
    public void onEmpty() {
        long startTime = System.currentTimeMillis();
        // Observers take priority: when any exist, the manager is never asked to reload from here.
        if (hasObservers()) {
            AdSpec spec = new AdSpec(StringDecoder.decode(new byte[]{}, new byte[]{}));
            observers.notifyObservers(spec);
            long elapsed = System.currentTimeMillis() - startTime;
            {
                if (elapsed > 1710472568185L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return;
        }
        // Once every loader has finished, only the root slot (no parent) asks the manager to load
        // the placement again.
        if (isAllFinished()) {
            // Nested slots do not reload themselves; the reload comes from the root.
            if (parent == null) {
                getManager().loadAd(placementId);
            }
        } else {
            // A valid chain with nothing loaded reloads at the root and then returns. Reaching the
            // code below therefore means the chain is invalid or something is loaded.
            if (isChainValid() && !loaded) {
                if (parent == null) {
                    getManager().loadAd(placementId);
                }
                {
                    long elapsed = System.currentTimeMillis() - startTime;
                    {
                        if (elapsed > 1710472568185L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    return;
                }
            }
            // While tracking, a remaining next loader triggers a reload at any level, not only the
            // root.
            if (tracking) {
                if (getNextLoader() != null) {
                    getManager().loadAd(placementId);
                    {
                        long elapsed = System.currentTimeMillis() - startTime;
                        {
                            if (elapsed > 1710472568185L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                        return;
                    }
                }

                // With no next loader, only the root reloads while tracking.
                if (parent == null) {
                    getManager().loadAd(placementId);
                    {
                        long elapsed = System.currentTimeMillis() - startTime;
                        {
                            if (elapsed > 1710472568185L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                        return;
                    }
                }
            }
            // A valid chain reaching this point is already loaded, and it reloads whether or not
            // this slot has a parent.
            if (isChainValid()) {
                getManager().loadAd(placementId);
                {
                    long elapsed = System.currentTimeMillis() - startTime;
                    {
                        if (elapsed > 1710472568185L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    return;
                }
            }
        }

        {
            long elapsed = System.currentTimeMillis() - startTime;
            {
                if (elapsed > 1710472568185L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    /** Schedules {@link #startLoading()} after the expiry delay. */
    public void scheduleLoad() {
        long startTime = System.currentTimeMillis();

        // Runs after expireTime milliseconds. Any removeCallbacksAndMessages(null) on this handler
        // (commit paths, onLoaderReady, release) cancels the pending run.
        mainHandler.postDelayed(this::startLoading, expireTime);

        long elapsed = System.currentTimeMillis() - startTime;
        {
            if (elapsed > 1710472568185L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /** Starts loading using cached, configured or nested loaders depending on availability. */
    private void startLoading() {
        long startTime = System.currentTimeMillis();

        // Tracking makes onAdLoadSuccess route later successes into addLoader2 rather than
        // bidding.
        tracking = true;
        loaded = false;

        // A freshly created loader is the default. A cached loader from the manager replaces it
        // only when its configured ad id equals this placement.
        AdLoader adLoader = createLoader(requestId, 0);
        // 从缓存获取
        AdLoader cachedLoader = manager.getCachedLoader();

        // getConfigAdId is called directly, so it must not return null when a cached loader
        // exists.
        if (cachedLoader != null && cachedLoader.getConfigAdId().equals(placementId)) {
            LogUtil.logInfoWithOptionalFile(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            adLoader = cachedLoader;
        }

        // A loader is available: append it, mark loaded, announce it, then let onEmpty decide
        // whether to reload.
        if (adLoader != null) {
            LogUtil.logInfoWithOptionalFile(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    adLoader.getSummary(), enabled);

            appendLoader(adLoader);
            loaded = true;
            notifyAdReady(adLoader);

            LogUtil.logDebugChunked(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));

            // loaded is true here, so onEmpty cannot take its not-loaded reload branch.
            onEmpty();

        } else {
            LogUtil.logInfoWithOptionalFile(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);

            // Only the root searches other slots. A nested slot with no loader falls through to
            // the final check with loaded false and is released.
            if (parent == null) {

                // Walks from the manager's configured slot up through the parents and takes the
                // first slot whose loader list gives a best loader.
                AbstractAdSlot slot = getManager().getAdConfig();

                while (slot != null) {
                    if (slot.loaders.size() > 0) {
                        AdLoader bestLoader = pickBestLoader(slot.loaders);
                        if (bestLoader != null) {
                            LogUtil.logInfoWithOptionalFile(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    bestLoader.getSummary(), enabled);

                            appendLoader(bestLoader);
                            loaded = true;
                            // Clears this slot's own loader list before announcing the borrowed
                            // loader.
                            loaders.clear();
                            notifyAdReady(bestLoader);
                            break;
                        }
                    }
                    // Moves to the parent; the walk ends after the top slot.
                    slot = slot.getParent();
                }

                LogUtil.logDebugChunked(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));

                // Runs whether or not a loader was found; with loaded still false, onEmpty may ask
                // the manager to reload.
                onEmpty();
            }

        }
        // Releases when nothing was loaded, or when the strategy has loaded fewer than maxLoaders.
        // For example, with maxLoaders 3 and a load count of 1 the slot is released even though it
        // loaded.
        if (!loaded || strategy.getLoadCount() < maxLoaders) {
            onReleased();
        }
        {
            long elapsed = System.currentTimeMillis() - startTime;
            {
                if (elapsed > 1710472568185L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return;
        }
    }

    /** Returns the load log buffer of this slot. */
    public StringBuffer getLogBuffer() {
        long startTime = System.currentTimeMillis();

        {
            long elapsed = System.currentTimeMillis() - startTime;
            {
                if (elapsed > 1710472568185L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            // Returns the live buffer, not a copy, so callers see and change the same log that
            // onReleased clears.
            return log;
        }
    }

    /** Releases the slot while fewer loads than allowed have been made, otherwise only logs. */
    public void evaluateLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // A valid chain that has loaded fewer than maxLoaders releases; the other two branches
        // only log and leave the slot as it is.
        if (strategy.getLoadCount() < maxLoaders && isChainValid()) {
            LogUtil.logInfoBlock(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    strategy.getLoadCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    maxLoaders + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onReleased();

        } else if (isChainValid() && maxLoaders > 1 && strategy.getLoadCount() >= maxLoaders) {
            // Reached when the chain is valid, more than one loader is allowed and the limit is
            // reached.
            LogUtil.logInfoBlock(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    strategy.getLoadCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    maxLoaders + StringDecoder.decode(new byte[]{}, new byte[]{}));

        } else if (isChainValid() && maxLoaders <= 1) {
            // Reached when the chain is valid and at most one loader is allowed; with a single
            // loader allowed, the first branch has already handled a count of 0.
            LogUtil.logInfo(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        {
            long elapsed = System.currentTimeMillis() - startTime;
            {
                if (elapsed > 1710472568185L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return;
        }
    }

    /** Registers, caches and adds a loader while tracking. */
    public void addLoader2(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader != null) {
            LogUtil.logInfoWithOptionalFile(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    loader.describe() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    loader.getSummary() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    loader.getSummary(), enabled);

            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // Registers and caches under requestId so the manager's showAd can find the loader.
            registerLoader(loader);
            cacheLoader(requestId, loader);

            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Adds to the shown set through the inherited addLoader, unlike appendLoader used on
            // the bidding paths.
            addLoader(loader);
            // Marks the slot finished once a tracking loader is added.
            finished = true;

            loaders.add(loader);

            // Shows only when the manager reports ready; otherwise the loader waits in the cache.
            if (isReady()) {
                manager.showAd(requestId);
            }

        } else {
            LogUtil.logInfoWithOptionalFile(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        }

        // Runs in both branches, including when the loader is null.
        fillEmptyLoaders();

        {
            long elapsed = System.currentTimeMillis() - startTime;
            {
                if (elapsed > 1710472568185L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return;
        }
    }

    /** Adds an observer of load results. */
    @Override
    public void addObserver(Observer observer) {
        long startTime = System.currentTimeMillis();
        // The observable is created lazily, so hasObservers must handle a null field.
        if (observers == null) {
            observers = new TimedObservable();
        }
        observers.addObserver(observer);

        {
            long elapsed = System.currentTimeMillis() - startTime;
            {
                if (elapsed > 1710472568185L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return;
        }
    }

    /** Polls the chain for an available loader. */
    public AdLoader pollLoader(boolean allowed) {
        long startTime = System.currentTimeMillis();
        // Nothing is returned until some path has set loaded; a slot that never loaded always
        // gives null.
        if (loaded) {
            // With a head present, its ready loader is returned even when that is null, and
            // fetchNextLoader is not tried.
            if (headLoader != null) {
                AdLoader loader = headLoader.getReadyLoader();
                {
                    long elapsed = System.currentTimeMillis() - startTime;
                    {
                        if (elapsed > 1710472568185L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    return loader;
                }
            }

            // Without permission to load, no new loader is fetched.
            if (!allowed) {
                {
                    long elapsed = System.currentTimeMillis() - startTime;
                    {
                        if (elapsed > 1710472568185L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    return null;
                }
            }

            // Fetches one more loader without the fetch's own flag set.
            AdLoader adLoader = fetchNextLoader(false);

            if (adLoader != null) {

                LogUtil.logInfoWithOptionalFile(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSummary(), enabled);

                loaded = true;
                appendLoader(adLoader);
                // Recurses with loaded now true. If appendLoader left headLoader set, the call
                // returns that head's ready loader.
                AdLoader polledLoader = pollLoader(allowed);
                {
                    long elapsed = System.currentTimeMillis() - startTime;
                    {
                        if (elapsed > 1710472568185L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    return polledLoader;
                }
            }
        }

        {
            long elapsed = System.currentTimeMillis() - startTime;
            {
                if (elapsed > 1710472568185L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return null;
        }
    }

    /** Commits the bidding winner, or releases the slot when there is none. */
    public void onLoaderReady(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Commits the best candidate kept by onAdLoadSuccess, but only while bidding is still open
        // and the loader can be shown.
        if (currentLoader != null && !biddingDone && canShow(currentLoader)) {
            // Cancels the pending delayed startLoading before committing.
            mainHandler.removeCallbacksAndMessages(null);

            loaded = true;
            LogUtil.logInfoWithOptionalFile(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    currentLoader.describe() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    currentLoader.getSummary() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    currentLoader.getSummary(), enabled);

            appendLoader(currentLoader);
            notifyAdReady(currentLoader);

            biddingDone = true;
            strategy.setLimit(priority);
            // Evaluates using the loader that triggered this call, not currentLoader.
            evaluateLoader(loader);
            {
                long elapsed = System.currentTimeMillis() - startTime;
                {
                    if (elapsed > 1710472568185L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                return;
            }
        } else {
            // With every loader finished and no candidate kept, the slot resets, releases its head
            // and, unless tracking, hands over to its parent or dispatches at the root.
            if (isAllFinished() && currentLoader == null) {
                mainHandler.removeCallbacksAndMessages(null);
                loaded = false;
                resetState();
                // Passes true to the inherited releaseHead.
                releaseHead(true);
                // While tracking, the slot stays where it is instead of releasing.
                if (!tracking) {
                    LogUtil.logInfoWithOptionalFile(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                    onReleased();
                }
            }
        }

        // Reached only when no commit happened, since the commit branch returns first.
        fillEmptyLoaders();
        {
            long elapsed = System.currentTimeMillis() - startTime;
            {
                if (elapsed > 1710472568185L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return;
        }
    }

    /** Records a loader's result in the log and processes it. */
    @Override
    public void onLoaderLoaded(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        LogUtil.logInfoWithOptionalFile(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                loader.describe() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                loader.getSummary() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                loader.getEcpmPrice(), enabled);

        log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPriority())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getSummary())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getSortEcpm())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // onAdLoadSuccess may already have committed, released or started a reload before the
        // checks below run.
        onAdLoadSuccess(loader);

        // Outside tracking, an empty chain only notifies observers; otherwise onEmpty may ask for
        // a reload.
        if (!tracking) {
            // A null head means nothing is left in the chain, so only observers are told.
            if (headLoader == null) {
                if (hasObservers()) {
                    AdSpec spec = new AdSpec(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    observers.notifyObservers(spec);
                }
            } else {
                onEmpty();
            }
        }
        {
            long elapsed = System.currentTimeMillis() - startTime;
            {
                if (elapsed > 1710472568185L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return;
        }
    }

    /** Whether the first loader's {@code getSortEcpm()} value is greater than the second's. */
    public boolean isHigherPrice(AdLoader first, AdLoader second) {
        long startTime = System.currentTimeMillis();
        boolean boolRet = false;

        // Compares sort eCPM, not getEcpm as the upgrade search does. Equal values return false.
        boolRet = first.getSortEcpm() > second.getSortEcpm();

        long elapsed = System.currentTimeMillis() - startTime;
        {
            if (elapsed > 1710472568185L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return boolRet;
    }

    /** Cleans up handlers, observers and inherited resources. */
    @Override
    public void release() {
        long startTime = System.currentTimeMillis();
        // Cancels any delayed startLoading before observers and base resources go, so it cannot
        // run on a released slot.
        mainHandler.removeCallbacksAndMessages(null);
        if (observers != null) {
            observers.deleteObservers();
        }
        // The base release runs last, after this class's own cleanup.
        super.release();
        long elapsed = System.currentTimeMillis() - startTime;
        {
            if (elapsed > 1710472568185L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /** Walks the loaded chain, recording each loader, then schedules the next load. */
    @Override
    public void onStart() {
        long startTime = System.currentTimeMillis();
        // The loader list is cleared before anything else, so an empty slot also leaves it empty.
        loaders.clear();
        // An empty slot hands straight on through onReleased, without scheduling a load or
        // touching the bidding pair.
        if (isEmpty()) {
            onReleased();
            {
                long elapsed = System.currentTimeMillis() - startTime;
                {
                    if (elapsed > 1710472568185L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                return;
            }
        }
        AdLoader nextLoader;
        // Advances through getNextNode, read after the current node is released, so release must
        // not unlink the node's next pointer.
        for (AdLoader chainLoader = headLoader; chainLoader != null; chainLoader = nextLoader) {
            LogUtil.logInfoWithOptionalFile(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    chainLoader.describe() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    chainLoader.getSummary() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    chainLoader.getSourceAdBase().getTypeKey() + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);

            log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getPriority()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // Each chained loader is released, and one failure is recorded against the placement
            // per node.
            chainLoader.release();

            // Three nodes in the chain record three failures for the same placement.
            getManager().recordFailure(placementId);

            nextLoader = chainLoader.getNextNode();
            if (nextLoader == null) {
                // Only the tail node's price is kept; onReleased reports it to observers when it
                // is zero or more.
                lastPrice = chainLoader.getEcpmPrice();
            }
        }
        // An unset count, or a count above priority, schedules another attempt after expireTime;
        // otherwise only a debug line is written.
        if (!isWithinLimit()) {
            scheduleLoad();
        } else {
            LogUtil.logDebugChunked(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // headLoader is read after the walk, so the pair holds whatever head remains once every
        // node is released.
        loaderQueue.firstLoader = headLoader;
        {
            long elapsed = System.currentTimeMillis() - startTime;
            {
                if (elapsed > 1710472568185L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return;
        }
    }

    /** Records a loader's result in the log and processes it. */
    @Override
    public void doLoad(AdLoader loader) {
        long startTime = System.currentTimeMillis();

        LogUtil.logInfoWithOptionalFile(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                loader.describe() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                loader.getSummary() + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);

        log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPriority())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getSummary())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getSortEcpm())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Uses the same result path as onLoaderLoaded; doLoad differs only in what it logs first.
        onAdLoadSuccess(loader);
        if (!tracking) {
            if (headLoader == null) {
                if (hasObservers()) {
                    AdSpec spec = new AdSpec(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    observers.notifyObservers(spec);
                }
            } else {
                onEmpty();
            }
        }

        {
            long elapsed = System.currentTimeMillis() - startTime;
            {
                if (elapsed > 1710472568185L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return;
        }
    }

    /** Notifies observers, or dispatches the load result on the main thread. */
    public void requestAd() {
        long startTime = System.currentTimeMillis();

        // With observers present, they alone get the event; the manager is not asked to show.
        if (hasObservers()) {
            AdSpec spec = new AdSpec(StringDecoder.decode(new byte[]{}, new byte[]{}));
            observers.notifyObservers(spec);
        } else {
            // A successful fill with no specific loader marks the slot loaded even if no next
            // loader follows.
            if (tryFillLoader(null)) {
                loaded = true;
            }

            // The next loader decides which result the main thread reports.
            AdLoader adLoader = getNextLoader();

            if (adLoader != null) {
                started = true;
                loaded = true;
                LogUtil.logInfoWithOptionalFile(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                // The loader is captured now, so notifyLoaded reports this loader even if the
                // chain changes before the post runs.
                HandlerUtils.postToMainThread(() -> notifyLoaded(adLoader));
            } else {

                LogUtil.logInfoWithOptionalFile(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                HandlerUtils.postToMainThread(() -> notifyLoadFailed());

            }

            // Asks the manager to show the request in both the success and failure cases.
            if (manager != null) {
                manager.showAd(requestId);
            }
        }
        endTimer();
        {
            long elapsed = System.currentTimeMillis() - startTime;
            {
                if (elapsed > 1710472568185L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return;
        }
    }

    /** Hook called after a load result is dispatched; no-op here. */
    public void endTimer() {
        long startTime = System.currentTimeMillis();

        {
            long elapsed = System.currentTimeMillis() - startTime;
            {
                if (elapsed > 1710472568185L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return;
        }
    }

    public boolean hasObservers() {
        long startTime = System.currentTimeMillis();
        boolean boolRet = false;

        // Null-safe: no observable yet, or one with no observers, counts as none.
        boolRet = observers != null && observers.countObservers() > 0;

        long elapsed = System.currentTimeMillis() - startTime;
        {
            if (elapsed > 1710472568185L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return boolRet;
    }

    /** Picks the pair of loaders used for bidding from the chain. */
    public void selectBestLoader() {
        long startTime = System.currentTimeMillis();
        // Scans only the leading run of finished loaders and stops at the first node whose load
        // has not finished.
        for (AdLoader chainLoader = headLoader; chainLoader != null && chainLoader.loadFinished; chainLoader = chainLoader.getNextNode()) {
            // The pair persists across calls, so a second loader kept from an earlier call stays
            // unless the rule below replaces it.
            if (loaderQueue.secondLoader != null) {
                // A kept second loader that failed gives way to a later finished node whose
                // isFinished check is false.
                if (!loaderQueue.secondLoader.loadSucceeded && !chainLoader.isFinished()) {
                    loaderQueue.secondLoader = chainLoader;
                }
            } else {
                // The first finished node fills an empty second slot.
                loaderQueue.secondLoader = chainLoader;
            }
        }
        // The first slot is filled only when a second loader exists; otherwise the pair keeps what
        // onStart put there.
        if (loaderQueue.secondLoader != null) {
            // A candidate already held wins the first slot.
            if (currentLoader != null) {
                loaderQueue.firstLoader = currentLoader;
            } else {
                // With no candidate, the node after the second loader is used; at the end of the
                // chain, the parent slot's head is used instead.
                AdLoader second = loaderQueue.secondLoader.getNextNode();
                if (second != null) {
                    loaderQueue.firstLoader = second;

                } else {
                    // When neither exists, the first slot keeps its previous value.
                    AbstractAdSlot parent = this.parent;
                    if (parent != null) {
                        AdLoader firstLoader = parent.headLoader;
                        if (firstLoader != null) {
                            loaderQueue.firstLoader = firstLoader;
                        }
                    }
                }
            }
        }

        {
            long elapsed = System.currentTimeMillis() - startTime;
            {
                if (elapsed > 1710472568185L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return;
        }
    }

    /** Notifies observers that content is ready, or dispatches the success on the main thread. */
    public void notifyAdReady(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (hasObservers()) {
            // The debug line is written only when more than one loader is allowed.
            if (maxLoaders > 1) {
                LogUtil.logDebugChunked(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxLoaders + StringDecoder.decode(new byte[]{}, new byte[]{}) + strategy.getLoadCount());
            }
            {
                AdSpec spec = new AdSpec(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The event carries this slot, so observers can read its state back.
                spec.extras = this;
                observers.notifyObservers(spec);
            }

        } else {

            // Without observers, the next loader is started and filled before the success is
            // posted to the main thread.
            AdLoader nextLoader = getNextLoader();

            if (nextLoader != null) {
                nextLoader.startLoad();
            }
            // Called even when nextLoader is null.
            tryFillLoader(nextLoader);

            LogUtil.logInfoWithOptionalFile(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            // Posted, so notifyLoadSuccess runs later on the main thread and reads getNextLoader
            // at that time.
            HandlerUtils.postToMainThread(() -> {
                notifyLoadSuccess();
            });

            if (manager != null) {
                manager.showAd(requestId);
            }
        }
        endTimer();
        {
            long elapsed = System.currentTimeMillis() - startTime;
            {
                if (elapsed > 1710472568185L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return;
        }
    }

    /** Returns pair of loaders for bidding comparison. */
    @Override
    public AdLoaderPair getBiddingInfo() {
        long startTime = System.currentTimeMillis();
        // Resolves through the parents, so the pair may belong to an ancestor slot.
        AdLoaderPair pair = getLoaderChain();
        {
            long elapsed = System.currentTimeMillis() - startTime;
            {
                if (elapsed > 1710472568185L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return pair;
        }
    }

    /** Hands off to the parent slot, or dispatches the request result at the root. */
    @Override
    public void onReleased() {
        long startTime = System.currentTimeMillis();

        // A lastPrice of zero or more, set by onStart from the tail loader, is sent to observers
        // as the event weight; the initial -1 sends nothing.
        if (hasObservers() && lastPrice >= 0.0) {
            AdSpec spec = new AdSpec(StringDecoder.decode(new byte[]{}, new byte[]{}));
            spec.weight = lastPrice;
            observers.notifyObservers(spec);
        }

        // A nested slot clears its log and restarts its parent through onStart, moving the request
        // one level up.
        if (parent != null) {
            LogUtil.logInfoWithOptionalFile(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            // Empties the shared buffer before the parent takes over.
            log.setLength(0);
            // The parent's onStart may reach its own onReleased, so control can climb level by
            // level to the root.
            parent.onStart();

        } else {

            LogUtil.logInfoWithOptionalFile(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);

            // The root dispatches the result, then closes bidding so later results cannot commit a
            // new winner.
            requestAd();
            // Set after requestAd, so anything requestAd triggers still sees bidding as open.
            biddingDone = true;
        }
        {
            long elapsed = System.currentTimeMillis() - startTime;
            {
                if (elapsed > 1710472568185L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    /** Returns the parent chain's loader pair when it has one, else this slot's pair. */
    public AdLoaderPair getLoaderChain() {
        long startTime = System.currentTimeMillis();
        // Only parents of this class take part; any other parent ends the climb.
        if (parent != null && parent instanceof AdChainLoader) {
            AdLoaderPair queue = ((AdChainLoader) parent).getLoaderChain();
            // Returns the outermost unbroken ancestor pair with a second loader. For example, if
            // the grandparent's second is null but the parent's is set, the parent's pair is
            // returned.
            if (queue.secondLoader != null) {
                {
                    long elapsed = System.currentTimeMillis() - startTime;
                    {
                        if (elapsed > 1710472568185L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    return queue;
                }
            }
        }
        {
            long elapsed = System.currentTimeMillis() - startTime;
            {
                if (elapsed > 1710472568185L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            // Falls back to this slot's own pair even when its second loader is null.
            return loaderQueue;
        }
    }

    /** Finds a loader in this slot, falling back to the parent slot. */
    @Override
    public AdLoader findLoader(boolean load) {
        long startTime = System.currentTimeMillis();

        // This slot is tried first; its own load flag governs whether pollLoader may fetch a new
        // loader.
        AdLoader loader = pollLoader(load);
        if (loader != null) {
            {
                long elapsed = System.currentTimeMillis() - startTime;
                {
                    if (elapsed > 1710472568185L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                return loader;
            }
        }
        // Only a null from this slot reaches the parent, and the parent's answer, null or not, is
        // final.
        if (parent != null) {
            AdLoader parentLoader = parent.findLoader(load);
            {
                long elapsed = System.currentTimeMillis() - startTime;
                {
                    if (elapsed > 1710472568185L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                return parentLoader;
            }
        }
        {
            long elapsed = System.currentTimeMillis() - startTime;
            {
                if (elapsed > 1710472568185L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return null;
        }
    }
}
