/*
 * Copies the center's stored viewing history onto the unlock items it receives and passes at most
 * eight matched dramas to the callback on the main thread.
 */
package com.syvetor.drama.datacenter

import unnamed.DramaItem
import unnamed.TaskExecutor
import unnamed.ThreadHelper

class DramaListHistoryCallback(
    private val center: DataCenter,
    private val callback: (List<DramaItem>) -> Unit
) : Function1<List<DramaItem>, Unit> {

    override fun invoke(unlockItems: List<DramaItem>) {
        TaskExecutor.getInstance().execute(Runnable {
            val listItems = ArrayList<DramaItem>()
            // A null history list still fires the callback, with an empty list.
            center.getDramaList()?.let {
                for (item in it) {
                    val dramaItem = center.findDramaItem(item.id, unlockItems)
                    if (dramaItem != null) {
                        dramaItem.lastViewNo = item.lastViewNo
                        dramaItem.gzdpDrama.current = item.lastViewNo
                        dramaItem.lastViewTime = item.lastViewTime
                        dramaItem.unlockEpisodes = item.unLockEpisodes
                        dramaItem.finishEpisodes = item.finishEpisodes
                        dramaItem.viewOrder = item.viewOrder
                        listItems.add(dramaItem)
                    }

                    // Only matched entries count toward the cap of eight, so unmatched history
                    // entries never use it up.
                    if (listItems.size >= 8) {
                        break
                    }
                }
            }

            ThreadHelper.runOnMainThreadImmediately(Runnable {
                callback.invoke(listItems)
            })
        })
    }
}
