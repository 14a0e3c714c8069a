package com.talratra.guang.pack.view;

import android.content.Context;

/** The app's progress dialog: the platform's. */
public class ProgressDialog extends android.app.ProgressDialog {

    public ProgressDialog(Context context) {
        super(context);
    }
}
