/*
 * Builds and shows toasts with the application context rather than whatever context the caller
 * passes.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper {
    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context.getApplicationContext(), text, duration);
    }

    public static void showShortToast(Context context, CharSequence text) {
        makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
