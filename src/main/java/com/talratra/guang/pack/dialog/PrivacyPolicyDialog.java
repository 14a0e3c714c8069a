package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;

/** Asks for consent to the privacy policy: the first action on agree, the second on refuse. */
public class PrivacyPolicyDialog {
    private final Activity activity;

    public PrivacyPolicyDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(Runnable onAgree, Runnable onRefuse) {
        new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (d, w) -> onAgree.run())
                .setNegativeButton(android.R.string.cancel, (d, w) -> onRefuse.run())
                .show();
    }
}
