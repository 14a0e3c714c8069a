/*
 * Shows a tip overlay that handles its own close button but leaves removal to its owner. Inflating
 * the layout wires the click handlers and colours the host activity's navigation bar. Tapping
 * close sends a tracking event and then calls dismiss, which only hands this view to the
 * DismissListener. Attaching to a window sends a separate tracking event. setTopMargin positions
 * the animator view inside the ConstraintLayout.
 */
package com.syvetor.drama.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.syvetor.drama.R

import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.StringDecoder

class NewUserTipUnlockSuccessView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleRes) {
    private lateinit var rootView: View
    private val tipRootLayout by lazy {
        rootView.findViewById<ViewGroup>(R.id.tip_root_cl) ?: null
    }
    private val closeView by lazy {
        rootView.findViewById<View>(R.id.close_v) ?: null
    }
    private val animatorView by lazy {
        // Unlike the other lookups this one has no null fallback, so setTopMargin requires the
        // layout to contain animator_view.
        rootView.findViewById<KSNewUserTipAnimatorView>(R.id.animator_view)
    }
    private var dismissListener: DismissListener? = null

    init {
        // rootView is assigned before any lazy view is read; the listener wiring below depends on
        // that order.
        rootView =
            LayoutInflater.from(context).inflate(R.layout.gz_drama_new_user_tip_kuaishou, this, true)
        // Swallow clicks so they do not reach the views underneath
        tipRootLayout?.setOnClickListener {

        }
        // Reports a tracking event for a DramaItem whose dramaSourceType is 2 before closing.
        closeView?.setOnClickListener {
            DramaTrackReporter.trackEvent7(DramaItem().apply {
                dramaSourceType = 2
            }, StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0, "",
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()))

            // Only notifies the listener; the view stays attached unless the listener removes it.
            dismiss()
        }

        // Runs at construction, before attachment, and is skipped when no Activity can be
        // resolved.
        getActivity()?.let {
            BarUtils.setNavBarColor(it, ContextCompat.getColor(context, R.color.color_000000))
        }
    }

    private fun getActivity(): Activity? {
        var activity: Activity? = if (context is Activity) {
            context as Activity
        } else {
            null
        }
        return activity ?: ActivityUtils.getActivityByContext(getContext())
    }

    /**
     * The margin is reduced by the animator's stroke width and truncated, e.g. 100 with
     * strokeWidth 2.5 gives 97; the cast throws if the parent's params are not
     * ConstraintLayout.LayoutParams.
     */
    fun setTopMargin(topMargin: Int) {
        val params = (animatorView.layoutParams as ConstraintLayout.LayoutParams).apply {
            this.topMargin = (topMargin - animatorView.strokeWidth).toInt()
        }
        animatorView.setLayoutParams(params)
    }

    fun dismiss() {
        dismissListener?.onDismiss(this)
    }

    fun getDismissListener(): DismissListener? {
        return dismissListener
    }

    fun setDismissListener(listener: DismissListener?) {
        this.dismissListener = listener
    }

    /**
     * Declared as a fun interface so a Kotlin lambda can be passed to setDismissListener.
     */
    fun interface DismissListener {
        fun onDismiss(selfView: View)
    }

    /**
     * Reports each time the view is attached, so re-attaching the same view reports again.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        DramaTrackReporter.trackEvent52(DramaItem().apply {
            dramaSourceType = 2
        }, StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0, "",
            StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
