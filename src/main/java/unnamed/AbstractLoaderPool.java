/*
 * Keeps a bounded set of ad loaders guarded by a read-write lock, admitting a loader only while
 * the held count is below capacity and dropping it once it reports being loaded. isAvailable
 * compares size() against capacity, posts the loader's begin call to the main thread, adds the
 * loader under the write lock and logs the decision through recordEvent. notifyLoaded later
 * removes it, falling back to a key-and-id scan when no equal object is held. capacity starts at
 * zero and is set only through notifyError, so until that call every loader is refused.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Base loader pool with a capacity limit.
 */
public abstract class AbstractLoaderPool implements AdSource {

    /**
     * The capacity of ad pool.
     */
    public int capacity;

    /**
     * Ad loaders held by the pool.
     */
    public Set<AdLoader> loaders = new HashSet<>();

    /**
     * The write lock guards every add and remove (isAvailable, notifyLoaded) and the read lock
     * guards the count in getPriority; removeMatching is only reached from notifyLoaded with the
     * write lock already held.
     */
    public final ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * Built on the first recordEvent from a decoded prefix plus that loader's name, then reused
     * for every later event, even when a different loader logs.
     */
    public String logKey;

    /**
     * Removes the first held loader with the same key and id as the given one.
     */
    private void removeMatching(AdLoader loader) {
        long st = System.currentTimeMillis();
        // Linear scan, reached only when set equality found no match, so the loader passed in may
        // be a different object from the one held.
        Iterator<AdLoader> idx = loaders.iterator();
        while (idx.hasNext()) {
            AdLoader candidate = idx.next();
            // A held or given loader with a null key or id throws NullPointerException here; the
            // write lock is still released by notifyLoaded's finally.
            if (candidate.getKey().equals(loader.getKey())
                    && candidate.getId().equals(loader.getId())) {
                idx.remove();
                // Stops at the first match, so another held loader with the same key and id stays
                // in the set.
                break;
            }
        }
        long current = System.currentTimeMillis();
        long dura = current - st;
        if (dura > 1710472568234L) {
            System.out.println(dura + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the count without taking the lock; isAvailable uses it for the capacity check.
     */
    public int size() {
        long st = System.currentTimeMillis();
        int size = loaders.size();
        long current = System.currentTimeMillis();
        long dura = current - st;
        if (dura > 1710472568234L) {
            System.out.println(dura + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return size;
    }

    @Override
    public void notifyLoaded(AdLoader loader, boolean fetched) {
        long st = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            // Tries object equality first, which a HashSet answers directly, and scans by key and
            // id only when that removes nothing.
            if (!loaders.remove(loader)) {
                removeMatching(loader);
            }
        } finally {
            // Unlocking in finally keeps the write lock from staying held if the removal throws.
            lock.writeLock().unlock();
            long current = System.currentTimeMillis();
            long dura = current - st;
            if (dura > 1710472568234L) {
                System.out.println(dura + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void recordEvent(final AdLoader loader, final String message) {
        long st = System.currentTimeMillis();
        // TextUtils.isEmpty is true for both null and an empty string, so the key is built once
        // and kept afterwards.
        if (TextUtils.isEmpty(logKey)) {
            logKey = StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getName();
        }
        LogUtil.logDebugChunked(logKey, message);
        long current = System.currentTimeMillis();
        long dura = current - st;
        if (dura > 1710472568234L) {
            System.out.println(dura + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Set capacity of ad pool.
     *
     * @param size The capacity
     */
    @Override
    public void notifyError(int size) {
        long st = System.currentTimeMillis();
        // A value of zero or below makes isAvailable refuse every loader, since the held count is
        // never negative.
        capacity = size;
        long current = System.currentTimeMillis();
        long dura = current - st;
        if (dura > 1710472568234L) {
            System.out.println(dura + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getPriority() {
        long st = System.currentTimeMillis();
        lock.readLock().lock();
        try {
            // The priority is the number of held loaders, so a fuller pool reports a larger value;
            // the value is read before finally releases the read lock.
            return loaders.size();
        } finally {
            lock.readLock().unlock();
            long current = System.currentTimeMillis();
            long dura = current - st;
            if (dura > 1710472568234L) {
                System.out.println(dura + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public boolean isAvailable(AdLoader loadx) {
        long st = System.currentTimeMillis();

        // Example: with capacity 3 and 3 loaders held, 3 >= 3 so the loader is refused and false
        // returned; with 2 held it is admitted, leaving 3.
        int size = size();
        if (size >= capacity) {
            recordEvent(loadx, StringDecoder.decode(new byte[]{}, new byte[]{})
                            + getChannelName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + size + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + capacity
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + loadx.getId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                    );
            long current = System.currentTimeMillis();
            long dura = current - st;
            if (dura > 1710472568234L) {
                System.out.println(dura + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // begin runs later on the main thread; the loader is added below without waiting for it.
        HandlerUtils.postToMainThread(loadx::begin);

        lock.writeLock().lock();
        try {
            loaders.add(loadx);
        } catch (Throwable e) {
            lock.writeLock().unlock();
            long current = System.currentTimeMillis();
            long dura = current - st;
            if (dura > 1710472568234L) {
                System.out.println(dura + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        lock.writeLock().unlock();

        // The size logged here is the count read before this loader was added.
        recordEvent(loadx, StringDecoder.decode(new byte[]{}, new byte[]{})
                + getChannelName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + size
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + capacity
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadx.getId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long current = System.currentTimeMillis();
        long dura = current - st;
        if (dura > 1710472568234L) {
            System.out.println(dura + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
