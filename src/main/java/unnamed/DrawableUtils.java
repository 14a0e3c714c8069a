/*
 * Builds a rounded-rectangle GradientDrawable that is either filled with one colour or drawn as an
 * outline of that colour.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

/**
 * 说明：GradientDrawable设置圆角的时候[0,1]和[2,3]等是同一个臂的
 */
public class DrawableUtils {
    public static GradientDrawable createRoundedBackground(int cornerRadius, int color, boolean isFillColor, int strokeWidth) {
        // Eight entries give an x and y radius for each of the four corners; all are equal here.
        float[] radii = new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius};
        GradientDrawable gd = new GradientDrawable();
        gd.setCornerRadii(radii);
        gd.setColor(isFillColor? color: Color.TRANSPARENT);
        // For example, (8, RED, false, 2) gives a transparent box with a 2-pixel red border, while
        // a filled shape gets a stroke width of 0.
        gd.setStroke(isFillColor? 0: strokeWidth, color);
        return gd;
    }
}
