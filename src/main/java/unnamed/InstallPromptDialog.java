/*
 * Builds the modal prompt asking whether to install a ready update package, with buttons chosen by
 * the forced and ignore flags of the inherited adData. A forced update shows only the positive
 * button, which starts the download while keeping the dialog open. Otherwise a negative button
 * notifies the host, and when ignoring is allowed a neutral button clears resources. Each click is
 * reported to the Sensors Data analytics helper.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.reflect.Field;

public class InstallPromptDialog extends AdDialogHolder {

  // Marks the dialog as not showing so that a button click does not dismiss it.
  private void clearShowingState(DialogInterface dialog) {
    try {
      // The field is looked up on the dialog class's superclass; any reflection failure is
      // swallowed, so the dialog then dismisses as usual.
      Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
      field.setAccessible(true);
      field.set(dialog, false);
    } catch (Exception e) {
    }
  }

  @Override
  public Dialog createDialog(Activity activity) {
    // The version name and update content are passed to String.format to build the message.
    String message =
        String.format("", adData.getVersionName(), adData.getUpdateContent());
    AlertDialog.Builder builder =
        new AlertDialog.Builder(activity).setTitle("安装包已就绪，是否安装？")
            .setMessage(message)
            .setPositiveButton("", new DialogInterface.OnClickListener() {
              @Override@SensorsDataInstrumented
              public void onClick(final DialogInterface dialog, final int which) {
                // Forced updates keep the dialog on screen so the user cannot move past it; in
                // both branches the download starts.
                if (InstallPromptDialog.getInstaller(InstallPromptDialog.this).isForced()) {
                  clearShowingState(dialog);
                } else {
                  DialogUtils.dismissDialog((Dialog) dialog);
                }
                InstallPromptDialog.this.startDownload();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                
              }
            });
    // The neutral button appears only when the update is optional and may be ignored.
    if (!adData.isForced() && adData.isIgnore()) {
      builder.setNeutralButton("", new DialogInterface.OnClickListener() {
        @Override@SensorsDataInstrumented
        public void onClick(final DialogInterface dialog, final int which) {
          InstallPromptDialog.this.clearResources();
          DialogUtils.dismissDialog((Dialog) dialog);
          SensorsDataAutoTrackHelper.trackDialog(dialog, which);
          
        }
      });
    }
    if (!adData.isForced()) {
      builder.setNegativeButton("", new DialogInterface.OnClickListener() {
        @Override@SensorsDataInstrumented
        public void onClick(final DialogInterface dialog, final int which) {
          InstallPromptDialog.this.notifyHostLoaded();
          DialogUtils.dismissDialog((Dialog) dialog);
          SensorsDataAutoTrackHelper.trackDialog(dialog, which);
          
        }
      });
    }
    AlertDialog dialog = builder.create();
    // With cancelling and outside touches disabled, only the buttons can close the dialog.
    dialog.setCancelable(false);
    dialog.setCanceledOnTouchOutside(false);
    return dialog;
  }

  /**
   * Static bridge to the private clearShowingState for callers outside this instance.
   */
  public static void resetShowingState(final InstallPromptDialog installPromptDialog,
      final DialogInterface dialog) {
    installPromptDialog.clearShowingState(dialog);
  }

  public static UpdateInfo getInstaller(final InstallPromptDialog installPromptDialog) {
    return installPromptDialog.adData;
  }
}
