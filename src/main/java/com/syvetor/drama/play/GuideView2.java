/*
 * Draws a dark translucent overlay over its children with a rounded transparent cutout around one
 * target view, and reports taps as inside or outside that target. attachHolder measures the target
 * and stores its bounds, with vertical edges in this view's coordinates. show then posts a 0-to-1
 * animation that shrinks the cutout from the full view size down to those bounds, and each draw
 * pass repaints the mask from the current animated rectangle. attachHolder must run after both
 * views are laid out and before show; while no target has been located, nothing is drawn.
 */
package com.syvetor.drama.play;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.drama.R;

import unnamed.DimenUtil;
import unnamed.ViewCornerHolder;

/**
 * 简单的引导视图
 */
public class GuideView2 extends FrameLayout {

  public interface OnGuideClickListener {
    /**
     * 引导视图点击时的回调
     *
     * @param outside true for clicking outside the mask area.
     */
    void onGuideClick(boolean outside);
  }

  private ViewCornerHolder dramaHolder;
  /**
   * Screen position of the target from getLocationOnScreen; null until a measured target is
   * attached, and drawMask draws nothing while it is null.
   */
  private int[] targetLocation;
  private float targetLeft;
  private float targetTop;
  private float targetRight;
  private float targetBottom;
  /**
   * Set on each ACTION_DOWN: true when the press landed outside the target bounds, so the matching
   * ACTION_UP reports an outside click.
   */
  private boolean outsideTouch = false;
  /**
   * Start as the app screen size and are replaced by the canvas size on each non-empty draw, so
   * the animation's end points follow this view's real size.
   */
  private int screenHeight = ScreenUtils.getAppScreenHeight();
  private int screenWidth = ScreenUtils.getAppScreenWidth();
  private final Paint maskPaint = new Paint();
  /**
   * Current cutout rectangle, interpolated by updateAnimatedRect between the full view and the
   * target bounds.
   */
  private float animLeft;
  private float animTop;
  private float animRight;
  private float animBottom;
  private ValueAnimator animator;
  private Path clipPath;
  private OnGuideClickListener clickListener;

  public GuideView2(@NonNull Context context) {
    this(context, null);
  }

  public GuideView2(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public GuideView2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    maskPaint.setAntiAlias(true);
    maskPaint.setDither(true);
    maskPaint.setColor(0xCC000000); //  半透明
    // 初始状态为整个屏幕都被遮罩
    animLeft = 0;
    animTop = 0;
    // The cutout starts as the whole view, so once a target is attached nothing is darkened until
    // the animation pulls the cutout in.
    animRight = screenWidth;
    animBottom = screenHeight;
  }

  /**
   * 获取视图在屏幕的坐标
   */
  @Nullable
  private int[] getViewLocation(View targetView) {
    int[] loc = new int[2];
    // A view with zero width or height has not been laid out, so null is returned instead of a
    // location.
    if (targetView.getWidth() > 0 && targetView.getHeight() > 0) {
      targetView.getLocationOnScreen(loc);
    } else {
      return null;
    }
    return loc;
  }

  private void updateAnimatedRect(final ValueAnimator va) {
    float scale = (Float) va.getAnimatedValue();
    // Each edge moves linearly from the view edge to the target edge. Example: with screenWidth
    // 1080, targetLeft 100, targetRight 600 and scale 0.5, animLeft is 50 and animRight is 1080 -
    // 480 * 0.5 = 840.
    animLeft = scale * targetLeft;
    animTop = scale * targetTop;
    animRight = screenWidth - (screenWidth - targetRight) * scale;
    animBottom = screenHeight - (screenHeight - targetBottom) * scale;
    invalidate();
  }

  private void startAnimation() {
    // The animator is created once and reused, so calling show again restarts the same 350 ms run
    // from scale 0.
    if (animator == null) {
      animator = ValueAnimator.ofFloat(0, 1).setDuration(350);
      animator.addUpdateListener(this::updateAnimatedRect);
    }
    animator.start();
  }

  private void drawMask(Canvas canvas) {
    if (targetLocation == null) {
      return;
    }
    if (canvas.getWidth() != 0 && canvas.getHeight() != 0) {
      screenWidth = canvas.getWidth();
      screenHeight = canvas.getHeight();
    }
    RectF bg = new RectF(0, 0, screenWidth, screenHeight);
    maskPaint.setColor(0xE6000000); //  半透明
    // Drawing into a separate layer keeps the DST_IN step from erasing the children already drawn
    // underneath; restore composites the finished mask on top.
    canvas.saveLayer(bg, maskPaint);
    canvas.drawRect(bg, maskPaint);
    // This color has zero alpha, and DST_IN keeps destination times source alpha, so drawing the
    // path clears the mask inside it and leaves a transparent hole.
    maskPaint.setColor(0xFFFFFF);
    maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    if (targetLocation != null) {
      clipPath = new Path();
      int[] res = dramaHolder.roundedCorners;
      RectF trg = new RectF(animLeft, animTop, animRight, animBottom);
      // addRoundRect takes x and y radii for top-left, top-right, bottom-right and bottom-left in
      // turn, so roundedCorners is read as 0 top-left, 1 top-right, 3 bottom-right, 2 bottom-left,
      // and it needs at least four entries.
      float[] ids = {res[0], res[0], res[1], res[1], res[3], res[3], res[2], res[2]};
      clipPath.addRoundRect(trg, ids, Path.Direction.CW);
      canvas.drawPath(clipPath, maskPaint);
    }
    maskPaint.setXfermode(null);
    canvas.restore();
  }

  @Override
  public void dispatchDraw(Canvas canvas) {
    // Children are drawn first so the mask covers them.
    super.dispatchDraw(canvas);
    drawMask(canvas);
  }

  /**
   * 记录目标视图相对于自身的位置
   */
  public void attachHolder(ViewCornerHolder holders) {
    dramaHolder = holders;
    // Both this view and the target must be measured; if this view is not, targetLocation and the
    // stored bounds keep their previous values.
    int[] selfLocation = getViewLocation(this);
    if (selfLocation != null) {
      targetLocation = getViewLocation(holders.view);
      if (targetLocation != null) {
        // Vertical edges subtract this view's screen y to match touch coordinates here; horizontal
        // edges use the target's screen x, and the left edge is moved right by the gz_dp_3
        // dimension.
        targetLeft = targetLocation[0] + DimenUtil.getDimension(R.dimen.gz_dp_3);
        targetTop = targetLocation[1] - selfLocation[1];
        targetRight = targetLocation[0] + holders.view.getWidth();
        targetBottom = targetLocation[1] + holders.view.getHeight() - selfLocation[1];
      }
    }
  }

  /**
   * 开始动画
   */
  public void show() {
    if (dramaHolder != null) {
      dramaHolder.view.post(this::startAnimation);
    }
  }

  /**
   * 设置视图点击监听接口
   */
  public void setClickListener(OnGuideClickListener l) {
    clickListener = l;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        float x = event.getX();
        float y = event.getY();
        // Hit-testing uses the final target bounds, not the animated cutout, and points on an edge
        // count as outside.
        if (targetLeft < x && x < targetRight && targetTop < y && y < targetBottom) {
          outsideTouch = false;
          if (clickListener != null) {
            clickListener.onGuideClick(false);
          }
          break;
        }
        outsideTouch = true;
        // Returning true consumes the down, which keeps the rest of the gesture coming here so
        // ACTION_UP can report the outside click.
        return true;
      case MotionEvent.ACTION_UP:
        if (outsideTouch && clickListener != null) {
          clickListener.onGuideClick(true);
        }
        break;
    }
    return super.onTouchEvent(event);
  }
}
