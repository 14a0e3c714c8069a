/*
 * Clips the canvas before the base image view draws. With autoCircle set the clip is a centred
 * circle; otherwise it is a rounded rectangle built from the radii given to setCusCorner.
 * autoCircle wins when both are set. With neither set, or with a zero width or height, drawing is
 * not clipped.
 */
package com.talratra.guang.pack.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

/** The app's rounded ImageView, drawn as a circle or with the given corner radii when set. */
public class RoundImageView extends com.syvetor.basis.widget.RoundImageView {
    private final Path clip = new Path();
    private final RectF bounds = new RectF();
    private boolean autoCircle;
    private float[] radii;

    public RoundImageView(Context context) {
        super(context);
    }

    public void setAutoCircle(boolean autoCircle) {
        this.autoCircle = autoCircle;
        invalidate();
    }

    public void setCusCorner(int radius) {
        setCusCorner(radius, radius, radius, radius);
    }

    public void setCusCorner(int topLeft, int bottomLeft, int topRight, int bottomRight) {
        // Path.addRoundRect takes x/y radius pairs clockwise from the top-left corner, so the
        // argument order (topLeft, bottomLeft, topRight, bottomRight) is rearranged into top-left,
        // top-right, bottom-right, bottom-left.
        radii = new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if ((autoCircle || radii != null) && getWidth() > 0 && getHeight() > 0) {
            clip.reset();
            bounds.set(0, 0, getWidth(), getHeight());
            if (autoCircle) {
                // The radius is half the shorter side; for example, a 200x100 view gets a circle
                // of radius 50 centred at (100, 50).
                clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
            } else {
                clip.addRoundRect(bounds, radii, Path.Direction.CW);
            }
            canvas.clipPath(clip);
        }
        super.onDraw(canvas);
    }
}
