/*
 * Coalesces ad loads per ad id so that one request loads while later requests for the same id
 * wait. load() hands each request to a single-thread executor, and requestAd() tells the caller
 * through the callback whether to go ahead itself (false) or hold off (true). For an active
 * request, the first one for an id becomes the leader of a group in adGroups. Later active
 * requests join the leader's waiting list, and the leader's listener resumes them all and drops
 * the group when its load ends. Inactive requests join an existing group's waiting list if there
 * is one; otherwise their id is held in loadingKeys until their own load ends.
 */
package unnamed;

import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AdCache2 {
    /**
     * Maps an ad id to its group: the group holds one leader AdKey mapped to the list of AdKeys
     * waiting on it.
     */
    private final ConcurrentHashMap<String, ConcurrentHashMap<AdKey, CopyOnWriteArrayList<AdKey>>> adGroups;
    /**
     * Ids of inactive requests whose own load is still running; an active request for one of these
     * ids gets true and is not queued.
     */
    private final CopyOnWriteArrayList<String> loadingKeys;
    /**
     * Runs requestAd calls one at a time in submission order, so the contains/put steps for one
     * call do not interleave with another call's.
     */
    private final ExecutorService executor;

    public AdCache2() {
        adGroups = new ConcurrentHashMap<>();
        loadingKeys = new CopyOnWriteArrayList<>();
        executor = Executors.newSingleThreadExecutor();
    }

    /**
     * An empty id reports false at once. Otherwise the request is wrapped in an AdKey, and the
     * outcome depends on isActive() and on what adGroups and loadingKeys already hold for the id.
     */
    private void requestAd(AdManager adRequest, BooleanCallback adCallback) {
        String adId = adRequest.getAdId();
        if (TextUtils.isEmpty(adId)) {
            adCallback.onResult(false);
            return;
        }

        AdKey newAdKey = new AdKey();
        AdKey.setAdRequest(newAdKey, adRequest);
        if (adRequest.isActive()) {
            // Returns true without adding the request to any waiting list, so this request is not
            // resumed later.
            if (loadingKeys.contains(adId)) {
                StringCipher.decode(new byte[]{},
                        new byte[]{});
                String loadKey = adRequest.getAdId() + StringCipher.decode(new byte[]{},
                        new byte[]{});
                adCallback.onResult(true);
                return;
            }

            ConcurrentHashMap<AdKey, CopyOnWriteArrayList<AdKey>> adGroup;
            if (adGroups.containsKey(adId)) {
                adGroup = adGroups.get(adId);
                if (adGroup == null) {
                    adGroup = new ConcurrentHashMap<>();
                }
            } else {
                adGroup = new ConcurrentHashMap<>();
                adGroups.put(adId, adGroup);
            }
            // A non-empty group already has a leader, so this request is appended to that leader's
            // waiting list and told to wait.
            if (!adGroup.isEmpty()) {
                adGroup.values().iterator().next().add(newAdKey);
                adCallback.onResult(true);
                return;
            }
            // The request becomes the leader with an empty waiting list; its listener is attached
            // next.
            adGroup.put(newAdKey, new CopyOnWriteArrayList<AdKey>());

            // Requests queued behind this one are resumed once it finishes
            AdKey.getAdRequest(newAdKey).addListener(new AdLoadCallback(adRequest) {
                @Override
                public void onAdFailed(String errorMessage) {
                    StringCipher.decode(new byte[]{},
                            new byte[]{});
                    String loadKey = adRequest.getAdId() + StringCipher.decode(new byte[]{},
                            new byte[]{});
                    // Fetches the waiting list for the id. If the group is already gone, it
                    // returns early and removes nothing.
                    List adKeys = queryAdList(AdCache2.this, adRequest);
                    if (adKeys == null) return;

                    for (Object adKey : adKeys) {
                        AdKey.getAdRequest((AdKey) adKey).resume();
                    }
                    // Removing the group lets the next active request for this id become a new
                    // leader instead of queuing.
                    AdCache2.getAdGroups(AdCache2.this).remove(adRequest.getAdId());
                }

                @Override
                public void onAdLoaded() {
                    StringCipher.decode(new byte[]{},
                            new byte[]{});
                    String loadKey = adRequest.getAdId() + StringCipher.decode(new byte[]{},
                            new byte[]{});
                    List adKeys = queryAdList(AdCache2.this, adRequest);
                    if (adKeys == null) return;

                    // On success the same steps run as on failure: resume every waiting request,
                    // then drop the group.
                    for (Object adKey : adKeys) {
                        AdKey.getAdRequest((AdKey) adKey).resume();
                    }
                    AdCache2.getAdGroups(AdCache2.this).remove(adRequest.getAdId());
                }
            });

            // False tells the caller that this request is the leader and should run its own load.
            adCallback.onResult(false);
            return;
        }


        // Queue behind the request already loading for this id
        if (adGroups.containsKey(adId)) {
            ConcurrentHashMap<AdKey, CopyOnWriteArrayList<AdKey>> adGroup = adGroups.get(adId);
            if (adGroup != null && !adGroup.isEmpty()) {
                // The loop body returns on its first pass, so only the first leader's list gets
                // the request.
                for (AdKey key : adGroup.keySet()) {
                    CopyOnWriteArrayList<AdKey> adKeyCopyOnWriteArrayList = adGroup.get(key);
                    if (adKeyCopyOnWriteArrayList == null) {
                        adKeyCopyOnWriteArrayList = new CopyOnWriteArrayList<>();
                        adGroup.put(key, adKeyCopyOnWriteArrayList);
                    }
                    adKeyCopyOnWriteArrayList.add(newAdKey);
                    adCallback.onResult(true);
                    return;
                }
            }
        }

        // Clears the id from loadingKeys whether the load succeeds or fails, so later requests
        // stop being turned away with true.
        AdKey.getAdRequest(newAdKey).addListener(new AdLoadCallback(adRequest) {
            @Override
            public void onAdFailed(String errorMessage) {
                loadingKeys.remove(adId);
            }

            @Override
            public void onAdLoaded() {
                loadingKeys.remove(adId);
            }
        });
        loadingKeys.add(adId);
        adCallback.onResult(false);
    }

    /**
     * Returns the waiting list of the first leader in the id's group, or null when the id is null,
     * has no group, or the group is empty.
     */
    private List<AdKey> findAdList(AdManager adRequest) {
        String adId = adRequest.getAdId();
        if (adId == null) return null;
        if (adGroups.containsKey(adId)) {
            ConcurrentHashMap<AdKey, CopyOnWriteArrayList<AdKey>> adGroup = adGroups.get(adId);
            if (adGroup != null && !adGroup.isEmpty()) {
                for (AdKey key : adGroup.keySet()) {
                    CopyOnWriteArrayList<AdKey> adKeys = adGroup.get(key);
                    if (adKeys != null) {
                        return adKeys;
                    }
                }
            }
        }
        return null;
    }

    public static AdCache2 getInstance() {
        return AdCache2.SingletonHolder.getInstance();
    }

    /**
     * Returns at once; the callback runs later on the executor thread, not on the caller's thread.
     */
    public void load(final AdManager adRequest, final BooleanCallback<Boolean> adCallback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                requestAd(adRequest, adCallback);
            }
        });
    }

    /**
     * Static pass-through used by the anonymous listeners to reach the private findAdList.
     */
    public static List queryAdList(AdCache2 cache, AdManager adRequest) {
        return cache.findAdList(adRequest);
    }

    public static CopyOnWriteArrayList getLoadingKeys(AdCache2 cache) {
        return cache.loadingKeys;
    }

    public static ConcurrentHashMap getAdGroups(AdCache2 cache) {
        return cache.adGroups;
    }

    /**
     * Listener base that keeps the request it was made for.
     */
    public static class AdLoadCallback extends AdEventListener5 {

        public final AdManager request;

        public AdLoadCallback(AdManager request) {
            this.request = request;
        }
    }

    /**
     * Equality and hashing use the wrapped request, so an AdKey must get a request through
     * setAdRequest before it goes into a map; with a null request, equals and hashCode throw
     * NullPointerException.
     */
    public static class AdKey {
        private AdManager adRequest;

        private AdKey() {
        }

        public static AdManager setAdRequest(AdKey adKey, AdManager adRequest) {
            adKey.adRequest = adRequest;
            return adRequest;
        }

        public static AdManager getAdRequest(AdKey adKey) {
            return adKey.adRequest;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof AdKey)) {
                return false;
            }
            AdKey adKey = (AdKey) o;
            return adRequest.equals(adKey.adRequest);
        }

        @Override
        public int hashCode() {
            return adRequest.hashCode();
        }
    }

    /**
     * INSTANCE is built when this holder class is first initialised, which happens on the first
     * getInstance() call.
     */
    public static class SingletonHolder {
        private static final AdCache2 INSTANCE = new AdCache2();

        private SingletonHolder() {
        }

        public static AdCache2 getInstance() {
            return INSTANCE;
        }
    }
}
