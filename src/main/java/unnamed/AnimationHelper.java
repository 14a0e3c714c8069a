/*
 * Builds view animations for showing, hiding and scaling views, and runs property animations that
 * resize a view's height, play a chained three-part animation on a TextView and shake a view. The
 * create methods only build and return a new AnimationSet, which the caller must attach to a view
 * and start. animateHeight, animateText and shake start their animations themselves. The only
 * shared state is the interpolators built once in the static initializer, which every caller
 * reuses.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * 动画助手。用来执行动画或者获取动画集
 */
public class AnimationHelper {

    private static BounceInterpolator bounceInterpolator;

    /**
     * Gives the lead animator in animateText a speed-up curve over its 250 ms.
     */
    private static AccelerateInterpolator accelerateInterpolator;

    /**
     * Built with tension 4, above the default of 2, so the two follow-up animators in animateText
     * overshoot further before settling at 1.0.
     */
    private static OvershootInterpolator overshootInterpolator;

    static {
        bounceInterpolator = new BounceInterpolator();
        accelerateInterpolator = new AccelerateInterpolator();
        overshootInterpolator = new OvershootInterpolator(4);
    }

    /**
     * Every member is static, so construction always throws and the class is never instantiated.
     */
    public AnimationHelper() {
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 创建一个弹跳动画
     */
    public static AnimationSet createBounceInAnimation(Context context) {
        long startTime = System.currentTimeMillis();
        // Fades the view in from transparent and grows it from 80% to full size about its own
        // center, with the set given a bounce curve.
        AnimationSet animationSet = new AnimationSet(context, null);

        AlphaAnimation alpha = new AlphaAnimation(0.0F, 1.0F);
        ScaleAnimation scale = new ScaleAnimation(
                0.8F, 1.0F, 0.8F, 1.0F,
                Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);

        // The alpha part ends at 100 ms, before the scale part at 150 ms, so the view is fully
        // opaque while it is still growing.
        alpha.setDuration(100);
        scale.setDuration(150);

        animationSet.addAnimation(alpha);
        animationSet.addAnimation(scale);
        animationSet.setInterpolator(new BounceInterpolator());

        long l = System.currentTimeMillis() - startTime;
        if (l > 1710472568452L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return animationSet;
    }

    /**
     * 创建一个往上滑动动画
     */
    public static AnimationSet createSlideUpAnimation(Context context) {
        long startTime = System.currentTimeMillis();
        AnimationSet animationSet = new AnimationSet(context, null);

        // The Y start of 1.0 relative to self puts the view one full height below its place: a 120
        // px tall view starts 120 px lower and rises to its layout position over 250 ms.
        TranslateAnimation translate = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F,
                Animation.RELATIVE_TO_SELF, 1.0F, Animation.RELATIVE_TO_SELF, 0.0F);
        translate.setDuration(250);

        animationSet.addAnimation(translate);
        long l = System.currentTimeMillis() - startTime;
        if (l > 1710472568452L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return animationSet;
    }

    /**
     * 创建一个渐变加缩小动画
     */
    public static AnimationSet createFadeScaleOutAnimation(Context context) {
        long startTime = System.currentTimeMillis();
        AnimationSet animationSet = new AnimationSet(context, null);

        // Plays the bounce-in in reverse: opacity reaches 0 at 100 ms while the scale keeps
        // shrinking to 80% until 150 ms. Nothing sets fill-after, so when it ends the view is
        // drawn normally again unless the caller hides it.
        AlphaAnimation alpha = new AlphaAnimation(1.0F, 0.0F);
        ScaleAnimation scale = new ScaleAnimation(
                1.0F, 0.8F, 1.0F, 0.8F,
                Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F
        );

        alpha.setDuration(100);
        scale.setDuration(150);

        animationSet.addAnimation(alpha);
        animationSet.addAnimation(scale);
        animationSet.setInterpolator(new OvershootInterpolator());

        long l = System.currentTimeMillis() - startTime;
        if (l > 1710472568452L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return animationSet;
    }

    /**
     * 创建一个等比放大动画
     */
    public static AnimationSet createScaleFillAnimation(Context context) {
        long startTime = System.currentTimeMillis();
        AnimationSet animationSet = new AnimationSet(context, null);

        AlphaAnimation alpha = new AlphaAnimation(0.0F, 1.0F);
        ScaleAnimation scale = new ScaleAnimation(
                0.5F, 1.0F, 0.5F, 1.0F,
                Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F
        );

        // The scale runs from half to full size about the center over 3 s with its own bounce
        // curve. Fill-after keeps the full-size frame once it ends, and fill-before off means the
        // half-size frame is not applied before it starts.
        scale.setDuration(3000);

        scale.setFillAfter(true);
        scale.setFillBefore(false);
        scale.setInterpolator(new BounceInterpolator());

        animationSet.addAnimation(scale);

        long l = System.currentTimeMillis() - startTime;
        if (l > 1710472568452L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return animationSet;
    }

    /**
     * 高度变化动画
     */
    public static void animateHeight(final View view, final int totalDistance, final long duration,
                                     final Animator.AnimatorListener listener) {
        long startTime = System.currentTimeMillis();
        // The start height is read once, before the animation runs, so each frame goes from that
        // fixed value to the target and not from the current height.
        final int startHeight = view.getHeight();
        // The animated value runs from 1 to 100 and is only used as a progress step.
        ValueAnimator animator = ValueAnimator.ofInt(1, 100);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                long startTime = System.currentTimeMillis();
                //从1 -> 100长度
                float fraction = (int) animation.getAnimatedValue()/100f;
                //整型估值器
                IntEvaluator intEvaluator = new IntEvaluator();
                // The view must already have layout params, for example by being in a parent,
                // because the height is written into them directly.
                ViewGroup.LayoutParams params = view.getLayoutParams();
                //根据fraction估值计算开始高度到结束高度的中间值
                params.height = intEvaluator.evaluate(fraction, startHeight, totalDistance);
                // Changing params.height alone does not resize the view; a new layout pass is
                // needed to apply it each frame.
                view.requestLayout();
                long l = System.currentTimeMillis() - startTime;
                if (l > 1710472568452L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        //动画结束监听回调
        if (listener != null) {
            // The listener is added before start(), so it also receives the start callback as well
            // as the end callback.
            animator.addListener(listener);
        }
        animator.setDuration(duration).start();
        long l = System.currentTimeMillis() - startTime;
        if (l > 1710472568452L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 创建一个往下滑动动画
     */
    public static AnimationSet createSlideDownAnimation(Context context) {
        long startTime = System.currentTimeMillis();
        AnimationSet animationSet = new AnimationSet(context, null);

        // The mirror of the slide-up: the view moves from its place to one full height below it
        // over 250 ms.
        TranslateAnimation translate = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f
        );

        translate.setDuration(250);
        animationSet.addAnimation(translate);
        long l = System.currentTimeMillis() - startTime;
        if (l > 1710472568452L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return animationSet;
    }

    /**
     * 场景切换的 Bundle
     */
    public static Bundle makeSceneTransitionBundle(Activity activity, View sharedElement, String shareElementName) {
        long startTime = System.currentTimeMillis();
        List<Pair<View, String>> pairs = new ArrayList<>();

        // With a null shared element the list stays empty, and the transition is built with no
        // shared-element pairs.
        if (sharedElement != null) {
            Pair<View, String> pair = Pair.create(sharedElement, shareElementName);
            pairs.add(pair);
        }

        // The list is turned into an array for the varargs parameter; its length is 0 or 1.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                activity, pairs.toArray(new Pair[pairs.size()])
        );

        Bundle bundle = options.toBundle();
        long l = System.currentTimeMillis() - startTime;
        if (l > 1710472568452L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bundle;
    }

    /**
     * 先执行第一个动画，结束后同时执行后两个动画
     */
    public static void animateText(TextView view, AnimatorListenerAdapter listener) {
        long startTime = System.currentTimeMillis();
        AnimatorSet animatorSet = new AnimatorSet();
        // Runs first, animating the property named by the decoded string from 0 to 360 over 250
        // ms.
        ObjectAnimator leadAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.0F, 360.0F);

        leadAnimator.setDuration(250);
        leadAnimator.setInterpolator(accelerateInterpolator);

        // Runs after the lead animator, from 0.2 to 1.0 over 250 ms with the tension-4 overshoot
        // curve.
        ObjectAnimator secondAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2F, 1.0F);

        secondAnimator.setDuration(250);
        secondAnimator.setInterpolator(overshootInterpolator);

        ObjectAnimator thirdAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2F, 1.0F);

        thirdAnimator.setDuration(250);
        thirdAnimator.setInterpolator(overshootInterpolator);
        // The listener is attached only to the third animator. Because the second and third start
        // together and both last 250 ms, its end callback comes at about 500 ms, when the whole
        // sequence is done.
        thirdAnimator.addListener(listener);

        // Plays the second and third animators together once the lead animator has finished.
        animatorSet.play(secondAnimator).with(thirdAnimator).after(leadAnimator);
        animatorSet.start();
        long l = System.currentTimeMillis() - startTime;
        if (l > 1710472568452L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 抖动动画
     */
    public static void shake(View view) {
        long startTime = System.currentTimeMillis();
        // Moves the view 5 px left and back. With REVERSE and 3 repeats it makes four 100 ms runs
        // (left, back, left, back), 400 ms in all, and ends where it started.
        TranslateAnimation shake = new TranslateAnimation(0, -5, 0, 0);
        shake.setInterpolator(new OvershootInterpolator());
        shake.setDuration(100);
        shake.setRepeatCount(3);
        shake.setRepeatMode(Animation.REVERSE);
        view.startAnimation(shake);
        long l = System.currentTimeMillis() - startTime;
        if (l > 1710472568452L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
