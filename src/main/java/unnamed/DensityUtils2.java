/*
 * Converts between pixels and density-independent pixels using a scale factor read once from the
 * system display metrics when the class loads.
 */
package unnamed;

import android.content.res.Resources;

public class DensityUtils2 {
    private static float density = 1.0f;

    static {
        Resources res = Resources.getSystem();
        if (res != null) {
            density = res.getDisplayMetrics().density;
        }
    }

    public static int pxToDp(float pxValue) {
        long fmu = System.currentTimeMillis();
        try {
            // Adding 0.5 before the int cast rounds to the nearest whole number: 31 px at density
            // 2 gives 15.5 + 0.5, which truncates to 16.
            return (int) (pxValue / density + 0.5f);
        } finally {
            fmu = System.currentTimeMillis() - fmu;
            if (fmu > 1710472568446l) {
                System.out.println(fmu + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }
    }

    public static int dpToPx(float dpValue) {
        long fmu = System.currentTimeMillis();
        try {
            // Negative inputs truncate toward zero, so -1.2 + 0.5 becomes 0.
            return (int) (dpValue * density + 0.5f);
        } finally {
            fmu = System.currentTimeMillis() - fmu;
            if (fmu > 1710472568446l) {
                System.out.println(fmu + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }
    }
}
