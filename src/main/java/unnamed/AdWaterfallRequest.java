/*
 * Runs one level of an ad waterfall. canRequest and showAd look at the loader returned by
 * pollLoader and, when it is missing or unusable, swap in a fallback or defer to nextLevel. The
 * static loadAndShowAd does the showing for any AdChainLoader level: it picks a loader, replaces
 * it when it is ready or expired, may replace it with the result of findUpgradeLoader(s), and then
 * shows a copy of the chosen loader unless the manager intercepts it. Failures reach adListener as
 * a CodeLabel. Level state such as fallbackLoaders, statusLog and realtimeShow is read and changed
 * in place by these calls.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

public class AdWaterfallRequest extends AdChainLoader {

    public AdWaterfallRequest(Profile2 profile) {
        super(profile);
        // positionId and levelLabel are read right after super(profile), so they hold whatever the
        // parent constructor left in them.
        logPrefix = 
                StringCodec.decode(new byte[]{}, new byte[]{})
                + positionId
                + StringCodec.decode(new byte[]{}, new byte[]{})
                + profile.getDescription()
                + StringCodec.decode(new byte[]{}, new byte[]{})
                + levelLabel
                + StringCodec.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean canRequest() {
        long __s = System.currentTimeMillis();
        // pollLoader(true) yields the loader this level would use; a null result hands the whole
        // decision to nextLevel below.
        AdLoader bestLoader = pollLoader(true);
        if (bestLoader != null) {
            AdLoader fLoader;
            // The loader is swapped only when it is in an active state (ready to show, loading or
            // bidding) and is also isReady or expired; any other combination keeps it and answers
            // true.
            if ((bestLoader.isReadyToShow() || bestLoader.isLoading() || bestLoader.isBidding())
                    && (bestLoader.isReady() || AdLoaderWrapper.isLoaderExpired(bestLoader))) {
                fLoader = bestLoader;
                // The current loader cannot be used; switch to a fallback and check again
                AdLoader fallback = pickFallbackLoader(bestLoader.isBidding());
                // The bidding flag of the loader being replaced is passed to pickFallbackLoader.
                if (fallback != null) {
                    LogUtil.logInfoWithOptionalFile(logTag, logPrefix +
                            StringCodec.decode(new byte[]{}, new byte[]{})
                            + fallback.getSummary(), logFile);
                    statusLog.append(StringCodec.decode(new byte[]{}, new byte[]{}));
                    // The old loader is discarded before the fallback becomes current, then
                    // canRequest recurses so the fallback is judged by the same rule; recursion
                    // goes on as long as each new loader fails the check and another fallback is
                    // found.
                    discardLoader(fLoader);
                    setCurrentLoader(fallback);
                    boolean cr = canRequest();
                    long __e = System.currentTimeMillis();
                    if (__e - __s > 1710472568202L) {
                        System.out.println(__e - __s + StringCodec.decode(new byte[]{}, new byte[]{}));
                    }
                    return cr;
                } else {
                    long __e = System.currentTimeMillis();
                    if (__e - __s > 1710472568202L) {
                        System.out.println(__e - __s + StringCodec.decode(new byte[]{}, new byte[]{}));
                    }
                    // No fallback was found, so this level answers false and nextLevel is not
                    // consulted on this path.
                    return false;
                }
            } else {
                long __e = System.currentTimeMillis();
                if (__e - __s > 1710472568202L) {
                    System.out.println(__e - __s + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                // A loader outside the swap condition, for example one that is not ready to show,
                // not loading and not bidding, counts as requestable.
                return true;
            }
        } else if (nextLevel != null) {
            // Reached only when this level has no loader; the answer is whatever the next level
            // reports, recursively down the chain.
            boolean back = nextLevel.canRequest();
            long __e = System.currentTimeMillis();
            if (__e - __s > 1710472568202L) {
                System.out.println(__e - __s + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return back;
        } else {
            long __e = System.currentTimeMillis();
            if (__e - __s > 1710472568202L) {
                System.out.println(__e - __s + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            // Last level and no loader, so nothing can be requested.
            return false;
        }
    }

    @Override
    public void showAd(Activity activity, final int resultCode) {
        long __s = System.currentTimeMillis();
        // Passes this level itself, so the same static routine can serve any AdChainLoader level.
        loadAndShowAd(this, activity, resultCode);
        long __e = System.currentTimeMillis();
        if (__e - __s > 1710472568202L) {
            System.out.println(__e - __s + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Re-entered when level.showAd is called again on a fallback or on nextLevel, as long as those
     * levels are AdWaterfallRequest instances.
     */
    public static void loadAndShowAd(AdChainLoader level, Activity activity, int resultCode) {
        long __s = System.currentTimeMillis();
        LogUtil.logInfo(level.logTag, level.logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}));
        AdLoader best = level.pollLoader(true);
        // fallback is computed up front from fallbackLoaders and is null when that list is empty.
        AdLoader fallback = selectBestLoader(level.fallbackLoaders);
        // Any non-empty fallback list triggers a manager refresh for requestKey, whichever branch
        // follows.
        if (level.fallbackLoaders.size() > 0) {
            level.getManager().refresh(level.requestKey);
        }
        if (best == null) {
            // With no loader on the level, a fresh selection is made from adSources for
            // positionId; only the first entry is used, and an empty array leaves best null.
            AdLoader[] newBestLoaders = AdLoaderSelector.selectBestLoaders(level.positionId, level.adSources, null, true, false);
            if (newBestLoaders.length > 0) {
                best = newBestLoaders[0];
            }
            if (best != null) {
                // realtimeShow is set only when a loader was picked here at show time; the failure
                // paths below set it back to false.
                level.realtimeShow = true;
                level.setCurrentLoader(best);
            } else {
                LogUtil.logInfo(level.logTag, level.logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
        }

        if (best != null) {
            // best is bound to this level before its state is checked, on every path that has a
            // loader.
            best.bindToChain(level);
            LogUtil.logInfo(level.logTag, level.logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}));
            final boolean ready = best.isReady();
            boolean expired = AdLoaderWrapper.isLoaderExpired(best);
            // A ready or expired loader is not shown directly but replaced by a fallback;
            // lastErrorMsg records which case applied, with ready winning when both are true.
            if (ready || expired) {
                final String lastErrorMsg = ready ? StringCodec.decode(new byte[]{}, new byte[]{}) :
                        StringCodec.decode(new byte[]{}, new byte[]{});
                LogUtil.logInfo(level.logTag, level.logPrefix + lastErrorMsg + StringCodec.decode(new byte[]{}, new byte[]{}) + best.getSummary());
                // A precomputed fallback is taken out of fallbackLoaders as it becomes current;
                // otherwise best is discarded and findNextLoader searches for a replacement.
                if (fallback != null) {
                    level.fallbackLoaders.remove(fallback);
                    LogUtil.logInfoWithOptionalFile(level.logTag, level.logPrefix + StringCodec.decode(new byte[]{}, new byte[]{})
                            + fallback.getSummary(), level.logFile);
                } else {
                    level.discardLoader(best);
                    fallback = level.findNextLoader(best.isBidding(), true);
                    // A result identical to best counts as no fallback; otherwise showAd below
                    // would run again on the very loader just discarded.
                    if(fallback == best) {
                        fallback = null;
                    }
                    if (fallback != null) {
                        LogUtil.logInfoWithOptionalFile(level.logTag, level.logPrefix + StringCodec.decode(new byte[]{}, new byte[]{})
                                + fallback.getSummary(), level.logFile);
                    }
                }
                if (fallback != null) {
                    LogUtil.logInfo(level.logTag, level.logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}) + fallback.getSummary());
                    level.statusLog.append(StringCodec.decode(new byte[]{}, new byte[]{}));
                    // best is released before the fallback becomes current, then showAd runs again
                    // on the level so the whole selection repeats with the fallback in place.
                    level.releaseLoader(best, false);
                    level.setCurrentLoader(fallback);
                    level.showAd(activity, resultCode);
                } else {
                    LogUtil.logInfo(level.logTag, level.logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}));
                    // With no replacement, best is failed with the lastErrorMsg reason, and the
                    // listener gets code 503 carrying the same message.
                    best.onLoadFail(StringCodec.decode(new byte[]{}, new byte[]{}) + lastErrorMsg);
                    if (level.adListener != null) {
                        level.adListener.onAdFailed2(new CodeLabel(503, lastErrorMsg));
                    }
                }
                long __e = System.currentTimeMillis();
                if (__e - __s > 1710472568202L) {
                    System.out.println(__e - __s + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            LogUtil.logDebugChunked(level.logTag, level.logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}) + best.getSummary());
            AdLoader showLoader;
            // Single-loader mode asks findUpgradeLoader for one replacement; multi-loader mode
            // asks findUpgradeLoaders for a show loader plus a backup.
            if (!level.multiLoaderMode) {
                // The second argument tells whether LoaderCache holds a cached config for best.
                showLoader = level.findUpgradeLoader(best, LoaderCache.hasCachedConfig(best));
                if (showLoader != null) {
                    level.statusLog.append(StringCodec.decode(new byte[]{}, new byte[]{}));
                    // When an upgrade exists, best leaves the current slot; if it is not yet ready
                    // to show, it is parked as a pending loader under requestKey and the manager
                    // refreshes that key.
                    level.discardLoader(best);
                    level.setCurrentLoader(showLoader);
                    if (!best.isReadyToShow()) {
                        level.addPendingLoader(level.requestKey, best);
                        level.getManager().refresh(level.requestKey);
                    }

                    LogUtil.logDebugChunked(level.logTag, level.logPrefix + StringCodec.decode(new byte[]{}, new byte[]{})
                            + showLoader.getEcpmPrice() + StringCodec.decode(new byte[]{}, new byte[]{}) + best.getEcpmPrice() + StringCodec.decode(new byte[]{}, new byte[]{}));
                } else {
                    // No upgrade: if LoaderCache already reports best as ready, the show is
                    // abandoned with code -500 instead of using best; a best that is not ready to
                    // show is parked as pending, and one that is ready to show is marked used.
                    if(LoaderCache.isLoaderReady(best)) {
                        StringCodec.decode(new byte[]{}, new byte[]{});
                        LogUtil.logWarn(level.logTag, level.logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}));
                        AnalyticsReporter2.reportTaskEvent(best.getAdReporter(), 1);
                        if (!best.isReadyToShow()) {
                            level.statusLog.append(StringCodec.decode(new byte[]{}, new byte[]{}));
                            level.discardLoader(best);
                            level.addPendingLoader(level.requestKey, best);
                            level.getManager().refresh(level.requestKey);
                        } else {
                            LogUtil.logDebugChunked(level.logTag, level.logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}));
                            best.markUsed();
                        }
                        level.realtimeShow = false;
                        if(level.adListener != null) {
                            level.adListener.onAdFailed2(new CodeLabel(-500, StringCodec.decode(new byte[]{}, new byte[]{})));
                        }
                        long __e = System.currentTimeMillis();
                        if (__e - __s > 1710472568202L) {
                            System.out.println(__e - __s + StringCodec.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    } else {
                        // best is not ready in LoaderCache, so it becomes the loader to show.
                        showLoader = best;
                        LogUtil.logDebugChunked(level.logTag, level.logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}));
                    }
                }
            } else {
                // The first entry is the loader to show, the second its backup
                AdLoader[] newLoaders = level.findUpgradeLoaders(best, LoaderCache.hasCachedConfig(best));
                // newLoaders must hold at least two entries; either may be null, and backupLoader
                // goes to showWithBackup whichever branch sets showLoader.
                showLoader = newLoaders[0];
                AdLoader backupLoader = newLoaders[1];
                if(showLoader != null) {
                    // In multi-loader mode a best that is ready to show is marked used before it
                    // is discarded, which the single-loader upgrade path does not do.
                    if (best.isReadyToShow()) {
                        best.markUsed();
                    }
                    level.statusLog.append(StringCodec.decode(new byte[]{}, new byte[]{}));
                    level.discardLoader(best);
                    level.setCurrentLoader(showLoader);
                    if (!best.isReadyToShow()) {
                        level.addPendingLoader(level.requestKey, best);
                        level.getManager().refresh(level.requestKey);
                    }
                    // The task event is reported whenever LoaderCache already considers best
                    // ready, even though the upgrade replaces it.
                    if (LoaderCache.isLoaderReady(best)){
                        AnalyticsReporter2.reportTaskEvent(best.getAdReporter(), 1);
                    }

                    LogUtil.logDebugChunked(level.logTag, level.logPrefix + StringCodec.decode(new byte[]{}, new byte[]{})
                            + showLoader.getEcpmPrice() + StringCodec.decode(new byte[]{}, new byte[]{}) + best.getEcpmPrice() + StringCodec.decode(new byte[]{}, new byte[]{}));
                } else {
                    // With no upgrade, best is shown only if LoaderCache does not report it as
                    // ready; the ready case ends with code -500 just as in single-loader mode.
                    if (!LoaderCache.isLoaderReady(best)) {
                        showLoader = best;
                        LogUtil.logDebugChunked(level.logTag, level.logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}));
                    } else {
                        StringCodec.decode(new byte[]{}, new byte[]{});
                        LogUtil.logWarn(level.logTag, level.logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}));
                        AnalyticsReporter2.reportTaskEvent(best.getAdReporter(), 1);
                        if (!best.isReadyToShow()) {
                            level.statusLog.append(StringCodec.decode(new byte[]{}, new byte[]{}));
                            level.discardLoader(best);
                            level.addPendingLoader(level.requestKey, best);
                            level.getManager().refresh(level.requestKey);
                        } else {
                            LogUtil.logDebugChunked(level.logTag, level.logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}));
                            best.markUsed();
                        }
                        level.realtimeShow = false;
                        if(level.adListener != null) {
                            level.adListener.onAdFailed2(new CodeLabel(-500, StringCodec.decode(new byte[]{}, new byte[]{})));
                        }
                        long __e = System.currentTimeMillis();
                        if (__e - __s > 1710472568202L) {
                            System.out.println(__e - __s + StringCodec.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                }
                // In multi-loader mode showWithBackup runs first, and the show below still runs
                // afterwards under the same interception check.
                if (level.getManager() != null && !level.getManager().isIntercepted(null, showLoader)) {
                    AdShowHelper.showWithBackup(showLoader, best, backupLoader);
                }
            }

            // If the loader is not intercepted, the object shown is the copy built from the
            // level's context, manager, params, config and listener and bound to the level; an
            // intercepted loader, or a null manager, goes to handleLoader instead.
            if (level.getManager() != null && !level.getManager().isIntercepted(null, showLoader)) {
                AdLoader tmpLoader = showLoader.copy(level.loaderContext, level.getManager(), level.requestParams, level.positionConfig, level.adListener);
                tmpLoader.bindToChain(level);
                tmpLoader.showWithCode(activity, resultCode);
            } else {
                level.handleLoader(showLoader);
            }
        } else {
            // No loader on this level: hand over to the next level if there is one
            if (level.nextLevel != null) {
                LogUtil.logInfo(level.logTag, level.logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}));
                // Delegation passes the same activity and resultCode; this level's realtimeShow is
                // left unchanged.
                level.nextLevel.showAd(activity, resultCode);
            } else {
                LogUtil.logInfo(level.logTag, level.logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}));
                level.realtimeShow = false;
                int code;
                String msg;
                // Last level and no loader anywhere: code 509 when the manager reports
                // positionConfig as rejected, otherwise 500.
                if(level.getManager().isRejected(level.positionConfig)) {
                    code = 509;
                    msg = StringCodec.decode(new byte[]{}, new byte[]{});
                } else {
                    code = 500;
                    msg = StringCodec.decode(new byte[]{}, new byte[]{});
                }
                if(level.adListener != null) {
                    level.adListener.onAdFailed2(new CodeLabel(code, msg));
                }
            }
        }
        long __e = System.currentTimeMillis();
        if (__e - __s > 1710472568202L) {
            System.out.println(__e - __s + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Picks the loader with the highest getEcpmPrice, then getSortPriority, then getSortEcpm
    private static AdLoader selectBestLoader(List<AdLoader> loaders) {
        long __s = System.currentTimeMillis();
        AdLoader selectedLoader = null;

        // Example: prices 5, 8, 8 with priorities 1, 2, 3 pick the third, because the price ties
        // with the second and its priority is higher. A loader that ties on all three keys keeps
        // the earlier one, and an empty list returns null.
        for(AdLoader loader : loaders) {
            if (selectedLoader == null) {
                selectedLoader = loader;
            } else if (selectedLoader.getEcpmPrice() != loader.getEcpmPrice()) {
                if (selectedLoader.getEcpmPrice() < loader.getEcpmPrice()) {
                    selectedLoader = loader;
                }
            } else if (selectedLoader.getPriority() != loader.getPriority()) {
                if (selectedLoader.getPriority() < loader.getPriority()) {
                    selectedLoader = loader;
                }
            } else if (selectedLoader.getSortEcpm() < loader.getSortEcpm()) {
                selectedLoader = loader;
            }
        }
        long __e = System.currentTimeMillis();
        if (__e - __s > 1710472568202L) {
            System.out.println(__e - __s + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return selectedLoader;
    }
}
