package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.web.DramaCommonWebView
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import unnamed.AnalyticsTracker2
import unnamed.DramaTrackReporter
import unnamed.StatusHolder
import unnamed.StringDecoder

class DramaPlayActivity {
    private class TicketHideAnimatorListener(private val dramaActivity: DramaPlayActivity) : AnimatorListenerAdapter() {
        private fun hideTicketView(activity: DramaPlayActivity) {
            activity.flUseMovieTicket.animate()
                .translationY(activity.flUseMovieTicket.height.toFloat())
                .setDuration(300)
                .start()
        }

        override fun onAnimationEnd(animation: Animator?) {
            super.onAnimationEnd(animation)
            // 1.重置所有动画状态
            dramaActivity.flUseMovieTicket.animate()?.setListener(null)
            dramaActivity.flUseMovieTicket.animate()?.cancel()

            // 2.延时往下推隐藏
            if (dramaActivity.flUseMovieTicket.handler != null) {
                // 移除旧的延时任务，避免重复创建
                if (dramaActivity.flUseMovieTicketHideRunnable != null) {
                    dramaActivity.flUseMovieTicket.handler?.removeCallbacks(dramaActivity.flUseMovieTicketHideRunnable!!)
                }
                // 创建新的延时任务
                dramaActivity.flUseMovieTicketHideRunnable = Runnable { hideTicketView(dramaActivity) }

                // 执行
                dramaActivity.flUseMovieTicket.handler?.postDelayed(
                    dramaActivity.flUseMovieTicketHideRunnable!!,
                    2000
                )
            }

            // 3.重连雷达，开始按规则继续扫描新的红包
            dramaActivity.resumeScanRedPacked()
        }
    }

    private object NoAdMainHandlerCreator : () -> Handler {
        override fun invoke(): Handler {
            return Handler(Looper.getMainLooper())
        }
    }

    private object MainHandlerCreator : () -> Handler {
        override fun invoke(): Handler {
            return Handler(Looper.getMainLooper())
        }
    }

    private object PauseScanRedPacketCallback : (String?) -> Unit {
        override fun invoke(videoId: String?) {
            if (videoId != null && DataCenter.getInstance().containsGuideTag(videoId)) {
                RadarRedPacketsCenter.getInstance().suspendScanning()
            }
        }
    }

    private class LoadingDialogCreator(private val dramaActivity: DramaPlayActivity) : () -> LoadingV2Dialog {
        override fun invoke(): LoadingV2Dialog {
            return LoadingV2Dialog(dramaActivity, ContextCompat.getColor(dramaActivity, R.color.color_000000)).apply {
                setCancelable(false)
            }
        }
    }

    private class AwardSuccessAction(
        private val dramaActivity: DramaPlayActivity,
        private val isWithdrawGuideTest2: Ref.BooleanRef,
        private val isWithdrawGuideTest4: Ref.BooleanRef,
        private val isWithdrawGuideTest123: Ref.BooleanRef,
        private val successMovieTicketDramaDialogRunnable: (IntArray?, IntArray?) -> Unit,
        private val ivMoveTickectLocation: IntArray?,
        private val ivRedPocketLocation: IntArray?
    ) : (Int) -> Unit {
        override fun invoke(mode: Int) {
            DramaTrackReporter.reportDramaEvent(dramaActivity.dramaItem, dramaActivity.moduleName, dramaActivity.moduleOrder, dramaActivity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            when {
                mode == 5 -> { // （兜底状态）关闭弹窗并回到最外层页面
                    AnalyticsTracker2.trackPopupClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaActivity.dramaItem)
                    ActivityUtils.getActivityByContext(dramaActivity)?.let {
                        DramaRouterPath.finishToMain(it)
                    }
                    EventBus.getDefault().post(StatusHolder(1))
                }
                isWithdrawGuideTest2.element -> { // 提现实验字段为2
                    AnalyticsTracker2.trackPopupClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaActivity.dramaItem)
                    EventBus.getDefault().post(StatusHolder(1))
                }
                isWithdrawGuideTest4.element -> { // 提现实验字段为4，按提现引导版本打开网页或关闭弹窗
                    AnalyticsTracker2.trackPopupClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaActivity.dramaItem)
                    val withdrawGuideVersion = DataCenter.getInstance().getWithdrawGuideVersion()
                    if (UserUtil.isCode12(withdrawGuideVersion)) {
                        DramaCommonWebView.getFloatWindow().show(dramaActivity)
                    } else {
                        EventBus.getDefault().post(StatusHolder(1))
                    }
                }
                isWithdrawGuideTest123.element -> { // 提现实验字段为123
                    AnalyticsTracker2.trackPopupClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaActivity.dramaItem)
                    successMovieTicketDramaDialogRunnable.invoke(ivMoveTickectLocation, ivRedPocketLocation)
                }
                else -> {
                    successMovieTicketDramaDialogRunnable.invoke(ivMoveTickectLocation, ivRedPocketLocation)
                }
            }
        }
    }

    private class AwardLocationAction(
        private val dramaActivity: DramaPlayActivity,
        private val isWithdrawGuideTest2: Ref.BooleanRef,
        private val isWithdrawGuideTest4: Ref.BooleanRef,
        private val isWithdrawGuideTest123: Ref.BooleanRef,
        private val successMovieTicketDramaDialogRunnable: (IntArray?, IntArray?) -> Unit
    ) : (IntArray?, IntArray?) -> Unit {
        override fun invoke(ivMoveTickectLocation: IntArray?, ivRedPocketLocation: IntArray?) {
            OperateModeUtil.getInstance().getOperateMode(
                AwardSuccessAction(
                    dramaActivity,
                    isWithdrawGuideTest2,
                    isWithdrawGuideTest4,
                    isWithdrawGuideTest123,
                    successMovieTicketDramaDialogRunnable,
                    ivMoveTickectLocation,
                    ivRedPocketLocation
                )
            )
        }
    }

    class AppStatusListener(private val dramaActivity: DramaPlayActivity) : Utils.OnAppStatusChangedListener {
        override fun onForeground(activity: Activity?) {
        }

        override fun onBackground(activity: Activity?) {
            DramaTrackReporter.reportDramaLeave(dramaActivity.dramaItem, dramaActivity.moduleName, dramaActivity.moduleOrder, dramaActivity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
