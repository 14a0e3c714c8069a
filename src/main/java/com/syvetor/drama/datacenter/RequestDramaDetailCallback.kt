/*
 * On the main thread, gives successCallback the first drama of the result, or null when the list
 * is null or empty; any further items are ignored.
 */
package com.syvetor.drama.datacenter

import unnamed.DramaItem
import unnamed.ThreadHelper

class RequestDramaDetailCallback(private val successCallback: ((data: DramaItem?) -> Unit)) :
    Function1<List<DramaItem>?, Unit> {
    override fun invoke(dramas: List<DramaItem>?) {
        ThreadHelper.runOnMainThreadImmediately {
            if (dramas.isNullOrEmpty()) {
                successCallback.invoke(null)
                return@runOnMainThreadImmediately
            }
            successCallback.invoke(dramas!![0])
        }
    }
}
