/*
 * Shows a title and tip. OK runs the settings action and Cancel runs the ignore action. Because
 * the dialog stays cancelable, dismissing it with back runs neither action.
 */
package com.talratra.guang.standard;

import android.app.Activity;
import android.app.AlertDialog;

/** Explains a permission: go to the settings (first action) or ignore (second). */
public class PermissionTipDialog {
    private final Activity activity;

    public PermissionTipDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(String title, String tip, Runnable onSettings, Runnable onIgnore) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(tip)
                .setPositiveButton(android.R.string.ok, (d, w) -> onSettings.run())
                .setNegativeButton(android.R.string.cancel, (d, w) -> onIgnore.run())
                .show();
    }
}
