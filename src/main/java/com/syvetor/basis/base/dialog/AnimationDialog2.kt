package com.syvetor.basis.base.dialog

import android.content.Context

/** [AnimationDialog] whose hooks are named [getLayoutId], [setupNavBar] (after the layout is set) and [updateTicketRects] (when it goes). */
abstract class AnimationDialog2(context: Context, themeResId: Int) : AnimationDialog(context, themeResId) {

    abstract fun getLayoutId(): Int

    open fun setupNavBar() {}

    open fun updateTicketRects() {
        super.callDismiss()
    }

    /** Once the shown dialog is laid out. */
    open fun onShow() {}

    override fun show() {
        super.show()
        window?.decorView?.post { onShow() }
    }

    final override fun getLayoutResource(): Int = getLayoutId()

    final override fun init() = setupNavBar()

    final override fun callDismiss() = updateTicketRects()
}
