/*
 * Fills a downward arrow sized to the bounds. The tip is at the bottom center, the barbs reach
 * both side edges at mid height, and a stem runs from the head up to the top edge. The path is
 * built in bounds-local coordinates and cached until the width or height changes.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import androidx.annotation.NonNull;

/**
 * 指针
 * like:
 * \/
 * -----
 * |   |
 */
public class PointerDrawable extends SolidDrawable {

    private int lastWidth = 0;
    private int lastHeight = 0;

    private Path arrowPath = new Path();

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        if (lastWidth != width || lastHeight != height) {
            //底边：宽的15分之2
            int width2 = width * 30 / 225;
            //底边的一半
            int width4 = width2 / 2;
            // With a stem width of 20, deviation is about 14.1 and height2 about 28.3. They set
            // how far the barbs fold inward and where the stem meets the head.
            float deviation = (float) (width2 * Math.sin(Math.PI / 4));
            float height2 = (float) (width2 / Math.sin(Math.PI / 4));
            arrowPath.reset();
            arrowPath.moveTo(width / 2, height);
            arrowPath.lineTo(0, height / 2);
            arrowPath.lineTo(deviation, height / 2 - deviation);

            arrowPath.lineTo(width / 2 - width4, height - height2 - width4);
            arrowPath.lineTo(width / 2 - width4, 0);
            arrowPath.lineTo(width / 2 + width4, 0);
            arrowPath.lineTo(width / 2 + width4, height - height2 - width4);

            arrowPath.lineTo(width - deviation, height / 2 - deviation);
            arrowPath.lineTo(width, height / 2);
            arrowPath.close();
            lastWidth = width;
            lastHeight = height;
        }

        // Draws with the paint from SolidDrawable, at the cached path's coordinates.
        canvas.drawPath(arrowPath, paint);
    }
}
