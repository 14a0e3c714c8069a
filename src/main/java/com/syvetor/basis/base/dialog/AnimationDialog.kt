/*
 * Dialog that plays an in-animation on its layout's root view after showing. On dismiss it plays
 * the out-animation and closes only when that animation ends. A dismissing flag makes repeated
 * dismiss calls during the out-animation do nothing, and both show() and callDismiss() clear it.
 */
package com.syvetor.basis.base.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationSet

/**
 * Dialog with its own layout, an optional animation when it shows and when it goes;
 * [callDismiss] runs once the dialog really goes (after the out-animation).
 */
abstract class AnimationDialog : Dialog {

    constructor(context: Context) : super(context)

    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    private var dismissing = false

    abstract fun getLayoutResource(): Int

    abstract fun init()

    open fun getInAnimation(): AnimationSet? = null

    open fun getOutAnimation(): AnimationSet? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutResource())
        init()
    }

    override fun show() {
        // super.show() comes first because it runs onCreate on the first show, so the content view
        // exists before the animation starts.
        super.show()
        dismissing = false
        val view = contentView() ?: return
        getInAnimation()?.let { view.startAnimation(it) }
    }

    override fun dismiss() {
        // Ignores the call while the out-animation runs or when the dialog is not showing.
        if (dismissing || !isShowing) return
        val view = contentView()
        val out = getOutAnimation()
        // Without a view or an out-animation, the dialog closes at once.
        if (view == null || out == null) {
            callDismiss()
            return
        }
        dismissing = true
        // This replaces any listener already set on the returned animation.
        out.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                // Posted to the view, so the close runs after the animation's end callback has
                // returned.
                view.post { callDismiss() }
            }
        })
        view.startAnimation(out)
    }

    /** Goes at once, without the out-animation. */
    fun dismissNoAnimation() {
        if (isShowing) callDismiss()
    }

    /**
     * A subclass that overrides this must call through to it, or the dialog never closes.
     */
    open fun callDismiss() {
        dismissing = false
        super.dismiss()
    }

    /**
     * The layout's root view, found as the first child of the window's content frame.
     */
    private fun contentView(): View? = findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)
}
