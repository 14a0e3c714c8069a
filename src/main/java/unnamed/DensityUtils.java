/*
 * Converts between dp and pixels with the system display density; the static methods read it on
 * every call, while an instance reads it once when constructed.
 */
package unnamed;

import android.content.res.Resources;

/**
 * 像素相关
 */
public class DensityUtils {

    public static int dpToPx(float dp) {
        //屏幕密度
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds positive results to the nearest pixel: 10 dp at
        // density 2.75 is 27.5, giving 28.
        return (int) (dp * density + 0.5f);
    }

    public static float pxToDp(int px) {
        //屏幕密度
        float density = Resources.getSystem().getDisplayMetrics().density;
        return px / density;
    }
    public float density;

    public DensityUtils() {
        this.density = Resources.getSystem().getDisplayMetrics().density;
    }

    public float pxToDpLocal(int px) {
        return px / density;
    }


    public int dpToPxLocal(float dp) {
        return (int) (dp * density + 0.5f);
    }


}
