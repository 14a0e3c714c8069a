/*
 * Declares a string-keyed registry of AdLoader objects whose lookups may be narrowed by two
 * optional ids. It extends AdStatsListener, so one object both holds loaders and receives stats.
 * The default methods are alternate names that forward their arguments unchanged to the abstract
 * lookups, so an implementation provides each behaviour once.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderRegistry extends AdStatsListener {
   String LOOKUP_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
   
   boolean hasLoader(String key, @Nullable String primaryId, @Nullable String secondaryId);
   
   AdLoader getLoader(String key, @Nullable String primaryId, @Nullable String secondaryId, boolean flag);
   
   void putLoader(String key, AdLoader loader);
   
   AdLoader getOrCreateLoader(String key, @Nullable String primaryId, @Nullable String secondaryId, @Nullable AdLoader current, boolean firstFlag, boolean secondFlag);
   
   AdLoader findLoader(String key, @Nullable String primaryId, @Nullable String secondaryId);
   
   boolean isLoaderReady(String key, String id);
   
   void addLoader(String key, AdLoader loader);
   
   AdLoader[] getLoaders(String key, @Nullable String primaryId, @Nullable String secondaryId, @Nullable AdLoader current, boolean flag);
   
   void removeLoader(String key);

   // ---- the names the slots call these under ----

   default AdLoader findSortedLoader(String key, @Nullable String primaryId, @Nullable String secondaryId, boolean flag) {
      // Both this and find forward to getLoader with the same arguments, so the three names always
      // give the same result.
      return getLoader(key, primaryId, secondaryId, flag);
   }

   default AdLoader find(String key, @Nullable String primaryId, @Nullable String secondaryId, boolean flag) {
      return getLoader(key, primaryId, secondaryId, flag);
   }

   /**
    * Gives the same result as findLoader; unlike the getLoader aliases, it passes no flag.
    */
   default AdLoader findAnyLoader(String key, @Nullable String primaryId, @Nullable String secondaryId) {
      return findLoader(key, primaryId, secondaryId);
   }

   /**
    * Forwards all six arguments, including current and both flags, to getOrCreateLoader.
    */
   default AdLoader fetchBidLoader(String key, @Nullable String primaryId, @Nullable String secondaryId, @Nullable AdLoader current, boolean firstFlag, boolean secondFlag) {
      return getOrCreateLoader(key, primaryId, secondaryId, current, firstFlag, secondFlag);
   }

   /**
    * Forwards to getLoaders, which returns an array rather than a single loader.
    */
   default AdLoader[] fetchBidLoaders(String key, @Nullable String primaryId, @Nullable String secondaryId, @Nullable AdLoader current, boolean flag) {
      return getLoaders(key, primaryId, secondaryId, current, flag);
   }

   /**
    * Stores through register, which is not declared here and so comes from AdStatsListener or one
    * of its supertypes, not through putLoader or addLoader.
    */
   default void cacheLoader(String key, AdLoader loader) {
      register(key, loader);
   }
}
