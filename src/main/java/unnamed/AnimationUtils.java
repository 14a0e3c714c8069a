/*
 * Builds reusable view animations: factories that return view AnimationSets for pop-in, pop-out,
 * slide and bounce effects, helpers that start property animators for a height change and a
 * two-phase flip, a short horizontal shake, and a Bundle that carries shared-element transition
 * options when launching an activity. Each method creates its own animation objects. The flip
 * reuses the shared static interpolators, so they are not tied to one call.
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
 * 动画类
 */
public class AnimationUtils {
  /**
   * 回弹加速插值器
   */
  private static BounceInterpolator bounceInterpolator = new BounceInterpolator();
  /**
   * 加速插值器
   */
  private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
  /**
   * 突破加速插值器
   */
  private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4f);

  /**
   * Always throws, so the class is only used through its static methods.
   */
  public AnimationUtils() {
    throw new UnsupportedOperationException(
        StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  /**
   * Fades from 0 to 1 over 100 ms while scaling from 80% to full size over 150 ms, so the fade
   * ends before the scale does; a bounce interpolator is set on the whole set.
   */
  public static AnimationSet createBounceInAnimation(Context context) {
    AnimationSet animationSet = new AnimationSet(context, null);
    AlphaAnimation showAnim = new AlphaAnimation(0, 1f);
    // The two RELATIVE_TO_SELF 0.5 pivots put the scale centre in the middle of the view, so it
    // grows evenly on all sides.
    ScaleAnimation scaleAnim = new ScaleAnimation(0.8f, 1f, 0.8f, 1f,
        ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
    showAnim.setDuration(100);
    scaleAnim.setDuration(150);
    animationSet.addAnimation(showAnim);
    animationSet.addAnimation(scaleAnim);
    animationSet.setInterpolator(new BounceInterpolator());
    return animationSet;
  }

  /**
   * Y runs from 1.0 of the view's own height below its place up to 0 in 250 ms, so it rises in
   * from one view height below.
   */
  public static AnimationSet createSlideUpAnimation(Context context) {
    AnimationSet animationSet = new AnimationSet(context, null);
    TranslateAnimation translateAnimation
        = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
        TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
        TranslateAnimation.RELATIVE_TO_SELF, 1.0f,
        TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
    translateAnimation.setDuration(250);
    animationSet.addAnimation(translateAnimation);
    return animationSet;
  }

  /**
   * Mirror of the bounce-in: alpha 1 to 0 over 100 ms and scale 1 to 0.8 about the centre over 150
   * ms, with an overshoot interpolator on the set.
   */
  public static AnimationSet createScaleOutAnimation(Context context) {
    AnimationSet animationSet = new AnimationSet(context, null);
    AlphaAnimation hideAnm = new AlphaAnimation(1f, 0);
    ScaleAnimation scaleAnim = new ScaleAnimation(1f, 0.8f, 1f, 0.8f,
        ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
    hideAnm.setDuration(100);
    scaleAnim.setDuration(150);
    animationSet.addAnimation(hideAnm);
    animationSet.addAnimation(scaleAnim);
    animationSet.setInterpolator(new OvershootInterpolator());
    return animationSet;
  }

  /**
   * Grows from half size to full size about the centre over 3000 ms with a bounce; fillAfter keeps
   * the final scale once the animation ends, and fillBefore is off.
   */
  public static AnimationSet createScaleHoldAnimation(Context context) {
    AnimationSet animationSet = new AnimationSet(context, null);
    AlphaAnimation hideAnm = new AlphaAnimation(0, 1f);
    ScaleAnimation scaleAnim = new ScaleAnimation(0.5f, 1f, 0.5f, 1f,
        ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
    scaleAnim.setDuration(3000);
    scaleAnim.setFillAfter(true);
    scaleAnim.setFillBefore(false);
    scaleAnim.setInterpolator(new BounceInterpolator());
    animationSet.addAnimation(scaleAnim);
    return animationSet;
  }

  /**
   * startHeight is read once, before the animator starts. Each frame maps the animated integer
   * (1..100) to a ratio and lets IntEvaluator blend the two heights: from 200 to 400 px, a value
   * of 50 gives ratio 0.5 and height 300.
   */
  public static void animateHeight(View view, int targetHeight, long duration,
      Animator.AnimatorListener animatorListener) {
    final int startHeight = view.getHeight();
    ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 100);
    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        float ratio = ((int) animation.getAnimatedValue()) / 100.0f;
        IntEvaluator intEvaluator = new IntEvaluator();
        view.getLayoutParams().height = intEvaluator.evaluate(ratio,
            startHeight, targetHeight);
        // Changing the layout params alone does not resize the view; requestLayout makes the new
        // height take effect on this frame.
        view.requestLayout();
      }
    });
    // The listener is optional; a null one is skipped rather than added.
    if (null != animatorListener)
      valueAnimator.addListener(animatorListener);
    valueAnimator.setDuration(duration).start();
  }

  /**
   * Y runs from 0 to 1.0 of the view's own height in 250 ms, sliding the view down by its full
   * height.
   */
  public static AnimationSet createSlideDownAnimation(Context context) {
    AnimationSet animationSet = new AnimationSet(context, null);
    TranslateAnimation translateAnimation
        = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
        TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
        TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
        TranslateAnimation.RELATIVE_TO_SELF, 1.0f);
    translateAnimation.setDuration(250);
    animationSet.addAnimation(translateAnimation);
    return animationSet;
  }

  /**
   * With a null view the pair array is empty, so the bundle carries scene-transition options with
   * no shared element.
   */
  public static Bundle makeSharedElementBundle(Activity activity,
      View view, String transitionName) {
    List<Pair<View, String>> pairList = new ArrayList<>();
    if (null != view)
      pairList.add(Pair.create(view, transitionName));
    ActivityOptionsCompat activityOptionsCompat
        = ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
        pairList.toArray(new Pair[pairList.size()]));
    Bundle bundle = activityOptionsCompat.toBundle();
    return bundle;
  }

  /**
   * Two phases of 250 ms each, 500 ms in all: first an accelerating animation over 0 to 360, then
   * two overshooting animations from 0.2 to 1 running together. Property names come from
   * StringDecoder.
   */
  public static void animateFlip(TextView parseButton, AnimatorListenerAdapter animatorListener) {
    AnimatorSet animatorSet = new AnimatorSet();
    ObjectAnimator trAnm = ObjectAnimator.ofFloat(parseButton,
        StringDecoder.decode(new byte[]{}, new byte[]{}), new float[]{0.0f, 360f});
    trAnm.setDuration(250);
    trAnm.setInterpolator(accelerateInterpolator);
    ObjectAnimator scxAnm = ObjectAnimator.ofFloat(parseButton,
        StringDecoder.decode(new byte[]{}, new byte[]{}),
        new float[]{0.2f, 1f});
    scxAnm.setDuration(250);
    scxAnm.setInterpolator(overshootInterpolator);
    ObjectAnimator scyAnm = ObjectAnimator.ofFloat(parseButton,
        StringDecoder.decode(new byte[]{}, new byte[]{}),
        new float[]{0.2f, 1f});
    scyAnm.setDuration(250);
    scyAnm.setInterpolator(overshootInterpolator);
    // The listener sits on a second-phase animator, so its end callback fires when the whole flip
    // is done.
    scyAnm.addListener(animatorListener);
    // with() starts scyAnm together with scxAnm, and after() holds both until trAnm finishes.
    animatorSet.play(scxAnm).with(scyAnm).after(trAnm);
    animatorSet.start();
  }

  /**
   * Moves 5 px left in 100 ms. The 3 repeats in REVERSE mode make four passes (out, back, out,
   * back), 400 ms in all, ending where it started.
   */
  public static void shake(View view) {
    TranslateAnimation shakeAnimation = new TranslateAnimation(
        0, -5, 0, 0);
    shakeAnimation.setInterpolator(new OvershootInterpolator());
    shakeAnimation.setDuration(100);
    shakeAnimation.setRepeatCount(3);
    shakeAnimation.setRepeatMode(Animation.REVERSE);
    view.startAnimation(shakeAnimation);
  }
}
