/*
 * Works as a (String?) -> Unit callback that requests drama data from DataCenter with the packet's
 * dramaId, the view's currentCount and the given parameter. The response goes to onBalanceCallback
 * even when it is null. Only a non-null response reloads the balance and runs the add animation.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter

import unnamed.BigDecimalUtils
import unnamed.RadarRedpackBean
import unnamed.ViewBounds

class BalanceNumCallback(
    private val bean:RadarRedpackBean,//红包信息
    private val view: RadarRedPacketsView
): (String?) -> Unit{
    override fun invoke(callbackParam: String?) {
        DataCenter.getInstance().requestDramaList(
            bean.dramaId,
            view.currentCount,
            0,
            callbackParam){
            //添加余额
            view.onBalanceCallback?.invoke(it)
            if (it != null){
                //请求成功后，更新余额
                DataCenter.getInstance().loadBalanceInfo { userBalance->
                    view.alpha = 0.6f
                    // The start figure is showBalance minus the returned amount, for example 10.50
                    // - 0.50 = 10.00.
                    view.showBalanceAddAni(
                        BigDecimalUtils.formatNumberString(
                            BigDecimalUtils.subtractToDecimal(userBalance.showBalance, it).toString()),
                        it,
                        ViewBounds.getBounds(view.centerRedPocketView),
                        8f
                    )
                }
            }
        }
    }

}
