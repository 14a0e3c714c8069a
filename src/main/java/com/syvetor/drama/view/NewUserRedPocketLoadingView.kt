/*
 * Overlay view that inflates its loading layout into itself, sets a description text at
 * construction and starts its Lottie animation when playAnimation is called. Its child views are
 * looked up lazily from rootView, so they depend on init having assigned rootView first.
 */
package com.syvetor.drama.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.R
import kotlin.jvm.JvmOverloads
import unnamed.StringDecoder

class NewUserRedPocketLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleRes: Int = 0
) : FrameLayout(
    context,
    attrs,
    defStyleRes
) {

    /**
     * Optional callback taking a success flag; it is null until assigned.
     */
    var listener: ((success: Boolean) -> Unit)? = null
    private lateinit var rootView: View
    /**
     * Each lazy lookup reads rootView on first use, so it must not run before the inflate in init;
     * a missing id gives null rather than an error.
     */
    private val lottieView: LottieAnimationView? by lazy { rootView.findViewById<LottieAnimationView>(R.id.lottie_animation_view) }
    private val descView: TextView? by lazy { rootView.findViewById<TextView>(R.id.tv_desc) }

    init {
        // With attachToRoot true, inflate adds the layout as children of this FrameLayout and
        // returns this view itself, not the layout's top element.
        rootView = LayoutInflater.from(context).inflate(R.layout.gz_drama_new_user_red_pocket_loading, this, true)
        descView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // 拦截点击，避免穿透到下层视图
        rootView.setOnClickListener {
        }
    }

    /**
     * 播放动画
     */
    fun playAnimation() {
        lottieView?.playAnimation()
    }

    /**
     * Returns the context itself when it is an Activity, else falls back to
     * ActivityUtils.getActivityByContext for wrapped contexts; the result may be null.
     */
    private fun getActivity(): Activity? {
        var activity: Activity? = null
        if (context is Activity) {
            activity = (context ?: throw NullPointerException(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )) as Activity
        }
        return activity ?: ActivityUtils.getActivityByContext(context)
    }

    companion object {
        @JvmField
        val DEFAULT_TEXT = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
