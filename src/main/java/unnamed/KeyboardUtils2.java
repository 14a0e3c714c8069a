/*
 * Shows and hides the soft keyboard through the system service whose name StringDecoder.decode
 * returns, cast to InputMethodManager; hideKeyboardIfActive hides only after isKeyboardActive
 * reports true.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 键盘相关
 */
public class KeyboardUtils2 {

    public static void showKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager)
                context.getSystemService(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        imm.showSoftInput(view, 0);
    }

    public static boolean isKeyboardActive(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // False when the service is null or the manager reports it is not active, true otherwise.
        return !(imm == null || !imm.isActive());
    }

    public static void hideKeyboard(Context context, View windowToken) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // The window token comes from the given view, not from the context.
        imm.hideSoftInputFromWindow(windowToken.getWindowToken(), 0);
    }

    public static void hideKeyboardIfActive(Context context, View windowToken) {
        if (isKeyboardActive(context)) {
            hideKeyboard(context, windowToken);
        }
    }
}
