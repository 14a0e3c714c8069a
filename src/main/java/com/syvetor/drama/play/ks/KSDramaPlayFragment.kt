/*
 * Embeds a third-party short-drama content page in a fragment and connects its page, video and
 * interaction callbacks to the app's drama data, ad loading, event tracking and the host
 * activity's callback. lazyFetchData builds the page with three listeners and places the page's
 * fragment in fl_container. Most callbacks go through refreshDramaItem, which fetches the
 * DramaItem once and afterwards only swaps its gzKsDrama. A delayed runnable counts down the watch
 * time an episode needs to count as finished; pause subtracts the elapsed time and resume posts
 * the rest again. Rewards are split in two steps: showAdIfNeeded keeps the RewardCallback, and
 * dramaRewardArrived or dramaRewardArrivedFail later completes or fails it.
 */
package com.syvetor.drama.play.ks

import android.app.Activity
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment2
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.notification.DramaNotificationManagement
import com.syvetor.drama.play.DramaPlayActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ContentItemData
import unnamed.ContentMarker
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.KSDramaPlayPresenter
import unnamed.StatusHolder
import unnamed.ThreadHelper
import unnamed.TubeInfo
import unnamed.UserProfile

@Route(path = "/Drama/KSDramaPlayFragment")
class KSDramaPlayFragment : BasePresenterFragment2<KSDramaPlayPresenter>(), ContentMarker {

    /**
     * Stays null until lazyFetchData succeeds, and also when the app config is missing, in which
     * case no child fragment is attached.
     */
    private var loadTubeContentPage: GZKsContentPage.ContentPage? = null
    /**
     * Filled once by the first refreshDramaItem response; later callbacks keep this object and
     * only replace its gzKsDrama.
     */
    var dramaItem : DramaItem?=null
    /**
     * Set to true on every play start; onVideoPlayResume sends its continue-entrance report only
     * while this is false, so that report is sent at most once before the next play start.
     */
    var callContinueEntrance : Boolean = false
    /**
     * 当前这一集还需播放多久（毫秒）才算看完
     */
    var currentViewFinishEpisode: Long? = null

    /**
     * 看剧达到一定时长后上报看完一集
     */
    var viewDramaFinishRunnable: Runnable? = null
    /**
     * Time base for the countdown: pause subtracts the time since this moment from
     * currentViewFinishEpisode.
     */
    private var startPlayTime: Long = 0
    private var endPlayTime: Long = 0

    /**
     * Host callback for selection, progress, ad state, last-episode completion and ticket
     * requests; every call is null-safe, so nothing is sent while it is unset.
     */
    var dramaPlayCallBack: DramaPlayActivity.DramaPlayCallback? = null
    /**
     * Kept from showAdIfNeeded until a reward result arrives; dramaRewardArrived clears it after
     * handling.
     */
    var rewardCallback: GZKsContentPage.InteractListener.RewardCallback? = null

    var sessionId = ""


    @Autowired(name = "MODULE_ORDER")
    @JvmField
    var moduleOrder: Int = 0

    @Autowired(name = "MODULE_NAME")
    @JvmField
    var moduleName: String = ""

    @Autowired(name = "SEARCH_KEYWORDS")
    @JvmField
    var searchKeywords: String = ""

    /**
     * Copied into dramaItem.extraInfo on each play start; when it is non-empty, resume may report
     * trackEvent3 once.
     */
    @Autowired(name = "CONTINUE_ENTRANCE")
    @JvmField
    var continueEntrance :String = ""
    override fun layoutResID(): Int {
        return R.layout.gz_drama_play_ks_fragment
    }

    /**
     * Returns at once when getAppConfig yields null, so no page is created and no listener ever
     * fires.
     */
    override fun lazyFetchData() {
        val tubeInfo : TubeInfo =DataCenter.getInstance().getAppConfig()?:return
        loadTubeContentPage = ComponentManager.getInstance().getKsDramaProvider()
                .loadContentPage(tubeInfo,object : GZKsContentPage.PageListener {
                    override  fun onPageLeave(gzKsDrama: ContentItemData?) {

                    }

                    // The current drama is stored in DataCenter only after refreshDramaItem has a
                    // DramaItem, which may be after an async request.
                    override  fun onPageEnter(gzKsDrama: ContentItemData?) {
                        refreshDramaItem(gzKsDrama) {
                            DataCenter.getInstance().setCurrentDrama(dramaItem)
                            DramaNotificationManagement.getInstance().subscribeToNewUser()
                        }
                    }

                    override  fun onPageResume(gzKsDrama: ContentItemData?) {

                    }

                    override  fun onPagePause(gzKsDrama: ContentItemData?) {

                    }
                },object : GZKsContentPage.VideoListener {
                    // Each play start reports tracking, loads an ad when the episode changed,
                    // records the new episode and starts the watch-time countdown again.
                    override  fun onVideoPlayStart(gzKsDrama: ContentItemData?) {
                        refreshDramaItem(gzKsDrama) {
                            dramaItem?.localIndex?.let { localIndex ->
                                DramaTrackReporter.trackEvent5(dramaItem, moduleName, moduleOrder, searchKeywords)
                            }
                            DramaNotificationManagement.getInstance().subscribeToLoginState()
                            // Cancels the countdown from the previous episode so it cannot fire
                            // while the new episode plays.
                            if (viewDramaFinishRunnable != null) {
                                ThreadHelper.removeCallbacks(viewDramaFinishRunnable)
                            }
                            callContinueEntrance = true
                            dramaItem?.extraInfo = continueEntrance
                            dramaItem?.let { drama ->
                                drama.gzKsDrama?.let { ksDrama ->
                                    ksDrama.detail?.let { detail ->
                                        dramaPlayCallBack?.onProgressUpdate(detail.episodeNumber)
                                        val lastEpisodeNumber = drama.localIndex
                                        // The check must run before localIndex is overwritten
                                        // below. For example, with localIndex 3 a start of episode
                                        // 4 loads the type 1 ad, while replaying episode 3 skips
                                        // it; either path ends in onStateChanged only when loadAd
                                        // answers.
                                        if (lastEpisodeNumber == null || lastEpisodeNumber != detail.episodeNumber) {
                                            DataCenter.getInstance().loadAd(dramaItem!!,detail.tubeId, detail.episodeNumber, 1, detail.tubeName,
                                                    "",
                                                    2,
                                                    { onSuccess ->
                                                       dramaPlayCallBack?.onStateChanged(ksDrama.detail.episodeNumber)
                                                    }, { onError ->
                                                       dramaPlayCallBack?.onStateChanged(ksDrama.detail.episodeNumber)
                                                    })
                                        }
                                        drama.localIndex = ksDrama.detail.episodeNumber
                                        DramaTrackReporter.trackEvent3(dramaItem,moduleName, moduleOrder, searchKeywords)
                                        // For example, ratio 0.8 and videoDuration 60000 give a
                                        // 48000 ms countdown and viewTime 48, which is sent with
                                        // trackEvent4.
                                        DataCenter.getInstance().getViewFinishEpisodeRatio { ratio ->
                                            currentViewFinishEpisode = (ratio * ksDrama.videoDuration).toLong()
                                            val viewTime: Long = currentViewFinishEpisode!! / 1000
                                            if (viewDramaFinishRunnable != null) {
                                                ThreadHelper.removeCallbacks(viewDramaFinishRunnable)
                                            }
                                            if (currentViewFinishEpisode != null) {
                                                viewDramaFinishRunnable = Runnable {
                                                    // Null marks the countdown as used up, so later
                                                    // pauses and resumes neither adjust nor post it
                                                    // again.
                                                    currentViewFinishEpisode = null
                                                    // Loads the type 2 ad once the watch threshold is
                                                    // reached; trackEvent4 is sent only when that load
                                                    // succeeds.
                                                    DataCenter.getInstance().loadAd(dramaItem!!,ksDrama.detail.tubeId, ksDrama.detail.episodeNumber, 2, ksDrama.detail.tubeName,
                                                            "",
                                                            2,
                                                            { onSuccess ->
                                                                DramaTrackReporter.trackEvent4(dramaItem,moduleName, moduleOrder, searchKeywords, viewTime)
                                                            }, { onError -> })
                                                }
                                                // Starting the clock here lets a later pause
                                                // subtract only the time played since the countdown
                                                // was posted.
                                                startPlayTime = SystemClock.elapsedRealtime()
                                                ThreadHelper.postDelayed(viewDramaFinishRunnable, currentViewFinishEpisode!!)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Notifies the host only when the episode in localIndex equals
                    // totalEpisodeCount, meaning the last episode has just finished.
                    override  fun onVideoPlayCompleted(gzKsDrama: ContentItemData?) {
                        dramaItem?.let { drama ->
                            if (drama.localIndex == gzKsDrama?.detail?.totalEpisodeCount) {
                                dramaPlayCallBack?.onDramaItemUpdated(drama)
                            }
                        }
                    }

                    override  fun onVideoPlayError(
                        gzKsDrama: ContentItemData?,
                        current: Int,
                        total: Int
                    ) {

                    }

                    // For example, with 48000 ms remaining and a pause after 20000 ms, 28000 ms
                    // stay for the next resume.
                    override  fun onVideoPlayPaused(gzKsDrama: ContentItemData?) {
                        if (viewDramaFinishRunnable != null) {
                            ThreadHelper.removeCallbacks(viewDramaFinishRunnable)
                        }
                        if (currentViewFinishEpisode != null) {
                            currentViewFinishEpisode = currentViewFinishEpisode!! - (SystemClock.elapsedRealtime() - startPlayTime)
                        }
                    }

                    override  fun onVideoPlayResume(gzKsDrama: ContentItemData?) {
                        if (viewDramaFinishRunnable != null && currentViewFinishEpisode != null) {
                            val delayMillis = currentViewFinishEpisode
                            // An overdue countdown fires at once and returns early, which skips
                            // the startPlayTime reset and the continue-entrance report below.
                            if (delayMillis!! < 0) {
                                viewDramaFinishRunnable?.run()
                                return
                            }
                            ThreadHelper.postDelayed(viewDramaFinishRunnable, delayMillis)
                        }
                        startPlayTime = SystemClock.elapsedRealtime()

                        // Reports a resume through the continue entrance only once, until the next
                        // play start sets the flag again.
                        if (!TextUtils.isEmpty(continueEntrance)){
                            if(!callContinueEntrance){
                                DramaTrackReporter.trackEvent3(dramaItem,   moduleName, moduleOrder, searchKeywords)
                                callContinueEntrance = true
                            }
                        }
                    }
                }, object : GZKsContentPage.InteractListener {
                    override fun isAdNeeded(gzKsDrama: ContentItemData?): Boolean {
                        // Treats an item with missing data as needing an ad.
                        return gzKsDrama?.detail?.needsAd ?:true
                    }

                    override fun showAdIfNeeded(
                        activity: Activity?,
                        gzKsDrama: ContentItemData?,
                        callback: GZKsContentPage.InteractListener.RewardCallback?
                    ) {
                        // An unlocked episode gets its reward at once; a locked one keeps the
                        // callback and asks the host for a ticket. With a null item nothing is
                        // called.
                        gzKsDrama?.let { drama->
                            refreshDramaItem(drama) {
                                val episodeItem =  dramaItem?.getEpisode(drama.detail.episodeNumber)
                                if (episodeItem != null&&!episodeItem.locked) {
                                    callback?.onRewardArrived()
                                    return@refreshDramaItem
                                }
                                rewardCallback = callback
                                dramaPlayCallBack?.onMovieTicketRequired(DramaItem.EpisodeItem.create(drama.detail.episodeNumber,drama.detail.needsAd))
                            }
                        }
                    }
                })
        if (loadTubeContentPage != null) {
            // commitAllowingStateLoss lets the replace go ahead even when called after the
            // fragment's state was saved.
            childFragmentManager.beginTransaction().replace(R.id.fl_container, loadTubeContentPage!!.fragment).commitAllowingStateLoss();
        }
    }

    override fun newBasePresenter(): KSDramaPlayPresenter {
        return KSDramaPlayPresenter()
    }

    /**
     * Unregisters from EventBus, cancels any pending countdown and releases the provider, undoing
     * what onViewCreated and lazyFetchData set up.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        viewDramaFinishRunnable?.let { ThreadHelper.removeCallbacks(it) }
        ComponentManager.getInstance().getKsDramaProvider().release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
    }

    /**
     * The first call requests details asynchronously, and successCallback runs only when that
     * response arrives; if both dramaItem and gzKsDrama are null, the callback never runs. Calls
     * made before the first response each start their own request.
     */
    private fun refreshDramaItem(gzKsDrama: ContentItemData?, successCallback: () -> Unit) {
        if (dramaItem == null) {
            gzKsDrama?.let {
                DataCenter.getInstance().requestDramaDetailKs(it) {  it1 ->
                    dramaItem = it1
                    dramaPlayCallBack?.onDramaSelected(dramaItem!!)
                    successCallback()
                }
            }
        } else {
            dramaItem?.gzKsDrama = gzKsDrama
            dramaPlayCallBack?.onDramaSelected(dramaItem!!)
            successCallback()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun videoStatusChange(statusHolder: StatusHolder ) {
        ThreadHelper.runOnMainThreadImmediately {
            // Status 0 pauses playback and any other value resumes it; the runnable is run at once
            // on the main thread.
            if (statusHolder.status == 0) {
                pauseVideo()
            } else {
                resumeVideo()
            }
        }
    }

    /**
     * Resume is reported with trackEvent3 and pause with trackEvent8, matching the player's state.
     */
    private fun resumeVideo() {
        ComponentManager.getInstance().getKsDramaProvider().resume()
        DramaTrackReporter.trackEvent3(dramaItem, moduleName, moduleOrder, searchKeywords)
    }

    private fun pauseVideo() {
        ComponentManager.getInstance().getKsDramaProvider().pause()
        DramaTrackReporter.trackEvent8(dramaItem, moduleName, moduleOrder, searchKeywords)
    }

    /**
     * Does nothing when detached or when no reward callback is waiting. The user profile, when
     * present, supplies the tracked config instead of the drama item.
     */
    fun dramaRewardArrived(episodeItem : DramaItem.EpisodeItem, profile : UserProfile? ) {
        if(isDetached) return
        rewardCallback?.let {
            if(profile!=null){
                DramaTrackReporter.trackEvent6(profile.profileConfig, moduleName, moduleOrder, searchKeywords,profile)
            }else{
                DramaTrackReporter.trackEvent6(dramaItem, moduleName, moduleOrder, searchKeywords,null)
            }

            dramaItem?.let { drama->
                drama.gzKsDrama?.let { ksDrama->
                    ksDrama.detail?.let { detail ->
                        drama.localIndex = ksDrama.detail.episodeNumber
                        DataCenter.getInstance().loadAd(dramaItem!!,detail.tubeId,  detail.episodeNumber, 1, detail.tubeName, "",
                                2,
                                { onSuccess ->
                                    it.onRewardArrived()
                                    dramaPlayCallBack?.onStateChanged(ksDrama.detail.episodeNumber)
                                }, { onError ->
                                    dramaPlayCallBack?.onStateChanged(ksDrama.detail.episodeNumber) }
                        )
                    }
                }
            }
            // Cleared right after the load is started; the lambdas still hold their own reference
            // to the callback.
            this.rewardCallback = null
        }
    }
    fun dramaRewardArrivedFail(episodeItem : DramaItem.EpisodeItem) {

        rewardCallback?.let {
            // Reports failure with code 2 but keeps rewardCallback, so a later dramaRewardArrived
            // can still complete the same request.
            it.onRewardFail(2);
        }
    }
}
