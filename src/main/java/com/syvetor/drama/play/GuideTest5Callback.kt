/*
 * Chooses which unlock dialog to open for an episode once the fast-ad config arrives. The
 * watch-video check picks between each dialog's show2 and show entry points. The withdraw-guide
 * version code picks between unlockDramaDialog3 and unlockDramaDialog2. The check result is also
 * written into the shared BooleanRef, so the code that created this callback can read it after
 * invoke returns.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import kotlin.jvm.internal.Ref
import com.syvetor.drama.play.UnlockDialogFlow.checkWatchVideo
import unnamed.UserInfo4
import unnamed.DramaItem
import unnamed.StringDecoder

class GuideTest5Callback(private val checkWatchVideo: Ref.BooleanRef, private val activity: DramaPlayActivity, private val unLockEpisode: DramaItem.EpisodeItem) : Function1<UserInfo4.FastAdConfig?, Unit> {
    override fun invoke(fastAdQuery: UserInfo4.FastAdConfig?) {
        val buildUserConfig = DataCenter.getInstance().withdrawGuideVersion
        // This call resolves to the imported UnlockDialogFlow.checkWatchVideo, not the field of
        // the same name, because Ref.BooleanRef has no invoke operator.
        if (checkWatchVideo(fastAdQuery)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // The flag is set before any dialog opens, so dialog code reading the shared ref
            // already sees the current result.
            this.checkWatchVideo.element = true
            // Codes 11, 12 and 2001 all lead to unlockDramaDialog3; every other code falls through
            // to unlockDramaDialog2.
            if (UserUtil.isCode11(buildUserConfig) || UserUtil.isCode12(buildUserConfig)) {
                this.activity.unlockDramaDialog3.show2(this.activity.dramaItem, this.unLockEpisode)
                return
            } else if (UserUtil.isCode2001(buildUserConfig)) {
                this.activity.unlockDramaDialog3.show2(this.activity.dramaItem, this.unLockEpisode)
                return
            } else {
                this.activity.unlockDramaDialog2.show2(this.activity.dramaItem, this.unLockEpisode)
                return
            }
        } else {
            // Reset to false here so a true left over from an earlier query does not persist.
            this.checkWatchVideo.element = false
            if (UserUtil.isCode11(buildUserConfig) || UserUtil.isCode12(buildUserConfig)) {
                this.activity.unlockDramaDialog3.show(this.activity.dramaItem, this.unLockEpisode)
                return
            } else if (UserUtil.isCode2001(buildUserConfig)) {
                this.activity.unlockDramaDialog3.show(this.activity.dramaItem, this.unLockEpisode)
                return
            } else {
                this.activity.unlockDramaDialog2.show(this.activity.dramaItem, this.unLockEpisode)
                return
            }
        }
    }
}
