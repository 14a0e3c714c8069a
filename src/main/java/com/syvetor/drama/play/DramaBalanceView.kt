/*
 * Hosts one of two balance view variants and forwards every BalanceCallback call to it. Operate
 * mode 5 selects DramaBalanceView2. Otherwise DataCenter decides: the lottery-and-level withdraw
 * version with withdraw mode 2 picks DramaBalanceView2, and any other case picks
 * DramaBalanceView1. Until a child is added, forwarded calls do nothing and onBackPressed returns
 * false. While the view is attached, each PlaceholderStub event on the default EventBus refreshes
 * the child.
 */
package com.syvetor.drama.play

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.BalanceCallback
import unnamed.PlaceholderStub
import unnamed.UserProfile

/**
 * @desc 播放器余额显示控件－多版本
 */
class DramaBalanceView  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), BalanceCallback {
    /**
     * Holds the added child view itself, assigned in the same step that adds it.
     */
    private var mListener : BalanceCallback? = null

    init {
        OperateModeUtil.getInstance().getOperateMode {
            if (it == 5) {
                addView(DramaBalanceView2(context).also { view -> mListener = view })
            } else {
                DataCenter.getInstance().isLotteryAndLevelWithdrawVersion {isLotteryAndLevelWithdrawVersion, withdrawMode ->
                    when {
                        isLotteryAndLevelWithdrawVersion && withdrawMode == 2 -> {
                            addView(DramaBalanceView2(context).also { view -> mListener = view })
                        }
                        else -> {
                            addView(DramaBalanceView1(context).also { view -> mListener = view })
                        }
                    }
                }
            }
        }
    }

    override fun onWithdrawGuide() {
        mListener?.onWithdrawGuide()
    }

    override fun setHidden(hidden: Boolean) {
        mListener?.setHidden(hidden)
    }

    override fun playBalanceAnimation(
        container: ViewGroup?,
        margins: IntArray?,
        padding: IntArray?,
        dramaInfoBean: UserProfile
    ) {
        // Forces this container visible before the child runs its animation.
        setVisibility(View.VISIBLE)
        mListener?.playBalanceAnimation(container, margins, padding, dramaInfoBean)
    }
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registering here and unregistering on detach ties the event subscription to the window
        // lifetime.
        EventBus.getDefault().register(this)
    }

    override fun onBackPressed(): Boolean {
        return mListener?.onBackPressed() ?: false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    override fun refresh() {
        mListener?.refresh()
    }

    /**
     * MAIN thread mode delivers the event on the main thread, so the child's refresh can touch
     * views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshBalanceEvent(event: PlaceholderStub) {
        refresh()
    }
}
