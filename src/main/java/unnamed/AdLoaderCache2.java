/*
 * Deduplicates ad loads per scene: the first request for a scene ID loads, while later requests
 * for that scene wait in a per-scene list and share its outcome. enqueueRequest registers each
 * request, and for the first one it attaches a RequestCallback. That callback's onAdLoaded hands
 * the first request's active AdLoader to every waiting request, and its onAdFailed passes the
 * error on to them. notifyFailed fails a scene's waiting requests from outside. After a result is
 * passed on, the scene's list is removed from pendingLoaders, so the next request for that scene
 * starts a fresh load.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdLoaderCache2 {

    /**
     * Maps each scene ID to the requests for that scene, with the leader first. The concurrent map
     * and copy-on-write lists let callbacks iterate a list while other threads add to it.
     */
    private final Map<String, CopyOnWriteArrayList<PendingRequest>> pendingLoaders = new ConcurrentHashMap<>();

    public static AdLoaderCache2 getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Holder idiom: INSTANCE is built when this class is first initialized, on first use, and the
     * JVM's class initialization guarantees a single instance.
     */
    public static class SingletonHolder {
        private static final AdLoaderCache2 INSTANCE = new AdLoaderCache2();

        private SingletonHolder() {
        }

        public static AdLoaderCache2 getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Base for the leader's callback; it keeps the leader request so the overriding methods can
     * find its scene and remove it from the list.
     */
    public static class RequestCallback extends AdEventListener5 {
        public final AdSlotController request;

        public RequestCallback(AdSlotController request) {
            this.request = request;
        }
    }

    /**
     * Wrapper stored in the per-scene lists; queued is true only for the leader entry created when
     * the list was empty, and followers keep the default false.
     */
    public static class PendingRequest {
        private AdSlotController request;
        private boolean queued;

        private PendingRequest() {
        }

        /**
         * These static accessors work on the given instance, and the setters return the value they
         * stored.
         */
        public static AdSlotController setRequest(PendingRequest pendingRequest, AdSlotController adSlotController) {
            pendingRequest.request = adSlotController;
            return adSlotController;
        }

        public static boolean setQueued(PendingRequest pendingRequest, boolean queued) {
            pendingRequest.queued = queued;
            return queued;
        }

        public static boolean isQueued(PendingRequest pendingRequest) {
            return pendingRequest.queued;
        }

        public static AdSlotController getRequest(PendingRequest pendingRequest) {
            return pendingRequest.request;
        }

        /**
         * Equality and hash follow the wrapped request alone and ignore queued, so a fresh wrapper
         * around the same request finds the stored one in remove, contains and indexOf.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof PendingRequest)) return false;
            return request.equals(((PendingRequest) o).request);
        }

        @Override
        public int hashCode() {
            return request.hashCode();
        }
    }

    /**
     * Removes this request's entry from its scene list and returns that same live list, which now
     * holds only the other requests. Returns null when the scene ID is null or the scene has no
     * list or an empty one, and never removes the map entry itself. Example: the list [A(leader),
     * B, C] with request A returns [B, C].
     */
    private List<PendingRequest> removeRequest(AdSlotController request) {
        String sceneId = request.getSceneId();
        if (sceneId == null) {
            return null;
        }

        if (pendingLoaders.containsKey(sceneId)) {
            CopyOnWriteArrayList<PendingRequest> requests = pendingLoaders.get(sceneId);
            if (requests != null && !requests.isEmpty()) {
                PendingRequest pendingRequest = new PendingRequest();
                PendingRequest.setRequest(pendingRequest, request);
                requests.remove(pendingRequest);
                return requests;
            }
        }


        return null;
    }

    /**
     * Fails every other request waiting on this request's scene with a fixed message. It then
     * removes the scene from the map even when it had no list, so a later enqueueRequest starts a
     * new leader.
     */
    public void notifyFailed(AdSlotController request) {
        String sceneId = request != null ? request.getSceneId() : null;

        if (sceneId != null) {
            List<PendingRequest> requests = removeRequest(request);
            if (requests != null) {
                for (PendingRequest pendingRequest : requests) {
                    AdSlotController wrappedRequest = PendingRequest.getRequest(pendingRequest);
                    wrappedRequest.getAdCallback().onAdFailed(StringDecoderNoContext.decode(new byte[]{49, -63, -72, 3, 34, -37, -25, 35, -62, -21, 7, -93, 87, -50, -29}, new byte[]{-9, -86, -106, 81, 82, -72, -113, 16}));
                }
            }
            pendingLoaders.remove(sceneId);
        }

    }

    /**
     * These static bridges let the anonymous callback reach the enclosing instance's map and
     * removeRequest.
     */
    public static Map getLoaderMap(AdLoaderCache2 adLoaderCache) {
        return adLoaderCache.pendingLoaders;
    }

    public static List getLoaders(AdLoaderCache2 adLoaderCache, AdSlotController adSlotController) {
        return adLoaderCache.removeRequest(adSlotController);
    }

    /**
     * Returns false only while the request's active loader is unfinished and either loading or
     * loaded. A null request, a null scene ID, a missing loader or a finished loader all allow a
     * new request.
     */
    public boolean canRequest(AdSlotController request) {
        String sceneId = request != null ? request.getSceneId() : null;

        if (sceneId == null) {
            return true;
        }

        AdLoader loader = request.getActiveLoader();
        if (loader != null && !loader.isFinished()) {
            if (loader.isLoading()) {
                return false;
            }
            if (loader.isLoaded()) {
                return false;
            }
        }
        return true;
    }

    // Returns true when the request was queued behind one already loading for the same scene.
    public boolean enqueueRequest(String sceneId, AdSlotController request) {
        // A null or empty scene ID skips sharing, so the caller loads on its own.
        if (TextUtils.isEmpty(sceneId)) {
            return false;
        }

        CopyOnWriteArrayList<PendingRequest> requests;
        if (pendingLoaders.containsKey(sceneId)) {
            requests = pendingLoaders.get(sceneId);
            if (requests == null) {
                requests = new CopyOnWriteArrayList<>();
            }
        } else {
            // A new scene gets an empty list registered now, so the request below becomes its
            // leader.
            requests = new CopyOnWriteArrayList<>();
            pendingLoaders.put(sceneId, requests);
        }

        PendingRequest pendingRequest = new PendingRequest();
        PendingRequest.setRequest(pendingRequest, request);

        // No one is loading this scene, so this request becomes the leader and gets a callback
        // that passes its result on to the others. The false result tells the caller to load it
        // itself.
        if (requests.isEmpty()) {
            PendingRequest.setQueued(pendingRequest, true);

            RequestCallback callback = new RequestCallback(request) {
                @Override
                public void onAdFailed(String error) {
                    // Takes the leader out of the list and fails each follower with the same
                    // error. When the scene has no list, or an empty one, it returns without
                    // touching the map.
                    List loaders = AdLoaderCache2.getLoaders(AdLoaderCache2.this, this.request);

                    if (loaders == null) {
                        return;
                    }

                    for (Object loader : loaders) {
                        PendingRequest.getRequest((PendingRequest) loader).getAdCallback().onAdFailed(error);
                    }

                    AdLoaderCache2.getLoaderMap(AdLoaderCache2.this).remove(this.request.getSceneId());
                }

                @Override
                public void onAdLoaded() {
                    // On success each follower is pointed at the leader's loader, and the share
                    // count ends equal to the number of followers. Example: a leader with
                    // followers B and C resets the count to 0, then raises it to 2.
                    List loaders = AdLoaderCache2.getLoaders(AdLoaderCache2.this, this.request);

                    if (loaders == null) {
                        return;
                    }

                    AdLoader loader = this.request.getActiveLoader();

                    if (loader != null) {
                        loader.resetShareCount();
                        for (Object discardedLoader : loaders) {
                            loader.incrementShareCount();
                            PendingRequest.getRequest((PendingRequest) discardedLoader).setCurrentLoader(loader);
                        }

                        AdLoaderCache2.getLoaderMap(AdLoaderCache2.this).remove(this.request.getSceneId());
                    } else {
                        // With no loader to share, the load is treated as failed and the followers
                        // receive a fixed error.
                        onAdFailed(StringDecoderNoContext.decode(new byte[]{-62, -103, 119, -6, -29, 107, -20, -59}, new byte[]{-84, -20, 53, -120, -115, 11, -112, -94}));
                    }
                }
            };

            request.addPendingItem(callback);
            request.updateState16();
            // Adding the leader makes the list non-empty, so later requests for this scene take
            // the follower path below.
            requests.add(pendingRequest);
            return false;
        }

        // For a request equal to one already listed, the same instance returns false. An equal
        // request matching the leader entry is logged and returns false. One matching a follower
        // entry falls through and is added.
        if (requests.contains(pendingRequest)) {
            PendingRequest existingRequest = requests.get(requests.indexOf(pendingRequest));

            if (PendingRequest.getRequest(existingRequest) == request) {
                return false;
            }

            if (PendingRequest.isQueued(existingRequest)) {
                LogUtil.logDebugChunked(StringDecoderNoContext.decode(new byte[]{-101, -33, -38, 48, 85, 105, 81, -104, 38, -13, -111, 26, -60, -3, -105, -67, -18, 28, -21, 0, -99, -99, 56, -112, 22, -31, -91, 5, -90, -121, -59, 47, 99, -120, 44, -106, -16, -38, -78, -36, -16, 124, -103, 9, -34, -17, -8, -11, 7, -34, -118, 31, -72, -54, -116, -87, 25, -126, 56, 53, -2, -19, -116, 72, 27, 22, -102, 62, 21, -64, -18, -31, 58, -93, -72, 100, -108, 4, 77, -77, -72, -33, 32, -104, -35, 45, -92, -127, -123, 108, 40, 68, 42, 93, 110, -2, -85, -106, 31, 104, -5, 73, -6, -119, -121, -58, -57, -48, -124, 29, 114, 41, -99, -35, 61, 105, 64, -111, -35, -75, -32, 91, 118, -77, 106, 12, 91, -82, -11, -101, -59}, new byte[]{-52, -78, 114, -31, -90, -121, -1, -60}), StringDecoderNoContext.decode(new byte[]{-21, 73, 39, -113, -104, -54, 48, 115, -84, 111, -47, -72, 41, -46, -38, -93, 114, -43, -52, -126, -56, -97, 12, 75, -89, -84, 13, 56, -42, -127, 101, 12, -8, -127, 97, -24, -126, -18, 57, -29, 75, -48, -7, -43, -116, 74, -21, 96, -64, -65, 22, -71, -56, -83, -11, -124, 51, -38, -125, 45, -21, -110, 58, -77, -77, 12, -53, -89, 111, 44, 1, 30, 120, -56, -15, 89, -34, 69, 114, 106, -84, -45, -124, -105, -20, -61, 25, 36, 31, 54, 89, -6, -28, -98, 37, -64, -82, 61, -80, -100, 90, 30, -27, 20, -81, -79, -97, 122, -5, -7, -107, -91, 97, 5, -77, 122, 47, 25, 45, 46, 42, 90, -82, -93, -59, 112, 29, 62, -77, -26, -21, 46, 24, 12, -98, 71, -51, -66, -21, -35, 27, 78, -29, -37, -41, -123, -62, -22, 17, 32}, new byte[]{}));
                return false;
            }
        }

        // The follower stays in the list until the leader's callback or notifyFailed gives it a
        // result.
        requests.add(pendingRequest);
        return true;
    }

}
