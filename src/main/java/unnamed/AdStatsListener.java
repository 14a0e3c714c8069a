/*
 * Declares a name-keyed registry of ad loaders: register under a name, fetch wrapper sets plain or
 * sorted, find one loader by key and id, and attach listeners per name.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

public interface AdStatsListener {
    String describeSet(String name);

    void attach(String name, AdStatsListener listener);

    Set<AdLoaderWrapper> findByName(String name);

    Set<AdLoaderWrapper> query(String name, boolean sort);

    void register(String name, AdLoader loader);

    AdLoader findLoader(String name, String key, int id);

    Collection<? extends SortedSet<AdLoaderWrapper>> getAllSortedSets();
}
