/*
 * Routes an episode unlock request by an integer unlock type. Type 5 and type 4 branch on the
 * withdraw-guide version code from DataCenter, and every other type opens the default unlock
 * dialog. For some type-4 codes it fetches the fast-ad config and then either starts the
 * watch-video unlock or shows an ad through the presenter. When that ad fails or closes,
 * addMovieTicket5 is called for the episode. A loading indicator is shown and hidden around these
 * steps.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.play.UnlockDialogFlow.checkWatchVideo
import com.syvetor.drama.play.UnlockDialogFlow.unLockDramaGuideTest5
import com.syvetor.drama.play.UnlockDialogFlow.watchVideoUnlock
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem
import unnamed.LocalPrefsStore
import unnamed.StringDecoder

class UnlockTypeHandler(private val activity: DramaPlayActivity, private val unLockEpisode: DramaItem.EpisodeItem) : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        // For type 5, code 2001 goes straight to the guide-test-5 flow. Any other code queries the
        // red-envelope award first.
        if (p1 == 5) {
            val buildUserConfig = DataCenter.getInstance().withdrawGuideVersion
            if (UserUtil.isCode2001(buildUserConfig)) {
                unLockDramaGuideTest5(this.activity, this.unLockEpisode)
                return
            } else {
                // The loading animation is started before the query;
                // CanNotUserMovieTicketAdLoadCallback receives the result.
                this.activity.showLoadingWithAni()
                (this.activity.presenter as DramaPlayPresenter).queryRedEnvelopeAward(CanNotUserMovieTicketAdLoadCallback(this.activity, this.unLockEpisode))
                return
            }
        }
        if (p1 == 4) {
            val buildUserConfig2 = DataCenter.getInstance().withdrawGuideVersion
            // Type 4 has three outcomes. Codes 5, 7, 9, 11 and 12 use the guide-test-5 flow. Codes
            // 6, 8 and 10 consult the fast-ad config. Anything else opens the default dialog.
            if (UserUtil.isCode5(buildUserConfig2) || UserUtil.isCode7(buildUserConfig2) || UserUtil.isCode9(buildUserConfig2) || UserUtil.isCode11(buildUserConfig2) || UserUtil.isCode12(buildUserConfig2)) {
                unLockDramaGuideTest5(this.activity, this.unLockEpisode)
                return
            } else if (UserUtil.isCode6(buildUserConfig2) || UserUtil.isCode8(buildUserConfig2) || UserUtil.isCode10(buildUserConfig2)) {
                // The outcome is decided inside this lambda; the returns there only leave the
                // lambda, and the handler itself returns at the following return statement.
                DataCenter.getInstance().getFastAdConfig() { fastAdQuery ->
                    val check = checkWatchVideo(fastAdQuery)
                    // A passing watch-video check unlocks through watchVideoUnlock and shows no ad
                    // here; a failing one shows the unlock ad below.
                    if (check) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        watchVideoUnlock(this.activity, this.unLockEpisode)
                        return@getFastAdConfig 
                    } else {
                        // The loading shown here is hidden by onAdShowed or onAdFailed, whichever
                        // the listener receives.
                        this.activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        (this.activity.presenter as DramaPlayPresenter).showUnLockShowKPA(this.activity, object : CPOnSPage.ControllerListener() {
                            // On ad failure the count is bumped and a ticket is still requested,
                            // with an empty ecpm string and the ERROR source type. Its completion
                            // lambda is empty because loading was already hidden just above.
                            override fun onAdFailed(stringVal: String?) {
                                super.onAdFailed(stringVal)
                                this@UnlockTypeHandler.activity.hideLoading()
                                val store = LocalPrefsStore
                                store.incrementCount()
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                val advertisingExposurePopMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + store.count
                                val dramaItem = this@UnlockTypeHandler.activity.dramaItem
                                // With no current dramaItem, no ticket request is made, but the
                                // count has already been incremented.
                                if (dramaItem != null) {
                                    (this@UnlockTypeHandler.activity.presenter as DramaPlayPresenter).addMovieTicket5(
                                        dramaItem,
                                        dramaItem.dramaNo,
                                        this@UnlockTypeHandler.unLockEpisode.episodeIndex.toInt(),
                                        "",
                                        AInfoAdSourceType.ERROR.getType()
                                    ) {}
                                }
                            }

                            override fun onAdShowed() {
                                super.onAdShowed()
                                this@UnlockTypeHandler.activity.hideLoading()
                            }

                            override fun onAdClosed() {
                                super.onAdClosed()
                                val dramaItem = this@UnlockTypeHandler.activity.dramaItem
                                if (dramaItem != null) {
                                    // controller comes from the ControllerListener base; if it is
                                    // null, nothing is requested and no loading is shown.
                                    val adController = controller
                                    if (adController != null) {
                                        val ecpm = adController.adInfo.ecpm
                                        val sourceType = adController.adInfo.sourceType
                                        // A missing source type is reported as 1. For example, an
                                        // ad with ecpm 12 and no source type sends "12" and 1 to
                                        // addMovieTicket5.
                                        val type = if (sourceType != null) {
                                            sourceType.type
                                        } else {
                                            1
                                        }
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        val eventParams = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ecpm + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + type + ""
                                        val store = LocalPrefsStore
                                        store.incrementCount()
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        val unlockEpisodeValue = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + store.count
                                        // Loading is shown again for the ticket request and
                                        // cleared only in its completion callback.
                                        this@UnlockTypeHandler.activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                        (this@UnlockTypeHandler.activity.presenter as DramaPlayPresenter).addMovieTicket5(
                                            dramaItem,
                                            dramaItem.dramaNo,
                                            this@UnlockTypeHandler.unLockEpisode.episodeIndex.toInt(),
                                            ecpm.toString(),
                                            type
                                        ) {
                                            this@UnlockTypeHandler.activity.hideLoading()
                                        }
                                    }
                                }
                            }
                        })
                        return@getFastAdConfig 
                    }
                }
                return
            } else {
                // Type 4 with a code outside both lists gets the same default dialog as the other
                // types.
                this.activity.unlockDramaDialogShow(this.unLockEpisode)
                return
            }
        }
        // Reached for every type other than 4 and 5.
        this.activity.unlockDramaDialogShow(this.unLockEpisode)
    }
}
