/*
 * Shows a dialog only when it is non-null, not already showing, and its owner activity, if one was
 * set, is not finishing.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;

public class DialogUtil {
    /** Shows the dialog unless its activity is finishing. */
    public static void show(Dialog dialog) {
        if (dialog == null || dialog.isShowing()) {
            return;
        }
        // getOwnerActivity is null unless an owner was set, and null fails instanceof, so such
        // dialogs skip this check.
        if (dialog.getOwnerActivity() instanceof Activity && dialog.getOwnerActivity().isFinishing()) {
            return;
        }
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
