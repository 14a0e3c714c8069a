/*
 * Draws a loading spinner of twelve capsule shapes around the center with rising opacity, and
 * turns it in 30-degree jumps. A ValueAnimator counting from 30 to 3600 over ten seconds, linear
 * and repeating, drives onAnimationUpdate. That method snaps the value to a multiple of 30, stores
 * it in rotationAngle and invalidates, and draw then rotates the whole ring by that angle. start
 * registers this drawable as update listener before starting, and stop removes it again. The
 * capsule path is rebuilt only when the bounds size changes.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

/**
 * 旋转圈点动画绘制适配器drawable
 */
public class DotSpinnerDrawable extends SolidDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {

    /**
     * Size the cached path was built for; the zero start forces a build on the first draw.
     */
    public int lastWidth = 0;
    public int lastHeight = 0;

    public int rotationAngle = 0;
    public Path path = new Path();

    //加载动画
    public ValueAnimator animator;

    public DotSpinnerDrawable() {
        super();
        //1.实例化、设置取值范围
        animator = ValueAnimator.ofInt(30, 3600);
        //2.设置动画时长
        animator.setDuration(10000);
        //3.设置插值器
        animator.setInterpolator(new LinearInterpolator());
        //4.设置重复次数/模式
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        final int width = bounds.width();
        final int height = bounds.height();
        // The capsule radius is a twentieth of the width, at least 1. For width 200 the radius is
        // 10: circles sit at x 150 and 190, joined by a rectangle, so the capsule spans x 140 to
        // 200 at mid height.
        final int minSide = Math.max(1, width / 20);

        if (lastWidth != width || lastHeight != height) {
            path.reset();
            path.addCircle(width - minSide, height / 2, minSide, Path.Direction.CW);
            path.addRect(
                    width - minSide * 5, height / 2 - minSide,
                    width - minSide, height / 2 + minSide,
                    Path.Direction.CW);
            path.addCircle(width - minSide * 5, height / 2, minSide, Path.Direction.CW);
            lastWidth = width;
            lastHeight = height;
        }

        canvas.save();
        canvas.rotate(rotationAngle, width / 2, height / 2);
        for (int i = 0; i < 12; i++) {
            // Alpha is (5 + i) * 17, so the first capsule gets 85 and each later one 17 more.
            paint.setAlpha((5 + i) * 255 / 15);
            // The rotation comes before each draw, so the first capsule lands 30 degrees past
            // rotationAngle, and twelve steps cover the full circle.
            canvas.rotate(30, width / 2, height / 2);
            canvas.drawPath(path, paint);
        }
        canvas.restore();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Integer division snaps to a multiple of 30, e.g. 1234 / 30 = 41, times 30 gives 1230, so
        // the ring moves in ticks matching the capsule spacing.
        rotationAngle = (Integer) animation.getAnimatedValue() / 30 * 30;
        invalidateSelf();
    }

    @Override
    public void start() {
        // The guard keeps a running animator from getting this listener twice.
        if (!animator.isRunning()) {
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            // Removing the update listener stops further invalidations; start adds it back.
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }
}
