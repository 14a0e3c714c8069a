/*
 * Manages an ad slot's loaders as a doubly linked chain that runs from headLoader to tailLoader
 * through each loader's prev, next and owner links, and answers questions about that chain's
 * state. addLoader appends at the tail and appendLoader moves a loader to the front. unlinkLoader
 * and removeLoader take a loader out, handing the work to whichever slot owns it. applyPrices
 * turns a map of source prices into cache entries, gives them to the loaders and to the
 * controller, and copies the result up the parent chain. tryFillLoader can replace the chain's
 * head with a loader taken from the shared sorter or cache. Subclasses supply the loading, lookup
 * and display hooks, which startLoading, loadNow, isCurrentLoader and getNextLoader call.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.Set;

/**
 * Base class of an ad slot that keeps its loaders in a doubly linked chain
 * running from {@link #headLoader} to {@link #tailLoader}.
 */
public abstract class AbstractAdSlot {
    /**
     * Prefix put before the messages that applyPrices and tryFillLoader log under logName.
     */
    public String logTag;
    /**
     * Last node of the chain. addLoader links new nodes after it, and setHeadLoader sets it to the
     * same loader as the head.
     */
    public AdLoader tailLoader;
    /**
     * Set by release(), which also sets it on every ancestor slot.
     */
    public boolean released;
    public boolean finished;
    /**
     * Set to true when tryFillLoader installs a loader found in the sorter or the cache with no
     * loader of its own to replace.
     */
    public boolean loaded;
    public boolean enabled;
    public long expireTime;
    public AdLoader headLoader;
    /**
     * Enclosing slot. setParent only accepts one of exactly the same runtime class, and both
     * release() and the end of applyPrices walk upward through it.
     */
    public AbstractAdSlot parent;
    /**
     * Per-source cache entries built by applyPrices. It is null after a call with an empty price
     * map, and applyPrices also writes it on the given slot and all of that slot's ancestors.
     */
    public Map<String, CacheLookup.CacheEntry> resultMap;
    /**
     * When true, startLoading records a bid through BidRecorder for each loader it starts.
     */
    public boolean tracking;
    /**
     * Controller taken from the profile. It creates, caches and hands out loaders and keeps
     * per-placement results.
     */
    public final AdSlotController manager;
    public String placementId;
    /**
     * Taken from the profile's getSize(). A value of 0 makes applyPrices attach a cache entry to
     * every loader in the chain.
     */
    public final int priority;
    public final String groupId;
    public final String sourceId;
    public final String requestId;
    @Nullable
    public AdEventListener3 adListener;
    public final ContainerState adConfig;
    public final Context context;
    /**
     * Taken from the profile's getCount() and passed to CacheLookup.lookupEntry when applyPrices
     * looks up entries.
     */
    private final int sortOrder;
    public Profile2.Tracker strategy;
    public int maxLoaders;
    public boolean started;
    public String logName;
    public List<AdLoader> loaders;
    public boolean verbose;
    /**
     * Running trace of chain operations. isChainValid sends its whole contents in an analytics
     * event when it finds a loop.
     */
    public StringBuffer log;
    public boolean biddingEnabled;
    public boolean singleShot;
    @Nullable
    public final String unitId;
    /**
     * Ad type passed to CacheLookup.lookupEntry along with unitId and sortOrder.
     */
    public final int adType;
    /**
     * Starts false and is reported by isExhausted.
     */
    public boolean exhausted;

    /**
     * Every value from the profile is read once here, so later changes to the profile are not
     * seen. The listener comes from getConfig, the priority from getSize, the sort order from
     * getCount and the loader limit from getVersion. The request id comes from the controller's
     * position id instead.
     */
    public AbstractAdSlot(Profile2 profile) {
        this.manager = profile.getSlotController();
        this.placementId = profile.getToken();
        this.priority = profile.getSize();
        this.groupId = profile.getLabel();
        this.sourceId = profile.getTitle();
        this.requestId = this.manager.getPosId();
        this.adListener = profile.getConfig();
        this.adConfig = profile.getOwner();
        this.context = profile.getContext();
        this.sortOrder = profile.getCount();
        this.strategy = profile.getDetail();
        this.maxLoaders = profile.getVersion();
        this.started = false;
        this.logName = this.manager.getLogTag() + StringDecoder.decode(new byte[]{}, new byte[]{});
        this.loaders = new ArrayList<>();
        // The verbose flag follows the global preload setting at construction time, not the
        // profile.
        this.verbose = AdConfigManager.getInstance().isPreloadEnabled();
        this.log = new StringBuffer();
        this.biddingEnabled = profile.isLocked();
        this.singleShot = profile.isActive();
        this.unitId = profile.getName();
        this.adType = profile.getIndex();
        this.exhausted = false;
    }

    /**
     * Starts a loader at most once. The started flag is checked before begin() and set after it,
     * so a second call for the same loader returns at once. startLoadingAsync posts this method to
     * the main thread.
     */
    private void startLoading(AdLoader loader) {
        // The start time feeds the elapsed-time check that runs before every return. The same
        // timing pattern wraps nearly every method in this class.
        long start = System.currentTimeMillis();
        if (loader.started) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710472568186L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        loader.begin();
        loader.started = true;
        // The subclass hook runs right after begin() and before the optional bid record, so the
        // hook sees the loader already marked as started.
        onLoaderLoaded(loader);
        // The bid record carries the loader's task source key, position, name, slot index and URL,
        // with both boolean arguments false and the current time.
        if (tracking) {
            BidRecorder.getInstance()
                    .saveBid(false, loader.getTask().getSourceKey(), loader.getSourceName(),
                    loader.getTask().getAdPosition(), loader.getName(), loader.getSlotIndex(),
                    loader.getTask().getPrimaryOrDefault(), loader.getTask().getUrl3(), false,
                    System.currentTimeMillis());
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlinks a loader from the chain of the slot that owns it. A null loader is ignored.
     */
    private void removeLoader(AdLoader loader, boolean notify) {
        long start = System.currentTimeMillis();
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710472568186L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The owner pointer decides where the work happens. This slot edits its own chain, another
        // owner is asked to do it, and a loader with no owner is only logged.
        AbstractAdSlot owner = loader.getOwner();
        if (owner == this) {
            // When the loader is not the head, the walk from the head stops on it or runs off the
            // end. A loader that is not in this chain therefore leaves node null and no links are
            // changed.
            AdLoader node = this.headLoader;
            if (loader != node) {
                for (; node != null && node != loader; node = node.getNext()) {}
                if (node == this.headLoader) {
                    node = null;
                }
            }
            // There are three cases. At the head, headLoader moves to the next node. At the tail,
            // tailLoader moves back and the predecessor's forward link is cut. In the middle, the
            // two neighbours are joined. The removed node's own links are then cleared.
            if (node != null) {
                if (node == this.headLoader) {
                    this.headLoader = node.getNext();
                } else if (node == tailLoader) {
                    tailLoader = node.getPrev();
                    if (node.getPrev() != null) {
                        node.getPrev().setNext(null);
                    }
                } else {
                    if (node.getPrev() != null) {
                        node.getPrev().setNext(node.getNext());
                    }
                    if (node.getNext() != null) {
                        node.getNext().setPrev(node.getPrev());
                    }
                }
                node.setPrev(null);
                node.setNext(null);
            }
            // onRemoved fires whenever notify is true for a loader owned by this slot, even when
            // the walk did not find it in the chain.
            if (notify) {
                loader.onRemoved();
            }
        } else if (owner != null) {
            owner.removeLoader(loader, notify);
        } else if (loader.getPrev() != null || loader.getNext() != null) {
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same once-only guard as startLoading, but it hands the loader to the subclass's doLoad and
     * never records a bid. scheduleLoad posts it to the main thread.
     */
    private void loadNow(AdLoader loader) {
        long start = System.currentTimeMillis();
        if (loader.started) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710472568186L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        loader.begin();
        loader.started = true;
        doLoad(loader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns 1 when the first loader ranks higher by priority, then by sub-priority, then by
     * order, and -1 otherwise. Two loaders equal on all three also give -1. For example, priority
     * 3, sub-priority 2 and order 5 on both sides returns -1.
     */
    public int compareLoaders(AdLoader first, AdLoader second) {
        long start = System.currentTimeMillis();
        int result = -1;
        if (first != null && second != null) {
            if (first.getPriority() == second.getPriority()) {
                if (first.getSubPriority() == second.getSubPriority()) {
                    if (first.getOrder() > second.getOrder()) {
                        result = 1;
                    }
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1710472568186L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }
                if (first.getSubPriority() > second.getSubPriority()) {
                    result = 1;
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1710472568186L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            if (first.getPriority() > second.getPriority()) {
                result = 1;
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710472568186L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        // A non-null loader outranks a null one in either position. Only two nulls return 0.
        if (first != null && second == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710472568186L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1;
        }
        if (first == null && second != null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710472568186L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Forwards the event to the listener's onAdFailed2. This does nothing once release() has
     * cleared the listener.
     */
    public void dispatchEvent(CodeLabel event) {
        long start = System.currentTimeMillis();
        AdEventListener3 listener = this.adListener;
        if (listener == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710472568186L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        listener.onAdFailed2(event);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Walks from the head and returns the first loader whose valid flag is false. It returns null
     * when every loader is valid or the chain is empty.
     */
    public AdLoader findFirstReady() {
        long start = System.currentTimeMillis();
        AdLoader node = this.headLoader;
        while (true) {
            if (node == null) {
                node = null;
                break;
            }
            if (!node.valid) {
                break;
            }
            node = node.getNext();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return node;
    }

    /**
     * Reports code 515 twice: first to the listener through dispatchEvent, and then, for a
     * non-null loader, to analytics together with the loader's task.
     */
    public void reportLoaded(AdLoader loader) {
        long start = System.currentTimeMillis();
        CodeLabel event = new CodeLabel();
        event.setCode(515);
        event.setLabel(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The listener is told before the null check, so it hears the event even when no loader is
        // given.
        dispatchEvent(event);
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710472568186L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        RecordHolder task = loader.getTask();
        AdSlotController controller = this.manager;
        // The session result is left null when there is no controller, so the report still goes
        // out.
        AnalyticsReporter2.reportResult(task, controller != null ? controller.getSessionResult() : null, 515,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The controller builds the loader with this slot's placementId added to the given source and
     * index.
     */
    public AdLoader createLoader(String source, int index) {
        long start = System.currentTimeMillis();
        AdLoader loader = manager.createLoader(source, placementId, index);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Builds a cache entry per price source, applies them to the loaders and
     * passes the resulting map down the parent chain of the given slot.
     */
    public void applyPrices(Map<String, Double> prices, AbstractAdSlot slot) {
        long start = System.currentTimeMillis();
        // topSource keeps this default unless some price is non-negative, and the default then
        // also reaches the entries created from the totals.
        String topSource = StringDecoder.decode(new byte[]{}, new byte[]{});
        AdSlotController.AdCallbackHelper callbackHelper = new AdSlotController.AdCallbackHelper(manager);
        double topPrice;
        CacheLookup.CacheEntry selectedEntry;
        double averagePrice;
        Map<String, CacheLookup.CacheEntry> entries;
        // An empty map skips all lookups. It leaves resultMap null and zero prices, and only the
        // controller gets a default entry.
        if (prices.size() > 0) {
            entries = new HashMap<>();
            topPrice = 0.0;
            double total = 0.0;
            int count = 0;
            // Negative prices are left out of the count, the total and the top price. For example,
            // {a:2.0, b:-1.0, c:4.0} gives a count of 2, a total of 6.0, a top price of 4.0 from c
            // and an average of 3.0.
            for (Map.Entry<String, Double> entry : prices.entrySet()) {
                double price = entry.getValue().doubleValue();
                String key = entry.getKey();
                if (price < 0.0) {
                    continue;
                }
                count++;
                // The comparison is strict, so when two sources tie for the top price the one met
                // first in the map's iteration order stays topSource.
                if (topPrice < price) {
                    topSource = key;
                    topPrice = price;
                }
                total += price;
            }
            // When no price is positive the average stays 0.0. This also covers a count of 0,
            // which would otherwise divide by zero.
            if (total > 0.0) {
                averagePrice = total / count;
            } else {
                averagePrice = 0.0;
            }
            // The average is written into the caller's map under a fixed key, so the map must be
            // mutable. The second loop then also builds an entry for the average.
            prices.put(StringDecoder.decode(new byte[]{}, new byte[]{}), averagePrice);
            selectedEntry = null;
            // The second loop covers every key, including the negative ones skipped above and the
            // average just added.
            for (Map.Entry<String, Double> entry : prices.entrySet()) {
                String key = entry.getKey();
                String label;
                // The average's key gets its own label in the log lines. Every other key is logged
                // as itself.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
                    label = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    label = key;
                }
                CacheLookup.CacheEntry cacheEntry;
                // Without a slot nothing is looked up, and each key maps to null in the result.
                if (slot != null) {
                    double price = entry.getValue().doubleValue();
                    boolean usedTopPrice;
                    // A negative price is looked up at the top price instead and marked, so its
                    // entry later names topSource as its fallback source. In the example above, b
                    // is looked up at 4.0 with c as its fallback.
                    if (price < 0.0) {
                        usedTopPrice = true;
                        price = topPrice;
                    } else {
                        usedTopPrice = false;
                    }
                    LogUtil.logInfo(logName,
                            logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + label
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + price
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    cacheEntry = CacheLookup.lookupEntry(adType, unitId, sortOrder, price, key);
                    // The first entry looked up is kept as the selection until topSource's own
                    // entry arrives and takes its place. A null lookup result leaves room for the
                    // next one.
                    if (selectedEntry == null || key.equals(topSource)) {
                        selectedEntry = cacheEntry;
                    }
                    // A missed lookup is logged and the slot's group id is added to the global
                    // blocked sources. The key still maps to null in the result.
                    if (cacheEntry == null) {
                        LogUtil.logWarn(logName,
                                logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + label
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + price
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AdConfigManager.getInstance().addBlockedSource(slot.getGroupId());
                    } else {
                        // A found entry is stamped with the aggregate values so that each source's
                        // entry carries the top price, average and top source of the whole round.
                        cacheEntry.topPrice = topPrice;
                        cacheEntry.averagePrice = averagePrice;
                        cacheEntry.topSource = topSource;
                        if (usedTopPrice) {
                            cacheEntry.fallbackSource = topSource;
                        }
                        LogUtil.logInfo(logName,
                                logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + label
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + price
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheEntry.describe());
                        // Each found entry is also registered with the callback helper built from
                        // this slot's controller.
                        callbackHelper.addListener(cacheEntry);
                    }
                } else {
                    cacheEntry = null;
                }
                entries.put(key, cacheEntry);
            }
            // Only a slot with priority 0 hands entries to its loaders. Each loader gets the entry
            // for its own source key, or a new one built from the aggregates when that key has
            // none.
            if (priority == 0) {
                for (AdLoader node = this.headLoader; node != null; node = node.getNext()) {
                    CacheLookup.CacheEntry cacheEntry = entries.get(node.getSourceInfo().getSourceKey());
                    if (cacheEntry == null) {
                        cacheEntry = CacheLookup.CacheEntry.create(unitId, topPrice, averagePrice, topSource);
                    }
                    node.attachEntry(cacheEntry, null);
                }
            }
        } else {
            averagePrice = 0.0;
            selectedEntry = null;
            entries = null;
            topPrice = 0.0;
        }
        // resultMap is replaced on every call, and becomes null when the map was empty.
        resultMap = entries;
        // The controller always receives some entry. When nothing was selected, one is built from
        // the aggregates.
        if (selectedEntry == null) {
            selectedEntry = CacheLookup.CacheEntry.create(unitId, topPrice, averagePrice, topSource);
        }
        if (getManager() != null) {
            getManager().applyAdConfig(placementId, selectedEntry);
        }
        // Shares the same map with the given slot and every ancestor. Each ancestor that is a
        // PositionAdLoader also receives the selected entry as pendingLoader, but the starting
        // slot itself is not checked.
        AbstractAdSlot current = slot;
        while (current != null) {
            current.resultMap = entries;
            current = current.parent;
            if (current instanceof PositionAdLoader) {
                ((PositionAdLoader) current).pendingLoader = selectedEntry;
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The selection is made by AdLoaderSelector using this slot's group id and controller.
     */
    public AdLoader lookupLoader(AdLoader loader, boolean flag) {
        long start = System.currentTimeMillis();
        AdLoader result = AdLoaderSelector.selectLoaderTimed(groupId, manager, loader, flag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int getSortOrder() {
        long start = System.currentTimeMillis();
        int sortOrder = this.sortOrder;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sortOrder;
    }

    /**
     * Moves a loader to the front of the chain and makes this slot its owner. A loader that is
     * already the head is only logged.
     */
    public void appendLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getOrder())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (loader == this.headLoader) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710472568186L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The loader is first unlinked from wherever it sits, without onRemoved, so it never
        // appears in a chain twice.
        unlinkLoader(loader, false);
        AdLoader head = this.headLoader;
        if (head != null) {
            head.setPrev(loader);
            loader.setNext(this.headLoader);
            // An old head with no next node was the only node, so it becomes the tail behind the
            // moved loader.
            if (this.headLoader.getNext() == null) {
                tailLoader = this.headLoader;
            }
        } else {
            loader.setPrev(null);
            loader.setNext(null);
            tailLoader = loader;
        }
        this.headLoader = loader;
        loader.setOwner(this);
        // Only the moved loader's index is refreshed here, to 0 since it is now the head. Other
        // loaders keep their stored index.
        loader.setIndex(indexOf(loader));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Defers to the loader's own isUsable. isChainValid stops at the first loader that fails this
     * check.
     */
    public boolean isValid(AdLoader loader) {
        long start = System.currentTimeMillis();
        boolean usable = loader.isUsable();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return usable;
    }

    /**
     * True when the controller already holds an entry for this slot's placementId.
     */
    public boolean isReady() {
        long start = System.currentTimeMillis();
        boolean ready = getManager() != null && getManager().containsKey(placementId);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    public void fillEmptyLoaders() {
        long start = System.currentTimeMillis();
        // Only a root slot calls onEmpty, and only when its chain passes isChainValid. That check
        // may also cut a loop in the chain as a side effect.
        if (parent == null && isChainValid()) {
            LogUtil.logDebugChunked(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onEmpty();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isExhausted() {
        long start = System.currentTimeMillis();
        boolean exhausted = this.exhausted;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return exhausted;
    }

    /**
     * Compares by identity with the loader the subclass finds through findLoader(false).
     */
    public boolean isCurrentLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        boolean current = false;
        AdLoader found = findLoader(false);
        if (found != null && found == loader) {
            current = true;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    /**
     * True only when every loader in the chain is valid and none is ready. An empty chain gives
     * true, and an invalid or a ready loader gives false at once.
     */
    public boolean isAllFinished() {
        long start = System.currentTimeMillis();
        AdLoader node = this.headLoader;
        while (node != null) {
            if (node.valid) {
                if (node.ready) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1710472568186L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                node = node.getNext();
                continue;
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710472568186L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public void setExpireTime(long expireTime) {
        long start = System.currentTimeMillis();
        this.expireTime = expireTime;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same selector as lookupLoader, but it asks for the best loaders as an array and always
     * passes false as its last argument.
     */
    public AdLoader[] getLoaderChain(AdLoader loader, boolean flag) {
        long start = System.currentTimeMillis();
        AdLoader[] chain = AdLoaderSelector.selectBestLoaders(groupId, manager, loader, flag, false);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return chain;
    }

    public boolean isLoaded() {
        long start = System.currentTimeMillis();
        boolean loaded = this.loaded;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }

    /**
     * Replaces the chain with the single given loader as both head and tail. The previous nodes
     * are dropped without unlinking them or clearing their owner.
     */
    public void setHeadLoader(AdLoader headLoader) {
        long start = System.currentTimeMillis();
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.headLoader = headLoader;
        tailLoader = headLoader;
        // Only a loader with no owner is detached and adopted. A loader still owned by another
        // slot becomes the head here, but its owner pointer is left unchanged.
        if (headLoader.getOwner() == null) {
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            detachLoader(headLoader);
            // Head and tail are assigned again after detachLoader, so they point at the loader
            // whatever the detach step did.
            this.headLoader = headLoader;
            tailLoader = headLoader;
            headLoader.setOwner(this);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AbstractAdSlot getParent() {
        long start = System.currentTimeMillis();
        AbstractAdSlot parent = this.parent;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return parent;
    }

    public long getExpireTime() {
        long start = System.currentTimeMillis();
        long expireTime = this.expireTime;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expireTime;
    }

    /**
     * Walks from the head toward the given loader, and expects a non-empty chain whenever that
     * loader is not the head. Any invalid loader before it, or any ready and unreleased one,
     * returns false. Reaching the loader itself, reaching the end of the chain, or a node with a
     * higher order returns true.
     */
    public boolean canShow(AdLoader loader) {
        long start = System.currentTimeMillis();
        AdLoader node = this.headLoader;
        while (node != loader) {
            if (!node.valid) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1710472568186L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (node.ready && !node.released) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1710472568186L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            node = node.getNext();
            // For example, with orders 1, 2 and 3 and a loader of order 2, the walk checks node 1,
            // then reaches the loader and returns true. If node 1 were ready and not released, the
            // walk would return false.
            if (node == null || node.getOrder() > loader.getOrder()) {
                break;
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public String getGroupId() {
        long start = System.currentTimeMillis();
        String groupId = this.groupId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return groupId;
    }

    /**
     * Counts the nodes by following next links from the head. An empty chain gives 0.
     */
    public int countLoaders() {
        long start = System.currentTimeMillis();
        AdLoader node = this.headLoader;
        int count = 0;
        while (node != null) {
            node = node.getNext();
            count++;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * Appends the loader names from the first loader through the second one, inclusive, or up to
     * the end of the chain if the second is never reached.
     */
    public void logLoaderRange(AdLoader from, AdLoader to) {
        long start = System.currentTimeMillis();
        while (from != null) {
            log.append(from.getName());
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (from == to) {
                break;
            }
            from = from.getNext();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Asks the subclass's findLoader with true, where isCurrentLoader passes false.
     */
    public AdLoader getNextLoader() {
        long start = System.currentTimeMillis();
        AdLoader loader = findLoader(true);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    public boolean isStarted() {
        long start = System.currentTimeMillis();
        boolean started = this.started;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return started;
    }

    /**
     * Unlinks with notify set, so the loader's onRemoved runs, unlike the move done in
     * appendLoader.
     */
    public void detachLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        unlinkLoader(loader, true);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears the result the controller holds for this slot's placementId.
     */
    public void clearSlotResult(AdLoader loader) {
        long start = System.currentTimeMillis();
        getManager().clearResult(placementId);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** Checks every loader in the chain and cuts the chain where it loops back on itself. */
    public boolean isChainValid() {
        long start = System.currentTimeMillis();
        AdLoader node = this.headLoader;
        Set<AdLoader> visited = new HashSet<>();
        AdLoader prev = null;
        while (node != null) {
            // A loader that fails isValid stops the walk with false, so a loop that lies after it
            // is neither found nor cut.
            if (!isValid(node)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1710472568186L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // Seeing a loader again means the chain loops. For example, in A→B→C→B the walk visits
            // A, B and C and then meets B again. It cuts C's next link, leaving A→B→C, sends the
            // trace, and returns true.
            if (visited.contains(node)) {
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                logLoaderRange(this.headLoader, node);
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (prev != null) {
                    prev.setNext(null);
                }
                AnalyticsReporter2.sendIntStringEvent(1, log.toString());
                node = null;
                continue;
            }
            visited.add(node);
            prev = node;
            node = node.getNext();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Drops only the head reference, releasing that one loader first when asked. tailLoader and
     * every other node are left untouched.
     */
    public void releaseHead(boolean releaseLoader) {
        long start = System.currentTimeMillis();
        AdLoader head = this.headLoader;
        if (head == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710472568186L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (releaseLoader) {
            head.release();
        }
        this.headLoader = null;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts loadNow to the main thread, so the once-only check happens when the post runs, not at
     * the time of this call.
     */
    public void scheduleLoad(AdLoader loader) {
        long start = System.currentTimeMillis();
        HandlerUtils.runOnMainThread(() -> loadNow(loader), false);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void addObserver(Observer observer) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getPriority() {
        long start = System.currentTimeMillis();
        int priority = this.priority;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priority;
    }

    public String getSlotId() {
        long start = System.currentTimeMillis();
        String slotId = placementId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    /**
     * Gives the loader's position counted from 0 at the head, or -1 for an empty chain. A loader
     * that is not in a non-empty chain gets the chain's length, for example 3 for a chain of three
     * loaders.
     */
    public int indexOf(AdLoader loader) {
        long start = System.currentTimeMillis();
        AdLoader node = this.headLoader;
        if (node == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710472568186L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        int index = 0;
        while (node != null && node != loader) {
            node = node.getNext();
            index++;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return index;
    }

    /**
     * Tries to put a better loader at the head of the chain and returns true only when it does so.
     * It returns false when there is no controller or the controller's flag is inactive.
     */
    public boolean tryFillLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        AdSlotController controller = this.manager;
        if (controller != null) {
            if (!controller.isFlagActive()) {
                LogUtil.logInfo(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1710472568186L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // The sorter is asked for the best loader for this controller's ad unit, position and
            // scene.
            AdLoader sorted = AdLoaderManager.getSorter()
                    .findSortedLoader(this.manager.getAdUnitId(), this.manager.getPositionKey(),
                    this.manager.getSceneId(), false);
            if (sorted != null) {
                // A sorted loader that belongs to this same controller gives no replacement, and
                // the method only logs before returning false.
                if (sorted.getSlot() != this.manager) {
                    LogUtil.logInfo(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // With no current loader, any loader the sorter finds for this ad unit,
                    // position and scene becomes the head, and the slot is marked loaded.
                    if (loader == null) {
                        AdLoader candidate = AdLoaderManager.getSorter()
                                .findAnyLoader(this.manager.getAdUnitId(), this.manager.getPositionKey(),
                                this.manager.getSceneId());
                        if (candidate != null) {
                            LogUtil.logInfo(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            setHeadLoader(candidate);
                            loaded = true;
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1710472568186L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return true;
                        }
                    } else if (loader.getPriority() < sorted.getPriority()) {
                        LogUtil.logInfo(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A current loader that ranks lower than the sorted one is swapped out,
                        // and this branch leaves the loaded flag unchanged.
                        AdLoader candidate = AdLoaderManager.getSorter()
                                .findAnyLoader(this.manager.getAdUnitId(), this.manager.getPositionKey(),
                                this.manager.getSceneId());
                        if (candidate != null) {
                            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // The old loader is detached with onRemoved, cached under this slot's
                            // request id, and its stats are copied to its own slot before the
                            // candidate takes over.
                            detachLoader(loader);
                            cacheLoader(requestId, loader);
                            if (loader.getSlot() != null) {
                                loader.getSlot().copyLoaderStats(loader.getSlotKey(), loader);
                            }
                            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            setHeadLoader(candidate);
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1710472568186L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return true;
                        }
                    }
                } else {
                    LogUtil.logInfo(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                // With nothing in the sorter, the pool cache decides whether this position may be
                // served from cached loaders.
                LogUtil.logInfo(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                boolean allowed = PoolCacheManager.getInstance()
                        .isAllowedForPosition(this.manager.getPositionKey(),
                        AdCacheStore.getPositionConfig(this.manager.getPositionKey()));
                // A cached loader is only used when the slot has none of its own. A slot that
                // already holds a loader falls through to false even when the position is allowed.
                if (loader == null && allowed) {
                    LogUtil.logInfo(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AdLoader cached = AdLoaderManager.getCache().findCachedLoader(this.manager.getPositionIndex());
                    if (cached != null) {
                        LogUtil.logInfo(logName,
                                logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + cached.getName()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + cached.getDetail());
                        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        setHeadLoader(cached);
                        loaded = true;
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1710472568186L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return true;
                    }
                } else if (!allowed) {
                    LogUtil.logDebugChunked(logName,
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + this.manager.getPositionKey()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // All remaining paths, including a null result from any lookup, leave the chain as it was.
        return false;
    }

    /**
     * Among the ready candidates, keeps the highest by priority, then by sub-priority, then by
     * order, the same ranking as compareLoaders. It returns null for a null or empty list, or when
     * no candidate is ready.
     */
    public AdLoader pickBestLoader(List<AdLoader> candidates) {
        long start = System.currentTimeMillis();
        AdLoader best = null;
        if (candidates != null && candidates.size() != 0) {
            for (AdLoader candidate : candidates) {
                // The comparisons are strict, so a later candidate equal on all three keys does
                // not replace an earlier one. For example, ready loaders (priority 2, sub 1, order
                // 3) and (2, 1, 5) yield the second one.
                if (candidate.ready && (best == null || best.getPriority() < candidate.getPriority()
                        || best.getPriority() == candidate.getPriority()
                        && (best.getSubPriority() < candidate.getSubPriority()
                        || best.getSubPriority() == candidate.getSubPriority()
                        && best.getOrder() < candidate.getOrder()))) {
                    best = candidate;
                }
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710472568186L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return best;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Stores the loader in the controller under the given key. tryFillLoader uses the request id
     * as the key, and applyLoader uses the loader's own key.
     */
    public void cacheLoader(String key, AdLoader loader) {
        long start = System.currentTimeMillis();
        manager.cacheLoader(key, loader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the loader's name and order and then unlinks it. The caller chooses whether onRemoved
     * fires: detachLoader passes true and appendLoader passes false.
     */
    public void unlinkLoader(AdLoader loader, boolean notify) {
        long start = System.currentTimeMillis();
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getOrder())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        removeLoader(loader, notify);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Appends at the tail and takes ownership. It relies on tailLoader being set whenever
     * headLoader is, since a non-empty chain is joined through tailLoader.
     */
    public void addLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getOrder())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (this.headLoader == null) {
            this.headLoader = loader;
        } else {
            tailLoader.setNext(loader);
            loader.setPrev(tailLoader);
        }
        tailLoader = loader;
        loader.setOwner(this);
        // The stored index comes from a walk from the head, so it equals the new chain length
        // minus one.
        loader.setIndex(indexOf(loader));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isFinished() {
        long start = System.currentTimeMillis();
        boolean finished = this.finished;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return finished;
    }

    /**
     * Both flags go straight to the controller. fetchNextLoader fixes the second one at false.
     */
    public AdLoader fetchLoader(boolean first, boolean second) {
        long start = System.currentTimeMillis();
        AdLoader loader = manager.fetchLoader(first, second);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    public boolean isEmpty() {
        long start = System.currentTimeMillis();
        boolean empty = headLoader == null;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return empty;
    }

    public void setParent(AbstractAdSlot parent) {
        long start = System.currentTimeMillis();
        // The parent must have exactly this object's runtime class, and a subclass or superclass
        // instance is rejected. A null argument throws NullPointerException from getClass, so the
        // parent cannot be cleared through this method.
        if (parent.getClass() != getClass()) {
            IllegalArgumentException exception = new IllegalArgumentException(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710472568186L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw exception;
        }
        this.parent = parent;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts startLoading to the main thread, so onLoaderLoaded and any bid record run there.
     */
    public void startLoadingAsync(AdLoader loader) {
        long start = System.currentTimeMillis();
        HandlerUtils.runOnMainThread(() -> startLoading(loader), false);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isTracking() {
        long start = System.currentTimeMillis();
        boolean tracking = this.tracking;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tracking;
    }

    /**
     * Marks this slot and every ancestor released, and clears each one's listener so that
     * dispatchEvent and applyLoader stop notifying. The loaders themselves are not released here.
     */
    public void release() {
        long start = System.currentTimeMillis();
        released = true;
        adListener = null;
        AbstractAdSlot parent = this.parent;
        if (parent != null) {
            parent.release();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdSlotController getManager() {
        long start = System.currentTimeMillis();
        AdSlotController manager = this.manager;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return manager;
    }

    public AdLoader fetchNextLoader(boolean first) {
        long start = System.currentTimeMillis();
        AdLoader loader = fetchLoader(first, false);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    public AdLoaderPair getBiddingInfo() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Called by loadNow after the loader has begun and been marked started.
     */
    public abstract void doLoad(AdLoader loader);

    /**
     * isCurrentLoader calls this with false and getNextLoader calls it with true.
     */
    public abstract AdLoader findLoader(boolean exhausted);

    public abstract void onReleased();

    public abstract void onStart();

    public abstract void onEmpty();

    public abstract boolean canRequest();

    public abstract void showAd(Activity activity, int index);

    /**
     * Called by startLoading right after the loader begins, before any bid is recorded.
     */
    public abstract void onLoaderLoaded(AdLoader loader);

    public AbstractAdSlot nextSlot;
    public int timeoutMs;

    /** A loader of this position from its controller (a bidding one when asked), taken out when asked. */
    public AdLoader pollLoader(boolean bidding, boolean remove) {
        // Unlike fetchLoader, this checks for a missing controller and returns null instead of
        // calling through.
        return manager == null ? null : manager.fetchLoader(bidding, remove);
    }

    /** The two best loaders of this slot other than the given one. */
    public AdLoader[] lookupLoaderPair(AdLoader current, boolean cachedOnly) {
        // For example, if the top pair is (A, B), passing A gives {B, null}, passing B gives {A,
        // null}, and any other loader gives {A, B}.
        LoaderPair pair = getTopLoaders();
        AdLoader first = pair.first == current ? pair.second : pair.first;
        AdLoader second = pair.first == current || pair.second == current ? null : pair.second;
        return new AdLoader[]{first, second};
    }

    public void setController(AdLoaderController controller) {
        // Goes through setParent, so the controller must have exactly this slot's runtime class.
        setParent(controller);
    }

    public void setNextSlot(AbstractAdSlot next) {
        this.nextSlot = next;
    }

    public void setTimeout(int timeoutMs) {
        this.timeoutMs = timeoutMs;
    }

    public int getTimeout() {
        return timeoutMs;
    }

    public boolean isFilled() {
        // True only when there is a head loader and that head reports a ready loader of its own.
        return headLoader != null && headLoader.getReadyLoader() != null;
    }

    public boolean isPending() {
        // True between a start and a finish. isFinished reads the finished field directly.
        return started && !isFinished();
    }

    /** Keeps a loaded loader as this slot's result; tells the listener when asked to. */
    public void applyLoader(AdLoader loader, boolean notify) {
        if (loader == null) {
            return;
        }
        // The loader is cached under its own key even when no one is notified.
        cacheLoader(loader.getKey(), loader);
        // The listener is cleared by release(), so a released slot stores the loader without any
        // callback.
        if (notify && adListener != null) {
            adListener.onAdLoaded();
        }
    }

    /** The two best loaders of this slot by ecpm. */
    public LoaderPair getTopLoaders() {
        LoaderPair pair = new LoaderPair();
        for (AdLoader l = headLoader; l != null; l = l.getNext()) {
            // A single pass in which a new leader pushes the old one down to second. With bid
            // ecpms 3, 7 and 5, loader 7 ends first and loader 5 ends second.
            if (pair.first == null || l.getBidEcpm() > pair.first.getBidEcpm()) {
                pair.second = pair.first;
                pair.first = l;
            } else if (pair.second == null || l.getBidEcpm() > pair.second.getBidEcpm()) {
                // The comparisons are strict, so among equal ecpms the loaders met earlier keep
                // their places.
                pair.second = l;
            }
        }
        return pair;
    }

    /**
     * Either field stays null when the chain holds fewer loaders than the slots to fill.
     */
    public static class LoaderPair {
        public AdLoader first;
        public AdLoader second;
    }
}
