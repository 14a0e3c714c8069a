package com.syvetor.basis.componentprovider.provider;

import android.content.Context;

/** Dialogs asked for by a web page. */
public interface IDialogComponent {
    void showDialog(Context context, Runnable onClose);
}
