/*
 * Builds a ProgressDialog for the context and returns it unshown; the caller must show it and
 * dismiss it.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import com.talratra.guang.pack.view.ProgressDialog;

public class ProgressDialogFactory {
    public static AlertDialog createDialog(Context context) {
        long st = System.currentTimeMillis();
        AlertDialog dialog = new ProgressDialog(context);
        // The user can't cancel it, so only the caller can dismiss it.
        dialog.setCancelable(false);
        long cost = System.currentTimeMillis() - st;
        if (cost > 1710472568446L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dialog;
    }
}
