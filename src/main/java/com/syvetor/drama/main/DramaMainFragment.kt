/*
 * Hosts the drama home screen: a ViewPager2 of tab pages that cannot be swiped and is driven by a
 * tab strip, with new-user overlays laid over it (guide fragment, tip views, red-pocket dialogs,
 * loading views, inner-buy page). The presenter drives the flow by calling the view-interface
 * overrides. The fragment answers by adding or removing these overlays on its root view or through
 * the parent fragment manager, mostly on the main thread. EventBus events switch pages, raise the
 * guide, and show or hide an animated mask over the tabs. Nullable fields hold each overlay while
 * it is present, and onBackPressed uses them to decide which layer takes a back press.
 */
package com.syvetor.drama.main

import android.animation.Animator
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.fuli.DramaFuliFragment
import com.syvetor.drama.guide.GuideViewFragment
import com.syvetor.drama.innerbuy.AbDramaInnerBuyFragment
import com.syvetor.drama.innerbuy.DramaInnerBuyFragment
import com.syvetor.drama.innerbuy.DramaInnerBuyFragmentB
import com.syvetor.drama.play.DoubleItRedEnvelopeView
import com.syvetor.drama.play.DoubleItSuccessRedEnvelopeViewDialog
import com.syvetor.drama.play.UnlockDramaDialog
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.TabSwitchUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.view.DramaAdLoadingView
import com.syvetor.drama.view.NewUserRedPocketLoadingView
import com.syvetor.drama.view.NewUserRedPocketLoadingView2
import com.syvetor.drama.view.NewUserTipUnlockSuccessView
import com.syvetor.drama.view.NewUserTipView
import com.syvetor.drama.web.DramaCommonWebView

import java.util.concurrent.atomic.AtomicBoolean

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.AnalyticsTracker
import unnamed.AnalyticsTracker2
import unnamed.ActivityRewardInfo
import unnamed.DramaListView
import unnamed.DramaMainView
import unnamed.FragmentConfig
import unnamed.FragmentUtils2
import unnamed.MessageEvent
import unnamed.NewUserMaskEvent
import unnamed.NewUserRedPocketSuccessDialog
import unnamed.ParamsHolder
import unnamed.PlaceholderStub
import unnamed.StatusBarUtils
import unnamed.StringDecoder
import unnamed.ThreadHelper
import unnamed.UserInfo3
import unnamed.UserProfile

/**
 * Registered as a router path so it can be looked up by path; it implements DramaMainView so the
 * presenter from newBasePresenter can call back into it.
 */
@Route(path = "/Drama/DramaMainFragment")
class DramaMainFragment : BasePresenterFragment<DramaMainPresenter>(), DramaMainView {

    /**
     * Looked up from the fragment view on first read and then cached by lazy, so it must first be
     * read after the view exists; an earlier read would keep null for this fragment instance.
     */
    private val viewPager: ViewPager2? by lazy {
        view?.findViewById<ViewPager2?>(R.id.view_pager)
    }

    /**
     * Same lazy lookup rule as viewPager; this is the tab strip that showTabPage fills.
     */
    private val weatherTabContainer: RecyclerView? by lazy {
        view?.findViewById(R.id.weather_tab_container)
    }

    /**
     * Overlay above the tab strip that showTabMask and hideTabMask fade in and out; same lazy
     * lookup rule as viewPager.
     */
    private val tabContainerMask: View? by lazy {
        view?.findViewById(R.id.tab_container_mask)
    }

    /**
     * Built on first use with requireActivity, which throws if the fragment is not attached to an
     * activity at that moment; later reads return the same dialog.
     */
    internal val newUserRedPocketSuccessDialog: NewUserRedPocketSuccessDialog by lazy {
        NewUserRedPocketSuccessDialog(requireActivity())
    }

    private var showTabMaskAnimationListener: Animator.AnimatorListener? = null

    /**
     * Created once by getHideTabMaskAnimationListener and then reused for every hide animation.
     */
    private var hideTabMaskAnimationListener: Animator.AnimatorListener? = null

    /**
     * Set by showTabPage; refreshTabUI uses it to redraw only the tabs whose selection changed.
     */
    private var tabAdapter: MainTabAdapter? = null

    /**
     * Index of the page last reported by onPageSelected; pageChangeForFloatWindow, onBackPressed
     * and tabMaskEvent read it to find the current page fragment.
     */
    private var selectedPosition = 0

    /**
     * Created once by showGuideViewFragment; non-null does not mean it is on screen, which is why
     * onBackPressed checks isAdded and isRemoving.
     */
    private var guideViewFragment: GuideViewFragment? = null

    private var dramaAdLoadingView: DramaAdLoadingView? = null

    /**
     * A mask event held by newUserRedPocketMaskEvent until checkShowGuide runs; read and written
     * only under the lock on this fragment.
     */
    private var mDramaHolderBUIDone: NewUserMaskEvent? = null

    /**
     * Set by checkShowGuide when no event is held; once true, later mask events in the code8
     * branch open the guide directly.
     */
    private val isCanShowGuide = AtomicBoolean(false)

    var doubleItRedEnvelopeView: DoubleItRedEnvelopeView? = null

    private var newUserRedPocketLoadingView: NewUserRedPocketLoadingView? = null

    private var newUserRedPocketLoadingView2: NewUserRedPocketLoadingView2? = null

    /**
     * Set only after the guide fragment transaction is committed; from then on
     * newUserRedPocketMaskEvent ignores every event.
     */
    private var hasShowGuideViewFragment = false

    /**
     * The inner-buy page while it is open; the result callback in goToInnerBuyPage clears it, so
     * the next call builds a fresh page.
     */
    private var innerBuyFragment: AbDramaInnerBuyFragment<*>? = null

    private var newUserTipView: NewUserTipView? = null

    private var newUserTipUnlockSuccessView: NewUserTipUnlockSuccessView? = null

    /**
     * Set by showNewUserTip in both branches; until then onResume skips the float-window refresh.
     */
    private var checkTipShowFinish = false

    /**
     * Built once by showNewUserRedPocketDialog and reused; the timer methods do nothing while it
     * is null.
     */
    private var newUserRedPocketDialog: UnlockDramaDialog? = null

    /**
     * Cached answer to whether a tab-switch ad should show; null means no answer has arrived yet,
     * so checkShowSwitchAd asks again.
     */
    private var needShowSwitchAd: Boolean? = null

    private var doubleItSuccessRedEnvelopeViewDialog: DoubleItSuccessRedEnvelopeViewDialog? = null

    override fun layoutResID(): Int = R.layout.gz_drama_main_fragment

    /**
     * Sticky subscription, so a ParamsHolder posted before registration in onViewCreated is still
     * delivered then. The three key checks are tried in order, and the first match selects page 0,
     * 1 or 2 without animation; when no key is present the current page stays.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun mainTransitEvent(mainTransitEvent: ParamsHolder) {
        val params = mainTransitEvent.params
        if (params.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            viewPager?.setCurrentItem(0, false)
        } else if (params.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            viewPager?.setCurrentItem(1, false)
        } else if (params.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            viewPager?.setCurrentItem(2, false)
        }
    }

    /**
     * Opens the new-user guide for a mask event. A null event, a detached fragment or an already
     * shown guide ends the call at once. Otherwise the withdraw-guide value decides. For code8 the
     * guide waits for checkShowGuide: it opens now if that method has already run, and otherwise
     * the event is held. For any other value the guide opens immediately.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun newUserRedPocketMaskEvent(newUserMaskEvent: NewUserMaskEvent?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (newUserMaskEvent == null) {
            return
        }
        if (FragmentUtils2.isFragmentInvalid(this)) {
            return
        }
        if (hasShowGuideViewFragment) {
            return
        }
        DataCenter.instance.isInitWithdrawGuide {
            if (UserUtil.isCode8(it)) {
                // The guide waits until checkShowGuide() allows it
                synchronized(this@DramaMainFragment) {
                    if (isCanShowGuide.get()) {
                        showGuideViewFragment(newUserMaskEvent)
                    } else {
                        // Only the latest held event is kept; a second event arriving before
                        // checkShowGuide replaces the first.
                        mDramaHolderBUIDone = newUserMaskEvent
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                }
            } else {
                showGuideViewFragment(newUserMaskEvent)
            }
        }
    }

    /**
     * Releases the guide gate. It takes the same lock as newUserRedPocketMaskEvent, so an event
     * cannot be held between the check and the flag being set. A held event is shown right away.
     * With none held, the flag is set so the next code8 event opens the guide itself.
     */
    internal fun checkShowGuide() {
        synchronized(this) {
            if (mDramaHolderBUIDone != null) {
                showGuideViewFragment(mDramaHolderBUIDone!!)
            } else {
                isCanShowGuide.set(true)
            }
        }
    }

    /**
     * Builds the guide fragment on the first call and attaches it once the current reward is
     * known. Its callback shows the float window in two ways: in big-cashback try-out mode or when
     * the guide value is code12, only if no unlock ad was shown; otherwise always. In those same
     * two cases neither back press nor a tap on the mask can dismiss the guide. Later calls reuse
     * the fragment and only repeat the attach step.
     */
    private fun showGuideViewFragment(drawerHolderBUIDone: NewUserMaskEvent) {
        if (guideViewFragment == null) {
            guideViewFragment = GuideViewFragment.newInstance { unlockDramaAdShow ->
                if (OperateModeUtil.instance.isOperateModeBigCashbackTryOut()) {
                    if (!unlockDramaAdShow) {
                        showFloatWindow()
                    }
                } else {
                    val dramaWithdrawGuide = DataCenter.instance.dramaWithdrawGuide
                    if (UserUtil.isCode12(dramaWithdrawGuide)) {
                        if (!unlockDramaAdShow) {
                            showFloatWindow()
                        }
                    } else {
                        showFloatWindow()
                    }
                }

            }
            if (OperateModeUtil.instance.isOperateModeBigCashbackTryOut()) {
                guideViewFragment!!.setEnableBackPressed(false)
                guideViewFragment!!.setEnableDismissByClickTheMask(false)
            }
            val dramaWithdrawGuide = DataCenter.instance.dramaWithdrawGuide
            if (UserUtil.isCode12(dramaWithdrawGuide)) {
                guideViewFragment?.setEnableBackPressed(false)
                guideViewFragment?.setEnableDismissByClickTheMask(false)
            }
        }
        // The attach waits for the reward callback and rechecks that this fragment is still valid,
        // because the callback may run after the fragment is gone. commitAllowingStateLoss lets
        // the add go through after state has been saved instead of throwing, and the max lifecycle
        // caps the guide at RESUMED.
        ComponentManager.find().withdraw().currentReward {
            if (guideViewFragment != null && !FragmentUtils2.isFragmentInvalid(this)) {
                guideViewFragment?.setDramaHolderBUIDone(drawerHolderBUIDone)
                parentFragmentManager.beginTransaction()
                    .add(R.id.fra_container, guideViewFragment!!)
                    .setMaxLifecycle(guideViewFragment!!, Lifecycle.State.RESUMED)
                    .commitAllowingStateLoss()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                hasShowGuideViewFragment = true
            }
        }
    }

    /**
     * Hands the flag, this fragment and the user info to a callback object that
     * isInitWithdrawGuide runs with the withdraw-guide value.
     */
    override fun receiveAward(showGuideView: Boolean, selfInfo: UserInfo3?) {
        DataCenter.instance.isInitWithdrawGuide(DramaMainFragmentReceiveAward1(showGuideView, this, selfInfo))
    }

    /**
     * Shows the doubled-reward dialog. It is built on the first call that has a context. If the
     * context is null then, nothing is built and show is skipped, but the show is still tracked
     * and the delayed event still posted. The award number comes from selfInfo.awardBalance, or
     * 0.0 when either is null, and is fixed at build time; later calls reuse the same dialog and
     * award info. Close and go both log a click and reload the balance, passing on the award info
     * and the tapped red-pocket position.
     */
    internal fun showDoubleItSuccessRedEnvelopeViewDialog(selfInfo: UserInfo3?) {
        if (this.doubleItSuccessRedEnvelopeViewDialog == null) {
            context?.let {
                this.doubleItSuccessRedEnvelopeViewDialog = DoubleItSuccessRedEnvelopeViewDialog(it)
                this.doubleItSuccessRedEnvelopeViewDialog!!.goTvText =
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val awardinfo = ActivityRewardInfo()
                awardinfo.awardNumber = selfInfo?.awardBalance ?: 0.0
                this.doubleItSuccessRedEnvelopeViewDialog!!.progressRedpackBean = awardinfo
                this.doubleItSuccessRedEnvelopeViewDialog!!.closeRunnable = { ivRedPocketPosition ->
                    AnalyticsTracker2.trackPopupClick(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        null
                    )
                    DataCenter.instance.loadBalanceInfo(DramaMainFragmentDoubleItSuccessDialog111(this@DramaMainFragment, awardinfo, ivRedPocketPosition))
                }
                this.doubleItSuccessRedEnvelopeViewDialog!!.goRunnable = { ivRedPocketPosition ->
                    AnalyticsTracker2.trackPopupClick(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        null
                    )
                    DataCenter.instance.loadBalanceInfo(DramaMainFragmentDoubleItSuccessDialog121(this@DramaMainFragment, awardinfo, ivRedPocketPosition))
                }
            }
        }
        AnalyticsTracker2.trackPopupShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)

        this.doubleItSuccessRedEnvelopeViewDialog?.show()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // A PlaceholderStub event is posted 300 ms after the show, on every call.
        ThreadHelper.postDelayed({
            EventBus.getDefault().post(PlaceholderStub())
        }, 300L)
    }

    /**
     * Runs on the main thread. It removes the loading view from the root when the root is a
     * ViewGroup and clears the field either way, so a second call, or a call with nothing shown,
     * does nothing.
     */
    override fun dismissNewUserRedPocketLoadingView() {
        ThreadHelper.runOnMainThreadImmediately {
            if (newUserRedPocketLoadingView != null) {
                (view as? ViewGroup)?.removeView(newUserRedPocketLoadingView)
                newUserRedPocketLoadingView = null
            }
        }
    }

    /**
     * Same as dismissNewUserRedPocketLoadingView, for the second loading view.
     */
    override fun dismissNewUserRedPocketLoadingView2() {
        ThreadHelper.runOnMainThreadImmediately {
            if (newUserRedPocketLoadingView2 != null) {
                (view as? ViewGroup)?.removeView(newUserRedPocketLoadingView2)
                newUserRedPocketLoadingView2 = null
            }
        }
    }

    /**
     * Opens the inner-buy page over the home screen in fra_container. The fragment manager is
     * captured at call time, and the same one removes the page later. When the page reports a
     * result, a declined choice makes the presenter check the new-user tip. The page is then
     * removed and the field cleared.
     */
    override fun goToInnerBuyPage(isNewUser: Boolean) {
        val fragmentManager = parentFragmentManager
        if (isNewUser) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        // Reuses the open page when there is one, so isNewUser only affects a newly built page.
        val innerBuyFragment = innerBuyFragment(isNewUser)
        this.innerBuyFragment = innerBuyFragment
        innerBuyFragment.setMInnerBuyCallback(object : AbDramaInnerBuyFragment.InnerBuyCallback {
            override fun onResult(fragment: Fragment, confirm: Boolean) {
                if (!confirm) {
                    presenter.checkNewUserTip()
                }
                fragmentManager.beginTransaction()
                    .remove(innerBuyFragment)
                    .commitAllowingStateLoss()
                this@DramaMainFragment.innerBuyFragment = null
            }

        })
        fragmentManager.beginTransaction()
            .add(R.id.fra_container, innerBuyFragment)
            .setMaxLifecycle(innerBuyFragment, Lifecycle.State.RESUMED)
            .commitAllowingStateLoss()
    }


    /**
     * Builds the inner-buy page through the router only when none is cached. Users in any test
     * group get DramaInnerBuyFragmentB and others get DramaInnerBuyFragment, each given a source
     * string and the new-user flag. The cast throws if the route yields another type, and a null
     * result also fails the cast.
     */
    private fun innerBuyFragment(isNewUser: Boolean): AbDramaInnerBuyFragment<*> {
        if (innerBuyFragment == null) {
            val source = if (isNewUser) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            if (UserGroupTestManager.getLazyInstance().isInAnyGroup()) {
                innerBuyFragment =
                    ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .withString(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            source
                        )
                        .withBoolean(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            isNewUser
                        )
                        .navigation() as DramaInnerBuyFragmentB
            } else {
                innerBuyFragment =
                    ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .withString(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            source
                        ).withBoolean(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            isNewUser
                        ).navigation() as DramaInnerBuyFragment
            }
        }
        return innerBuyFragment!!
    }

    /**
     * Registers for events first, so the sticky page event and mask events reach the fragment from
     * here on. It then disables swiping, so pages change only by tab clicks and code. The
     * presenter is asked for tabs. The float-window preload and the presenter's preload,
     * float-window check and main-flow start run only while an activity is attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        StatusBarUtils.setLightStatusBar(activity)
        viewPager?.isUserInputEnabled = false
        // Swallows clicks so they do not reach the tabs underneath the mask
        tabContainerMask?.setOnClickListener { }

        presenter.requestTab()
        activity?.run {
            DramaCommonWebView.getFloatWindow().preload(this)
            presenter.checkPreLoadDrama(this)
            presenter.checkShowFloatWindow()
            presenter.startMainFlow(this)
        }
        // Looked up from the given view directly, not lazily like the fields above.
        doubleItRedEnvelopeView = view.findViewById(R.id.double_it_red_envelope_view)
    }

    /**
     * Fills the tab strip and the pager from the same list. A grid with one column per tab lays
     * all tabs in one row. An empty list would give a span count of 0, which GridLayoutManager
     * rejects, and an offscreen limit of 0, which ViewPager2 rejects. Setting the offscreen limit
     * to the tab count keeps every page alive once it is created.
     */
    override fun showTabPage(mainTabs: MutableList<FragmentConfig>) {
        weatherTabContainer?.let {
            it.layoutManager = GridLayoutManager(it.context, mainTabs.size)
            val mainTabAdapter = MainTabAdapter()
            // A tab click switches pages without animation and reports the clicked index.
            mainTabAdapter.setOnItemClickListener { _, _, position ->
                viewPager?.setCurrentItem(position, false)
                AnalyticsTracker.reportTypedEvent(position)
            }
            tabAdapter = mainTabAdapter
            it.adapter = mainTabAdapter
            tabAdapter?.setNewData(mainTabs)
        }
        viewPager?.let { viewPager: ViewPager2 ->
            viewPager.offscreenPageLimit = mainTabs.size
            viewPager.adapter = TabNewsFragmentFragmentStateAdapter(this, mainTabs)
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

                private var viewpageInitFinish: Boolean = false

                // Every selection, the first included, updates the tab highlight and
                // selectedPosition before the float-window, switch-ad and tracking steps, which
                // read that position.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    refreshTabUI(mainTabs, position)
                    selectedPosition = position
                    // The first selection comes from setting the adapter, not from the user
                    if (viewpageInitFinish) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        pageChangeForFloatWindow()
                        checkShowSwitchAd(position)
                        checkSensorsTrack(position)
                    }
                    // The flag is set after the check, so only the first call skips those steps.
                    if (!viewpageInitFinish) {
                        viewpageInitFinish = true
                    }
                }
            })
        }
    }

    /**
     * Once the tip step has finished and no tip view is open, every return to this screen
     * refreshes the float window for the current page.
     */
    override fun onResume() {
        super.onResume()
        if (checkTipShowFinish && newUserTipView == null) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            pageChangeForFloatWindow()
        }
    }

    /**
     * Unregisters before super so no event reaches a destroyed fragment; the float window is
     * hidden and the presenter torn down here too.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        DramaCommonWebView.getFloatWindow().hide()
        presenter.destroy()
        super.onDestroy()
    }

    /**
     * With show true, a new-user tip view is created on the main thread when the root is a
     * ViewGroup and a context exists; the view calls onViewBound to be added full size to the
     * root. With show false, the float window is refreshed after one second instead.
     * checkTipShowFinish is set in both cases.
     */
    override fun showNewUserTip(show: Boolean) {
        if (show) {
            if (view is ViewGroup) {
                context?.let { context ->
                    ThreadHelper.runOnMainThreadImmediately {
                        newUserTipView = NewUserTipView(context)
                        newUserTipView!!.setListener(object : NewUserTipView.NewUserTipListener {

                            // This method and onDramaClick both hand this fragment to a callback
                            // object that isInitWithdrawGuide runs with the guide value.
                            override fun onDramaSwitch() {
                                DataCenter.instance.isInitWithdrawGuide(DramaMainFragmentShowNewUserTipAutoBtnClick1(this@DramaMainFragment))
                            }

                            override fun onNoDramaLeft() {
                                showNewUserUnLockSuccessTip()
                            }

                            override fun onViewBound(view: View) {
                                val layoutParams = ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT
                                )
                                (this@DramaMainFragment.view as? ViewGroup)?.addView(view, layoutParams)
                            }

                            // A failed watch refreshes the float window. Either way the view is
                            // removed and the field cleared, after which onBackPressed no longer
                            // routes to the tip and onResume refreshes again.
                            override fun onWatchResult(view: View, success: Boolean) {
                                view.visibility = View.GONE
                                if (!success) {
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    pageChangeForFloatWindow()
                                }
                                (this@DramaMainFragment.view as? ViewGroup)?.removeView(view)
                                newUserTipView = null
                            }

                            override fun onDramaClick() {
                                DataCenter.instance.isInitWithdrawGuide(DramaMainFragmentShowNewUserTipBtnClick1(this@DramaMainFragment))
                            }
                        })
                    }
                }
            }
        } else {
            ThreadHelper.postDelayed({
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                pageChangeForFloatWindow()
            }, 1000L)
        }
        checkTipShowFinish = true
    }

    /**
     * Adds the unlock-success view over the whole root on the main thread. The adapter must
     * already be set by showTabPage and hold at least one tab, since page 0 is read through a hard
     * cast. When page 0 is a DramaListView with a positive drama top, that value becomes the
     * view's top margin; 0 or below leaves the default. Dismissing removes the view and clears the
     * field.
     */
    override fun showNewUserUnLockSuccessTip() {
        if (view is ViewGroup) {
            context?.let { context ->
                ThreadHelper.runOnMainThreadImmediately {
                    newUserTipUnlockSuccessView = NewUserTipUnlockSuccessView(context)
                    viewPager?.let { viewPager ->
                        val tabNewsPagerAdapter = viewPager.adapter as TabNewsFragmentFragmentStateAdapter
                        val fragment = tabNewsPagerAdapter.getFragment(0)
                        if (fragment is DramaListView) {
                            val dramaDataTop = fragment.getDramaDataTop()
                            if (dramaDataTop > 0) {
                                newUserTipUnlockSuccessView!!.setTopMargin(dramaDataTop)
                            }
                        }
                    }
                    newUserTipUnlockSuccessView!!.setDismissListener { view ->
                        view.visibility = View.GONE
                        (this@DramaMainFragment.view as? ViewGroup)?.removeView(view)
                        newUserTipUnlockSuccessView = null
                    }
                    val layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    (this@DramaMainFragment.view as? ViewGroup)?.addView(
                        newUserTipUnlockSuccessView,
                        layoutParams
                    )
                }
            }
        }
    }

    /**
     * Asks the presenter whether the float window should show. On yes, with an activity present,
     * it loads the float-window ad tagged with the class simple name of the current page fragment.
     * With no pager adapter the fragment is null and nothing loads.
     */
    internal fun pageChangeForFloatWindow() {
        presenter.needShowFloatWindow {
            if (it) {
                activity?.let { activity ->
                    val fragmentStateAdapter = viewPager?.adapter
                    val fragment = (fragmentStateAdapter as? TabNewsFragmentFragmentStateAdapter)?.getFragment(
                        selectedPosition
                    )
                    fragment?.let {
                        DramaCommonWebView.getFloatWindow().loadAd(
                            activity,
                            fragment.javaClass.simpleName
                        )
                    }
                }
            }
        }
    }

    /**
     * Does nothing while the fragment is detached from an activity.
     */
    override fun showFloatWindow() {
        activity?.let {
            DramaCommonWebView.getFloatWindow().show(it)
        }
    }

    /**
     * A back press goes to the topmost layer in this order: attached guide, ready float window,
     * attached inner-buy page, new-user tip, unlock-success view, current page, then the base
     * class. A ready float window takes the press without any action here. Inside the run blocks
     * the overlay is the receiver, so onBackPressed there calls the overlay's own method, and
     * return ends this method.
     */
    override fun onBackPressed(): Boolean {
        guideViewFragment?.run {
            if (isAdded && !isRemoving) {
                onBackPressed()
                return true
            }
        }
        if (DramaCommonWebView.getFloatWindow().isReady()) {
            return true
        }
        innerBuyFragment?.run {
            if (isAdded && !isRemoving) {
                onBackPressed()
                return true
            }
        }
        // For the tip, the code1004 award request runs asynchronously while the click is logged
        // and the tip is told false at once, and the press is consumed.
        if (newUserTipView != null) {
            DataCenter.instance.isInitWithdrawGuide { dramaWithdrawGuide ->
                if (UserUtil.isCode1004(dramaWithdrawGuide)) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    presenter.receiveAward(true)
                }
            }
            AnalyticsTracker2.trackPopupClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                null
            )
            newUserTipView!!.notifyListener(false)
            return true
        }
        newUserTipUnlockSuccessView?.run {
            dismiss()
            return true
        }
        val fragmentStateAdapter = viewPager?.adapter
        val fragment = (fragmentStateAdapter as? TabNewsFragmentFragmentStateAdapter)?.getFragment(
            selectedPosition
        )
        // Only a page that is a LayoutBaseFragment is asked, and only a true result from it
        // consumes the press.
        if ((fragment is LayoutBaseFragment) && fragment.onBackPressed()) {
            return true
        }
        return super.onBackPressed()
    }

    /**
     * True when the dialog was never built or is not currently showing.
     */
    override fun newUserRedPocketDialogIsDismiss(): Boolean {
        return newUserRedPocketDialog == null || !newUserRedPocketDialog!!.isShowing
    }

    /**
     * The timer calls run on the main thread and do nothing before showNewUserRedPocketDialog
     * builds the dialog.
     */
    override fun pauseNewUserRedPocketDialogOpenTimber() {
        ThreadHelper.runOnMainThreadImmediately {
            newUserRedPocketDialog?.run {
                pauseOpenTimber()
            }
        }
    }

    override fun resumeNewUserRedPocketDialogOpenTimber() {
        ThreadHelper.runOnMainThreadImmediately {
            newUserRedPocketDialog?.run {
                resumeOpenTimber()
            }
        }
    }

    /**
     * The timer is enabled before the check, so the check sees it enabled.
     */
    override fun startNewUserRedPocketDialogOpenTimber() {
        ThreadHelper.runOnMainThreadImmediately {
            newUserRedPocketDialog?.enableStartOpenTimber(true)
            newUserRedPocketDialog?.checkStartOpenTimber()
        }
    }

    /**
     * Builds the red-pocket dialog once. Every call then sets whether its open timer may start and
     * shows the dialog. Opening and timing out both log a click and cover the screen with the ad
     * loading view. A back press logs a click and requests the award; for guide values code8
     * through code11 it shows the dialog again with the timer disabled, and other values do not
     * show it again.
     */
    override fun showNewUserRedPocketDialog(enableStartOpenTimber: Boolean) {
        ThreadHelper.runOnMainThreadImmediately {
            activity?.let { activity ->
                if (newUserRedPocketDialog == null) {
                    newUserRedPocketDialog = UnlockDramaDialog(activity)
                    newUserRedPocketDialog!!.run {
                        enableBackPressedCancel = true
                        openRunnable = Runnable {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            AnalyticsTracker2.trackPopupClick(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                null
                            )
                            showAdLoadingAnimatorView()
                        }
                        openTimeOutRunnable = Runnable {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            AnalyticsTracker2.trackPopupClick(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                null
                            )
                            showAdLoadingAnimatorView()
                        }
                        backPressedRunnable = Runnable {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            AnalyticsTracker2.trackPopupClick(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                null
                            )
                            presenter.receiveAward(true)
                            DataCenter.instance.isInitWithdrawGuide { dramaWithdrawGuide ->
                                if (UserUtil.isCode8(dramaWithdrawGuide)) {
                                    showNewUserRedPocketDialog(false)
                                } else if (UserUtil.isCode9(dramaWithdrawGuide)) {
                                    showNewUserRedPocketDialog(false)
                                } else if (UserUtil.isCode10(dramaWithdrawGuide)) {
                                    showNewUserRedPocketDialog(false)
                                } else if (UserUtil.isCode11(dramaWithdrawGuide)) {
                                    showNewUserRedPocketDialog(false)
                                }
                            }
                        }
                    }
                }
                newUserRedPocketDialog?.enableStartOpenTimber(enableStartOpenTimber)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                newUserRedPocketDialog?.show(null, null, 4)
                AnalyticsTracker2.trackPopupShow(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    null
                )
            }
        }

    }

    /**
     * Each call adds a new full-size loading view and starts its animation; the field keeps only
     * the newest, which dismissNewUserRedPocketLoadingView removes. Nothing happens when the root
     * is not a ViewGroup or there is no context.
     */
    override fun showNewUserRedPocketLoadingView() {
        ThreadHelper.runOnMainThreadImmediately {
            if (view is ViewGroup) {
                context?.let {
                    newUserRedPocketLoadingView = NewUserRedPocketLoadingView(it)
                    val layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )

                    (view as ViewGroup).addView(
                        newUserRedPocketLoadingView,
                        layoutParams
                    )
                    newUserRedPocketLoadingView?.playAnimation()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    AnalyticsTracker2.trackPopupShow(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        null
                    )
                }
            }
        }
    }

    /**
     * Same as showNewUserRedPocketLoadingView, for the second loading view and its dismiss method.
     */
    override fun showNewUserRedPocketLoadingView2() {
        ThreadHelper.runOnMainThreadImmediately {
            if (view is ViewGroup) {
                context?.let {
                    newUserRedPocketLoadingView2 = NewUserRedPocketLoadingView2(it)
                    val layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )

                    (view as ViewGroup).addView(
                        newUserRedPocketLoadingView2,
                        layoutParams
                    )
                    newUserRedPocketLoadingView2?.playAnimation()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    AnalyticsTracker2.trackPopupShow(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        null
                    )
                }
            }
        }
    }

    /**
     * Covers the root with the ad loading view. When the view reports a result, whatever its
     * value, the presenter starts the new-user ad and the view is removed.
     */
    private fun showAdLoadingAnimatorView() {
        if (view is ViewGroup) {
            context?.let {
                dramaAdLoadingView = DramaAdLoadingView(it)
                dramaAdLoadingView!!.onResult = { _ ->
                    presenter.watchNewUserAd()
                    dismissAdLoadingAnimatorView()
                }
                val layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                (view as ViewGroup).addView(dramaAdLoadingView, layoutParams)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
    }

    /**
     * A second call does nothing, because the field is cleared on removal.
     */
    private fun dismissAdLoadingAnimatorView() {
        if (dramaAdLoadingView != null) {
            (view as? ViewGroup)?.removeView(dramaAdLoadingView)
            dramaAdLoadingView = null
        }
    }

    /**
     * Shows the new-user red-pocket success dialog. User fields are copied into a UserProfile,
     * with zero for missing numbers, and set as the dialog's listener. With showGuideView, the
     * dialog shows experience and both buttons log a click and continue through the close-or-go
     * callback. A PlaceholderStub is then posted 300 ms after showing. Without it, experience is
     * hidden and the button text depends on whether the balance can be withdrawn. Display is then
     * handed to a callback queued with DramaUtil, together with that answer.
     */
    internal fun showStrongNetEarnNewUserRedPocketSuccessDialog(
        selfInfo: UserInfo3?,
        showGuideView: Boolean
    ) {
        val newUserRedPocketSuccessDialog = newUserRedPocketSuccessDialog
        val profile = UserProfile()
        profile.userName = selfInfo?.openId
        profile.nickname = selfInfo?.userName
        profile.awardExp = selfInfo?.userExp ?: 0L
        profile.userExp = selfInfo?.awardExp ?: 0L
        profile.userLevel = selfInfo?.userLevel ?: 0
        profile.awardBalance = selfInfo?.awardBalance ?: 0.toDouble()
        profile.balance = selfInfo?.balance ?: 0.toDouble()
        profile.totalBalance = selfInfo?.totalBalance ?: 0.toDouble()
        profile.profileConfig = selfInfo?.levelInfo
        profile.level = selfInfo?.signDays ?: 0
        newUserRedPocketSuccessDialog.listener = profile
        if (showGuideView) {
            newUserRedPocketSuccessDialog.showExp = true
            newUserRedPocketSuccessDialog.balanceDesc = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            newUserRedPocketSuccessDialog.goText = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            newUserRedPocketSuccessDialog.onConfirm = { _, _ ->
                AnalyticsTracker2.trackPopupClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    null
                )
                showStrongNetEarnNewUserRedPocketSuccessDialogCloseOrGo()
            }
            newUserRedPocketSuccessDialog.onCancel = { _, _ ->
                AnalyticsTracker2.trackPopupClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    null
                )
                showStrongNetEarnNewUserRedPocketSuccessDialogCloseOrGo()
            }
            AnalyticsTracker2.trackPopupShow(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                null
            )
            newUserRedPocketSuccessDialog.show()
            ThreadHelper.postDelayed({
                EventBus.getDefault().post(PlaceholderStub())
            }, 300L)
        } else {
            newUserRedPocketSuccessDialog.showExp = false
            DataCenter.instance.checkCurrentBalanceCouldWithDraw {
                if (it) {
                    newUserRedPocketSuccessDialog.goText = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    newUserRedPocketSuccessDialog.goText = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                DramaUtil.addCallback(RedPocketSuccessDialogShower(this, it))
            }
        }
    }

    /**
     * Passes this fragment to a callback object that isInitWithdrawGuide runs with the guide
     * value.
     */
    private fun showStrongNetEarnNewUserRedPocketSuccessDialogCloseOrGo() {
        DataCenter.instance.isInitWithdrawGuide(CloseOrGoCallback(this))
    }


    /**
     * Handles the switch ad on each page change. Any page above 0 disables the switch-ad flag, and
     * page 0 enables it again. Whether the ad should show is asked once and cached; while the
     * answer is pending the field is still null, so another switch asks again. On yes, the switch
     * is reported with the page fragment's class simple name, or an empty name when there is no
     * fragment.
     */
    private fun checkShowSwitchAd(position: Int) {
        if (position > 0) {
            TabSwitchUtil.getInstance().setSwitchAdEnabled(false)
            if (needShowSwitchAd == null) {
                TabSwitchUtil.getInstance().isNeedShowSwitchAd() {
                    needShowSwitchAd = it
                    if (it) {
                        val activity = activity
                        val fragment =
                            (viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)?.getFragment(
                                position
                            )
                        activity?.run {
                            TabSwitchUtil.getInstance()
                                .onTabSwitched(this, fragment?.javaClass?.simpleName ?: "")
                        }
                    }
                }
            } else {
                if (needShowSwitchAd == true) {
                    val activity = activity
                    val fragment =
                        (viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)?.getFragment(
                            position
                        )
                    activity?.run {
                        TabSwitchUtil.getInstance()
                            .onTabSwitched(this, fragment?.javaClass?.simpleName ?: "")
                    }
                }

            }
        } else if (position == 0) {
            TabSwitchUtil.getInstance().setSwitchAdEnabled(true)
        }
    }

    /**
     * Fetches the FuLi URL only when the selected page's fragment class is DramaFuliFragment; a
     * missing fragment gives an empty name that never matches.
     */
    private fun checkSensorsTrack(position: Int) {
        val fragmentStateAdapter = viewPager?.adapter
        val fragment =
            (fragmentStateAdapter as? TabNewsFragmentFragmentStateAdapter)?.getFragment(position)

        if ((fragment?.javaClass?.simpleName ?: "") == DramaFuliFragment::class.simpleName) {
            DramaRouterPath.fetchFuLiUrl(DramaMainFragmentCheckSensorsTrack1)
        }
    }

    /**
     * Shows or hides the tab mask with the event's color and duration. For the help tab or the
     * game tab, the show is dropped unless the current page's lowercased class name contains the
     * matching text. Any other tab, and any hide, always goes through. A null tab falls back to a
     * decoded default.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun tabMaskEvent(messageEvent: MessageEvent) {
        if (messageEvent.isShow) {
            val fragment =
                (viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)?.getFragment(
                    selectedPosition
                )
            val fragmentName = (fragment?.javaClass?.simpleName ?: "").lowercase()
            val mShowTabName = messageEvent.tab ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val routerPath = DramaRouterPath
            // The mask for these tabs is only shown while the matching page is selected
            if (routerPath.getHelpPath() == mShowTabName
                && !fragmentName.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            ) {
                return
            }
            if (routerPath.getGamePath() == mShowTabName
                && !fragmentName.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            ) {
                return
            }
            showTabMask(messageEvent.color, messageEvent.duration)
        } else {
            hideTabMask(messageEvent.color, messageEvent.duration)
        }
    }

    /**
     * Fades the mask in, and ends the call when there is no mask view. A non-empty color replaces
     * the background; Color.parseColor throws IllegalArgumentException for a string it cannot
     * parse. The running animation is canceled and the listener cleared, so this fade-in runs
     * without the hide's end action. The nav bar is set to color_000000.
     */
    private fun showTabMask(color: String?, animatorDuration: Long) {
        val mask = tabContainerMask ?: return
        if (!color.isNullOrEmpty()) {
            mask.setBackgroundColor(Color.parseColor(color))
        }
        mask.visibility = View.VISIBLE
        activity?.run {
            BarUtils.setNavBarColor(this, ContextCompat.getColor(mask.context, R.color.color_000000))
        }
        mask.animate()?.apply {
            cancel()
            alpha(1f)
            setListener(null)
            setDuration(animatorDuration)
            interpolator = LinearInterpolator()
            start()
        }
    }

    /**
     * Keeps each config's cancelable flag equal to whether its index is selected, and redraws only
     * tabs whose flag changed. Example with three tabs, moving from 0 to 2: index 0 goes from true
     * to false and index 2 from false to true. Two items are redrawn and index 1 is untouched.
     */
    private fun refreshTabUI(mainTabs: List<FragmentConfig>, selectedIndex: Int) {
        mainTabs.forEachIndexed { index, fragmentConfig ->
            val isSelected = fragmentConfig.cancelable
            val selected = index == selectedIndex
            fragmentConfig.cancelable = selected
            if (isSelected != selected) {
                tabAdapter?.notifyItemChanged(index)
            }
        }
    }

    /**
     * Fades the mask out with a decelerating curve and sets it GONE when the animation ends; the
     * nav bar is set to color_ffffff. A null or empty color keeps the current background.
     */
    private fun hideTabMask(color: String?, animatorDuration: Long) {
        val mask = tabContainerMask ?: return
        if (!color.isNullOrEmpty()) {
            mask.setBackgroundColor(Color.parseColor(color))
        }
        activity?.run {
            BarUtils.setNavBarColor(this, ContextCompat.getColor(mask.context, R.color.color_ffffff))
        }
        mask.animate()?.apply {
            cancel()
            alpha(0f)
            setListener(getHideTabMaskAnimationListener { mask.visibility = View.GONE })
            setDuration(animatorDuration)
            interpolator = DecelerateInterpolator(1f)
            start()
        }
    }

    private fun getShowTabMaskAnimationListener(runnable: () -> Unit): Animator.AnimatorListener {
        if (showTabMaskAnimationListener == null) {
            showTabMaskAnimationListener = ShowTabMaskAnimationListener(runnable)
        }
        return showTabMaskAnimationListener!!
    }

    /**
     * The listener is made on the first call and then reused, so later calls keep the first
     * action; every call here passes the same action on the same mask.
     */
    private fun getHideTabMaskAnimationListener(runnable: () -> Unit): Animator.AnimatorListener {
        if (hideTabMaskAnimationListener == null) {
            hideTabMaskAnimationListener = HideTabMaskAnimationListener(runnable)
        }
        return hideTabMaskAnimationListener!!
    }

    class ShowTabMaskAnimationListener(private val runnable: () -> Unit) :
        Animator.AnimatorListener {
        override fun onAnimationStart(p0: Animator) {
        }

        override fun onAnimationEnd(p0: Animator) {
            runnable.invoke()
        }

        override fun onAnimationCancel(p0: Animator) {
        }

        override fun onAnimationRepeat(p0: Animator) {
        }

    }

    /**
     * Runs its action only in onAnimationEnd; start, cancel and repeat do nothing.
     */
    class HideTabMaskAnimationListener(private val runnable: () -> Unit) :
        Animator.AnimatorListener {
        override fun onAnimationStart(p0: Animator) {
        }

        override fun onAnimationEnd(p0: Animator) {
            runnable.invoke()
        }

        override fun onAnimationCancel(p0: Animator) {
        }

        override fun onAnimationRepeat(p0: Animator) {
        }

    }

    /**
     * Creates the presenter and hands it this fragment through setNewUserDialog, so it can call
     * the view methods above.
     */
    override fun newBasePresenter(): DramaMainPresenter {
        return DramaMainPresenter().apply {
            setNewUserDialog(this@DramaMainFragment)
        }
    }

    /**
     * Serves pages from the tab list; createFragment returns the fragment instance stored in each
     * config rather than making a new one.
     */
    class TabNewsFragmentFragmentStateAdapter(
        fragment: Fragment,
        val tabs: MutableList<FragmentConfig>
    ) :
        FragmentStateAdapter(fragment) {
        override fun createFragment(position: Int): Fragment {
            return tabs[position].fragment
        }

        /**
         * Returns the same stored instance that createFragment gives, so callers reach a page
         * without going through the fragment manager; an index outside the list throws
         * IndexOutOfBoundsException.
         */
        fun getFragment(position: Int): Fragment {
            return tabs[position].fragment
        }

        override fun getItemCount(): Int {
            return tabs.size
        }
    }
}
