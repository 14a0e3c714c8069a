/*
 * Shows a loading overlay: it inflates its layout into itself, blocks touches from passing
 * through, fills a description text from a decoded string and starts a Lottie animation when
 * asked. Child views are found lazily from the inflated root, so the inflation in init must run
 * before any of them is touched.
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

import unnamed.StringDecoder

class NewUserRedPocketLoadingView2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleRes) {
    private lateinit var rootView: View
    /**
     * Looked up on first access, after init has assigned rootView; yields null if the layout lacks
     * the id, so every use goes through a safe call.
     */
    private val lottieAnimationView by lazy {
        rootView.findViewById<LottieAnimationView>(R.id.lottie_animation_view) ?: null
    }
    private val descView by lazy {
        rootView.findViewById<TextView>(R.id.tv_desc) ?: null
    }

    var visibilityListener: ((isVisible: Boolean) -> Unit)? = null

    init {
        rootView =
            LayoutInflater.from(context).inflate(R.layout.gz_drama_new_user_red_pocket_loading2, this, true)
        // Swallow clicks so they do not reach the views underneath
        rootView.setOnClickListener {

        }

        // 初始化文案
        descView?.text = StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        )
    }

    /**
     * Uses the context directly when it is an Activity, otherwise asks ActivityUtils to resolve
     * one; the result can still be null.
     */
    private fun getActivity(): Activity? {
        var activity: Activity? = if (context is Activity) {
            context as Activity
        } else {
            null
        }
        return activity ?: ActivityUtils.getActivityByContext(getContext())
    }

    /**
     * Does nothing if the layout has no animation view.
     */
    fun playAnimation() {
        lottieAnimationView?.playAnimation()
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
