/*
 * Shows a loaded bitmap as a rounded drawable that darkens toward its edges. display accepts only
 * an ImageViewAwareTarget and throws for any other target. VignetteDrawable rebuilds its shader on
 * every bounds change, after the base class has handled the new bounds.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ComposeShader;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

/**
 * 暗角显示
 * Displays bitmap with vignette effect
 */

public class VignetteBitmapDisplayer extends BaseBitmapDisplayer {

    public VignetteBitmapDisplayer(int cornerRadiusPixels, int marginPixels) {
        super(cornerRadiusPixels, marginPixels);
    }

    @Override
    public void display(Bitmap bitmap, ImageTarget imageTarget, LoadedFrom loadedFrom) {
        // Rejects other targets before any drawable is built.
        if (!(imageTarget instanceof ImageViewAwareTarget)) {
            throw new IllegalArgumentException("ImageAware should wrap ImageView. ImageViewAware is expected.");
        }

        imageTarget.acceptDrawable(
                new VignetteDrawable(bitmap, cornerRadius, this.margin));
    }

    public static class VignetteDrawable extends BaseBitmapDisplayer.RoundedBitmapDrawable {
        public VignetteDrawable(Bitmap bitmap, int cornerRadius, int margin) {
            super(bitmap, cornerRadius, margin);
        }

        @Override
        public void onBoundsChange(Rect bounds) {
            super.onBoundsChange(bounds);

            //着色滤镜-径向渐变
            RadialGradient vignette = new RadialGradient(rect.centerX(), rect.centerY() * 1.0f / 0.7f,
                    1.3f * rect.centerX(), new int[]{0, 0, 0x7f000000}, new float[]{0.0f, 0.7f, 1.0f},
                    Shader.TileMode.CLAMP);
            // The gradient center's y is divided by 0.7 and then scaled back by 0.7, so the
            // ellipse centers on rect. For a 200 by 100 rect at the origin, the center is (100,
            // 50) and the radii are 130 by 91. Darkening starts at 70 percent of them and reaches
            // half-opaque black at the edge.
            Matrix oval = new Matrix();
            oval.setScale(1.0f, 0.7f);
            vignette.setLocalMatrix(oval);

            // SRC_OVER draws the vignette over the bitmap shader, so the bitmap stays visible
            // under the darkened edges.
            paint.setShader(new ComposeShader(bitmapShader, vignette, PorterDuff.Mode.SRC_OVER));
        }
    }
}
