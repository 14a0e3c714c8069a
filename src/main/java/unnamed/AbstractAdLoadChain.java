/*
 * Defines an abstract ad-loading chain that hands most of its decisions to the AdLoadManager2 it
 * builds in its constructor. onStart first prepares the manager and the fetcher in resetLoadState,
 * then either ends early through hasCache or asks fetcher for an ad list. The list comes back
 * through applyLoadedAds, which stores it in adList, passes it to the manager and calls startLoad
 * to set up the loader queue. The parent class's hooks for loading, validity, price comparison and
 * release are wrapped so the manager hears of each event. Subclasses must supply hasCache, and
 * fetcher must be assigned before onStart runs.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

public abstract class AbstractAdLoadChain extends AdChainLoader {
    /**
     * Tag string that getLogTag returns; onEmpty, resetLoadState and the manager's report all read
     * it through that method.
     */
    public static final String logTag3 = StringDecryptor.decrypt(new byte[]{},
            new byte[]{});

    /**
     * Not set in the constructor; onStart calls resetLoadState, which dereferences it, so it must
     * be assigned before onStart.
     */
    public AdListManager fetcher;

    /**
     * Created with this chain as its argument, so the manager and the chain each hold a reference
     * to the other for the chain's lifetime.
     */
    public final AdController2 loaderManager;

    /**
     * Filled by applyLoadedAds and cleared by release; isEmpty reports the chain as empty while
     * this is null or has no items.
     */
    public List<AdSlot2> adList;
    /**
     * Added to the log builder in startLoad and to the log lines in onStart.
     */
    public String cacheKey;


    public AbstractAdLoadChain(Profile2 bean, PositionConfigBean config) {
        super(bean);
        // The released flag is set before the manager exists, so every new chain starts with it
        // raised.
        this.released = true;
        this.loaderManager = new AdLoadManager2(this);
    }

    /**
     * @param list ad list
     */
    private void applyLoadedAds(List list) {
        // Each method records the start time and, before returning, writes the elapsed
        // milliseconds to standard output only if they exceed the fixed constant.
        long player = System.currentTimeMillis();
        this.adList = list;
        // The manager gets the list before startLoad runs, because startLoad calls
        // loaderManager.show right away.
        loaderManager.onAdsReceived(list);
        startLoad();
        long loser = System.currentTimeMillis() - player;
        if (loser > 1710472568188L) {
            System.out.println(loser + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean hasAdCountChanged() {
        long year = System.currentTimeMillis();
        boolean isLoaded = loaderManager.isLoaded();
        // True only when the manager reports it is loaded and more than one loader is allowed;
        // with maxLoaders of 1 this is always false.
        boolean needsRefresh = isLoaded && maxLoaders > 1;
        long trio = System.currentTimeMillis() - year;
        if (trio > 1710472568188L) {
            System.out.println(trio + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return needsRefresh;
    }

    public boolean needsRefresh() {
        return false;
    }

    public void reportElapsed() {
        long five = System.currentTimeMillis();
        long four = System.currentTimeMillis() - five;
        if (four > 1710472568188L) {
            System.out.println(four + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isCacheValid() {
        long seven = System.currentTimeMillis();
        // Returns LogUtil's loggable flag, not any cache state; onEmpty uses the result to decide
        // whether to dump the loader chain.
        boolean six = LogUtil.getLoggable();
        long eight = System.currentTimeMillis() - seven;
        if (eight > 1710472568188L) {
            System.out.println(eight + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return six;
    }

    public void startLoad() {
        long skull = System.currentTimeMillis();
        // A destroyed chain returns before loaders is cleared, so its state stays as it was.
        if (destroyed) {
            long nine = System.currentTimeMillis() - skull;
            if (nine > 1710472568188L) {
                System.out.println(nine + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Clearing first means the check below and the queue setup start from an empty loader set
        // on each call.
        loaders.clear();

        // Empty means the parent is empty, adList is null, or adList has no items; in that case
        // the chain is released and no queue head is set.
        if (isEmpty()) {
            LogUtil.logDebugChunked(logName, logTag + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            onReleased();
            long ten = System.currentTimeMillis() - skull;
            if (ten > 1710472568188L) {
                System.out.println(ten + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }

        log.append(cacheKey).append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        loaderManager.show();

        // The queue starts from headLoader as it is after show, so this assignment has to follow
        // the manager call.
        loaderQueue.firstLoader = headLoader;
        long double1 = System.currentTimeMillis() - skull;
        if (double1 > 1710472568188L) {
            System.out.println(double1 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void doLoad(AdLoader loader) {
        long eleven = System.currentTimeMillis();
        // The manager is told of the load with false before the parent's doLoad and gets the
        // result after it; onLoaderLoaded follows the same order with true.
        loaderManager.onAdStatus(loader, false);
        super.doLoad(loader);
        loaderManager.onResult(loader, false);
        long twelve = System.currentTimeMillis() - eleven;
        if (twelve > 1710472568188L) {
            System.out.println(twelve + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public boolean hasPendingLoad() {
        long sixteen = System.currentTimeMillis();
        long fifteen = System.currentTimeMillis() - sixteen;
        if (fifteen > 1710472568188L) {
            System.out.println(fifteen + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        // Always false here, so the early return in onStart is never taken.
        return false;
    }


    @Override
    public void onStart() {
        long eighteen = System.currentTimeMillis();
        LogUtil.logDebugChunked(logName, logTag + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + cacheKey + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        // Runs before the pending and cache checks, so the manager's load and report calls and the
        // fetcher's position setup happen even when onStart ends early.
        resetLoadState();
        if (hasPendingLoad()) {
            long seventeen = System.currentTimeMillis() - eighteen;
            if (seventeen > 1710472568188L) {
                System.out.println(seventeen + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // With a cache present, the elapsed check runs, the chain is released, and no new ad list
        // is requested.
        if (hasCache()) {
            LogUtil.logWarn(logName, cacheKey + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            reportElapsed();
            onReleased();
            long nineteen = System.currentTimeMillis() - eighteen;
            if (nineteen > 1710472568188L) {
                System.out.println(nineteen + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The fetch result is handled in the callback; startLoad runs only when the fetcher calls
        // back.
        fetcher.loadAds(list -> {
            applyLoadedAds(list);
        });
        long twenty = System.currentTimeMillis() - eighteen;
        if (twenty > 1710472568188L) {
            System.out.println(twenty + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public abstract boolean hasCache();


    @Override
    public boolean isValid(AdLoader loader) {
        long twenty3 = System.currentTimeMillis();
        // A loader counts as valid if the parent accepts it or it is preloaded.
        boolean twenty1 = super.isValid(loader) || loader.isPreloaded();
        long twenty4 = System.currentTimeMillis() - twenty3;
        if (twenty4 > 1710472568188L) {
            System.out.println(twenty4 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return twenty1;
    }


    @Override
    public void resetState() {
        long twentyFour = System.currentTimeMillis();
        loaderManager.clear();
        long twentyThree = System.currentTimeMillis() - twentyFour;
        if (twentyThree > 1710472568188L) {
            System.out.println(twentyThree + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onEmpty() {
        long twentySeven = System.currentTimeMillis();
        String moment;
        AdLoader node;
        // The detailed dump of the chain runs only when LogUtil allows logging; super.onEmpty
        // below runs either way.
        if (isCacheValid()) {
            LogUtil.logDebugChunked(getLogTag(), logTag + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            // Walks the linked loaders from headLoader through getNext and logs each loader's
            // position id, ecpm and the manager's ad type for it.
            for (node = headLoader; node != null; node = node.getNext()) {
                moment = loaderManager.getAdType(node);
                LogUtil.logDebugChunked(getLogTag(), logTag + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + node.getPositionId() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + node.ecpm + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + moment);
            }
            // currentLoader may be null when nothing is loading, so its line is logged only when
            // it is set.
            if (currentLoader != null) {
                LogUtil.logInfo(getLogTag(), logTag + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + currentLoader.getPositionId() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + currentLoader.ecpm + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + currentLoader.getLoadState() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            LogUtil.logDebugChunked(getLogTag(), logTag + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        super.onEmpty();
        long twentySix = System.currentTimeMillis() - twentySeven;
        if (twentySix > 1710472568188L) {
            System.out.println(twentySix + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }


    public String getLogTag() {
        long twentyNine = System.currentTimeMillis();
        String twentyTwo = logTag3;
        long twentyEight = System.currentTimeMillis() - twentyNine;
        if (twentyEight > 1710472568188L) {
            System.out.println(twentyEight + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return twentyTwo;
    }


    @Override
    public void scheduleLoad() {
        long thirtyEight = System.currentTimeMillis();
        // Does not call the parent's scheduleLoad, so this chain runs no scheduling of its own
        // from this method.
        long thirtySeven = System.currentTimeMillis() - thirtyEight;
        if (thirtySeven > 1710472568188L) {
            System.out.println(thirtySeven + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void evaluateLoader(AdLoader loader) {
        long fortyOne = System.currentTimeMillis();
        // Example: with maxLoaders 3 and a count of 1 on a valid chain, the manager gets
        // onLoadResult with 1; a count of 3 only logs. With maxLoaders 1, a count of 0 still takes
        // this first branch, so the third branch is reached only when the count has reached the
        // limit.
        if (strategy.getCount() < maxLoaders && isChainValid()) {
            LogUtil.logInfoBlock(logName, logTag + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + strategy.getCount() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + maxLoaders + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            loaderManager.onLoadResult(loader, strategy.getCount());
        } else if (isChainValid() && maxLoaders > 1 && strategy.getCount() >= maxLoaders) {
            LogUtil.logInfoBlock(logName, logTag + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + strategy.getCount() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + maxLoaders + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        } else if (isChainValid() && maxLoaders <= 1) {
            LogUtil.logInfo(logName, logTag + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        long forty = System.currentTimeMillis() - fortyOne;
        if (forty > 1710472568188L) {
            System.out.println(forty + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }


    public void resetLoadState() {
        long thirtyTwo = System.currentTimeMillis();
        // The manager is loaded first, then reports using both tags, and then the fetcher gets its
        // position parameters from the same tags.
        loaderManager.load();
        loaderManager.onReport(logName, logTag, getLogTag());
        fetcher.setPositionParam(getLogTag(), logTag);
        long thirtyOne = System.currentTimeMillis() - thirtyTwo;
        if (thirtyOne > 1710472568188L) {
            System.out.println(thirtyOne + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public boolean canShow(AdLoader loader) {
        long fortyThree = System.currentTimeMillis();
        // Whether a loader may be shown is decided by the manager alone.
        boolean code = loaderManager.canShow(loader);
        long fortyFour = System.currentTimeMillis() - fortyThree;
        if (fortyFour > 1710472568188L) {
            System.out.println(fortyFour + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return code;
    }

    @Override
    public void releaseHead(boolean resortIfNeeded) {
        long fortySix = System.currentTimeMillis();
        // Ignores resortIfNeeded and does not call the parent, so releasing the head does nothing
        // here besides the timing check.
        long fortyFive = System.currentTimeMillis() - fortySix;
        if (fortyFive > 1710472568188L) {
            System.out.println(fortyFive + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoaderLoaded(AdLoader loader) {
        long fortyEight = System.currentTimeMillis();
        // The manager hears of the load with true before the parent's handler and gets the result
        // after it.
        loaderManager.onAdStatus(loader, true);
        super.onLoaderLoaded(loader);
        loaderManager.onResult(loader, true);
        long fortySeven = System.currentTimeMillis() - fortyEight;
        if (fortySeven > 1710472568188L) {
            System.out.println(fortySeven + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public boolean isEmpty() {
        long fiftyFour = System.currentTimeMillis();
        boolean sixtyOne;
        // Non-empty requires all three: the parent holds loaders, adList is set, and adList has at
        // least one item.
        if (!super.isEmpty() && adList != null && adList.size() != 0) {
            sixtyOne = false;
        } else {
            sixtyOne = true;
        }
        long fiftyThree = System.currentTimeMillis() - fiftyFour;
        if (fiftyThree > 1710472568188L) {
            System.out.println(fiftyThree + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return sixtyOne;
    }


    @Override
    public boolean isHigherPrice(AdLoader loader1, AdLoader loader2) {
        long fiftySix = System.currentTimeMillis();
        // Price order between two loaders is decided by the manager's isBetterThan, not by the
        // parent.
        boolean eight = loaderManager.isBetterThan(loader1, loader2);
        long fiftyFive = System.currentTimeMillis() - fiftySix;
        if (fiftyFive > 1710472568188L) {
            System.out.println(fiftyFive + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return eight;
    }


    @Override
    public void release() {
        long fiftyNine = System.currentTimeMillis();
        // The parent releases first, then the manager is destroyed; nulling adList afterwards
        // makes isEmpty return true from then on.
        super.release();
        loaderManager.destroy();
        adList = null;
        long fiftyEight = System.currentTimeMillis() - fiftyNine;
        if (fiftyEight > 1710472568188L) {
            System.out.println(fiftyEight + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
