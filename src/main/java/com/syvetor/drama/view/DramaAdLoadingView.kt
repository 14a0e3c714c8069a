/*
 * Shows a loading overlay with a spinning light image and a progress bar that fills over four
 * seconds, then asks the data center whether the user needs a new-user rewarded ad and, if so,
 * requests one that compares two ad spaces. onAttachedToWindow starts both animators and posts the
 * load task two seconds later. onDetachedFromWindow cancels the animators and that pending task.
 * The host learns the outcome only through onResult: true when the ad rewards, and false when
 * there is no activity, no ad is needed, a space id is empty, or the ad fails or errors.
 */
package com.syvetor.drama.view

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.R
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import unnamed.AdListenerAdapter
import unnamed.ResultInfo
import unnamed.SafeDoubleParser
import unnamed.StringDecoder
import unnamed.ThreadHelper

class DramaAdLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleRes) {

    /**
     * Every call goes through ?.invoke, so a host that never assigns this simply gets no report.
     */
    var onResult: ((success: Boolean) -> Unit)? = null

    /**
     * Progress run time in milliseconds. For example, 1000 ms into the run the bar shows 25 of
     * 100.
     */
    private val duration = 4000L

    private var rotationAnimator: ValueAnimator? = null
    private var progressAnimator: ValueAnimator? = null
    /**
     * Last angle written to lightView, in degrees from 0 to 360.
     */
    private var rotationAngle = 0f
    /**
     * Set by the first reward or error, so a later reward or error does not invoke onResult again.
     */
    private var adLoaded = false
    /**
     * Kept as a single instance so that removeCallbacks in onDetachedFromWindow matches the
     * Runnable posted in onAttachedToWindow.
     */
    private val loadAdTask = Runnable { loadAdDelayed() }

    private lateinit var rootView : View
    /**
     * These lazy lookups need rootView, which init assigns before any of them runs. They are
     * nullable, so a layout without the id skips the updates.
     */
    private val lightView: ImageView? by lazy { rootView.findViewById<ImageView>(R.id.light_iv) }
    private val progressBar: ProgressBar? by lazy { rootView.findViewById<ProgressBar>(R.id.progress_bar) }
    private val descView: TextView? by lazy { rootView.findViewById<TextView>(R.id.desc_tv) }

    init {
        // With attachToRoot true, the returned view is this FrameLayout itself, so the click
        // listener below sits on the whole overlay.
        rootView = LayoutInflater.from(context).inflate(R.layout.gz_drama_ad_loading, this, true)
        // Consumes clicks so they don't pass through to the views below
        rootView.setOnClickListener { SensorsDataAutoTrackHelper.trackViewOnClick(it) }
        descView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Runs on every frame. Each 16 ms frame of a 4000 ms run advances about 0.4, so many frames
     * round to the same int, and the early return skips those repeat writes.
     */
    private fun updateProgress(animation: ValueAnimator) {
        val bar = progressBar ?: return
        val progress = animation.animatedValue as Int
        if (progress == bar.progress) return
        bar.progress = progress
        "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${progressBar?.progress}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$progress"
    }

    private fun startAnimations() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        startRotation()
        startProgress()
    }

    private fun startRotation() {
        // Built once and reused, so a second attach restarts the same animator from 0.
        if (rotationAnimator == null) {
            // 创建一个从0到1的动画，这里的1代表一整圈旋转（360度）
            rotationAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                interpolator = LinearInterpolator()
                addUpdateListener(::updateRotation)
                repeatCount = ValueAnimator.INFINITE
                // One full turn every 2000 ms, repeating until cancelAnimators stops it.
                duration = 2000
            }
        }
        rotationAnimator?.start()
    }

    private fun startProgress() {
        if (progressAnimator == null) {
            // No repeatCount is set, so it runs once from 0 to 100 and stops at 100.
            progressAnimator = ValueAnimator.ofInt(0, 100).apply {
                interpolator = LinearInterpolator()
                addUpdateListener(::updateProgress)
                duration = this@DramaAdLoadingView.duration
            }
        }
        progressAnimator?.start()
    }

    /**
     * Uses the context directly when it is an Activity. Otherwise ActivityUtils resolves one, and
     * a null result makes loadAndShowNewUserAd report false.
     */
    private fun getActivity(): Activity? {
        var activity: Activity? = null
        if (context is Activity) {
            activity = context as Activity
        }
        return activity ?: ActivityUtils.getActivityByContext(context)
    }

    /**
     * Two chained asynchronous steps. getWithdrawGuide yields a code, only the listed codes go on
     * to getFastAdConfig, and every early exit reports false.
     */
    private fun loadAndShowNewUserAd(activity: Activity?) {
        if (activity == null){
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            onResult?.invoke(false)
            return
        }

        DataCenter.getInstance().getWithdrawGuide { code ->
            val needsNewUserAd = UserUtil.isCode1001(code) || UserUtil.isCode1002(code) ||
                UserUtil.isCode3(code) || UserUtil.isCode1004(code) || UserUtil.isCode1005(code) ||
                UserUtil.isCode5(code) || UserUtil.isCode6(code) || UserUtil.isCode8(code)

            if(!needsNewUserAd) {
                onResult?.invoke(false)
                return@getWithdrawGuide
            }

            DataCenter.getInstance().getFastAdConfig { it ->
                val (primarySpaceId, secondarySpaceId, discount) = when (code) {
                    1002, 1003 -> {
                        Triple(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            SafeDoubleParser.parseDoubleOrDefault(it?.rewardVideoEcpmDiscount, 0)
                        )
                    }
                    else -> {
                        Triple(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            SafeDoubleParser.parseDoubleOrDefault(it?.rewardVideoEcpmDiscount, 0)
                        )
                    }
                }
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + discount
                // Both ids become keys of the price map, so an empty one ends the flow with false.
                if(primarySpaceId.isEmpty() || secondarySpaceId.isEmpty()) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    onResult?.invoke(false)
                    return@getFastAdConfig
                }

                val loadRequest = ACompareLoadCenter.LoadRequest().apply {
                    // The primary space gets value 1.0 and the secondary gets the discount. For
                    // example, a discount of 0.8 maps the secondary to 0.8 against the primary's
                    // 1.0.
                    prices = mutableMapOf<String, ACompareLoadCenter.LoadRequest.Rate>().apply {
                        put(
                            primarySpaceId,
                            ACompareLoadCenter.LoadRequest.Rate().apply { value = 1.0 })
                        put(
                            secondarySpaceId,
                            ACompareLoadCenter.LoadRequest.Rate().apply { value = discount })
                    }
                    this.activity = activity
                    this.listener = object : AdListenerAdapter() {

                        override fun onAdShown() {
                            super.onAdShown()
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            // this@apply is the LoadRequest. The page is launched before the
                            // request is removed from the center.
                            ACompareLoadCenter.getInstance().launchPage(this@apply)
                            ACompareLoadCenter.getInstance().removeRequest(this@apply)
                        }

                        override fun onAdReady() {
                            super.onAdReady()
                        }

                        override fun onAdRewarded() {
                            super.onAdRewarded()
                            // Once the ad rewards, the animators stop and the overlay holds its
                            // last frame.
                            cancelAnimators()
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            if (!adLoaded) {
                                adLoaded = true
                                onResult?.invoke(true)
                            }
                        }
                        
                        // Reports false without reading or setting adLoaded.
                        override fun onAdFailed(s: String?) {
                            super.onAdFailed(s)
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + s
                            onResult?.invoke(false)
                        }

                        override fun onAdError(errorInfo: ResultInfo?) {
                            super.onAdError(errorInfo)
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${errorInfo?.message}"
                            if (!adLoaded) {
                                adLoaded = true
                                onResult?.invoke(false)
                            }
                        }
                    }
                }

                // Hands the request off. All results come back only through the listener above.
                ACompareLoadCenter.getInstance().loadPrices(loadRequest)
            }
        }
    }

    private fun updateRotation(animation: ValueAnimator) {
        // Maps the 0 to 1 fraction to degrees, so 0.25 becomes 90.
        val rotation = (animation.animatedValue as Float) * 360 // 计算当前旋转角度
        rotationAngle = rotation
        if (lightView?.rotation == rotationAngle) return
        lightView?.rotation = rotation // 设置ImageView的旋转角度
        "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${lightView?.rotation}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$rotation"
    }

    /**
     * cancel keeps both animators allocated, so startRotation and startProgress reuse them.
     */
    private fun cancelAnimators() {
        progressAnimator?.cancel()
        rotationAnimator?.cancel()
    }

    private fun loadAdDelayed() {
        loadAndShowNewUserAd(getActivity())
    }

    /**
     * The visuals start at once, but the ad load waits 2000 ms, half the 4000 ms progress run, so
     * the bar reads about 50 when loading begins.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // 当view被添加到窗口时开始动画效果
        startAnimations()
        // 设置 2s 后进行广告加载
        ThreadHelper.postDelayed(loadAdTask, 2000)
    }

    /**
     * Detaching within the first two seconds stops the load from ever starting. A load already
     * handed to ACompareLoadCenter is not cancelled here.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelAnimators()
        ThreadHelper.removeCallbacks(loadAdTask)
    }

    companion object {

        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
