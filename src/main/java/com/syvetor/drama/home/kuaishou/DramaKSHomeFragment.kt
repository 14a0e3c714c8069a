/*
 * Hosts a content page, created through ComponentManager's drama KS service, inside
 * container_layout, and shows the user's balance with a withdraw link. onViewCreated sets the
 * labels and the withdraw click, shows the loading view, then starts a chain of callbacks: the
 * global unlock-episode config, then the user's unlock state, then page creation and insertion as
 * a child fragment. onResume forwards resume and visibility to that child and asks the presenter
 * for the balance, which comes back through balanceInfoCallback.
 */
package com.syvetor.drama.home.kuaishou

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import unnamed.DramaListView
import unnamed.HomeView
import unnamed.StringDecoder
import unnamed.UserInfo4
import unnamed.WeatherConfigHolder

class DramaKSHomeFragment : BasePresenterFragment<DramaKSHomePresenter>(), HomeView, DramaListView {

    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Each view is looked up lazily on first access; if that happens before the root view exists,
     * lazy caches null and the property stays null afterwards.
     */
    private val myPocketTextTv: TextView? by lazy { view?.findViewById(R.id.my_pocket_text_tv) }
    private val amountTv: TextView? by lazy { view?.findViewById(R.id.amount_tv) }
    private val amountUnitTv: TextView? by lazy { view?.findViewById(R.id.amount_unit_tv) }
    private val withdrawTv: TextView? by lazy { view?.findViewById(R.id.withdraw_tv) }
    private val containerLayout: View? by lazy { view?.findViewById(R.id.container_layout) }
    private val pageLoadingView: View? by lazy { view?.findViewById(R.id.page_loading) }
    /**
     * Stays null until requestData's inner callback has built the page.
     */
    var ksTubePageFragment: Fragment? = null

    override fun layoutResID(): Int {
        return R.layout.gz_drama_ks_home_fragment
    }

    /**
     * Links the presenter back to this fragment as its HomeView so balance results reach
     * balanceInfoCallback.
     */
    override fun newBasePresenter(): DramaKSHomePresenter {
        presenter = DramaKSHomePresenter()
        presenter.view = this
        return presenter
    }


    private fun initView() {
        myPocketTextTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        amountUnitTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        withdrawTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        withdrawTv?.setOnClickListener {
            DramaRouterPath.jumpToWithdrawPageWithoutGuide(activity)
        }

    }

    private fun requestData() {
        DataCenter.getInstance().getUnlockEpisodeConfigInfo { globalUnlockEpisode ->
            DataCenter.getInstance().refreshUserState { unlock ->
                try {
                    // An unlocked user gets Int.MAX_VALUE as the limit; otherwise the configured
                    // count is used, e.g. a config of 10 passes 10.
                    val episodeLimit = if (unlock) Int.MAX_VALUE else globalUnlockEpisode
                    // Tapping an item launches DramaPlayActivity only while the fragment still has
                    // a context and the item is non-null.
                    ksTubePageFragment = ComponentManager.getInstance().getDramaKSService()
                        .createContentPage(
                            context,
                            WeatherConfigHolder.getInstance().buildConfig.getMillis(),
                            episodeLimit,
                            1
                        ) { item ->
                            context?.let { context ->
                                item?.let {
                                    DramaPlayActivity.launchWithConfig(context, it)
                                }
                            }
                        }.let { it.fragment }
                    ksTubePageFragment?.let {
                        // commitAllowingStateLoss lets the replace go through even if this
                        // callback arrives after the fragment's state was saved.
                        childFragmentManager.beginTransaction().replace(R.id.container_layout, it).commitAllowingStateLoss()
                    }
                } catch (ex: Exception) {

                }
                // Sits outside the try so the loading view is hidden whether or not creating the
                // page threw.
                hideLoading()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Loading is shown before the request starts and hidden only in requestData's innermost
        // callback.
        showLoading()
        requestData()
    }

    override fun onResume() {
        super.onResume()
        // Resume is forwarded only once the child is attached.
        if (ksTubePageFragment != null && ksTubePageFragment?.isAdded == true) {
            ksTubePageFragment?.onResume()
            ksTubePageFragment?.setUserVisibleHint(true)
        }

        // Balance is refreshed on every resume.
        presenter.requestBalanceInfo()//每次获取余额信息
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun balanceInfoCallback(balanceInfo: UserInfo4.BalanceInfo) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        amountTv?.text = balanceInfo?.showBalance
    }


    override fun getDramaDataTop(): Int {
        // Falls back to 0 when the container view is unavailable.
        return containerLayout?.top ?: 0
    }

    override fun showLoading() {
        pageLoadingView?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        pageLoadingView?.visibility = View.GONE
    }
}
