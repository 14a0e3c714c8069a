/*
 * Builds a non-cancelable update prompt from adData, showing the version name and update content.
 * The positive button calls showAd. The neutral button appears only when the update may be ignored
 * and is not forced, and it calls onAdClicked to skip this version. The negative button appears
 * only when the update is not forced, and it calls notifyAdShown. Each handler then dismisses the
 * dialog and reports the click to Sensors Data tracking.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class AdUpdateDialog extends AdDialogController {

    @Override
    public Dialog createDialog(Activity activity) {
        // adData must be set before this call, or reading the version name throws
        // NullPointerException.
        String message = "" + adData.getVersionName() + "\n\n" + "\n" + adData.getUpdateContent();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setTitle("\u4f60\u6709\u65b0\u7248\u672c\u9700\u8981\u66f4\u65b0")
                .setPositiveButton("", new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialogInterface, int i) {
                        showAd();
                        DialogUtils.dismiss((Dialog) dialogInterface);
                        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                    }
                });
        // A forced update hides the ignore option even when isIgnore is true.
        if (adData.isIgnore() && !adData.isForced()) {
            builder.setNeutralButton("", new DialogInterface.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(DialogInterface dialogInterface, int i) {
                    onAdClicked();
                    DialogUtils.dismiss((Dialog) dialogInterface);
                    SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                }
            });
        }
        if (!adData.isForced()) {
            builder.setNegativeButton("", new DialogInterface.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(DialogInterface dialogInterface, int i) {
                    notifyAdShown();
                    DialogUtils.dismiss((Dialog) dialogInterface);
                    SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                }
            });
        }
        // The back key cannot close the dialog, so for a forced update the positive button is the
        // only way out.
        builder.setCancelable(false);
        return builder.create();
    }
}
