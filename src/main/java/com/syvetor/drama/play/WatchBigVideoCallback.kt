/*
 * Handles the result of watching a video. A non-null addBalance fills in and shows fanliDialog. A
 * null one posts a failed TaskInfo on EventBus, closes and resumes playback. Both dialog buttons
 * report the cached value and the active flag, close, then finish the doubled packet with that
 * balance.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import org.greenrobot.eventbus.EventBus
import unnamed.TaskInfo
import unnamed.StringDecoder

class WatchBigVideoCallback(
    private val onClose: () -> Unit,
    private val view: RadarRedPacketsView,
    private val validCache: ValidCache,
    private val active: Boolean
) :
    (String?) -> Unit {

    override fun invoke(addBalance: String?) {
        if (addBalance != null) {
            view.fanliDialog.awardNumber = addBalance
            // The close and go actions differ only in which view callback they report to.
            view.fanliDialog.closeRunnable = {
                view.onFullVideoCallback?.invoke(validCache.cacheValue.toString(), active)
                onClose.invoke()
                view.doubleItSuccessRedEnvelopeViewDone(it, addBalance)
            }
            view.fanliDialog.goRunnable = {
                view.onVideoResult2Callback?.invoke(validCache.cacheValue.toString(), active)
                onClose.invoke()
                view.doubleItSuccessRedEnvelopeViewDone(it, addBalance)
            }
            view.onVideoResultCallback?.invoke(validCache.cacheValue.toString(), active)
            // Playback is paused before the dialog shows; the null branch resumes playback
            // instead.
            view.pauseAndPostEvent()
            view.fanliDialog.show()
        } else {
            // No balance came back: report the failure and close
            EventBus.getDefault().post(TaskInfo().apply {
                code = -1
                message = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            })
            onClose.invoke()
            view.resumeAndPostEvent()
        }
    }
}
