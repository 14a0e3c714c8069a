/*
 * Maps AdLoaderPool calls onto the pooling methods inherited from AdLoaderManager: callers pass a
 * bare ad position id, and loaders are stored under a key made of a decoded prefix plus that id.
 * Most methods build that key, call one superclass method, and return its result unchanged. The
 * lookup variants differ only in the AdLoadConfig flags they pass to getLoader or pollTwoLoaders.
 * register goes through replace, which marks the loader cached before adding it, and describeSet
 * reads the inherited pools map directly. Every public method also times itself with
 * System.currentTimeMillis and prints the elapsed milliseconds only when they exceed a fixed
 * constant.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * Holds no fields of its own; all pool state is the keyed storage inherited from AdLoaderManager.
 */
public final class AdLoadManager extends AdLoaderManager implements AdLoaderPool {
    public AdLoadManager() {
        // Runs after the superclass no-arg constructor, so logTag already holds its inherited
        // value and decoded text is appended to it; the tag-taking constructor below skips this
        // step.
        logTag += StringDecoder.decode(new byte[]{},new byte[]{});
    }

    @Override
    public void attach(String adPositionId, AdStatsListener listener) {
        // Wall-clock timing wraps the call, and the same start, subtract and threshold-print
        // pattern repeats in every method; the printout is its only output.
        long t = System.currentTimeMillis();
        String key = StringDecoder.decode(new byte[]{},new byte[]{}) + adPositionId;
        // Loaders are fetched from the listener's findByName with the bare id but filed under the
        // prefixed key, so the listener side never sees the prefix.
        addLoaders(key, listener.findByName(adPositionId));
        t = System.currentTimeMillis() -t;
        if (t  > 1710472568222L) {
            System.out.println( t + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public String describeSet(String adPositionId) {
        long t = System.currentTimeMillis();
        String key = StringDecoder.decode(new byte[]{},new byte[]{}) + adPositionId;
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{},new byte[]{}));
        // Reads the inherited pools map directly; when there is no set for the key, the result is
        // only the decoded opening text.
        ConcurrentSkipListSet<AdLoaderWrapper> set = pools.get(key);
        if (set != null) {
            sb.append(StringDecoder.decode(new byte[]{},new byte[]{}));
            sb.append(key);
            sb.append(StringDecoder.decode(new byte[]{},new byte[]{}));
            // The skip-list set iterates in its sort order and tolerates changes made while the
            // loop runs, so the listing follows ranked order without locking the pool.
            Iterator<AdLoaderWrapper> iterator = set.iterator();
            while (iterator.hasNext()) {
                AdLoaderWrapper wrapper = iterator.next();
                sb.append(wrapper.loader.describe());
                sb.append(StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
        String s = sb.toString();
        t = System.currentTimeMillis() - t;
        if (t > 1710472568223L) {
            System.out.println(t + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return s;
    }

    @Override
    public AdLoader getCached(String adPositionId, boolean z) {
        long t = System.currentTimeMillis();
        String key = StringDecoder.decode(new byte[]{},new byte[]{}) + adPositionId;
        // Cacheable lookup with no supplied loader and skipping off; z only sets the preload flag.
        AdLoadConfig params = AdLoadConfig.Builder.newBuilder(key).cacheable(true).loader(null).skippable(false).preload(z).build();
        AdLoader loader = getLoader(params);
        t = System.currentTimeMillis() - t;
        if (t > 1710472568222L) {
            System.out.println(t + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return loader;
    }

    @Override
    public Set<AdLoaderWrapper> findByName(String adPositionId) {
        long t = System.currentTimeMillis();
        String key = StringDecoder.decode(new byte[]{},new byte[]{}) + adPositionId;
        // Delegates to getLoaders with the prefixed key and returns that set as is.
        Set<AdLoaderWrapper> set = getLoaders(key);
        t = System.currentTimeMillis() - t;
        if (t  > 1710472568222L) {
            System.out.println(t + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return set;
    }

    @Override
    public void noteEmptyPool(int expect) {
        long t = System.currentTimeMillis();
        // A zero or negative count does nothing beyond timing. A positive one is logged in chunks
        // and sent as a position request; for example, 3 becomes requestPosition("3", "").
        if (expect > 0) {
            LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + expect + StringDecoder.decode(new byte[]{},new byte[]{}));
            CallbackRegistry.getInstance().requestPosition(String.valueOf(expect), "");
        }
        t = System.currentTimeMillis() - t;
        if (t > 1710472568223L) {
            System.out.println(t + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public Collection<? extends SortedSet<AdLoaderWrapper>> getAllSortedSets() {
        long t = System.currentTimeMillis();
        // Takes no id, so no prefix is built and the sets for all keys come back together.
        Collection<? extends SortedSet<AdLoaderWrapper>> collection = getAllSets();
        t = System.currentTimeMillis() - t;
        if (t > 1710472568222L) {
            System.out.println(t + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return collection;
    }

    @Override
    public Set<AdLoaderWrapper> query(String adPositionId, boolean onlyAvailable) {
        long t = System.currentTimeMillis();
        String key = StringDecoder.decode(new byte[]{},new byte[]{}) + adPositionId;
        // onlyAvailable goes to getLoaderSet unchanged to narrow the result.
        Set<AdLoaderWrapper> set = getLoaderSet(key, onlyAvailable);
        t = System.currentTimeMillis()  - t;
        if (t > 1710472568222L) {
            System.out.println(  t + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return set;
    }

    @Override
    public AdLoader getOrCreate(String adPositionId, @Nullable AdLoader loader, boolean cacheable, boolean reusable) {
        long t = System.currentTimeMillis();
        String key = StringDecoder.decode(new byte[]{},new byte[]{}) + adPositionId;
        // The config's cacheable flag is fixed true, while the cacheable argument feeds skippable
        // and reusable feeds preload; the optional loader is passed through as given.
        AdLoadConfig params = AdLoadConfig.Builder.newBuilder(key).cacheable(true).loader(loader).skippable(cacheable).preload(reusable).build();
        AdLoader adLoader = getLoader(params);
        t = System.currentTimeMillis() - t;
        if (t > 1710472568222L) {
            System.out.println( t + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return adLoader;
    }

    @Override
    public void evict(String adPositionId) {
        long t = System.currentTimeMillis();
        String key = StringDecoder.decode(new byte[]{},new byte[]{}) + adPositionId;
        // Delegates to clearLoaders for the prefixed key.
        clearLoaders(key);
        t = System.currentTimeMillis() - t;
        if (t > 1710472568222L) {
            System.out.println(t + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void register(String adPositionId, AdLoader loader) {
        long t = System.currentTimeMillis();
        // Passes the bare id because replace adds the prefix itself; building the key here would
        // prefix it twice.
        replace(adPositionId, loader);
        t = System.currentTimeMillis() - t;
        if (t > 1710472568222L) {
            System.out.println( t+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void cache(String adPositionId, AdLoader loader) {
        long t = System.currentTimeMillis();
        String key = StringDecoder.decode(new byte[]{},new byte[]{}) + adPositionId;
        // The call is removeLoader, so the given loader is taken out of the pool under the
        // prefixed key rather than added to it.
        removeLoader(key, loader);
        t = System.currentTimeMillis() - t;
        if (t > 1710472568222L) {
            System.out.println(t + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public AdLoader findLoader(String adPositionId, String extraKey, int position) {
        long t = System.currentTimeMillis();
        String key = StringDecoder.decode(new byte[]{},new byte[]{}) + adPositionId;
        // Only the id gets the prefix; extraKey and position go to findLoader2 unchanged.
        AdLoader adLoader = findLoader2(key, extraKey, position);
        t = System.currentTimeMillis() - t;
        if (t > 1710472568222L) {
            System.out.println(t + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return adLoader;
    }

    @Override
    public void replace(String adPositionId, AdLoader adLoader) {
        long t = System.currentTimeMillis();
        // The loader is flagged cached before addLoader3 makes it visible to other callers, so it
        // never sits in the pool without that flag. A null loader throws here before anything is
        // added.
        adLoader.markCached();
        String key = StringDecoder.decode(new byte[]{},new byte[]{}) + adPositionId;
        addLoader3(key, adLoader);
        t = System.currentTimeMillis() - t;
        if (t > 1710472568222L) {
            System.out.println(  t + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public boolean isCached(String adPositionId) {
        long t = System.currentTimeMillis();
        String key = StringDecoder.decode(new byte[]{},new byte[]{}) + adPositionId;
        // The answer comes from isEligible on the prefixed key.
        boolean hasAvailable = isEligible(key);
        t = System.currentTimeMillis() - t;
        if (t > 1710472568222L) {
            System.out.println(t + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return hasAvailable;
    }

    @Override
    public AdLoader peekCached(String adPositionId) {
        long t = System.currentTimeMillis();
        String key = StringDecoder.decode(new byte[]{},new byte[]{}) + adPositionId;
        // Non-cacheable lookup with no loader and skipping off; preload is not set, so it stays at
        // the builder's default.
        AdLoadConfig params = AdLoadConfig.Builder.newBuilder(key).cacheable(false).loader(null).skippable(false).build();
        AdLoader loader = getLoader(params);
        t = System.currentTimeMillis() - t;
        if (t > 1710472568222L) {
            System.out.println( t + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return loader;
    }

    @Override
    public int countLoaders(String adPositionId, boolean addDefault) {
        long t = System.currentTimeMillis();
        String key = StringDecoder.decode(new byte[]{},new byte[]{}) + adPositionId;
        // addDefault passes through to countLoaders2 unchanged.
        int count = countLoaders2(key, addDefault);
        t = System.currentTimeMillis() - t;
        if (t > 1710472568222L) {
            System.out.println( t + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return count;
    }

    @Override
    public AdLoader[] getAllCached(String adPositionId, @Nullable AdLoader loader, boolean cacheable) {
        long t = System.currentTimeMillis();
        String key = StringDecoder.decode(new byte[]{},new byte[]{}) + adPositionId;
        // Tag and unit id are explicitly null and preload is forced true, while the cacheable
        // argument again sets skippable.
        AdLoadConfig params = AdLoadConfig.Builder.newBuilder(key).cacheable(true).tag(null).unitId(null).loader(loader).skippable(cacheable).preload(true).build();
        // The array from pollTwoLoaders is returned without checks on its length or contents.
        AdLoader[] pollTwoLoaders = pollTwoLoaders(params);
        t = System.currentTimeMillis() - t;
        if (t > 1710472568222L) {
            System.out.println(  t + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return pollTwoLoaders;
    }

    /**
     * Hands the tag to the superclass and, unlike the no-arg constructor, appends nothing to
     * logTag.
     */
    public AdLoadManager(String tag) {
        super(tag);
    }

}
