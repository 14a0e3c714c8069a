/*
 * Loads splash ads, reports the SPLASH source type, and wraps output in a SplashAdView when the
 * activity holder supplies a container. It keeps at most one splash view alive. wrapInView cancels
 * the old view's animation before replacing it, and destroy cancels and drops the current view
 * after the base cleanup.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * Splash ad loader.
 */
public class SplashAdLoader extends AdLoader {
    /**
     * Holds the view most recently made by wrapInView. It stays null while wrapInView has fallen
     * back to the base wrapping or after destroy.
     */
    private SplashAdView splashView;

    public SplashAdLoader(Context context, AdBase configHandler, PositionConfigBean.PositionConfigItem positionConfigItem,
              AdEventListener4 loadAdParams, ContainerState activityLifecycle, String sdkSupplier) {
        super(context, configHandler, positionConfigItem, loadAdParams, activityLifecycle, sdkSupplier);
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // The base cleanup runs first. The view is then nulled so that a second destroy does not
        // cancel it again and the view is no longer held.
        super.destroy();
        if (splashView != null) {
            splashView.cancelAnimation();
            splashView = null;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710472567884L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType result = AdSourceType.SPLASH;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710472567884L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public NativeAdViewHolder wrapInView(NativeAdViewHolder wrappedResponseHandler) {
        long startTime = System.currentTimeMillis();
        // When there is no holder, or the holder has no container, the base class wrapping is used
        // and splashView is left as it was.
        ViewGroup adContainer = activityHolder == null ? null : activityHolder.getContainer();
        if (adContainer == null) {
            NativeAdViewHolder result = super.wrapInView(wrappedResponseHandler);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1710472567884L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        // On this path the result is a new SplashAdView built on the container instead of a
        // wrapping of the passed holder.
        SplashAdView splashAdView = new SplashAdView(context, adContainer);
        // Cancels the previous view's animation before it is replaced, so an earlier splash does
        // not keep animating unreferenced.
        if (this.splashView != null) {
            this.splashView.cancelAnimation();
        }
        this.splashView = splashAdView;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710472567884L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return splashAdView;
    }
}
