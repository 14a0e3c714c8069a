/*
 * Resolves dimension resources through the Resources of the application returned by
 * Utils.getApp(). Every int method forwards to getDimensionPixelSize, and getPixelSizeFloat
 * forwards to getDimension, so the int methods differ only in name.
 */
package unnamed;

import android.content.res.Resources;

import androidx.annotation.DimenRes;

import com.blankj.utilcode.util.Utils;

/** Dimension resources of the app in pixels: whole pixels (int) or exact (float). */
public class DimenUtil {
    private static Resources resources() {
        return Utils.getApp().getResources();
    }

    /**
     * getDimensionPixelSize rounds to whole pixels and keeps a non-zero size at least one pixel.
     * For example, 10.4 px becomes 10 and 0.3 px becomes 1.
     */
    public static int getDimensionPixelSize(@DimenRes int id) {
        return resources().getDimensionPixelSize(id);
    }

    /**
     * getDimension keeps the fraction, so 10.4 px stays 10.4.
     */
    public static float getDimension(@DimenRes int id) {
        return resources().getDimension(id);
    }

    public static int getDimen(@DimenRes int id) {
        return getDimensionPixelSize(id);
    }

    public static int getDimenPx(@DimenRes int id) {
        return getDimensionPixelSize(id);
    }

    public static int getDimenPixels(@DimenRes int id) {
        return getDimensionPixelSize(id);
    }

    public static int getDimensionPx(@DimenRes int id) {
        return getDimensionPixelSize(id);
    }

    public static int getPixelSize(@DimenRes int id) {
        return getDimensionPixelSize(id);
    }

    public static int dimenToPx(@DimenRes int id) {
        return getDimensionPixelSize(id);
    }

    public static float getPixelSizeFloat(@DimenRes int id) {
        return getDimension(id);
    }
}
