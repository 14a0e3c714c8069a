/*
 * Helpers that fetch a Vibrator system service by a decoded name and start either a pattern or a
 * single vibration of a fixed length.
 */
package unnamed;

import android.content.Context;
import android.os.Vibrator;

public class VibratorUtils {
    /**
     * 震动
     *
     * @param pattern  震动模式
     * @param isRepeat 是否重复
     * @param index    推荐使用-1,这样不会重复
     */
    public static void vibratePattern(Context context, long[] pattern, boolean isRepeat, int index) {
        Vibrator vibrator = (Vibrator) context.getSystemService(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // When isRepeat is false, the repeat index is forced to -1 so the pattern plays once.
        // Otherwise index is the position in pattern to loop from.
        vibrator.vibrate(pattern, isRepeat ? index : -1);
    }

    /**
     * 震动
     *
     * @param milliseconds 单次震动时长
     */
    public static void vibrate2(Context context, long milliseconds) {
        Vibrator vibrator = (Vibrator) context.getSystemService(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        vibrator.vibrate(milliseconds);
    }
}
