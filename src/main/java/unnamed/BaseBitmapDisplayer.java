/*
 * Turns a loaded bitmap into a drawable that paints it with rounded corners inside an inset.
 * onBitmapLoaded forwards to display, which wraps the bitmap in a RoundedBitmapDrawable and hands
 * that to the ImageTarget. The drawable paints through a BitmapShader. Each bounds change rebuilds
 * the shader matrix, so the bitmap's inset area stretches to fill the drawable's inset rectangle.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

/** Shows a loaded bitmap with rounded corners and a margin. */
public class BaseBitmapDisplayer implements BitmapLoadListener {
    protected final int cornerRadius;
    protected final int margin;

    public BaseBitmapDisplayer(int cornerRadiusPixels, int marginPixels) {
        this.cornerRadius = cornerRadiusPixels;
        this.margin = marginPixels;
    }

    /**
     * loadedFrom is ignored, so every source gets the same look.
     */
    public void display(Bitmap bitmap, ImageTarget imageTarget, LoadedFrom loadedFrom) {
        imageTarget.acceptDrawable(new RoundedBitmapDrawable(bitmap, cornerRadius, margin));
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, ImageTarget target, LoadedFrom loadedFrom) {
        display(bitmap, target, loadedFrom);
    }

    public static class RoundedBitmapDrawable extends Drawable {
        protected final float cornerRadius;
        protected final int margin;
        protected final RectF rect = new RectF();
        /**
         * The source area of the bitmap, trimmed by margin on each side. It is set once from the
         * bitmap's size.
         */
        protected final RectF bitmapRect;
        protected final BitmapShader bitmapShader;
        protected final Paint paint;

        public RoundedBitmapDrawable(Bitmap bitmap, int cornerRadius, int margin) {
            this.cornerRadius = cornerRadius;
            this.margin = margin;
            // With CLAMP, any area the matrix maps outside the bitmap repeats its edge pixels
            // instead of tiling it.
            bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            bitmapRect = new RectF(margin, margin, bitmap.getWidth() - margin, bitmap.getHeight() - margin);
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setShader(bitmapShader);
        }

        @Override
        protected void onBoundsChange(Rect bounds) {
            super.onBoundsChange(bounds);
            // With bounds of 200x100 and a margin of 10, the rectangle runs from 10,10 to 190,90.
            // FILL scales each axis on its own, so the bitmap may be stretched out of proportion.
            rect.set(margin, margin, bounds.width() - margin, bounds.height() - margin);
            Matrix shaderMatrix = new Matrix();
            shaderMatrix.setRectToRect(bitmapRect, rect, Matrix.ScaleToFit.FILL);
            bitmapShader.setLocalMatrix(shaderMatrix);
        }

        @Override
        public void draw(Canvas canvas) {
            // rect stays empty until onBoundsChange has run, and nothing shows before that.
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        }

        @Override
        public int getOpacity() {
            // The rounded corners leave transparent pixels, so the drawable reports itself as
            // translucent.
            return PixelFormat.TRANSLUCENT;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter cf) {
            paint.setColorFilter(cf);
        }
    }
}
