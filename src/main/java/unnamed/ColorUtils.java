/*
 * Static helpers for packed ARGB color ints: linear blending of two colors channel by channel,
 * replacing or scaling the alpha byte, and formatting a color as a string. adjustAlpha is
 * applyAlpha with the factor measured against full opacity.
 */
package unnamed;

import android.graphics.Color;

import androidx.annotation.ColorInt;

public class ColorUtils {
    public static int blendColors(@ColorInt int from, @ColorInt int to, float ratio) {
        // Clamping the ratio to 0..1 keeps every channel between its two endpoints.
        float clamp = ValueUtils.clamp(ratio, 0.0f, 1.0f);
        int fromAlpha = Color.alpha(from);
        int alphaDelta = Color.alpha(to) - fromAlpha;
        int r = Color.red(from);
        int g = Color.green(from);
        int b = Color.blue(from);
        // Each channel is from + (to - from) * ratio, truncated toward zero; for example, red 0 to
        // 255 at ratio 0.5 gives 0 + (int) 127.5 = 127.
        return Color.argb(fromAlpha + ((int) (alphaDelta * clamp)), r + ((int) ((Color.red(to) - r) * clamp)), g + ((int) ((Color.green(to) - g) * clamp)), b + ((int) ((Color.blue(to) - b) * clamp)));
    }

    public static int adjustAlpha(@ColorInt int color, float factor) {
        return applyAlpha(color, factor, true);
    }

    public static String toHexString(@ColorInt int color) {
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(color));
    }

    // With absAlpha the factor scales 255, otherwise it scales the color's current alpha
    public static int applyAlpha(@ColorInt int srcColor, float alpha, boolean absAlpha) {
        if (!absAlpha) {
            alpha = ((srcColor >> 24) & 255) * alpha;
        } else {
            alpha = 255.0f * alpha;
        }
        // Masking with 16777215 keeps the low 24 RGB bits, and the computed alpha is shifted into
        // the top byte; an absolute factor of 0.5 gives (int) 127.5 = 127.
        return (srcColor & 16777215) | (((int) alpha) << 24);
    }
}
