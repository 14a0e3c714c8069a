/*
 * Two small helpers. One appends a suffix to a URL when it contains one marker and lacks two
 * others. The other loads a drawable resource with bounds set to its intrinsic size.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class UrlUtils {
    public static String normalizeUrl(String url) {
        // The three markers and the suffix all come from StringDecoder; a url already containing
        // either of the last two markers is returned unchanged. A null url throws
        // NullPointerException.
        if (url.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) && !url.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) && !url.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return url + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return url;
    }

    public static Drawable loadDrawable(Context context, int resId) {
        Drawable drawable = context.getResources().getDrawable(resId);
        // Drawables loaded from resources start with zero-size bounds; setting them to the
        // intrinsic size lets the drawable be drawn without further layout.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }
}
