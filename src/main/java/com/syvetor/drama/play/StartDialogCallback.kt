/*
 * Given a reward amount, starts the view's radar red-packet animation with the inverse of active
 * and passes it two lambdas. The first receives a position and two functions, stores the amount
 * and the position on the big dialog, and opens it. In that dialog, go runs closeRadarAnimFun and
 * then startWatchBigVideo. Close runs the other received function, resumeAndPostEvent and
 * showRadarRedPacketsDialogCloseFun. The second lambda swaps the centre image to the big
 * red-pocket drawable.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import com.syvetor.drama.R

class StartDialogCallback(
    private val view: RadarRedPacketsView,
    private val active: Boolean,
    private val redpocketInfo: ValidCache,
    private val showRadarRedPacketsDialogCloseFun:()->Unit
): (String) -> Unit {
    override fun invoke(callbackParam: String) {
        view.startRadarRedPacketAnim(
            !active,
            { xy, invoke, closeRadarAnimFun ->
                //设置弹窗余额
                view.radarBigDialog.addBalance = callbackParam
                //设置去玩弹窗回调
                view.radarBigDialog.goRunnable = {
                    closeRadarAnimFun.invoke()
                    view.startWatchBigVideo(redpocketInfo, active,showRadarRedPacketsDialogCloseFun)
                    view.onTwoStringCallback?.invoke(callbackParam, redpocketInfo.cacheValue.toString(), active)
                }

                //设置关闭弹窗
                view.radarBigDialog.closeRunnable = {
                    invoke.invoke()
                    view.resumeAndPostEvent()
                    showRadarRedPacketsDialogCloseFun.invoke()
                    view.onThreeStringCallback?.invoke(callbackParam, redpocketInfo.cacheValue.toString(), active)
                }
                //设置背景红包的位置
                view.radarBigDialog.xy(xy)
                // The amount, the cache value as a string and active go to onVideoRewardCallback.
                // Go and close send the same three values to their own callbacks.
                view.onVideoRewardCallback?.invoke(callbackParam, redpocketInfo.cacheValue.toString(), active)
                view.pauseAndPostEvent()
                view.radarBigDialog.show()
            },
            {
                // 更换为大红包图片
                view.centerRedPocketView.setImageResource(R.drawable.hh_drama_detail_big_red_pocket)
            })
    }
}
