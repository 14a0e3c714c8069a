/*
 * Reacts to the end of a SplashAdAnimator animation by showing the CSJSplashAd click-eye view over
 * the activity's content view, then letting the animator clear its references. The start callback
 * does nothing beyond timing itself.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

public class SplashClickEyeCallback implements SplashAdAnimator.AnimationCallback {
    public final SplashAdDisplayer activityRef;
    public final CSJSplashAd splashAd;
    public final SplashAdAnimator listener;

    public SplashClickEyeCallback(SplashAdDisplayer activity, CSJSplashAd csjSplashAd, SplashAdAnimator animator) {
        activityRef = activity;
        splashAd = csjSplashAd;
        listener = animator;
    }

    @Override
    public void onAnimationEnd2() {
        long $startTime = System.currentTimeMillis();
        // The container is the activity's android.R.id.content view, reached through the activity
        // field of SplashAdDisplayer.
        splashAd.showSplashClickEyeView(activityRef.activity.findViewById(android.R.id.content));
        // References are cleared only after the click-eye view has been handed its container.
        listener.clearReferences();
        long $costTime = System.currentTimeMillis() - $startTime;
        if ($costTime > 1710472568019L) {
            System.out.println($costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The width argument is ignored.
     */
    @Override
    public void onAnimationStart2(int width) {
        long $startTime = System.currentTimeMillis();
        long $costTime = System.currentTimeMillis() - $startTime;
        if ($costTime > 1710472568019L) {
            System.out.println($costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
