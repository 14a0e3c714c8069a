/*
 * Adapts the AdLoaderManager base to AdLoaderManager4 by prepending a decoded prefix to each pool
 * name before calling base methods. Lookups build an AdLoadConfig and hand it to getLoader or
 * pollTwoLoaders; registration prepares the loader and then adds it; describeSet reads the base
 * pools map of sorted concurrent sets directly. Callers pass unprefixed names everywhere;
 * findOrNull and put delegate to pick and register, which add the prefix, so no name is prefixed
 * twice.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * Loader manager that prefixes every name with a fixed key before delegating to its base.
 */
public final class AdLoaderManager2 extends AdLoaderManager implements AdLoaderManager4 {

    /**
     * Appends a decoded suffix to the inherited logTag, the tag noteEmptyPool logs under.
     */
    public AdLoaderManager2() {
        logTag += StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public AdLoader[] findAll(String name, @Nullable AdLoader avoidLoader, boolean report) {
        long st = System.currentTimeMillis();
        // Asks for a cacheable, preload config with no unit id or tag, passing avoidLoader as the
        // loader and report as skippable; pollTwoLoaders supplies the returned array.
        final AdLoadConfig param =
                AdLoadConfig.Builder.newBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}) + name)
                .cacheable(true)
                .unitId(null)
                .tag(null)
                .loader(avoidLoader).skippable(report).preload(true)
                .build();
        AdLoader[] loaders = pollTwoLoaders(param);
        long current = System.currentTimeMillis();
        long dura = current - st;
        if (dura > 1710472568222L) {
            System.out.println(dura + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    @Override
    public void attach(String name, AdStatsListener loaderImpl) {
        long st = System.currentTimeMillis();
        // The other listener receives the raw name and resolves it by its own rules; the loaders
        // it returns are stored under this manager's prefixed name.
        Set<AdLoaderWrapper> loaders = loaderImpl.findByName(name);
        addLoaders(StringDecoder.decode(new byte[]{}, new byte[]{})
                + name, loaders);
        long current = System.currentTimeMillis();
        long dura = current - st;
        if (dura > 1710472568222L) {
            System.out.println(dura + 
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                    );
        }
    }

    @Override
    public void register(String name, AdLoader adLoader) {
        long st = System.currentTimeMillis();
        // prepare runs before addLoader3, so the loader is already prepared when it becomes
        // visible in the pool.
        adLoader.prepare();
        addLoader3(StringDecoder.decode(new byte[]{}, new byte[]{})
                       + name, adLoader);
        long current = System.currentTimeMillis();
        long dura = current - st;
        if (dura > 1710472568222L) {
            System.out.println(dura + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isPreloadEnabled() {
        // Always returns false.
        long st = System.currentTimeMillis();
        long current = System.currentTimeMillis();
        long dura = current - st;
        if (dura > 1710472568222L) {
            System.out.println(dura + 
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                    );
        }
        return false;
    }

    /**
     * Passes logTag to the base as given, without the suffix the no-argument constructor appends.
     */
    public AdLoaderManager2(String logTag) {
        super(logTag);
    }

    @Override
    public String describeSet(String name) {
        long st = System.currentTimeMillis();
        String loaderSetName =
                StringDecoder.decode(new byte[]{}, new byte[]{})
                        + name;
        StringBuilder sb = new StringBuilder(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Without a set for the name the result is only the opening text; otherwise the name
        // follows, then each loader id with a separator after it, in the ascending order a
        // ConcurrentSkipListSet iterates.
        ConcurrentSkipListSet<AdLoaderWrapper> loaders = pools.get(loaderSetName);
        if (loaders != null) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(loaderSetName);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (AdLoaderWrapper loader : loaders) {
                sb.append(loader.loader.getId());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String loaderSet = sb.toString();
        long current = System.currentTimeMillis();
        long dura = current - st;
        if (dura > 1710472568222L) {
            System.out.println(dura + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderSet;
    }

    @Override
    public Set<AdLoaderWrapper> findByName(String name) {
        long st = System.currentTimeMillis();
        // Returns the base lookup for the prefixed name.
        Set<AdLoaderWrapper> loaders = getLoaders(StringDecoder.decode(new byte[]{}, new byte[]{})
                        + name);
        long current = System.currentTimeMillis();
        long dura = current - st;
        if (dura > 1710472568222L) {
            System.out.println(dura + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    @Override
    public void unregister(String name) {
        long st = System.currentTimeMillis();
        // Clears the pool stored under the prefixed name.
        clearLoaders(StringDecoder.decode(new byte[]{}, new byte[]{})
                        + name);
        long current = System.currentTimeMillis();
        long dura = current - st;
        if (dura > 1710472568222L) {
            System.out.println(dura + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean setEnabled(String name, boolean status) {
        long st = System.currentTimeMillis();
        // Returns what hasLoader reports for the prefixed name and status; nothing here stores
        // status.
        boolean has = hasLoader(StringDecoder.decode(new byte[]{}, new byte[]{})
                        + name, status);
        long current = System.currentTimeMillis();
        long dura = current - st;
        if (dura > 1710472568222L) {
            System.out.println(dura + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return has;
    }

    @Override
    public void noteEmptyPool(int delay) {
        long st = System.currentTimeMillis();
        // Logs under logTag, then asks the AdPoolCacheManager singleton to load its config.
        LogUtil.logDebugChunked(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdPoolCacheManager.getInstance().loadConfig();
        long current = System.currentTimeMillis();
        long dura = current - st;
        if (dura > 1710472568222L) {
            System.out.println(dura + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Collection<? extends SortedSet<AdLoaderWrapper>> getAllSortedSets() {
        long st = System.currentTimeMillis();
        // ConcurrentSkipListSet implements SortedSet, so the collection is returned without
        // conversion.
        Collection<ConcurrentSkipListSet<AdLoaderWrapper>> all = getAllSets();
        long current = System.currentTimeMillis();
        long dura = current - st;
        if (dura > 1710472568222L) {
            System.out.println(dura + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return all;
    }

    @Override
    public Set<AdLoaderWrapper> query(String name, boolean status) {
        long st = System.currentTimeMillis();
        // Returns the base set for the prefixed name filtered by status.
        Set<AdLoaderWrapper> loaders =
                getLoaderSet(StringDecoder.decode(new byte[]{}, new byte[]{})
                                + name, status);
        long current = System.currentTimeMillis();
        long dura = current - st;
        if (dura > 1710472568222L) {
            System.out.println(dura + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    @Override
    public AdLoader find(String name) {
        long st = System.currentTimeMillis();
        final AdLoadConfig param =
                AdLoadConfig.Builder.newBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}) + name)
                        .cacheable(false)
                        .build();
        AdLoader loader = getLoader(param);
        long current = System.currentTimeMillis();
        long dura = current - st;
        if (dura > 1710472568222L) {
            System.out.println(dura + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public void put(String name, AdLoader loader) {
        long st = System.currentTimeMillis();
        // Delegates to register, so the loader is prepared and the prefix is added exactly once.
        register(name, loader);
        long current = System.currentTimeMillis();
        long dura = current - st;
        if (dura > 1710472568222L) {
            System.out.println(dura + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader findLoader(String name, String unitId, int height) {
        long st = System.currentTimeMillis();
        // Passes unitId and height through unchanged; only the name gains the prefix.
        AdLoader loader = findLoader2(
                StringDecoder.decode(new byte[]{}, new byte[]{}) + name,
                unitId, height);
        long current = System.currentTimeMillis();
        long dura = current - st;
        if (dura > 1710472568222L) {
            System.out.println(dura + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public AdLoader findOrNull(String name) {
        long st = System.currentTimeMillis();
        // Passes the raw name because pick adds the prefix; no loader is avoided and report is
        // false.
        AdLoader loader = pick(name, null, false);
        long current = System.currentTimeMillis();
        long dura = current - st;
        if (dura > 1710472568222L) {
            System.out.println(dura + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public void replace(String name, AdLoader loader) {
        long st = System.currentTimeMillis();
        // Calls removeLoader with the prefixed name and the given loader; nothing is added here.
        removeLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + name, loader);
        long current = System.currentTimeMillis();
        long dura = current - st;
        if (dura > 1710472568222L) {
            System.out.println(dura + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int countLoaders(String name, boolean status) {
        long st = System.currentTimeMillis();
        // Returns the base count for the prefixed name and status.
        int count = countLoaders2(StringDecoder.decode(new byte[]{}, new byte[]{}) + name, status);
        long current = System.currentTimeMillis();
        long dura = current - st;
        if (dura > 1710472568222L) {
            System.out.println(dura + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    @Override
    public AdLoader pick(String name, @Nullable AdLoader avoid, boolean report) {
        long st = System.currentTimeMillis();
        // Cacheable config carrying avoid as the loader and report as skippable; getLoader chooses
        // the result.
        final AdLoadConfig param =
                AdLoadConfig.Builder.newBuilder(StringDecoder.decode(new byte[]{}, new byte[]{})
                                + name).cacheable(true)
                        .loader(avoid)
                        .skippable(report)
                        .build();
        AdLoader loader = getLoader(param);
        long current = System.currentTimeMillis();
        long dura = current - st;
        if (dura > 1710472568222L) {
            System.out.println(dura + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }
}
