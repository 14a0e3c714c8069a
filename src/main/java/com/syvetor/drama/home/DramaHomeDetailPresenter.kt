/*
 * Fetches the drama list from DataCenter and passes it to the attached view. Because destroy
 * clears the view, a result that arrives later is dropped by the null-safe call.
 */
package com.syvetor.drama.home

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaHomeDetailView
import unnamed.Lifecycle2

class DramaHomeDetailPresenter : Lifecycle2 {
    var view: DramaHomeDetailView? = null
    override fun destroy() {
        this.view = null
    }
    override fun pause() {
    }

    override fun resume() {
    }

    fun requestAllDramaListByHeatType() {
        DataCenter.getInstance().fetchDramaList { list ->
            view?.allDramaListByHeatTypeCallback(list)
        }
    }

}
