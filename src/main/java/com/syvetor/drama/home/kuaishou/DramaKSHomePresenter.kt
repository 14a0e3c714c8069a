/*
 * Fetches balance info from DataCenter and hands it to the attached HomeView; destroy clears that
 * view, so results arriving afterwards are dropped.
 */
package com.syvetor.drama.home.kuaishou

import com.syvetor.drama.datacenter.DataCenter
import unnamed.HomeView
import unnamed.Lifecycle2

class DramaKSHomePresenter : Lifecycle2 {

    var view: HomeView? = null

    override fun resume() {
    }

    override fun pause() {
    }

    override fun destroy() {
        view = null
    }
    /**
     * 请求余额信息
     */
    fun requestBalanceInfo() {
        DataCenter.getInstance().loadBalanceInfo {
            view?.balanceInfoCallback(it)
        }
    }
}
