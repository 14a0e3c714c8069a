/*
 * Base drawable built around one anti-aliased fill Paint, gray by default. Its color, alpha and
 * color-filter setters all change that shared paint, which subclasses use in their own draw.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public abstract class SolidDrawable extends Drawable {

    public Paint paint;

    public void setColor(int color) {
        paint.setColor(color);
    }

    public SolidDrawable() {
        paint = new Paint();

        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        // Opaque light gray in ARGB form, with alpha 0xff, until setColor is called.
        this.paint.setColor(0xffaaaaaa);
    }

    @Override
    public void setAlpha(int alpha) {

        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);

    }

    @Override
    public int getOpacity() {
        // Always TRANSLUCENT regardless of paint color or alpha, so callers never treat it as
        // opaque.
        return PixelFormat.TRANSLUCENT;
    }
}
