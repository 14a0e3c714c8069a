/*
 * Bottom-sheet overlay with two stacked panels that each host a routed fragment, plus a timed
 * confirm step between them. showPageOne must run first: it stores the activity and the dismiss
 * runnable that later calls depend on, and loads the first page. showPageTwo stores the goods and
 * dramaId, loads the second page when goods are given, shows the overlay and slides panel one up.
 * Panel one's button swaps to panel two and starts a three-second countdown, and panel two's
 * button only acts once the countdown reaches zero. The close buttons go through dismissAnimated,
 * which slides the visible panel down and then hides the overlay.
 */
package com.syvetor.drama.innerbuy

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath

import unnamed.DimenUtil
import unnamed.InnerBuyTracker
import unnamed.StringDecoder
import unnamed.UserInfo4

@SuppressLint("")
class DramaCustomer1Dialog @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null,
) : FrameLayout(context, attr) {



    /**
     * Goods passed to showPageTwo, forwarded to every tracker call; null until showPageTwo runs.
     */
    private var innerBuyCallback: UserInfo4.MemberInfo.MemberGoods? = null
    private var dismissCallback: Runnable? = null

    private val viewOne by lazy {
        findViewById<View>(R.id.view_one)
    }
    private val viewOneTitle by lazy {
        findViewById<TextView>(R.id.view_one_title)
    }
    private val viewTwoTitle by lazy {
        findViewById<TextView>(R.id.view_two_title)
    }
    private val viewOneButton by lazy {
        findViewById<TextView>(R.id.view_one_button)
    }
    private val oneVClose by lazy {
        findViewById<View>(R.id.one_v_close)
    }
    private val viewTwo by lazy {
        findViewById<View>(R.id.view_two)
    }
    private val viewTwoButton by lazy {
        findViewById<TextView>(R.id.view_two_button)
    }
    private val twoVClose by lazy {
        findViewById<View>(R.id.two_v_close)
    }

    init {
        // Inflation must come before the first access of any lazy view below, because lazy caches
        // whatever findViewById returns.
        View.inflate(context, R.layout.gz_dialog_drama_customer_1, this)
        // A clickable root consumes touches, so taps do not fall through to views beneath the
        // overlay.
        isClickable = true

        // one
        oneVClose.setOnClickListener {
            dismissAnimated()
        }
        viewOneButton.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        viewOneButton.setOnClickListener {
            // Panel two is already in place at translationY 0, so it appears instantly without a
            // slide.
            viewOne.visibility = INVISIBLE
            viewTwo.visibility = VISIBLE
            InnerBuyTracker.trackViewOneClick(innerBuyCallback, dramaId)

            // Restarts the countdown on every entry, with the button dimmed to half opacity until
            // it reaches zero.
            countdown = 3
            viewTwoButton.alpha = 0.5f
            updateCountdown()
        }
        viewTwoButton.setOnClickListener {
            // Taps are ignored while the countdown runs.
            if (countdown == 0) {
                // Hides immediately without animation or restoring the nav bar colour, unlike the
                // close buttons.
                setVisibility(INVISIBLE)
                dismissCallback?.run()
                InnerBuyTracker.trackViewTwoClick(innerBuyCallback, dramaId)
            }
        }
        twoVClose.setOnClickListener {
            dismissAnimated()
        }

        val appName = AppUtils.getAppName()
        viewOneTitle.setText(
            appName + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + appName
                    + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        viewTwoTitle.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        viewTwoButton.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        // Starts hidden; only showPageTwo makes it visible.
        visibility = INVISIBLE
    }

    private var countdown = 3
    private val countdownHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Each call with a count above zero shows prefix, count and suffix, then reschedules itself
     * one second later with the count lowered by one. Starting from 3, it shows 3, 2 and 1 a
     * second apart, and at 0 it sets the final text and full opacity. It stops there without
     * posting again.
     */
    private fun updateCountdown() {
        val countdownPrefix =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val countdownSuffix =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (countdown == 0) {
            viewTwoButton.setText(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            viewTwoButton.alpha = 1f
        } else {
            viewTwoButton.text = "$countdownPrefix$countdown$countdownSuffix"
            // Drops any pending tick first, so a restart never leaves two chains running and
            // lowering the count twice per second.
            countdownHandler.removeCallbacksAndMessages(null)
            countdownHandler.postDelayed({
                countdown--
                updateCountdown()
            }, 1000)
        }
    }

    private var dramaId: String? = null

    private var activity: FragmentActivity? = null

    /**
     * The cast requires the route to resolve to a Fragment. commitAllowingStateLoss lets the
     * replace happen even after the activity has saved its state.
     */
    fun showPageOne(atvy: FragmentActivity, dissmiss: Runnable) {
        this.dismissCallback = dissmiss
        this.activity = atvy
        val path = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val show =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val fragment = ARouter.getInstance().build(path)
                .withString(key, DramaRouterPath.buildUserUrl())
                .withBoolean(show, false)
                .navigation() as Fragment
        atvy.supportFragmentManager.beginTransaction()
                .replace(R.id.view_one_webView, fragment)
                .commitAllowingStateLoss()
    }

    /**
     * If showPageOne never ran, activity is null and the safe calls skip loading panel two's page.
     * The overlay is still shown.
     */
    fun showPageTwo(memberGoods: UserInfo4.MemberInfo.MemberGoods?, dramaId: String) {
        this.innerBuyCallback = memberGoods
        this.dramaId = dramaId
        if (memberGoods != null) {
            val path = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val vipPath = DramaRouterPath.buildVipPath(memberGoods.commodityId)
            val show =
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val fragment = ARouter.getInstance().build(path)
                    .withString(key, vipPath)
                    .withBoolean(show, false)
                    .navigation() as Fragment
            // A null memberGoods skips this, leaving whatever page panel two held before.
            activity?.supportFragmentManager?.beginTransaction()?.replace(R.id.view_two_webView, fragment)?.commitAllowingStateLoss()
        }

        visibility = VISIBLE

        // Panel one starts gz_dp_400 below its resting place and slides up to 0 over 300 ms.
        viewOne.translationY = DimenUtil.getDimension(R.dimen.gz_dp_400).toFloat()
        viewOne.visibility = VISIBLE

        // Resets the offset that dismissAnimated leaves after sliding panel two down by its
        // height.
        viewTwo.translationY = 0f
        viewTwo.visibility = INVISIBLE

        // White while shown; both dismiss animations set it back to black.
        activity?.let {
            BarUtils.setNavBarColor(it, ContextCompat.getColor(context, R.color.color_ffffff))
        }

        viewOne.animate()
                .cancel()
        // A listener set on a view's animator stays for later animations, so clearing it keeps an
        // earlier dismiss listener from hiding the overlay when this slide ends.
        viewOne.animate()
                .setListener(null)
        viewOne.animate()
                .translationY(0f)
                .setDuration(300)
                .start()

        InnerBuyTracker.trackShowTwo(innerBuyCallback, dramaId)
    }

    /**
     * Returns true as soon as a slide-out starts, before it ends. Returns false when the overlay
     * is already hidden or neither panel is visible. Panel two is checked first because it sits
     * over panel one once shown.
     */
    fun dismissAnimated(): Boolean { // 判断是否真正的dismiss了，外层使用
        if (visibility == VISIBLE) {
            if (viewTwo.visibility == VISIBLE) {
                viewTwo.animate()
                        .cancel()
                viewTwo.animate()
                        .setListener(null)
                viewTwo.animate()
                        .translationY(viewTwo.height.toFloat())
                        .setDuration(300)
                        .setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                super.onAnimationEnd(animation)
                                visibility = INVISIBLE

                                activity?.let {
                                    BarUtils.setNavBarColor(it, ContextCompat.getColor(context, R.color.color_000000))
                                }
                            }
                        })
                        .start()
                return true
            } else if (viewOne.visibility == VISIBLE) {
                viewOne.animate()
                        .cancel()
                viewOne.animate()
                        .setListener(null)
                viewOne.animate()
                        .translationY(DimenUtil.getDimension(R.dimen.gz_dp_400).toFloat())
                        .setDuration(300)
                        .setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                super.onAnimationEnd(animation)
                                visibility = INVISIBLE

                                activity?.let {
                                    BarUtils.setNavBarColor(it, ContextCompat.getColor(context, R.color.color_000000))
                                }
                            }
                        })
                        .start()
                return true
            }
        }
        return false
    }

}
