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
        view.startRadarAnim(
            !active,
            { xy, invoke, closeRadarAnimFun ->
                //设置弹窗余额
                view.getBigViewDialog().setAddBalance(callbackParam)
                //设置去玩弹窗回调
                view.getBigViewDialog().goRunnable = {
                    closeRadarAnimFun.invoke()
                    view.startWatchBigVideoStatic(redpocketInfo, active,showRadarRedPacketsDialogCloseFun)
                    view.getOnTwoStringCallback()?.invoke(callbackParam, redpocketInfo.cacheValue.toString(), active)
                }

                //设置关闭弹窗
                view.getBigViewDialog().closeRunnable = {
                    invoke.invoke()
                    view.onCloseEvent()
                    showRadarRedPacketsDialogCloseFun.invoke()
                    view.getOnThreeStringCallback()?.invoke(callbackParam, redpocketInfo.cacheValue.toString(), active)
                }
                //设置背景红包的位置
                view.getBigViewDialog().xy(xy)
                view.getOnResultCallbackValue()?.invoke(callbackParam, redpocketInfo.cacheValue.toString(), active)
                view.onPauseEvent()
                view.getBigViewDialog().show()
            },
            {
                // 更换为大红包图片
                view.getRedPocketImage().setImageResource(R.drawable.hh_drama_detail_big_red_pocket)
            })
    }
}
