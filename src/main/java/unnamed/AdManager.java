/*
 * Manages one ad slot by wrapping an AdSlotController that is built in the constructor with a
 * private forwarding listener, so every ad event the controller raises reaches this manager first.
 * The forwarder passes each event to the single listener, when it is not null, and then to every
 * listener added with addListener, in insertion order. Lifecycle calls such as attach, show, load,
 * pause and resume each delegate to one controller method. start and reset also change the active
 * flag and ask the AdCache2 singleton to load for this manager, and on a false answer they hand a
 * controller step to ThreadHelper for the main thread. The static getInstance hands out a SceneAds
 * singleton that refuses every request.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 广告加载管理类
 */
public class AdManager {

    /**
     * Built once in the constructor and never replaced; it holds the forwarding listener rather
     * than the caller's, which is why listeners set or added later still receive events.
     */
    private final AdSlotController loader; // 广告控制
    /**
     * Optional single listener, null when none was given; the forwarder reads it on every event,
     * so replacing it with setListener affects only later events.
     */
    private AdEventListener3 listener;
    /**
     * Copy-on-write list: the forwarder iterates over a snapshot, so adding a listener while an
     * event is being delivered neither throws ConcurrentModificationException nor delivers that
     * event to the newcomer. There is no removal, and adding the same listener twice makes it
     * receive each event twice.
     */
    private final List<AdEventListener3> listeners = new CopyOnWriteArrayList<>();
    /**
     * Set to true by start and false by reset and read only by isActive; the other lifecycle
     * methods leave it untouched.
     */
    private boolean active = false;

    /**
     * Uses a fresh default ContainerState and no single listener; one can be supplied later
     * through setListener.
     */
    public AdManager(Context context, @NonNull ValueHolder requestInfo) {
        this(context, requestInfo, new ContainerState(), null);
    }

    public AdManager(Context context, @NonNull ValueHolder requestInfo, ContainerState adParams) {
        this(context, requestInfo, adParams, null);
    }

    /**
     * All constructors end here; the caller's listener is stored in the field and is never handed
     * to the controller directly.
     */
    public AdManager(Context context, @NonNull ValueHolder requestInfo, ContainerState adParams, AdEventListener3 listener) {
        this.listener = listener;
        // 将广告事件转发给单个监听器和监听器列表
        AdEventListener3 adListener = new AdEventListener3() {
            @Override
            public void onLoadStart() {
                // The single listener runs before the list, in every method of this forwarder; if
                // any listener throws, the exception leaves this method and the listeners after it
                // miss the event.
                if (AdManager.getListener(AdManager.this) != null) {
                    AdManager.getListener(AdManager.this).onLoadStart();
                }
                for (AdEventListener4 ml : (List<AdEventListener4>) AdManager.getListeners(AdManager.this)) {
                    ml.onLoadStart();
                }
            }

            @Override
            public void onLoadFinish() {
                if (AdManager.getListener(AdManager.this) != null) {
                    AdManager.getListener(AdManager.this).onLoadFinish();
                }
                for (AdEventListener4 ml : (List<AdEventListener4>) AdManager.getListeners(AdManager.this)) {
                    ml.onLoadFinish();
                }
            }

            @Override
            public void onLoadError() {
                if (AdManager.getListener(AdManager.this) != null) {
                    AdManager.getListener(AdManager.this).onLoadError();
                }
                for (AdEventListener4 ml : (List<AdEventListener4>) AdManager.getListeners(AdManager.this)) {
                    ml.onLoadError();
                }
            }

            @Override
            public void onLoadCancel() {
                if (AdManager.getListener(AdManager.this) != null) {
                    AdManager.getListener(AdManager.this).onLoadCancel();
                }
                for (AdEventListener4 ml : (List<AdEventListener4>) AdManager.getListeners(AdManager.this)) {
                    ml.onLoadCancel();
                }
            }

            @Override
            public void onAdFailed2(CodeLabel codeLabel) {
                if (AdManager.getListener(AdManager.this) != null) {
                    AdManager.getListener(AdManager.this).onAdFailed2(codeLabel);
                }
                for (AdEventListener3 ml : (List<AdEventListener3>) AdManager.getListeners(AdManager.this)) {
                    ml.onAdFailed2(codeLabel);
                }
            }

            @Override
            public void onLoadReady() {
                if (AdManager.getListener(AdManager.this) != null) {
                    AdManager.getListener(AdManager.this).onLoadReady();
                }
                for (AdEventListener4 ml : (List<AdEventListener4>) AdManager.getListeners(AdManager.this)) {
                    ml.onLoadReady();
                }
            }

            @Override
            public void onAdClicked() {
                if (AdManager.getListener(AdManager.this) != null) {
                    AdManager.getListener(AdManager.this).onAdClicked();
                }
                for (AdEventListener4 ml : (List<AdEventListener4>) AdManager.getListeners(AdManager.this)) {
                    ml.onAdClicked();
                }
            }

            @Override
            public void onAdClosed() {
                if (AdManager.getListener(AdManager.this) != null) {
                    AdManager.getListener(AdManager.this).onAdClosed();
                }
                for (AdEventListener4 ml : (List<AdEventListener4>) AdManager.getListeners(AdManager.this)) {
                    ml.onAdClosed();
                }
            }

            @Override
            public void onAdShown(AdEvent adEvent) {
                if (AdManager.getListener(AdManager.this) != null) {
                    AdManager.getListener(AdManager.this).onAdShown(adEvent);
                }
                for (AdEventListener3 ml : (List<AdEventListener3>) AdManager.getListeners(AdManager.this)) {
                    ml.onAdShown(adEvent);
                }
            }

            @Override
            public void onAdFailed(String message) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String s = AdManager.getLoader(AdManager.this).getPositionKey() + StringDecoder.decode(new byte[]{},
                        new byte[]{});
                if (AdManager.getListener(AdManager.this) != null) {
                    AdManager.getListener(AdManager.this).onAdFailed(message);
                }
                for (AdEventListener4 ml : (List<AdEventListener4>) AdManager.getListeners(AdManager.this)) {
                    ml.onAdFailed(message);
                }
            }

            @Override
            public void onAdClicked2(CodeLabel codeLabel) {
                if (AdManager.getListener(AdManager.this) != null) {
                    AdManager.getListener(AdManager.this).onAdClicked2(codeLabel);
                }
                for (AdEventListener3 ml : (List<AdEventListener3>) AdManager.getListeners(AdManager.this)) {
                    ml.onAdClicked2(codeLabel);
                }
            }

            @Override
            public void onAdLoaded() {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String s = AdManager.getLoader(AdManager.this).getPositionKey() + StringDecoder.decode(new byte[]{},
                        new byte[]{});
                if (AdManager.getListener(AdManager.this) != null) {
                    AdManager.getListener(AdManager.this).onAdLoaded();
                }
                for (AdEventListener4 ml : (List<AdEventListener4>) AdManager.getListeners(AdManager.this)) {
                    ml.onAdLoaded();
                }
            }

            @Override
            public void onSkippedVideo() {
                if (AdManager.getListener(AdManager.this) != null) {
                    AdManager.getListener(AdManager.this).onSkippedVideo();
                }
                for (AdEventListener4 ml : (List<AdEventListener4>) AdManager.getListeners(AdManager.this)) {
                    ml.onSkippedVideo();
                }
            }
        };
        // Created last because its constructor takes the forwarder; handing it the caller's
        // listener instead would cut off listeners given later through setListener or addListener.
        loader = new AdSlotController(context, requestInfo, adParams, adListener);
    }

    public void attach(Activity activity) {
        loader.loadAdWithActivity(activity);
    }

    public void start() {
        // The flag is set before the cache request, so isActive is already true while the answer
        // is pending and stays true whatever it is.
        this.active = true;
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        String s = loader.getPositionKey() + StringDecoder.decode(new byte[]{},
                new byte[]{});
        // The manager passes itself to the AdCache2 singleton; whenever the callback runs, it
        // reaches the controller through getLoader.
        AdCache2.getInstance().load(this, new BooleanCallback<Boolean>() {
            @Override
            public void onResult(Boolean aBoolean) {
                // The Boolean is unboxed here, so a null result would throw NullPointerException;
                // a true result leads to no controller call.
                if (aBoolean) {
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    String s = getLoader(AdManager.this).getPositionKey() + StringDecoder.decode(new byte[]{},
                            new byte[]{});
                } else {
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    String s = getLoader(AdManager.this).getPositionKey() + StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    // On false, resetWithFlag128 goes to ThreadHelper.runOnMainThreadImmediately
                    // as a method reference bound to the controller when this line runs.
                    ThreadHelper.runOnMainThreadImmediately(getLoader(AdManager.this)::resetWithFlag128);
                }
            }
        });
    }

    public AdLoader getAdLoader() {
        return loader.getActiveLoader();
    }

    public void show(Activity activity, ContainerState adParams) {
        loader.loadAdDefault(activity, adParams);
    }

    public void load(Activity context) {
        // The index is fixed at -1, so callers cannot choose one; what -1 means is up to loadAd.
        int adIndex = -1;
        loader.loadAd(context, adIndex);
    }

    /**
     * stop, pause and resume each map to one controller call (showLegacyToast, closeAd,
     * restartLoading) and leave the active flag as it is.
     */
    public void stop() {
        loader.showLegacyToast();
    }

    public void pause() {
        loader.closeAd();
    }

    public void resume() {
        loader.restartLoading();
    }

    /**
     * Mirrors start, but clears the flag first, and on a false cache answer posts restartLoading,
     * the same call resume makes directly.
     */
    public void reset() {
        this.active = false;
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        String s = loader.getPositionKey() + StringDecoder.decode(new byte[]{},
                new byte[]{});
        AdCache2.getInstance().load(this, new BooleanCallback<Boolean>() {
            @Override
            public void onResult(Boolean aBoolean) {
                if (aBoolean) {
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    String s = getLoader(AdManager.this).getPositionKey() + StringDecoder.decode(new byte[]{},
                            new byte[]{});
                } else {
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    String s = getLoader(AdManager.this).getPositionKey() + StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    // Unlike start, the step posted here is restartLoading, not resetWithFlag128.
                    ThreadHelper.runOnMainThreadImmediately(getLoader(AdManager.this)::restartLoading);

                }
            }
        });
    }

    /**
     * Reflects only whether start or reset ran last, not whether an ad is loaded or shown; false
     * before either is called.
     */
    public boolean isActive() {
        return active;
    }

    /**
     * dispose and release each make one controller call; neither clears the listeners nor the
     * active flag.
     */
    public void dispose() {
        loader.applyLoader();
    }

    public void release() {
        loader.scheduleCleanup();
    }

    /**
     * @return 当前广告位的配置
     */
    public ContainerState getConfig() {
        return loader.getAdParams();
    }

    public AdRequestInfo getAdInfo() {
        return loader.getLoaderInfo();
    }

    /**
     * The same position key that start and reset read before their cache requests.
     */
    public String getAdId() {
        return loader.getPositionKey();
    }

    /**
     * Replaces the previous single listener; passing null stops delivery to it while listeners in
     * the list keep receiving events.
     */
    public void setListener(AdEventListener3 listener) {
        this.listener = listener;
    }

    public void addListener(AdEventListener3 listener) {
        this.listeners.add(listener);
    }

    /**
     * Returns the field itself as a raw List, not a copy, so anything added through it joins event
     * delivery; these static accessors are how the forwarder and callbacks read the current
     * fields.
     */
    public static List getListeners(AdManager em) {
        return em.listeners;
    }

    public static AdSlotController getLoader(AdManager em) {
        return em.loader;
    }

    public static AdEventListener3 getListener(AdManager em) {
        return em.listener;
    }

    /**
     * The load-and-show-by-slot scene ads that {@link SceneAdDelegate} forwards to. The code has no scene-ad source,
     * so none is ready and each request is refused, as {@link AdLoader3}'s sign-in and authorization are.
     */
    public static SceneAds getInstance() {
        return SceneAds.INSTANCE;
    }

    /**
     * Eagerly created singleton with no state; each method returns a constant or refuses.
     */
    public static final class SceneAds {
        private static final SceneAds INSTANCE = new SceneAds();

        public boolean isReady() {
            return false;
        }

        public long getElapsedTime() {
            return 0L;
        }

        /**
         * slotId is ignored and the callback is refused at once, on the calling thread; showAd
         * ignores its slotId and message the same way.
         */
        public void requestAd(String slotId, AdLoader3.ResultCallback callback) {
            refuse(callback);
        }

        public void showAd(String slotId, String message, AdLoader3.ResultCallback callback) {
            refuse(callback);
        }

        /**
         * Always null, so callers must handle a missing placement id.
         */
        public String getPlacementId() {
            return null;
        }

        /**
         * A null callback is skipped; otherwise it gets false, two nulls and a new empty
         * JSONObject created for each call.
         */
        private static void refuse(AdLoader3.ResultCallback callback) {
            if (callback != null) {
                callback.onResult(false, null, null, new JSONObject());
            }
        }
    }
}
