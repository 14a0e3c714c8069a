/*
 * Plays a sliding light image and a Lottie animation together inside a layout inflated into this
 * FrameLayout. playAnimations builds a diagonal TranslateAnimation once and starts it on the light
 * image. On its first call, it also finds the Lottie view, chooses its asset from UserUtil's
 * guideStatus and sets it to loop before playing. stopAnimations clears the slide and cancels the
 * Lottie playback, and a later play call reuses the same objects.
 */
package com.syvetor.drama.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView

import com.airbnb.lottie.LottieAnimationView
import com.syvetor.drama.R
import com.syvetor.drama.util.UserUtil

import unnamed.StringDecoder

/**
 * 光效平移动画与Lottie动画组合View
 */
class LightAnimatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private var slideAnimation: Animation? = null
    private var lottieView: LottieAnimationView? = null
    /**
     * The lookup is lazy, so it runs on the first getLightImageView call, after init has set
     * contentView.
     */
    private val lightImageHolder = lazy { contentView?.findViewById<ImageView>(R.id.light_iv) }
    private var contentView: View? = null

    init {
        // Inflating with this as root attaches the layout to this view and returns this view as
        // the root.
        contentView = LayoutInflater.from(this.context).inflate(R.layout.gz_drama_light_animator_view, this)
    }

    private fun getLightImageView(): ImageView? = lightImageHolder.value

    fun stopAnimations() {
        getLightImageView()?.clearAnimation()
        lottieView?.cancelAnimation()
    }

    fun playAnimations() {

        if (slideAnimation == null) {

            // The image moves from one of its own widths and heights up and to the left to one
            // down and to the right, sweeping diagonally across itself every 3000 ms.
            slideAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 1f
            ).also {
                it.duration = 3000 // Duration in milliseconds
                it.repeatCount = Animation.INFINITE // Animation repeats
                it.repeatMode = Animation.RESTART
            }
        }

        // 启动光效平移动画
        getLightImageView()?.startAnimation(slideAnimation)

        if (lottieView == null) {

            lottieView = contentView?.findViewById(R.id.lottie_animation_view)
            lottieView?.let {

                // A guideStatus of 1 selects one asset, and any other value selects the other. The
                // choice is made only when the Lottie view is first found.
                if (UserUtil.instance.guideStatus == 1) {
                    it.setAnimation(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                } else {
                    it.setAnimation(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }

                it.repeatCount = ValueAnimator.INFINITE
                it.repeatMode = ValueAnimator.RESTART
            }
        }
        lottieView?.playAnimation()
    }
}
