/*
 * Keeps a usable ad loader at the head of this slot's loader list, swapping in a fallback when a
 * loader has failed or expired. canRequest checks the loader from getNextLoader and, if it is
 * stale, swaps in one from fetchNextLoader and checks again by recursion. showAd takes or selects
 * a head loader and re-enters itself after any fallback swap. It then either picks a better loader
 * (compareLoaders and lookupLoader) or builds a chain (getLoaderChain), depending on the inherited
 * verbose flag, before creating and showing an inner loader. All paths share the inherited loaders
 * list, log, loaded flag and requestId, and every swap detaches the old loader before appending
 * the new one.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 备用广告加载器，在广告展示时处理加载器的选择、切换和加载逻辑。
 */
public class FallbackAdLoader2 extends AdLoaderController {
    private static final String TAG = "FallbackAdLoader2";

    /**
     * 构造方法，初始化备用广告加载器。
     *
     * @param profile 广告策略，包含广告配置信息。
     */
    public FallbackAdLoader2(Profile2 profile) {
        // The super constructor must run first because logTag reads the inherited groupId and
        // priority. Every log message in this class is prefixed with logTag.
        super(profile);

        // 设置日志标签，用于标识该加载器的行为
        logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + groupId + StringDecoder.decode(new byte[]{}, new byte[]{})
                + profile.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 判断当前加载器是否可以进行广告请求。
     *
     * @return 如果可以请求展示，则返回true；否则返回false。
     */
    @Override
    public boolean canRequest() {
        // The start time is used only for the elapsed-time check that runs before each return; the
        // printout happens only when the elapsed time exceeds the fixed threshold.
        long lNow = System.currentTimeMillis();

        // 获取下一个加载器
        AdLoader loader = getNextLoader();
        // If getNextLoader returns null, control falls to the final return false.
        if (loader != null) {
            // 如果加载器已附加、已准备好或正在竞价，且已失败或已过期，则切换加载器
            if ((loader.isAttached() || loader.isReady() || loader.isBidding())
                    && (loader.isFailed() ||
                    AdLoaderWrapper.isLoaderExpired(loader))) {
                // 获取备用加载器
                AdLoader nextLoader = fetchNextLoader(loader.isBidding());
                // A replacement is needed only when the loader is attached, ready or bidding and
                // is also failed or expired; whether it was bidding is passed on to
                // fetchNextLoader.
                if (nextLoader != null) {
                    LogUtil.logInfoWithOptionalFile(TAG,
                            logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getLoaderName(), enabled);
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // 解除当前加载器并附加新加载器
                    detachLoader(loader);
                    // The stale loader is detached before the replacement is appended, so the
                    // recursive call below checks the list as it is after the swap.
                    appendLoader(nextLoader);
                    // The recursion stops when the head loader is usable (true), when there is no
                    // head loader (false), or when no replacement is found (false).
                    boolean rst = canRequest();
                    long lEndTimer = System.currentTimeMillis() - lNow;
                    if (lEndTimer > 1710472568198L) {
                        System.out.println(lEndTimer + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return rst;
                } else {
                    long lEndTimer = System.currentTimeMillis() - lNow;
                    if (lEndTimer > 1710472568198L) {
                        System.out.println(lEndTimer + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false; // 无可用加载器
                }
            } else {
                long lEndTimer = System.currentTimeMillis() - lNow;
                if (lEndTimer > 1710472568198L) {
                    System.out.println(lEndTimer + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // A loader that is not stale counts as requestable, and so does one that is not
                // yet attached, ready or bidding; for example, a loader in none of those states
                // returns true even if it has failed.
                return true; // 加载器可用
            }
        }
        long lEndTimer = System.currentTimeMillis() - lNow;
        if (lEndTimer > 1710472568198L) {
            System.out.println(lEndTimer + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false; // 无可用加载器
    }

    /**
     * 显示广告，并处理加载器的选择和切换。
     *
     * @param activity    广告展示的Activity
     * @param supportCode 传给加载器展示的参数
     */
    @Override
    public void showAd(Activity activity, int supportCode) {
        long lNow = System.currentTimeMillis();

        LogUtil.logInfoWithOptionalFile(TAG,
                logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);

        // 获取下一个加载器
        AdLoader adLoader = getNextLoader();
        if (adLoader == null) {
            // With no queued loader, the best candidate for groupId is selected and appended, and
            // loaded is set to true. An empty result leaves adLoader null and leads to the error
            // branch at the end.
            AdLoader[] nextLoaders = AdLoaderSelector.selectBestLoaders(groupId, manager,
                    null, true, false);
            adLoader = nextLoaders.length > 0 ? nextLoaders[0] : null;
            if (adLoader != null) {
                loaded = true;
                appendLoader(adLoader);
            } else {
                LogUtil.logInfo(TAG,
                        logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // The head of the loaders list is captured here and serves as the fallback if adLoader
        // turns out to be stale.
        AdLoader expectedNextLoader = null;
        if (loaders.size() > 0) {
            expectedNextLoader = loaders.get(0);
        }
        if (adLoader != null) {
            // 将加载器绑定到当前广告位
            adLoader.bindTo(this);
            LogUtil.logInfoWithOptionalFile(TAG,
                    logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);

            // 如果加载器失败或者过期，则切换到备用加载器
            boolean failed = adLoader.isFailed();
            boolean expired = AdLoaderWrapper.isLoaderExpired(adLoader);
            // A failed or expired loader is never shown. The error text depends on which check
            // fired, and failed takes precedence when both hold.
            if (failed || expired) {
                final String error;
                if (failed) {
                    error = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    error = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                LogUtil.logInfoWithOptionalFile(TAG,
                        logTag + error + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderName(), enabled);

                // 备用加载器
                if (expectedNextLoader != null) {
                    LogUtil.logInfoWithOptionalFile(TAG,
                            logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + expectedNextLoader.getLoaderName(), enabled);
                } else {
                    detachLoader(adLoader);
                    expectedNextLoader = fetchLoader(adLoader.isBidding(), true);
                    if (expectedNextLoader == adLoader) {
                        expectedNextLoader = null;
                    }
                    if(expectedNextLoader != null){
                        LogUtil.logInfoWithOptionalFile(TAG,
                                logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + expectedNextLoader.getLoaderName(), enabled);
                    }
                }
                if (expectedNextLoader != null) {
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The stale loader is unlinked and the fallback appended, then showAd runs
                    // again from the start against the new head loader.
                    unlinkLoader(adLoader, false);
                    appendLoader(expectedNextLoader);
                    showAd(activity, supportCode); // 重新显示广告
                } else {
                    LogUtil.logInfoWithOptionalFile(TAG,
                            logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                    // With no fallback at all, the loader is marked failed and code 503 is
                    // dispatched, and this call shows nothing.
                    adLoader.markFailed(StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                    // 触发广告加载失败回调
                    dispatchEvent(new CodeLabel(503, error));
                }
                long lEndTimer = System.currentTimeMillis() - lNow;
                if (lEndTimer > 1710472568198L) {
                    System.out.println(lEndTimer + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // 记录加载器状态
            LogUtil.logDebugChunked(TAG,
                    logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderName());

            // isReady comes from whether LoaderCache holds a config for this loader and steers
            // both lookupLoader and getLoaderChain.
            boolean isReady = LoaderCache.hasCachedConfig(adLoader);
            // 最终用于展示的加载器
            AdLoader loader = adLoader;
            if (!verbose) {
                // A negative comparison means the queued loader is preferred. It is detached and
                // re-appended, and it becomes the loader that is then offered to lookupLoader.
                int cmpResult = compareLoaders(adLoader, expectedNextLoader);
                if (cmpResult < 0) {
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    detachLoader(expectedNextLoader);
                    appendLoader(expectedNextLoader);
                    loader = expectedNextLoader;
                }
                // A non-null result replaces the current loader. If the replaced loader is not
                // attached, it is cached under requestId and the manager is notified, so it stays
                // available instead of being dropped.
                AdLoader nextLoader = lookupLoader(loader, isReady);
                if (nextLoader != null) {
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                    // 解除旧的加载器，并附加新的加载器
                    detachLoader(loader);
                    appendLoader(nextLoader);

                    if (!loader.isAttached()) {
                        cacheLoader(requestId, loader);
                        getManager().showShowAd(requestId);
                    }
                    LogUtil.logDebugChunked(TAG,
                            logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getLoaderId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                    );
                    loader = nextLoader;
                } else {
                    // 没有更优的加载器时，若当前加载器已就绪则结束本次展示
                    if(LoaderCache.isLoaderReady(loader)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        LogUtil.logWarn(TAG, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));

                        loaded = false;
                        AnalyticsReporter2.reportTaskEvent(loader.getReport(), 1);
                        if (!loader.isAttached()) {
                            cacheLoader(requestId, loader);
                            getManager().showShowAd(requestId);
                        } else {
                            LogUtil.logDebugChunked(TAG, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            loader.release();
                        }
                        if (adListener != null) {
                            adListener.onAdFailed2(new CodeLabel(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long lEndTimer = System.currentTimeMillis() - lNow;
                        if (lEndTimer > 1710472568198L) {
                            System.out.println(lEndTimer + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }else{
                        LogUtil.logDebugChunked(TAG, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            } else {
                // getLoaderChain returns at least two slots: index 0 is the loader to show (null
                // if none) and index 1 is the backup passed to AdShowHelper.
                AdLoader arr[] = getLoaderChain(adLoader, isReady);
                loader = arr[0];
                expectedNextLoader = arr[1];
                if (loader != null) {
                    // The original loader is released first if attached. It is then detached, and
                    // cached with a manager notification only if it is no longer attached.
                    if (adLoader.isAttached()) {
                        adLoader.release();
                    }
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                    // 解除旧的加载器，并附加新的加载器
                    detachLoader(adLoader);
                    appendLoader(loader);

                    if (!adLoader.isAttached()) {
                        cacheLoader(requestId, adLoader);
                        getManager().showShowAd(requestId);
                    }
                    // A task event is reported for the replaced loader only when LoaderCache
                    // reports it ready.
                    if (LoaderCache.isLoaderReady(adLoader)) {
                        AnalyticsReporter2.reportTaskEvent(adLoader.getReport(), 1);
                    }
                    LogUtil.logDebugChunked(TAG,
                            logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                    );
                } else {
                    // 没有更优的加载器时，若当前加载器已就绪则结束本次展示
                    if(LoaderCache.isLoaderReady(adLoader)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        LogUtil.logWarn(TAG, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));

                        loaded = false;
                        AnalyticsReporter2.reportTaskEvent(adLoader.getReport(), 1);
                        if (!adLoader.isAttached()) {
                            cacheLoader(requestId, adLoader);
                            getManager().showShowAd(requestId);
                        } else {
                            LogUtil.logDebugChunked(TAG, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            adLoader.release();
                        }
                        if (adListener != null) {
                            adListener.onAdFailed2(new CodeLabel(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long lEndTimer = System.currentTimeMillis() - lNow;
                        if (lEndTimer > 1710472568198L) {
                            System.out.println(lEndTimer + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }else{
                        LogUtil.logDebugChunked(TAG, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The ready case mirrors the non-verbose branch. Otherwise the original
                        // loader itself is shown.
                        loader = adLoader;
                    }
                }
                // The verbose path passes the chosen loader, the original loader and the backup to
                // AdShowHelper, then falls through to the shared show step below.
                if (manager != null && !manager.isBidEcpmBelowLimit(null, loader)) {
                    AdShowHelper.showWithBackup(loader, adLoader, expectedNextLoader);
                }
            }
            // The shared final step applies to both paths. It shows only when a manager exists and
            // the loader's bid eCPM is not below the limit; otherwise it only calls reportLoaded.
            // The inner loader is bound to this slot so its callbacks reach this controller.
            if (manager != null && !manager.isBidEcpmBelowLimit(null, loader)) {
                AdLoader innerLoader = loader.createLoader(this.context, getManager(), adConfig, placementId, adListener);
                innerLoader.bindTo(this);
                innerLoader.show(activity, supportCode);
            } else {
                reportLoaded(loader);
            }
        } else {
            // 记录未找到加载器的日志
            LogUtil.logInfoWithOptionalFile(TAG,
                    logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);

            loaded = false;
            int code;
            String error;

            // With no loader to show, loaded is cleared and the failure code depends on page
            // state: 509 when the manager reports the placement's page ready, otherwise 500.
            if (getManager().isPageReady(placementId)) {
                code = 509;
                error = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                code = 500;
                error = StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            // 触发广告加载失败回调
            dispatchEvent(new CodeLabel(code, error));
        }

        long lEndTimer = System.currentTimeMillis() - lNow;
        if (lEndTimer > 1710472568198L) {
            System.out.println(lEndTimer + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Pulls linkedLoader (which may be null) out of whatever slot holds it and caches it under
     * this slot's requestId if it is unattached. adLoader must be non-null because it is
     * dereferenced unconditionally. An unattached adLoader is detached, cached and re-appended, so
     * it appears once, at the end of this slot's list.
     */
    @Override
    public void linkLoaders(AdLoader adLoader, AdLoader linkedLoader) {
        long lNow = System.currentTimeMillis();
        if (linkedLoader != null) {
            // 从原广告位解除该加载器
            if (linkedLoader.getSlot() != null) {
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                linkedLoader.getSlot().detachLoader(linkedLoader);
            }
            if (!linkedLoader.isAttached()) {
                cacheLoader(requestId, linkedLoader);
            }
        }

        if (!adLoader.isAttached()) {
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // 解除加载器后缓存并重新附加
            detachLoader(adLoader);
            cacheLoader(requestId, adLoader);
            appendLoader(adLoader);
        }
        long lEndTimer = System.currentTimeMillis() - lNow;
        if (lEndTimer > 1710472568198L) {
            System.out.println(lEndTimer + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
