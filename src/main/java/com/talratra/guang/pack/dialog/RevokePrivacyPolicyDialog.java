package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;

/** Asks to confirm revoking the privacy consent: the first action on cancel, the second on confirm. */
public final class RevokePrivacyPolicyDialog {
    private RevokePrivacyPolicyDialog() {
    }

    public static void show(Activity activity, Runnable onCancel, Runnable onConfirm) {
        new AlertDialog.Builder(activity)
                .setPositiveButton(android.R.string.ok, (d, w) -> onConfirm.run())
                .setNegativeButton(android.R.string.cancel, (d, w) -> onCancel.run())
                .show();
    }
}
