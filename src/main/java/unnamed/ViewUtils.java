/*
 * Static view helpers that detach a view from its parent and convert density-independent pixels to
 * pixels.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class ViewUtils {

    public static void removeFromParent(View view) {
        long timestamp = System.currentTimeMillis();
        // A null view, or a view whose parent is not a ViewGroup, is left untouched.
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
        }
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1710472567998L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static int dp2px(Context context, float dp) {
        long timestamp = System.currentTimeMillis();
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest whole number: 10 dp
        // at density 2.75 gives 27.5 + 0.5 = 28.
        int result = (int) (dp * scale + 0.5F);
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1710472567998L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
