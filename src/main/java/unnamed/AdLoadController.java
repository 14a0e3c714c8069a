/*
 * Acts as an ad slot that holds one current loader (headLoader and tailLoader are inherited
 * fields) and reports load results to the inherited adListener. It can also swap a loader that was
 * already shown or has expired for a fresh one taken from the inherited pool. create attaches a
 * loader. doLoad and onLoaderLoaded both lead into startLoad, which sets the shared loaded flag
 * and posts notifyLoaded or notifyFailed through HandlerUtils.postToMainThread. findLoader,
 * canRequest and showAd act only on what loaded and getNextLoader report. showAd refuses to show
 * until startLoad has set loaded to true, and clears it again when a ready loader must be dropped.
 * Most methods wrap their body in an elapsed-time check that prints only past a fixed threshold.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * Ad slot that loads and shows ads from a chain of loaders.
 */
public class AdLoadController extends AbstractAdSlot {
    /**
     * Builds logTag from groupId and priority, read after super(profile), plus the profile
     * description and a cache note whose text depends on AdSwitchConfig.isEnabled(). Every log
     * line this class writes starts with logTag.
     */
    public AdLoadController(Profile2 profile) {
        super(profile);
        String cacheInfo = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (AdSwitchConfig.isEnabled()) {
            cacheInfo = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        logTag = StringDecoder.decode(new byte[]{}, new byte[]{})
                + groupId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                profile.getDescription() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                priority +
                StringDecoder.decode(new byte[]{}, new byte[]{})
                + cacheInfo
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Success callback: logs the result, then calls onAdLoaded only when a listener is set.
     * startLoad posts it to the main-thread handler instead of calling it inline.
     */
    private void notifyLoaded() {
        long startTime = System.currentTimeMillis();
        LogUtil.logInfoWithOptionalFile(logName,
                logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                enabled);
        if (adListener != null) {
            adListener.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568199L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failure counterpart of notifyLoaded. It passes a fixed message to onAdFailed and, unlike
     * notifyLoaded, writes no log line of its own.
     */
    private void notifyFailed() {
        long startTime = System.currentTimeMillis();
        if (adListener != null) {
            adListener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568199L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replays the current head loader's result through onLoaderLoaded, which returns quietly when
     * headLoader is null. onStart schedules this on the main thread.
     */
    private void runLoadedAd() {
        long startTime = System.currentTimeMillis();
        onLoaderLoaded(headLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568199L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Makes loader both head and tail of this slot.
     */
    private void attachLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        headLoader = loader;
        tailLoader = loader;
        // Takes ownership only when the loader's slot is null or is not an AdLoadController. A
        // loader already bound to any AdLoadController instance keeps that binding unchanged.
        if (loader.getAdSlot() == null || !(loader.getAdSlot() instanceof AdLoadController)) {
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The loader is detached first, then head and tail are assigned again. This leaves
            // both pointing at loader whatever detachLoader did to them, and setAdSlot(this)
            // routes later callbacks here.
            detachLoader(loader);
            headLoader = loader;
            tailLoader = loader;
            loader.setAdSlot(this);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568199L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Factory that pairs a new controller with its first loader. A null loader throws
     * NullPointerException inside attachLoader at getAdSlot().
     */
    public static AdLoadController create(Profile2 profile, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdLoadController loadController = new AdLoadController(profile);
        loadController.attachLoader(loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568199L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadController;
    }

    /**
     * Turns a finished loader into a slot outcome. When isEmpty() is true it returns early and
     * leaves loaded unchanged.
     */
    private void startLoad(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568199L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The loaded flag follows the argument loader's loadSucceeded, even though the summary
        // logged below describes getNextLoader(). The listener is told through a posted task, so
        // it hears about the result after this method returns.
        if (loader.loadSucceeded) {
            loaded = true;
            AdLoader nextLoader = getNextLoader();
            // Stays empty when there is no next loader, so the second log line still prints with
            // just the tag.
            String loadedInfo = "";
            if (nextLoader != null) {
                loadedInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getAdType()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getPositionId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getStatusInfo()
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            LogUtil.logInfoWithOptionalFile(logName,
                    logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + loader.getSourceName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + loader.getPositionId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + loader.getPositionId(),
                    enabled);
            LogUtil.logInfoWithOptionalFile(logName,
                    logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + loadedInfo,
                    enabled);
            HandlerUtils.postToMainThread(() -> notifyLoaded());
        } else {
            // A failed load clears loaded, so a later showAd dispatches the -500 event instead of
            // showing anything.
            loaded = false;
            HandlerUtils.postToMainThread(() -> notifyFailed());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568199L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the loader, then delegates to startLoad. Unlike onLoaderLoaded there is no null check,
     * so a null loader throws at getSourceName().
     */
    @Override
    public void doLoad(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        LogUtil.logInfoWithOptionalFile(logName,
                logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getSourceName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getPositionId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}),
                enabled);
        startLoad(loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568199L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a loader only while loaded is true; otherwise it always returns null.
     */
    @Override
    public AdLoader findLoader(boolean canRetry) {
        long startTime = System.currentTimeMillis();
        if (loaded) {
            // When a head exists, its getReadyLoader() result is returned as is, even if null. The
            // retry path below is not tried in that case.
            if (headLoader != null) {
                AdLoader nl = headLoader.getReadyLoader();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710472568199L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nl;
            }
            // A missing head with canRetry false gives null without touching the pool.
            if (!canRetry) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710472568199L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            // Fetches a replacement with the bidding flag false. A non-null replacement is
            // appended and the result comes from getNextLoader(). For example, with loaded true,
            // no head, canRetry true and a fetched loader L, L is appended and getNextLoader() is
            // returned. A null fetch falls through to the final null.
            AdLoader loader = fetchNextLoader(false);
            if (loader != null) {
                LogUtil.logInfoWithOptionalFile(logName,
                        logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + loader.getPositionId(),
                        enabled);
                appendLoader(loader);
                AdLoader nl = getNextLoader();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710472568199L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nl;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568199L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Does no work here beyond the timing wrapper.
     */
    @Override
    public void onReleased() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568199L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing when the slot is empty.
     */
    @Override
    public void onStart() {
        long startTime = System.currentTimeMillis();
        if (isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568199L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else {
            // Calls headLoader.getPositionId() directly, so this branch expects a non-null
            // headLoader whenever isEmpty() is false. The replay is queued with runOnMainThread
            // and a false flag.
            LogUtil.logInfo(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + headLoader.getPositionId());
            HandlerUtils.runOnMainThread(() -> runLoadedAd(), false);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568199L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does no work here beyond the timing wrapper.
     */
    @Override
    public void onEmpty() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568199L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports whether the slot has a loader worth requesting with, and replaces a stale one along
     * the way. It returns false when getNextLoader() is null.
     */
    @Override
    public boolean canRequest() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = getNextLoader();
        if (loader == null) {
            boolean canRequest = false;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568199L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return canRequest;
        }
        // A loader counts as stale only if it came from cache, preload or bidding and is also
        // shown or expired. A loader that is none of cached, preloaded or bidding is accepted even
        // when shown.
        if ((loader.isCached() || loader.isPreloaded() || loader.isBidding()) &&
                (loader.isShown() || AdLoaderWrapper.isLoaderExpired(loader))) {
            // The replacement is fetched with the stale loader's bidding flag. The old loader is
            // detached, the new one appended, and canRequest runs again to check the newcomer. For
            // example, a cached and shown loader replaced by a fresh N returns true on the second
            // pass. The recursion ends when a pass finds a non-stale loader or the fetch returns
            // null.
            AdLoader newLoader = fetchNextLoader(loader.isBidding());
            if (newLoader != null) {
                LogUtil.logInfoWithOptionalFile(logName,
                        logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + newLoader.getPositionId(),
                        enabled);
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                detachLoader(loader);
                appendLoader(newLoader);
                boolean z = canRequest();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710472568199L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return z;
            }
            // No replacement was available for a stale loader, so requesting is refused.
            boolean canRequest = false;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568199L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return canRequest;
        }
        boolean canRequest = true;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568199L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return canRequest;
    }

    /**
     * Shows the next loader, or a replacement, on the given activity. Each early exit reports
     * through dispatchEvent or adListener.onAdFailed2 and never throws.
     */
    @Override
    public void showAd(Activity activity, int i) {
        long startTime = System.currentTimeMillis();
        LogUtil.logInfoWithOptionalFile(logName,
                logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                enabled);
        // Showing before a successful startLoad dispatches code -500 and returns.
        if (!loaded) {
            LogUtil.logInfoWithOptionalFile(logName,
                    logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    enabled);
            dispatchEvent(new CodeLabel(-500, StringDecoder.decode(new byte[]{},
                    new byte[]{})));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568199L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader loader = getNextLoader();
        // With no loader available, the slot reports 506 to the listener when the manager's flag 8
        // is set and a listener exists. Otherwise it dispatches event 509.
        if (loader == null) {
            if (getManager() != null && getManager().isFlag8Set() && adListener != null) {
                adListener.onAdFailed2(new CodeLabel(506,
                        StringDecoder.decode(new byte[]{}, new byte[]{})));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710472568199L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            LogUtil.logInfoWithOptionalFile(logName,
                    logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    enabled);
            dispatchEvent(new CodeLabel(509, StringDecoder.decode(new byte[]{},
                    new byte[]{})));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568199L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Binds the loader to this slot before any check, so its callbacks arrive here even if it
        // is swapped out below.
        loader.setAdSlot(this);
        LogUtil.logInfoWithOptionalFile(logName,
                logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                enabled);
        boolean shown = loader.isShown();
        boolean expired = AdLoaderWrapper.isLoaderExpired(loader);
        // failReason records which check failed, shown taking precedence over expired.
        if (shown || expired) {
            String failReason = shown ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.logInfoWithOptionalFile(logName,
                    logTag + failReason
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + loader.getPositionId(),
                    enabled);
            detachLoader(loader);
            // Polls a replacement using the stale loader's bidding flag. Getting the same instance
            // back counts as no replacement, so the stale loader is not shown again.
            AdLoader newLoader = pollLoader(loader.isBidding(), true);
            if (newLoader == loader) {
                newLoader = null;
            }
            if (newLoader != null) {
                LogUtil.logInfoWithOptionalFile(logName,
                        logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + newLoader.getPositionId(),
                        enabled);
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The old loader is unlinked and the replacement appended, then showAd recurses
                // with the same activity and int argument to run every check on the newcomer.
                unlinkLoader(loader, false);
                appendLoader(newLoader);
                showAd(activity, i);
            } else {
                LogUtil.logInfoWithOptionalFile(logName,
                        logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                        enabled);
                // With no replacement, the loader is marked show-failed. The flag-8 path reports
                // 506 to the listener; otherwise the failure is reported through dispatchEvent as
                // code 503 carrying failReason.
                if (getManager() != null && getManager().isFlag8Set() && adListener != null) {
                    loader.markShowFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    adListener.onAdFailed2(new CodeLabel(506,
                            StringDecoder.decode(new byte[]{}, new byte[]{})));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1710472568199L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                loader.markShowFailed(StringDecoder.decode(new byte[]{}, new byte[]{}) + failReason);
                dispatchEvent(new CodeLabel(503, failReason));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568199L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.logDebugChunked(logName, logTag + StringDecoder.decode(new byte[]{},
                new byte[]{}) + loader.getPositionId());
        // usePre comes from whether LoaderCache holds a cached config for this loader, and it is
        // passed to both lookup variants.
        boolean usePre = LoaderCache.hasCachedConfig(loader);
        AdLoader chainLoader = loader;
        AdLoader preShowLoader = null;
        // With verbose false, a single alternative comes from lookupLoader. With verbose true,
        // lookupLoaderPair returns the alternative in slot 0 and a pre-show backup in slot 1.
        if (!verbose) {
            chainLoader = lookupLoader(chainLoader, usePre);
            // A found alternative replaces loader in the chain. If the original was not cached, it
            // is cached under requestId and the manager's showAd(requestId) is called.
            if (chainLoader != null) {
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                detachLoader(loader);
                appendLoader(chainLoader);
                if (!loader.isCached()) {
                    cacheLoader(requestId, loader);
                    getManager().showAd(requestId);
                }
                LogUtil.logDebugChunked(logName, logTag + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + chainLoader.getEcpmInfo() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        loader.getEcpmInfo() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (LoaderCache.isLoaderReady(loader)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                LogUtil.logWarn(logName, logTag +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (loader.isCached()) {
                    LogUtil.logDebugChunked(logName, logTag +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loader.removeFromCache();
                }
                AnalyticsReporter2.reportTaskEvent(loader.getReportInfo(),
                        1);
                loaded = false;
                if (adListener != null) {
                    adListener.onAdFailed2(new CodeLabel(-500,
                            StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710472568199L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            } else {
                // No alternative and not ready, so the original loader is shown itself.
                LogUtil.logDebugChunked(logName,
                        logTag +
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                chainLoader = loader;
            }
        } else {
            AdLoader[] loaders = lookupLoaderPair(chainLoader, usePre);
            chainLoader = loaders[0];
            preShowLoader = loaders[1];
            if (chainLoader != null) {
                // In the paired branch the original is removed from cache before the swap. The
                // task event is reported here only when the original is still ready in
                // LoaderCache.
                if (loader.isCached()) {
                    loader.removeFromCache();
                }
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                detachLoader(loader);
                appendLoader(chainLoader);
                if (!loader.isCached()) {
                    cacheLoader(requestId, loader);
                    getManager().showAd(requestId);
                }
                if (LoaderCache.isLoaderReady(loader)) {
                    AnalyticsReporter2.reportTaskEvent(loader.getReportInfo(),
                            1);
                }
                LogUtil.logDebugChunked(logName,
                        logTag +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + chainLoader.getEcpmInfo() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpmInfo() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (LoaderCache.isLoaderReady(loader)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                LogUtil.logWarn(logName, logTag +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (loader.isCached()) {
                    LogUtil.logDebugChunked(logName,
                            logTag +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loader.removeFromCache();
                }
                AnalyticsReporter2.reportTaskEvent(loader.getReportInfo(), 1);
                loaded = false;
                if (adListener != null) {
                    adListener.onAdFailed2(new CodeLabel(-500, StringDecoder.decode(new byte[]{},
                            new byte[]{})));
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710472568199L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            } else {
                LogUtil.logDebugChunked(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                chainLoader = loader;
            }
            // When the manager exists and the ECPM is not below its limit,
            // AdShowHelper.showWithBackup receives the chosen loader, the original and the backup.
            // The copy-and-show step below runs as well, so in this branch both happen.
            if (manager != null && !manager.isBidEcpmBelowLimit(null, chainLoader)) {
                AdShowHelper.showWithBackup(chainLoader, loader, preShowLoader);
            }
        }
        // Shows a copy of chainLoader built with this slot's context, manager, config, placement
        // and listener, bound to this slot. When there is no manager, or the ECPM is below the
        // limit, chainLoader is only passed to reportLoaded.
        if (manager != null && !manager.isBidEcpmBelowLimit(null, chainLoader)) {
            AdLoader loader1 = chainLoader.copy(context,
                    getManager(),
                    adConfig,
                    placementId,
                    adListener);
            loader1.setAdSlot(this);
            loader1.show(activity, i);
        } else {
            reportLoaded(chainLoader);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568199L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Entry point for a loader's load callback. A null loader is ignored, which lets runLoadedAd
     * pass a missing head safely; otherwise it logs and hands the loader to startLoad.
     */
    @Override
    public void onLoaderLoaded(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568199L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else {
            LogUtil.logInfoWithOptionalFile(logName, logTag +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            loader.getSourceName() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                    enabled);
            startLoad(loader);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568199L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
