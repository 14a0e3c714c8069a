/*
 * Draws a progress arc that starts at the top (-90 degrees) and sweeps clockwise by 360 times the
 * progress value, which callers push in through updateProcess. The view does not run the
 * ValueAnimator it is given. It only cancels that animator when a new one replaces it or when the
 * view leaves the window. Colour and stroke width are set on the one shared paint, and each setter
 * redraws.
 */
package com.talratra.guang.pack.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A ring that fills as the progress (0..1) grows, e.g. round a splash ad's close button. */
public class CircleProgressView2 extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private ValueAnimator animator;
    private float progress;

    public CircleProgressView2(Context context) {
        this(context, null);
    }

    public CircleProgressView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
    }

    public void setProcessColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setProcessWidth(int width) {
        paint.setStrokeWidth(width);
        invalidate();
    }

    public void setAnimator(ValueAnimator animator) {
        if (this.animator != null) {
            this.animator.cancel();
        }
        this.animator = animator;
    }

    public void updateProcess(float progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling on detach stops the animator from driving updates for a view that is no
        // longer shown.
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The oval is inset by half the stroke width because the stroke is centred on the path;
        // for example, width 4 on a 100x100 view gives an oval from 2 to 98, so the ring is not
        // cut at the edges.
        float half = paint.getStrokeWidth() / 2f;
        oval.set(half, half, getWidth() - half, getHeight() - half);
        // Progress 0.25 sweeps 90 degrees, from twelve to three o'clock; values outside 0..1 are
        // not clamped here.
        canvas.drawArc(oval, -90, 360 * progress, false, paint);
    }
}
