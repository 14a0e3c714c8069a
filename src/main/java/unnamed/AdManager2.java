/*
 * Wraps an ad handler created by the component manager's ad component, adding a load timeout, a
 * one-shot tip or dialog shown when the ad appears, and a proxy that filters and forwards ad
 * events. Constructors build or take a DialogConfig, create the handler from it and, when a caller
 * listener is given, wrap that listener in ListenerProxy. Load and show calls go to the handler,
 * and results come back through the proxy. The manager and proxy share the handler, tipText,
 * dialogConfig and loadTimedOut, so the proxy acts on whatever the latest load or show call set.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.widget.AdTipView;
import com.syvetor.drama.debug.DramaDebug;
import com.syvetor.web.view.webdialog.Dialog2;

public class AdManager2 {

    /**
     * Created once per manager; every delegating method and the proxy use this same instance.
     */
    private final AdHandler2 adLoader;
    /**
     * Null after the single-argument constructor until setListener runs; each private callback
     * method checks for that and then does nothing.
     */
    private ListenerProxy listenerProxy;
    /**
     * The no-argument Handler binds to the constructing thread's Looper, so the timeout runs
     * there. It carries only the load timeout, and each load, show and proxy result clears its
     * whole queue.
     */
    private Handler handler = new Handler();
    /**
     * One-shot text for an AdTipView on the next onAdShowed; the proxy resets it to null
     * afterwards.
     */
    private String tipText;
    /**
     * Set once the timeout has already reported failure, so the next late onAdLoaded or onAdFailed
     * from the handler is dropped once and the flag is reset.
     */
    private boolean loadTimedOut = false;
    /**
     * One-shot dialog settings that the proxy shows on the next onAdShowed and then clears.
     */
    private Dialog2.Config dialogConfig = null;

    public DialogConfig getAdRequest() {
        return adLoader.getConfig();
    }

    /**
     * No listener is attached here, so listenerProxy stays null until setListener is called.
     */
    public AdManager2(DialogConfig info) {
        adLoader = ComponentManager.Companion.getInstance().getAdComponent().createAdHandler(info);
    }

    /**
     * positionID is stored as the config title, which the proxy later uses as the LocalPrefsStore
     * key and the tip view title.
     */
    public AdManager2(Context context, String positionID, AdListenerAdapter adListenerAdapter) {
        DialogConfig config = new DialogConfig();
        config.setContext(context);
        config.setTitle(positionID);
        adLoader = ComponentManager.Companion.getInstance().getAdComponent().createAdHandler(config);
        adLoader.setListener(listenerProxy = new ListenerProxy(adLoader, adListenerAdapter));
    }

    public AdManager2(Context context, String positionID, ViewGroup bannerContainer, AdListenerAdapter adListenerAdapter) {
        DialogConfig config = new DialogConfig();
        config.setContext(context);
        config.setTitle(positionID);
        // Differs from the three-argument constructor only by storing bannerContainer on the
        // config before the handler is created.
        config.setContainer(bannerContainer);
        adLoader = ComponentManager.Companion.getInstance().getAdComponent().createAdHandler(config);
        adLoader.setListener(listenerProxy = new ListenerProxy(adLoader, adListenerAdapter));
    }

    public AdManager2(DialogConfig info, AdListenerAdapter listener) {
        adLoader = ComponentManager.Companion.getInstance().getAdComponent().createAdHandler(info);
        adLoader.setListener(listenerProxy = new ListenerProxy(adLoader, listener));
    }

    public void loadDefault() {
        loadWithTimeout(5000);
    }

    public void show(Activity activity) {
        // A null tip means the proxy shows no AdTipView.
        showWithTipText(activity, null);
    }

    public void showWithTip(Activity activity, String tipText) {
        // Clears any pending load timeout so it cannot report failure after a show has started.
        handler.removeCallbacksAndMessages(null);
        // When the sound flag is on and the stored setting equals the decoded value, the handler
        // is not asked to show. Instead, one millisecond later the listener receives onAdShowed
        // and then onAdClosed.
        if (FeatureFlags2.getSound() && MediaStoreSettingsStore.getInstance().get(StringCodec.decode(new byte[]{},
                new byte[]{}),
                StringCodec.decode(new byte[]{}, new byte[]{}))
                .equals(StringCodec.decode(new byte[]{},
                new byte[]{})) ) {
            ThreadHelper.postDelayed(() -> destroyAdOnTip(),1);
            return;
        }
        // The tip goes into a dialog with duration -1, not into tipText, so the proxy shows a
        // Dialog2 rather than an AdTipView.
        dialogConfig = new Dialog2.Config();
        dialogConfig.duration = -1;
        dialogConfig.message = tipText;
        adLoader.show(activity);
    }

    public void showWithConfig(Activity activity, String tipText, Dialog2.Config config) {
        handler.removeCallbacksAndMessages(null);
        // Same check and early return as in showWithTip.
        if (FeatureFlags2.getSound() && MediaStoreSettingsStore.getInstance().get(StringCodec.decode(new byte[]{},
                new byte[]{}),
                StringCodec.decode(new byte[]{}, new byte[]{}))
                .equals(StringCodec.decode(new byte[]{},
                new byte[]{})) ) {
            ThreadHelper.postDelayed(() -> releaseAd(),1);
            return;
        }
        // The proxy consumes both values on the next onAdShowed. The caller's config object itself
        // is kept, not copied.
        this.tipText = tipText;
        this.dialogConfig = config;
        adLoader.show(activity);
    }

    public AdInfo2 getAdInfo() {
        return adLoader.getAdInfo();
    }

    public void showAd() {
        adLoader.showAd();
    }

    public void resumeAd() {
        adLoader.resume();
    }

    public void pauseAd() {
        adLoader.pause();
    }

    public void destroyAd() {
        adLoader.destroy();
    }

    /**
     * Replaces the proxy and registers it through the handler's config, whereas the constructors
     * register it with adLoader.setListener.
     */
    public void setListener(AdListenerAdapter aListenerAdapter) {
        listenerProxy = new ListenerProxy(adLoader, aListenerAdapter);
        adLoader.getConfig().setListener(listenerProxy);
    }

    public void loadWithTimeout(long timeout) {
        handler.removeCallbacksAndMessages(null);
        // The stored-setting check skips loading and posts onAdLoaded through the proxy after 2000
        // ms.
        if (FeatureFlags2.getSound() && MediaStoreSettingsStore.getInstance().get(StringCodec.decode(new byte[]{},
                new byte[]{}),
                StringCodec.decode(new byte[]{}, new byte[]{}))
                .equals(StringCodec.decode(new byte[]{},
                new byte[]{})) ) {
            // Posted through ThreadHelper, not the private handler, so later
            // removeCallbacksAndMessages calls here do not cancel it.
            ThreadHelper.postDelayed(() -> loadFallback(),2000);
            return;
        }
        // With the debug switch on, loading is skipped and a failure is posted after 2000 ms.
        if (FeatureFlags2.getSound() && DramaDebug.getBooleanSwitch() ) {
            ThreadHelper.postDelayed(() -> onLoadFailed(),2000);
            return;
        }
        adLoader.load();
        loadTimedOut = false;
        // Example: loadWithTimeout(3000) with no result within 3000 ms runs onLoadTimeout, which
        // reports failure. A real result arriving after that finds loadTimedOut true and is
        // dropped.
        handler.postDelayed(() -> onLoadTimeout(),timeout);
    }

    public boolean isReady() {
        return adLoader.isReady();
    }

    public void showWithTipText(Activity activity, String tipText) {
        handler.removeCallbacksAndMessages(null);
        if (FeatureFlags2.getSound() && MediaStoreSettingsStore.getInstance().get(StringCodec.decode(new byte[]{},
                new byte[]{}),
                StringCodec.decode(new byte[]{}, new byte[]{}))
                .equals(StringCodec.decode(new byte[]{},
                new byte[]{})) ) {
            ThreadHelper.postDelayed(() -> destroyAdOnLoad(),1);
            return;
        }
        this.tipText = tipText;
        adLoader.show(activity);
    }

    /**
     * Only preloads, and only when AppSettings reports ready; nothing is shown here.
     */
    public void showIfReady() {
        if (AppSettings.getInstance().isReadyToShow()) {
            adLoader.preload();
        }
    }

    /**
     * Goes through the proxy, so it also clears the handler queue and respects loadTimedOut.
     */
    private void onLoadFailed() {
        if (listenerProxy != null) {
            listenerProxy.onAdFailed(StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void loadFallback() {
        if (listenerProxy != null) {
            listenerProxy.onAdLoaded();
        }
    }

    /**
     * Each of these three methods reports a finished show through the proxy, which also runs its
     * onAdShowed side effects, such as the LocalPrefsStore count and any pending tip or dialog.
     */
    private void releaseAd() {
        if (listenerProxy != null) {
            listenerProxy.onAdShowed();
            listenerProxy.onAdClosed();
        }
    }
    private void destroyAdOnTip() {
        if (listenerProxy != null) {
            listenerProxy.onAdShowed();
            listenerProxy.onAdClosed();
        }
    }
    private void destroyAdOnLoad() {
        if (listenerProxy != null) {
            listenerProxy.onAdShowed();
            listenerProxy.onAdClosed();
        }
    }
    /**
     * The proxy's onAdFailed runs before loadTimedOut is set, so this failure still reaches the
     * caller. Only results that arrive afterwards are dropped.
     */
    private void onLoadTimeout() {
        if (listenerProxy != null) {
            listenerProxy.onAdFailed(StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
        loadTimedOut = true;
    }

    /**
     * 被广告管理器代理的监听适配器.
     * 该监听同时接收该管理类对应加载的广告事件回调。
     */
    public class ListenerProxy extends AdListenerAdapter {
        /**
         * Kept from construction; onAdShowed reads the position title from its config.
         */
        private final AdHandler2 adLoader;
        /**
         * The caller's listener. Every override forwards to it after the superclass call, except
         * where onAdLoaded and onAdFailed drop a late result.
         */
        private final AdListenerAdapter listener;

        public ListenerProxy(AdHandler2 adLoader, AdListenerAdapter aListenerAdapter) {
            this.adLoader = adLoader;
            this.listener = aListenerAdapter;
        }

        @Override
        public void onAdClicked() {
            super.onAdClicked();
            listener.onAdClicked();
        }

        @Override
        public void onRewardFinish() {
            super.onRewardFinish();
            listener.onRewardFinish();
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            // Any result clears the pending timeout so it cannot fire after the load has finished.
            handler.removeCallbacksAndMessages(null);
            // A result that arrives after the timeout already reported failure is dropped once, so
            // the caller never sees a failure followed by a success.
            if (loadTimedOut) {
                loadTimedOut = false;
                return;
            }
            listener.onAdLoaded();
        }

        @Override
        public void onAdClosed() {
            super.onAdClosed();
            listener.onAdClosed();
        }

        @Override
        public void onVideoFinish() {
            super.onVideoFinish();
            listener.onVideoFinish();
        }

        @Override
        public void onAdFailed(String msg) {
            super.onAdFailed(msg);
            handler.removeCallbacksAndMessages(null);
            if (loadTimedOut) {
                loadTimedOut = false;
                return;
            }
            listener.onAdFailed(msg);
        }

        @Override
        public void onSkippedVideo() {
            super.onSkippedVideo();
            listener.onSkippedVideo();
        }

        @Override
        public void onStimulateSuccess() {
            super.onStimulateSuccess();
            listener.onStimulateSuccess();
        }

        @Override
        public void onAdExposed() {
            super.onAdExposed();
            listener.onAdExposed();
        }

        @Override
        public void onAdShowed() {
            super.onAdShowed();
            // Counts each show per position title in LocalPrefsStore; skipped when the handler has
            // no config or no title.
            if (adLoader.getConfig() != null && adLoader.getConfig().getTitle() != null) {
                LocalPrefsStore.INSTANCE.incrementLastSeen(adLoader.getConfig().getTitle());
            }
            // The tip is cleared even when there is no top activity, so it never carries over to a
            // later ad.
            if (!TextUtils.isEmpty(tipText)) {
                Activity activity = ActivityUtils.getTopActivity();
                if (activity != null) {
                    AdTipView adTipView = new AdTipView(activity);
                    adTipView.setup(getAdRequest().getTitle(), tipText, null);
                    adTipView.show(getAdRequest().getTitle());
                }
                tipText = null;
            }
            // Cleared under the same rule as the tip, whether or not a dialog could be shown.
            if (dialogConfig != null) {
                Activity activity = ActivityUtils.getTopActivity();
                if (activity != null) {
                    new Dialog2(activity).show(dialogConfig);
                }
                dialogConfig = null;
            }
            listener.onAdShowed();
        }

        @Override
        public void onAdRendered() {
            super.onAdRendered();
            listener.onAdRendered();
        }

        @Override
        public void onAdShowFailed(ResultInfo errorInfo) {
            super.onAdShowFailed(errorInfo);
            listener.onAdShowFailed(errorInfo);
        }
    }

    /**
     * Preloads through a new handler with no listener. preLoadTime is in milliseconds; zero or
     * negative values preload at once.
     */
    public static void loadDelayed(final DialogConfig config, int preLoadTime) {
        if (preLoadTime > 0) {
            ThreadHelper.postDelayed(() -> ComponentManager.Companion.getInstance().getAdComponent().createAdHandler(config).preload(),preLoadTime);
        } else {
            ComponentManager.Companion.getInstance().getAdComponent().createAdHandler(config).preload();
        }
    }

}
