package com.syvetor.basis.base.dialog

import android.content.Context

/** Loading dialog that covers the page, with its hint and cancel settings given at once. */
class CoverPageLoadingDialog(
    context: Context,
    hint: String?,
    cancelable: Boolean,
    canceledOnTouchOutside: Boolean
) : LoadingV2Dialog(context) {

    init {
        setHint(hint)
        setCancelable(cancelable)
        setCanceledOnTouchOutside(canceledOnTouchOutside)
    }
}
