/*
 * Caches one ad loader per key string, together with the time its load succeeded, and runs the
 * loads that fill the cache. Callers get the singleton and call preloadAll or loadAd, which lead
 * to loadAdInternal. There a key is skipped if a fresh loader is cached or a request with the same
 * key is loading, is queued when five requests are loading, and is otherwise handed to a new
 * AdSlotController. The controller's callback stores the loader and time on success, then on
 * success or failure frees the key's slot, starts the next queued request and may run a refresh.
 * getLoader and takeLoader return only loaders younger than the expiry interval, and takeLoader
 * also removes the loader from the cache.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * A lazily created singleton. activeRequests is guarded by lock, loaders and loadTimes are
 * concurrent maps, and pendingQueue is a thread-safe queue.
 */
public class AdCacheManager2 {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Checked as activeRequests.size() >= 5, so a sixth request arriving while five are loading
     * goes to pendingQueue instead.
     */
    private static final int MAX_ACTIVE_LOADS = 5;
    private static volatile AdCacheManager2 instance;
    /**
     * Static, so setExpireMinutes on the instance changes it for every caller. It both ages out
     * cached loaders in isExpired and spaces out runs of refresh; the default of 45 minutes is
     * 2,700,000 ms.
     */
    private static long expireMillis = TimeUnit.MINUTES.toMillis(45);

    /**
     * Maps a key to its loader. An expired entry stays here until a later successful load
     * overwrites it or removeLoader or takeLoader removes it.
     */
    private ConcurrentMap<String, AdLoader> loaders = new ConcurrentHashMap<>();
    /**
     * Maps a key to the System.currentTimeMillis() value taken when its load succeeded. Entries
     * are only overwritten here, never removed.
     */
    private ConcurrentMap<String, Long> loadTimes = new ConcurrentHashMap<>();
    /**
     * Requests whose load is in progress. Because this is a plain HashSet, every iteration and
     * change of its contents happens under lock; refresh and loadAdInternal read only its size
     * without the lock.
     */
    private volatile Set<ValueHolder> activeRequests = new HashSet<>();
    private ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Requests that waited because MAX_ACTIVE_LOADS was reached. loadNextPending serves them
     * first-in first-out, one per finished load.
     */
    private Queue<ValueHolder> pendingQueue = new LinkedBlockingQueue<>();
    /**
     * Time of the last refresh that passed its checks; starting at 0 lets the first eligible
     * refresh run.
     */
    private volatile long lastRefreshTime = 0L;

    private AdCacheManager2() {}

    /**
     * Compares by the holder's string value rather than by object, so two ValueHolder objects with
     * the same key count as one request. The read lock lets checks run side by side, while
     * addActiveRequest and removeActiveByKey take the write lock.
     */
    private boolean isRequestActive(ValueHolder request) {
        long startTime = System.currentTimeMillis();
        lock.readLock().lock();
        try {
            for (ValueHolder r : activeRequests) {
                if (r.getValue().equals(request.getValue())) {
                    return true;
                }
            }
        } finally {
            lock.readLock().unlock();
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1710472568048L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return false;
    }

    // Reloads missing or expired loaders, at most once per expiry interval and only while nothing is loading.
    private void refresh() {
        long startTime = System.currentTimeMillis();
        long currentTime = System.currentTimeMillis();
        // Example with the default 45 minutes: a call 30 minutes after the last refresh returns
        // here. A call after 50 minutes also returns if one request is still loading or queued.
        if (currentTime - lastRefreshTime < expireMillis || !(activeRequests.size() == 0 && pendingQueue.size() == 0)) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1710472568048L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Stamped before any load starts, so a load that finishes and calls refreshInstance sees a
        // fresh timestamp and returns early instead of starting another pass.
        lastRefreshTime = currentTime;
        for (String key : loaders.keySet()) {
            // A key needs reloading when its loader is missing or its load time is at least
            // expireMillis old.
            if (loaders.get(key) != null && !isExpired(key)) {
                continue;
            }
            Activity activity = AppContext.getCurrentActivity();
            if (activity != null) {
                AdLoader loader = loaders.get(key);
                // The loader is read again because its ValueHolder is what gets reloaded. A key
                // whose loader entry is null is therefore passed over, even though the check above
                // selected it.
                if (loader != null) {
                    // The key is expired, so the cache check in loadAdInternal no longer stops it
                    // and a new load starts or is queued.
                    loadAd(activity, loader.getValueHolder());
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710472568048L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This and the other static forwarders taking an explicit instance are what the callback in
     * loadAdInternal calls to reach this object's private state.
     */
    public static void refreshInstance(AdCacheManager2 instance) {
        long startTime = System.currentTimeMillis();
        instance.refresh();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710472568048L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * loadAdInternal calls this after it attaches the callback and before restartLoading.
     */
    private void addActiveRequest(ValueHolder request) {
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            activeRequests.add(request);
        } finally {
            lock.writeLock().unlock();
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1710472568048L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static ConcurrentMap getLoadTimes(AdCacheManager2 instance) {
        long startTime = System.currentTimeMillis();
        ConcurrentMap loadTimes = instance.loadTimes;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710472568048L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadTimes;
    }

    /**
     * The queue is created without a capacity. The same key can be queued twice; when the second
     * copy is dequeued, loadAdInternal drops it if the key is by then cached or loading.
     */
    private void enqueuePending(ValueHolder request) {
        long startTime = System.currentTimeMillis();
        pendingQueue.add(request);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710472568048L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean isExpired(String key) {
        long startTime = System.currentTimeMillis();
        Long loadTime = loadTimes.get(key);
        // A key with no recorded time counts as expired. Example at 45 minutes: loaded at
        // t=1,000,000 ms, at t=3,700,000 the age is exactly 2,700,000, which is expired because
        // the test is >=.
        boolean result = loadTime == null || System.currentTimeMillis() - loadTime >= expireMillis;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710472568048L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void triggerLoadNext(AdCacheManager2 instance) {
        long startTime = System.currentTimeMillis();
        instance.loadNextPending();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710472568048L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Double-checked locking: the volatile field makes the fully built object visible to threads
     * that skip the synchronized block.
     */
    public static AdCacheManager2 getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (AdCacheManager2.class) {
                if (instance == null) {
                    instance = new AdCacheManager2();
                }
            }
        }
        AdCacheManager2 result = instance;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710472568048L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Takes at most one queued request per call. The activity is checked before polling, so with
     * no current activity the request stays queued; a polled request with an empty value is
     * dropped.
     */
    private void loadNextPending() {
        long startTime = System.currentTimeMillis();
        Activity activity = AppContext.getCurrentActivity();
        if (activity != null) {
            ValueHolder request = pendingQueue.poll();
            if (request != null && !TextUtils.isEmpty(request.getValue())) {
                loadAd(activity, request);
            }
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710472568048L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void removeActiveStatic(AdCacheManager2 instance, String key) {
        long startTime = System.currentTimeMillis();
        instance.removeActiveByKey(key);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710472568048L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live map rather than a copy; the success callback writes new loaders through it.
     */
    public static ConcurrentMap getLoaders(AdCacheManager2 instance) {
        long startTime = System.currentTimeMillis();
        ConcurrentMap loaders = instance.loaders;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710472568048L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    /**
     * Matches by value because the callback only knows the key string. Matches are collected
     * first, since removing from a HashSet during a for-each over it throws
     * ConcurrentModificationException.
     */
    private void removeActiveByKey(String key) {
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            List<ValueHolder> toRemove = new ArrayList<>();
            for (ValueHolder r : activeRequests) {
                if (r.getValue().equals(key)) {
                    toRemove.add(r);
                }
            }
            activeRequests.removeAll(toRemove);
        } finally {
            lock.writeLock().unlock();
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1710472568048L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void removeLoader(String str, AdLoader adLoader) {
        long j = System.currentTimeMillis();
        // Removes the entry only when the cached loader is the same object that was passed in, so
        // a caller holding an older loader does not evict a newer one stored under that key.
        if (this.loaders.get(str) == adLoader) {
            this.loaders.remove(str);
        }
        long j2 = System.currentTimeMillis();
        long j3 = j2 - j;
        if (j3 > 1710472568048L) {
            System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the cached loader without removing it, or null when it is missing or expired.
     */
    public AdLoader getLoader(String str) {
        long j = System.currentTimeMillis();
        AdLoader adLoader = this.loaders.get(str);
        if (adLoader != null && !isExpired(str)) {
            long j2 = System.currentTimeMillis();
            long j3 = j2 - j;
            if (j3 > 1710472568048L) {
                System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoader;
        }
        long j4 = System.currentTimeMillis();
        long j5 = j4 - j;
        if (j5 > 1710472568048L) {
            System.out.println(j5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * A null or empty list does nothing. Each key goes through loadAd, so with no loads running, a
     * list of eight keys starts five and queues three.
     */
    public void preloadAll(Activity activity, List<String> list) {
        long j = System.currentTimeMillis();
        if (list != null && !list.isEmpty()) {
            for (String str : list) {
                loadAd(activity, new ValueHolder(str));
            }
        }
        long j2 = System.currentTimeMillis();
        long j3 = j2 - j;
        if (j3 > 1710472568048L) {
            System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Removes a fresh loader from the cache and returns it, so the next loadAd for that key starts
     * a new load. The old time stays in loadTimes, but getLoader also needs the loader entry, so
     * it cannot make the key look cached.
     */
    public AdLoader takeLoader(String str) {
        long j = System.currentTimeMillis();
        if (str == null) {
            long j2 = System.currentTimeMillis();
            long j3 = j2 - j;
            if (j3 > 1710472568048L) {
                System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (getLoader(str) != null) {
            AdLoader adLoader = this.loaders.remove(str);
            long j4 = System.currentTimeMillis();
            long j5 = j4 - j;
            if (j5 > 1710472568048L) {
                System.out.println(j5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoader;
        }
        long j6 = System.currentTimeMillis();
        long j7 = j6 - j;
        if (j7 > 1710472568048L) {
            System.out.println(j7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    // Skips cached or already loading keys, queues the request when too many loads run, otherwise starts loading.
    public void loadAdInternal(Activity activity, ValueHolder request, boolean isInit) {
        long startTime = System.currentTimeMillis();
        // Without an activity or an application context the request is neither loaded nor queued.
        if (activity == null || activity.getApplicationContext() == null) {
            LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1710472568048L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String key = request.getValue();
        // A fresh cached loader makes a new load unnecessary; an expired one falls through and is
        // reloaded.
        if (loaders.get(key) != null && !isExpired(key)) {
            LogUtil.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1710472568048L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A request with the same key that is already loading stops a second load of that key.
        if (isRequestActive(request)) {
            LogUtil.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1710472568048L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Example: with five keys loading, a sixth is queued here and started by loadNextPending
        // once one of the five finishes.
        if (activeRequests.size() >= MAX_ACTIVE_LOADS) {
            enqueuePending(request);
            LogUtil.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1710472568048L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
        ContainerState container = new ContainerState();
        container.setEnabled(true);
        // isInit becomes the container's loaded flag; loadAd always passes false.
        container.setLoaded(isInit);
        AdSlotController slotController = new AdSlotController(activity, request, container);
        slotController.startLoaderTask(new AdLoadCallback() {
            @Override
            public void onAdLoaded() {
                long adStartTime = System.currentTimeMillis();
                AdLoader adLoader = slotController.getActiveLoader();
                if (adLoader != null) {
                    // The cache stores getCachedLoader() rather than the active loader itself,
                    // under the request's key, and records the time that isExpired measures from.
                    getLoaders(AdCacheManager2.this).put(key, adLoader.getCachedLoader());
                    getLoadTimes(AdCacheManager2.this).put(key, System.currentTimeMillis());
                    LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
                    // The key leaves the active set before the next queued request starts, so a
                    // slot below MAX_ACTIVE_LOADS is free for it. refresh runs last, so it sees
                    // the updated set and queue.
                    removeActiveStatic(AdCacheManager2.this, key);
                    triggerLoadNext(AdCacheManager2.this);
                    refreshInstance(AdCacheManager2.this);
                }
                long adEndTime = System.currentTimeMillis();
                long adDuration = adEndTime - adStartTime;
                if (adDuration > 1710472568047L) {
                    System.out.println(adDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String str) {
                long adStartTime = System.currentTimeMillis();
                // A failure frees the slot and advances the queue as a success does, but caches
                // nothing, so the key can be tried again by the next loadAd or refresh.
                removeActiveStatic(AdCacheManager2.this, key);
                triggerLoadNext(AdCacheManager2.this);
                LogUtil.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
                refreshInstance(AdCacheManager2.this);
                long adEndTime = System.currentTimeMillis();
                long adDuration = adEndTime - adStartTime;
                if (adDuration > 1710472568047L) {
                    System.out.println(adDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // The key is marked as loading only after the callback is attached and before loading
        // starts, so a callback from restartLoading finds the key in the set to remove.
        addActiveRequest(request);
        slotController.restartLoading();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710472568048L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void loadAd(Activity activity, ValueHolder valueHolder) {
        long startTime = System.currentTimeMillis();
        loadAdInternal(activity, valueHolder, false);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710472568048L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Example: 10 gives 600,000 ms. Because expireMillis is static, the new value applies at once
     * to every cached loader's age and to the refresh interval.
     */
    public void setExpireMinutes(int i) {
        long j = System.currentTimeMillis();
        expireMillis = TimeUnit.MINUTES.toMillis((long) i);
        long j2 = System.currentTimeMillis();
        long j3 = j2 - j;
        if (j3 > 1710472568048L) {
            System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** The lowest ecpm an ad must have to be cached. */
    private double minPrice;

    public void setMinPrice(double minPrice) {
        this.minPrice = minPrice;
    }
}
