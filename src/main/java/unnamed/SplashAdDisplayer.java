/*
 * Shows a CSJ splash ad's click-eye view on the current activity, using state held by the shared
 * SplashAdAnimator. If no animation is in progress, showSplashAd only clears the animator's
 * references. Otherwise it takes the softly held ad and splash view and asks the animator to
 * animate the view into the activity's content view. If that yields a container, it suppresses the
 * window transition and registers a SplashClickEyeHandler as the ad's listener. The handler hides
 * and detaches the container when the click-eye view closes, then clears the animator.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

public class SplashAdDisplayer {

    public final Activity activity;

    public SplashAdDisplayer(Activity activity) {
        this.activity = activity;
    }

    public void showSplashAd() {
        long startTime = System.currentTimeMillis();
        SplashAdAnimator animator = SplashAdAnimator.getInstance();
        // Without an animation in progress there is nothing to hand over, so stale references are
        // dropped.
        if (!animator.isAnimating) {
            animator.clearReferences();
            long endTime = System.currentTimeMillis();
            long diff = endTime - startTime;

            if (diff <= 1710472568010L) {
                return;
            }
            java.io.PrintStream out = System.out;
            out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        SplashAdAnimator currentAnimator = SplashAdAnimator.getInstance();
        ViewGroup container = null;
        // The soft reference may have been cleared by the garbage collector, leaving sdkAd null,
        // and then nothing is shown.
        SoftReference<CSJSplashAd> ref = currentAnimator.splashAdRef;
        CSJSplashAd sdkAd = null;
        if (ref != null) {
            sdkAd = ref.get();
        }

        if (sdkAd != null) {
            ViewGroup host = activity.findViewById(android.R.id.content);
            // The callback is built before the host check but is only used when both the content
            // view and the splash view exist.
            SplashClickEyeCallback callback = new SplashClickEyeCallback(this, sdkAd, currentAnimator);
            if (host != null) {
                View splashRoot = currentAnimator.splashView;
                if (splashRoot != null) {
                    container = currentAnimator.animateIntoContainer(splashRoot, host, callback);
                }
            }
        }

        // The container is null when the ad was collected, the content view or splash view is
        // missing, or the animator returned null. In each case the method returns with no listener
        // set.
        if (container == null) {
            long endTime = System.currentTimeMillis();
            long diff = endTime - startTime;
            if (diff <= 1710472568010L) {
                return;
            }
            java.io.PrintStream out = System.out;
            out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // Passing 0 for both animations stops the default activity transition from playing
            // over the splash animation.
            activity.overridePendingTransition(0, 0);
            CSJSplashAd targetAd = null;
            // The ad is read again from the soft reference. If it was collected in the meantime,
            // the handler is built but never registered.
            SoftReference<CSJSplashAd> targetRef = animator.splashAdRef;
            if (targetRef != null) {
                targetAd = targetRef.get();
            }

            SplashClickEyeHandler handler = new SplashClickEyeHandler(container, targetAd);
            if (targetAd != null) {
                targetAd.setSplashClickEyeListener(handler);
            }
            long endTime = System.currentTimeMillis();
            long diff = endTime - startTime;

            if (diff <= 1710472568010L) {
                return;
            }
            java.io.PrintStream out = System.out;
            out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Listener that removes the click-eye container when the SDK reports it closed.
     */
    public static class SplashClickEyeHandler implements CSJSplashAd.SplashClickEyeListener {
        /**
         * Set to null after the first close, so later close calls only clear the animator.
         */
        public SoftReference<View> viewRef;

        public SplashClickEyeHandler(View splashView, CSJSplashAd ad) {
            this.viewRef = new SoftReference<>(splashView);
            new SoftReference<>(ad);
        }

        @Override
        public void onSplashClickEyeClose() {
            long startTime = System.currentTimeMillis();
            if (this.viewRef != null && this.viewRef.get() != null) {
                // 8 is View.GONE. The view is hidden first, then detached from its parent.
                this.viewRef.get().setVisibility(8);
                ViewUtils.removeFromParent(this.viewRef.get());
                this.viewRef = null;
            }
            // Runs whether or not the view was still held, so the animator is always reset on
            // close.
            SplashAdAnimator.getInstance().clearReferences();
            long endTime = System.currentTimeMillis();
            long diff = endTime - startTime;
            if (diff <= 1710472568029L) {
                return;
            }
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        /**
         * The ready-to-show and click events only measure their own elapsed time.
         */
        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd ad) {
            long startTime = System.currentTimeMillis();
            long endTime = System.currentTimeMillis();
            long diff = endTime - startTime;

            if (diff <= 1710472568029L) {
                return;
            }
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        @Override
        public void onSplashClickEyeClick() {
            long startTime = System.currentTimeMillis();
            long endTime = System.currentTimeMillis();
            long diff = endTime - startTime;
            if (diff <= 1710472568029L) {
                return;
            }
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
