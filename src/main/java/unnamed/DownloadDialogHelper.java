/*
 * Shows download progress for an update in a modal horizontal progress dialog and offers a retry
 * dialog when the download fails. createListener opens the progress dialog at once and returns a
 * listener that sets the bar in percent and dismisses it on success or failure. A failure then
 * builds the retry dialog on the current activity. That dialog reads the inherited updateInfo, so
 * the field must be set before a failure arrives. For forced updates the dialog is non-cancelable
 * and its neutral button retries. The negative button always cancels the download.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;

public class DownloadDialogHelper extends BaseDownloadHandler {

    @Override
    public DownloadListener3 createListener(final UpdateInfo info, Activity activity) {
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMax(100);
        progressDialog.setProgress(0);
        // Back presses and outside touches cannot close it, so only the success or failure
        // callback dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        DialogUtils.show(progressDialog);
        return new DownloadListener3() {

            @Override
            public void onDownloadStart() {

            }

            @Override
            public void onDownloadProgress(long curBytes, long totalBytes) {
                // Float math avoids integer truncation: 512 of 2048 bytes gives 25. A totalBytes
                // of zero makes the division infinite or NaN. The int cast then yields
                // Integer.MAX_VALUE or 0.
                int progress = (int) (1.0f * curBytes / totalBytes * 100);
                progressDialog.setProgress(progress);
            }

            @Override
            public void onDownloadSuccess(File apkFile) {
                DialogUtils.dismiss(progressDialog);
            }

            @Override
            public void onDownloadFailed(Throwable error) {
                DialogUtils.dismiss(progressDialog);
                retryAfterError(DownloadDialogHelper.this);
            }

        };
    }

    public static UpdateInfo getDownloadTask(DownloadDialogHelper dialogHelper) {
        return dialogHelper.updateInfo;
    }

    public static void cancelDownload(DownloadDialogHelper dialogHelper) {
        dialogHelper.cancel();
    }

    public static void retryAfterError(DownloadDialogHelper dialogHelper) {
        dialogHelper.showRetryDialog();
    }

    private void showRetryDialog() {
        // The dialog is built on the activity AppHolder reports as current, which may differ from
        // the activity passed to createListener.
        new AlertDialog.Builder(AppHolder.getInstance().getCurrentActivity())
                .setCancelable(!updateInfo.isForced())
                .setTitle("")
                .setMessage("是否重新下载？")
                .setNeutralButton(updateInfo.isForced() ? "" : "", new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        // Forced updates retry through AppHolder, while optional updates just
                        // close the dialog.
                        if (getDownloadTask(DownloadDialogHelper.this).isForced()) {
                            AppHolder.getInstance().retryDownload();
                        } else {
                            dialog.dismiss();
                        }
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .setNegativeButton("", new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        cancelDownload(DownloadDialogHelper.this);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                }).show();
    }

}
