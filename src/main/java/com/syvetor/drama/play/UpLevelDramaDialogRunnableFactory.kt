/*
 * Builds a Runnable that reports tracking, posts a StatusHolder(0) event and shows the level-up
 * dialog, unless the activity is destroyed.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaTrackReporter
import unnamed.StatusHolder
import unnamed.StringDecoder

class UpLevelDramaDialogRunnableFactory(
    private val activity: DramaPlayActivity
) : () -> Runnable {
    override fun invoke(): Runnable {
        return Runnable{
            // This is checked when the Runnable runs, not when it is built, so a later destroy
            // still stops both the report and the dialog.
            if (activity.isDestroyed) {
                return@Runnable
            }
            DramaTrackReporter.trackEvent50WithPop(
                activity.dramaItem,
                activity.moduleName,activity.moduleOrder,activity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            EventBus.getDefault().post(StatusHolder(0))
            // 展示升级提示弹窗
            activity.upLevelDramaDialog.show()
        }

    }
}
