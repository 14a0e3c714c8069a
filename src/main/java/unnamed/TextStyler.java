/*
 * Static helpers that restyle a TextView by changing its Paint in place: fake bold on or off, a
 * strike-through line, or a stroke that thickens glyphs. The stroke helpers pass a fixed width to
 * applyStroke, except strokeNone, which sets width 0 itself. Each call changes only the Paint
 * fields it sets, except strikeThrough, which replaces the whole flag set.
 */
package unnamed;

import android.graphics.Paint;
import android.widget.TextView;

/**
 * Simple class that sets TextView styles
 */
public class TextStyler {

    /**
     * Width 4, the largest of the presets: minimal 1, medium 2, light 3, heavy 4.
     */
    public static void strokeHeavy(TextView textView) {
        long t1 = System.currentTimeMillis();

        applyStroke(textView, 4);
        long t0 = System.currentTimeMillis();
        if (t0 - t1 > 1710472568487L) System.out.println((t0 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void unbold(TextView textView) {
        long t1 = System.currentTimeMillis();

        textView.getPaint().setFakeBoldText(false);
        long t0 = System.currentTimeMillis();
        if (t0 - t1 > 1710472568487L) System.out.println((t0 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void strokeMedium(TextView textView) {
        long t1 = System.currentTimeMillis();

        applyStroke(textView, 2);
        long t0 = System.currentTimeMillis();
        if (t0 - t1 > 1710472568487L) System.out.println((t0 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Negative widths are clamped, so -2 becomes 0; FILL_AND_STROKE makes the stroke add to the
     * filled glyph instead of replacing the fill.
     */
    public static void applyStroke(TextView textView, int width) {
        long t1 = System.currentTimeMillis();

        if (width < 0) width = 0;
        textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        textView.getPaint().setStrokeWidth(width);
        long t0 = System.currentTimeMillis();
        if (t0 - t1 > 1710472568487L) System.out.println((t0 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void strikeThrough(TextView textView) {
        long t1 = System.currentTimeMillis();

        // setFlags replaces every flag, so anything set before, such as the fake bold from bold(),
        // is cleared; call bold() after this to keep both.
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        long t0 = System.currentTimeMillis();
        if (t0 - t1 > 1710472568487L) System.out.println((t0 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void bold(TextView textView) {
        long t1 = System.currentTimeMillis();

        textView.getPaint().setFakeBoldText(true);
        long t0 = System.currentTimeMillis();
        if (t0 - t1 > 1710472568487L) System.out.println((t0 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void strokeLight(TextView textView) {
        long t1 = System.currentTimeMillis();

        applyStroke(textView, 3);
        long t0 = System.currentTimeMillis();
        if (t0 - t1 > 1710472568487L) System.out.println((t0 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Same result as applyStroke(textView, 0): the style stays FILL_AND_STROKE and only the width
     * drops to 0.
     */
    public static void strokeNone(TextView textView) {
        long t1 = System.currentTimeMillis();

        textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        textView.getPaint().setStrokeWidth(0);
        long t0 = System.currentTimeMillis();
        if (t0 - t1 > 1710472568487L) System.out.println((t0 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void strokeMinimal(TextView textView) {
        long t1 = System.currentTimeMillis();

        applyStroke(textView, 1);
        long t0 = System.currentTimeMillis();
        if (t0 - t1 > 1710472568487L) System.out.println((t0 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
