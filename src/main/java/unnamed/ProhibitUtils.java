package unnamed;

import android.app.Activity;
import android.view.WindowManager;

public class ProhibitUtils {
    /** Keeps the page out of screenshots and screen recordings. */
    public static void setupProhibit(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }
}
