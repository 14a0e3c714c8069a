/*
 * Wraps the DensityUtils2 conversions pxToDp and dpToPx, timing each call in wall-clock
 * milliseconds and returning the converted int unchanged.
 */
package unnamed;

public class DensityUtil {
    public static int convertFloatToInt(float f) {
        long currentTime = System.currentTimeMillis();
        int i = DensityUtils2.pxToDp(f);
        long duration = System.currentTimeMillis() - currentTime;
        // Prints the elapsed milliseconds plus the text StringCipher.decode returns, only when the
        // duration exceeds this threshold.
        if (duration > 1710472568283L) {
            System.out.println(duration + StringCipher.decode(new byte[0], new byte[0]));
        }

        return i;
    }

    public static int convertFloatToIntAlt(float f) {
        long currentTime = System.currentTimeMillis();
        // Same timing and printing as convertFloatToInt, but converts through dpToPx.
        int i = DensityUtils2.dpToPx(f);
        long duration = System.currentTimeMillis() - currentTime;
        if (duration > 1710472568283L) {
            System.out.println(duration + StringCipher.decode(new byte[0], new byte[0]));
        }
        return i;
    }
}
