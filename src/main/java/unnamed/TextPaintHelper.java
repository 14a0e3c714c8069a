/*
 * Static helpers that change a TextView's Paint directly, turning fake bold on or off, stroking
 * glyph outlines at a given width, or setting strike-through.
 */
package unnamed;

import android.graphics.Paint;
import android.widget.TextView;

public class TextPaintHelper {

    public static void enableFakeBold(TextView view) {
        view.getPaint().setFakeBoldText(true);
    }

    public static void disableFakeBold(TextView view) {
        view.getPaint().setFakeBoldText(false);
    }

    public static void applyStroke(TextView view, int width) {
        // Negative widths clamp to 0: -3 becomes 0, while 2 stays 2.
        int safeWidth = width >= 0 ? width : 0;
        view.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        view.getPaint().setStrokeWidth((float) safeWidth);
    }

    public static void resetStroke(TextView view) {
        // Leaves the style at FILL_AND_STROKE and only sets the width to 0.
        view.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        view.getPaint().setStrokeWidth(0.0f);
    }

    public static void setThinStroke(TextView view) {
        applyStroke(view, 1);
    }

    public static void setLightStroke(TextView view) {
        applyStroke(view, 2);
    }

    public static void setMediumStroke(TextView view) {
        applyStroke(view, 3);
    }

    public static void setHeavyStroke(TextView view) {
        applyStroke(view, 4);
    }

    public static void setStrikeThrough(TextView view) {
        // setFlags replaces the whole flag set, so any flag set earlier, such as fake bold, is
        // cleared and only strike-through and anti-alias remain.
        view.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}
