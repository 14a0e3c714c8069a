/*
 * Draws a filled rounded rectangle with its own radius per corner, colored from a ColorStateList
 * and optionally tinted. Bounds changes rebuild a cached Path in updatePath, and state changes
 * recompute the fill color and the tint filter. draw fills that path, adding the tint filter to
 * the paint only for the duration of the call. The color, tint and inset setters invalidate the
 * drawable.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

public class TintedRoundRectDrawable extends Drawable {

    private float bottomLeftRadius;
    private float bottomRightRadius;
    private final RectF bounds;
    private final Rect boundsRect;
    private ColorStateList colorList;
    /**
     * Cached from tintList, tintMode and the current state; null when either input is null.
     */
    private PorterDuffColorFilter tintFilter;
    private ColorStateList tintList;
    private PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
    private float topLeftRadius;
    private float topRightRadius;
    private boolean clipEnabled = false;
    private final Paint paint;
    private final Path path;
    private float inset;
    /**
     * Eight values passed to Path.addRoundRect as x/y radius pairs; each corner's x and y get the
     * same value, so the arcs are circular.
     */
    private float[] radii;
    private boolean shadowEnabled = true;

    public TintedRoundRectDrawable(@Nullable ColorStateList colorList, float topLeftRadius, float topRightRadius, float bottomRight, float bottomLeftRadius) {
        this.topLeftRadius = topLeftRadius;
        this.topRightRadius = topRightRadius;
        this.bottomRightRadius = bottomRight;
        this.bottomLeftRadius = bottomLeftRadius;
        this.paint = new Paint(5);
        updateColor(colorList);
        this.radii = new float[8];
        float[] fArr = this.radii;
        fArr[1] = this.topLeftRadius;
        fArr[0] = this.topLeftRadius;
        fArr[3] = this.bottomRightRadius;
        fArr[2] = this.bottomRightRadius;
        fArr[5] = this.topRightRadius;
        fArr[4] = this.topRightRadius;
        fArr[7] = this.bottomLeftRadius;
        fArr[6] = this.bottomLeftRadius;
        this.bounds = new RectF();
        this.boundsRect = new Rect();
        this.path = new Path();
        // Bounds are still empty here, so the path stays empty until onBoundsChange supplies real
        // bounds.
        this.path.addRoundRect(this.bounds, this.radii, Path.Direction.CW);
    }

    private void updateColor(@Nullable ColorStateList colorList) {
        // A null list becomes a single transparent color (0), so colorList is never null
        // afterwards, which onStateChange relies on.
        if (colorList == null) {
            colorList = ColorStateList.valueOf(0);
        }
        this.colorList = colorList;
        // Paint.setColor also replaces alpha, so a value from setAlpha is lost whenever the color
        // is reapplied here or in onStateChange.
        this.paint.setColor(this.colorList.getColorForState(getState(), this.colorList.getDefaultColor()));
    }

    private PorterDuffColorFilter createTintFilter(@Nullable ColorStateList colorStateList, @Nullable PorterDuff.Mode mode) {
        if (colorStateList == null || mode == null) {
            return null;
        }
        return new PorterDuffColorFilter(colorStateList.getColorForState(getState(), 0), mode);
    }

    private void updatePath(@Nullable Rect bounds) {
        // A null argument means rebuild from the drawable's current bounds, as setInsetParams
        // does.
        if (bounds == null) {
            bounds = getBounds();
        }
        this.bounds.set((float) bounds.left, (float) bounds.top, (float) bounds.right, (float) bounds.bottom);
        this.boundsRect.set(bounds);
        this.path.reset();
        this.path.addRoundRect(this.bounds, this.radii, Path.Direction.CW);
    }

    public void draw(Canvas canvas) {
        Paint paint = this.paint;
        boolean useFilter = false;
        // The tint filter is applied only when no color filter was set through setColorFilter, so
        // an explicit filter wins. It is removed after drawing so it never stays in the paint.
        if (!(this.tintFilter == null || paint.getColorFilter() != null)) {
            paint.setColorFilter(this.tintFilter);
            useFilter = true;
        }
        canvas.drawPath(this.path, paint);
        if (useFilter) {
            paint.setColorFilter(null);
        }
    }

    public void setColorList(@Nullable ColorStateList colorList) {
        updateColor(colorList);
        invalidateSelf();
    }

    public ColorStateList getColorList() {
        return this.colorList;
    }

    public boolean isStateful() {
        ColorStateList colorStateList;
        ColorStateList colorStateList2 = this.tintList;
        // Reports stateful when either color list reacts to state, which makes the framework
        // deliver onStateChange.
        return (colorStateList2 != null && colorStateList2.isStateful()) || ((colorStateList = this.colorList) != null && colorStateList.isStateful()) || super.isStateful();
    }

    public void setInsetParams(float insetX, boolean clipEnabled, boolean shadowEnabled) {
        // Only a change to any of the three values rebuilds the path from the current bounds and
        // invalidates.
        if (insetX != this.inset || this.clipEnabled != clipEnabled || this.shadowEnabled != shadowEnabled) {
            this.inset = insetX;
            this.clipEnabled = clipEnabled;
            this.shadowEnabled = shadowEnabled;
            updatePath(null);
            invalidateSelf();
        }
    }

    public float getInset() {
        return this.inset;
    }

    public void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        updatePath(rect);
    }

    @Override
    public boolean onStateChange(int[] stateSet) {
        int newColor = this.colorList.getColorForState(stateSet, this.colorList.getDefaultColor());
        boolean stateChanged = false;
        if (newColor != this.paint.getColor()) {
            stateChanged = true;
        }
        if (stateChanged) {
            this.paint.setColor(newColor);
        }
        // Without both a tint list and a mode, only a color change counts. Otherwise the filter is
        // rebuilt from getState() and true is always returned, so the drawable redraws.
        if (this.tintList == null || this.tintMode == null) {
            return stateChanged;
        }
        this.tintFilter = createTintFilter(this.tintList, this.tintMode);
        return true;
    }

    public void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    public void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    /**
     * Rebuilds the filter at once with the current mode; a null list clears tinting.
     */
    public void setTintList(ColorStateList tintList) {
        this.tintList = tintList;
        this.tintFilter = createTintFilter(this.tintList, this.tintMode);
        invalidateSelf();
    }

    /**
     * A null mode also clears tinting, even if a tint list is set.
     */
    public void setTintMode(PorterDuff.Mode mode) {
        this.tintMode = mode;
        this.tintFilter = createTintFilter(this.tintList, this.tintMode);
        invalidateSelf();
    }

    public int getOpacity() {
        // Reported as translucent regardless of color or alpha.
        return PixelFormat.TRANSLUCENT;
    }
}
