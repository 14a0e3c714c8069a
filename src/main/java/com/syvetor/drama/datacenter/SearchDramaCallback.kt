/*
 * Keeps drama items whose gzdpDrama title contains dramaName case-sensitively, adds them to a list
 * the caller supplies, then delivers that list on the main thread.
 */
package com.syvetor.drama.datacenter

import unnamed.DramaItem
import unnamed.ThreadHelper

class SearchDramaCallback(
    private val dramaName: String,
    private val dramaItemResult: MutableList<DramaItem>,
    private val callback: (List<DramaItem>) -> Unit
) : (List<DramaItem>) -> Unit {
    override fun invoke(l: List<DramaItem>) {
        l.forEach { dramaItem ->
            val info = dramaItem.gzdpDrama
            if (info != null) {
                val title = info.title
                if (title.contains(dramaName, false)) {
                    // The list is never cleared here, so repeated calls keep earlier matches.
                    dramaItemResult.add(dramaItem)
                }
            }
        }
        ThreadHelper.runOnMainThreadImmediately {
            callback.invoke(dramaItemResult)
        }
    }
}
