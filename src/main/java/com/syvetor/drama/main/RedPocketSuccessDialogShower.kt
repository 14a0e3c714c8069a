/*
 * Wires up and shows the fragment's new-user red-pocket success dialog for one drama. Confirm goes
 * to RedPocketDramaClickCallback. Cancel reports a result to the float window when isCanWithdraw
 * is set, or otherwise launches playback of the drama, then passes a FirstDramaCallback to
 * isWithdrawGuideTestGroup. Showing waits for mainService to be ready, and a PlaceholderStub event
 * is posted 300 ms after show is called.
 */
package com.syvetor.drama.main

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.web.DramaCommonWebView
import org.greenrobot.eventbus.EventBus
import unnamed.AnalyticsTracker2
import unnamed.DramaItem
import unnamed.PlaceholderStub
import unnamed.StringDecoder
import unnamed.ThreadHelper

class RedPocketSuccessDialogShower(
    private val fragment: DramaMainFragment,
    private val isCanWithdraw: Boolean
) : (DramaItem, String) -> Unit {
    override fun invoke(firstDrama: DramaItem, typeName: String) {
        // Both handlers are assigned before show, so they are in place when the dialog appears;
        // each invoke replaces the ones set by an earlier call.
        fragment.newUserRedPocketSuccessDialog.onConfirm = RedPocketDramaClickCallback(firstDrama)
        fragment.newUserRedPocketSuccessDialog.onCancel = { _, _ ->
            if (isCanWithdraw) {
                DramaCommonWebView.getFloatWindow().onResult(1, 1, firstDrama.gzdpDrama.id.toString())
            } else {
                // With no attached context the launch is skipped, but the withdraw-guide check
                // below still runs.
                fragment.context?.let { context ->
                    DramaPlayActivity.launchDramaPlay(
                        firstDrama.gzdpDrama.id.toString(), "$typeName${StringDecoder.decode(byteArrayOf(), byteArrayOf())}", 1, "", context
                    )
                }
            }
            UserUtil.isWithdrawGuideTestGroup(FirstDramaCallback(firstDrama))
        }
        ComponentManager.getInstance().mainService.runWhenReady {
            UserUtil.isWithdrawGuideTestGroup({
                // The popup is tracked only when the test-group check reports true; the dialog is
                // shown either way.
                if (it) {
                    AnalyticsTracker2.trackPopupShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), firstDrama)
                }
            })
            fragment.newUserRedPocketSuccessDialog.show()
            ThreadHelper.enqueueDelayed({
                EventBus.getDefault().post(PlaceholderStub())
            }, 300L)
        }
    }
}
