/*
 * Shows the given text as a dialog message with an OK button that only dismisses it; the dialog
 * stays cancelable with back, because cancelable is left at its default.
 */
package com.talratra.guang.standard;

import android.app.Activity;
import android.app.AlertDialog;

/** Lists the compliance items that are not met. */
public class CheckStandardDialog {
    private final Activity activity;

    public CheckStandardDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(String items) {
        new AlertDialog.Builder(activity)
                .setMessage(items)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
