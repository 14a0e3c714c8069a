package unnamed;

import android.content.res.Resources;

/** Converts between dp and pixels with the screen density. */
public final class TimedFloatConverter {
    private TimedFloatConverter() {
    }

    /** Pixels to dp. */
    public static int convertFloatToInt(float px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /** Dp to pixels. */
    public static int convertFloatToIntAlt(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
