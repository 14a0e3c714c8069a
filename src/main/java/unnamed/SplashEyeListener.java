/*
 * Links the splash animator to a CSJSplashAd. When the animation ends, it shows the ad's click-eye
 * view in the host's container and has SplashAdAnimator clear its references. The start callback
 * takes no action.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

public class SplashEyeListener implements SplashAdAnimator.AnimationCallback {
    public final SplashAdWrapper.ClickEyeListener splashHost;
    public final CSJSplashAd splashAd;

    /**
     * Both references are kept as given and used only when the animation ends.
     */
    public SplashEyeListener(SplashAdWrapper.ClickEyeListener clickEyeListener, CSJSplashAd cSJSplashAd) {
        this.splashHost = clickEyeListener;
        this.splashAd = cSJSplashAd;
    }

    @Override
    public void onAnimationStart2(int i) {
        long j = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1710472567975L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAnimationEnd2() {
        long j = System.currentTimeMillis();
        // container is read from the host at animation end, not at construction, so it must be set
        // by then.
        this.splashAd.showSplashClickEyeView(this.splashHost.container);
        // Called after the show call, ending this run's hold on the animator references.
        SplashAdAnimator.getInstance().clearReferences();
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1710472567975L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
