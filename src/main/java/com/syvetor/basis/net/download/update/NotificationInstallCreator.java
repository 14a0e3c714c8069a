package com.syvetor.basis.net.download.update;

import android.app.Activity;
import android.app.Dialog;

import unnamed.AdDialogHolder;

/** Installs a downloaded update without asking: no dialog, the install starts at once. */
public class NotificationInstallCreator extends AdDialogHolder {
    @Override
    public Dialog createDialog(Activity activity) {
        startDownload();
        return null;
    }
}
