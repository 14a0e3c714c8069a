/*
 * Shrinks a splash ad view into a small box near a bottom corner of a container, using a
 * process-wide singleton that holds the sizes, margins, corner and duration. animateIntoContainer
 * moves the view into the container at full size and animates scale and position toward the target
 * rectangle. At the end it resets the view and re-hosts it in a target-sized wrapper placed by
 * translation, calling an optional callback at start and end. clearReferences drops the held ad
 * and view.
 */
package unnamed;

import android.animation.Animator;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

public class SplashAdAnimator {
    public static volatile SplashAdAnimator instance;
    public View splashView;
    public SoftReference<CSJSplashAd> splashAdRef;
    public int targetWidth;
    public int targetHeight;
    public int defaultWidth;
    public int defaultHeight;
    public int marginStart;
    public int bottomMargin;
    /**
     * 0 puts the box marginStart from the left edge; any other value puts it marginStart from the
     * right edge.
     */
    public int alignment;
    public int animDuration;
    public int[] location = new int[2];
    public boolean isAnimating = false;

    public SplashAdAnimator() {
        Application application = AppContext.getApplication();
        // Margins are converted from dp to pixels with the application context.
        marginStart = ViewUtils.dp2px(application, 16.0F);
        bottomMargin = ViewUtils.dp2px(application, 100.0F);
        alignment = 1;// right
        animDuration = 300;
    }

    public static SplashAdAnimator getInstance() {
        if (instance == null) {
            synchronized (SplashAdAnimator.class) {
                if (instance == null) {
                    instance = new SplashAdAnimator();
                }
            }
        }
        return instance;
    }

    /**
     * Only drops the references; a running animation continues.
     */
    public void clearReferences() {
        splashAdRef = null;
        splashView = null;
    }

    public ViewGroup animateIntoContainer(final View splashView, final ViewGroup container, final AnimationCallback callback) {
        if (splashView == null || container == null)
            return null;

        final int[] location = new int[2];
        splashView.getLocationOnScreen(location);

        Context context = container.getContext();
        int splashWidth = splashView.getWidth();
        int splashHeight = splashView.getHeight();
        int containerWidth = container.getWidth();
        int containerHeight = container.getHeight();

        // A container that is not laid out yet reports 0, so the default sizes are used.
        containerWidth = containerWidth == 0 ? defaultWidth : containerWidth;
        containerHeight = containerHeight == 0 ? defaultHeight : containerHeight;

        // Scaling is per axis, e.g. a 1080x1920 view with a 270x480 target gives 0.25 on both.
        final float scaleX = (float) targetWidth / splashWidth;
        final float scaleY = (float) targetHeight / splashHeight;

        // E.g. containerWidth 1080, marginStart 48 and targetWidth 270 on the right give targetX
        // 762.
        final float targetX = alignment == 0 ?
                marginStart :
                containerWidth - marginStart - targetWidth;
        // E.g. containerHeight 1920, bottomMargin 300 and targetHeight 480 give targetY 1140.
        final float targetY = containerHeight - bottomMargin - targetHeight;

        // The view is detached first, since addView throws for a view that still has a parent.
        ViewUtils.removeFromParent(splashView);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(splashWidth, splashHeight);
        container.addView(splashView, lp);

        // This wrapper stays empty until the animation ends, but the caller receives it right
        // away.
        final ViewGroup replaceSplashContainer = new FrameLayout(context);
        // A top-left pivot makes x and y give the shrunk view's final top-left corner.
        splashView.setPivotX(0);
        splashView.setPivotY(0);

        // An overshoot tension of 0 stops the motion from passing the target.
        splashView.animate()
                .scaleX(scaleX)
                .scaleY(scaleY)
                .x(targetX)
                .y(targetY)
                .setInterpolator(new OvershootInterpolator(0.0f))
                .setDuration(animDuration)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        if (callback != null) {
                            callback.onAnimationStart2(animDuration);
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Scale and position are reset because the wrapper, not the view, now
                        // carries the size and placement; the view fills it at match_parent.
                        ViewUtils.removeFromParent(splashView);
                        splashView.setScaleX(1.0f);
                        splashView.setScaleY(1.0f);
                        splashView.setX(0);
                        splashView.setY(0);

                        int[] containerLocation = new int[2];
                        container.getLocationOnScreen(containerLocation);

                        // Place the shrunk view relative to the container, offset by the splash view's original screen position
                        float tx = targetX - containerLocation[0] + location[0];
                        float ty = targetY - containerLocation[1] + location[1];
                        replaceSplashContainer.addView(splashView, -1, -1);
                        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(targetWidth, targetHeight);
                        // The wrapper gets the target size and is moved only by translation from
                        // the container's origin.
                        container.addView(replaceSplashContainer, lp);
                        replaceSplashContainer.setTranslationX(tx);
                        replaceSplashContainer.setTranslationY(ty);

                        if (callback != null) {
                            callback.onAnimationEnd2();
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });

        return replaceSplashContainer;
    }

    /**
     * The start callback receives the duration in milliseconds.
     */
    public interface AnimationCallback {
        void onAnimationStart2(int duration);

        void onAnimationEnd2();
    }
}
