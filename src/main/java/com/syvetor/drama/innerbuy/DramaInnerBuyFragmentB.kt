/*
 * Membership purchase page with an agreement step and two kinds of stay dialog. The carousel and
 * the horizontal goods list are filled by presenter callbacks requested once the view exists. The
 * buy button shows DramaPlayTipDialog, whose agree action pays for the goods at selectedPosition.
 * On the first back press with goods loaded, isNewUser picks a DramaInnerPlayStayDialog, otherwise
 * a DramaInnerBuyStayDialog, and stayShown makes every later press close. Closing and a successful
 * order report to mInnerBuyCallback.
 */
package com.syvetor.drama.innerbuy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.drama.R
import unnamed.CarouselCallback
import unnamed.DramaItem
import unnamed.ImageLoader
import unnamed.UserInfo4

/**
 * 会员购买页（实验组）：新用户返回时可看广告免费观看，其余用户展示挽留弹窗
 */
class DramaInnerBuyFragmentB : AbDramaInnerBuyFragment<DramaInnerBuyPresenter>(), CarouselCallback {

    /**
     * Filled by ARouter.inject in onViewCreated from the fragment's arguments under
     * activity_page_entry; stays empty when absent.
     */
    @Autowired(name = "activity_page_entry")
    @JvmField
    var activityPageEntry: String = ""

    /**
     * Not autowired, so it stays false unless whoever creates the fragment sets it; it chooses
     * which stay dialog a back press shows.
     */
    @JvmField
    var isNewUser: Boolean = false

    var stayDialog: DramaInnerBuyStayDialog? = null
    var dramaInnerPlayStayDialog: DramaInnerPlayStayDialog? = null

    private val goodsList = ArrayList<UserInfo4.MemberInfo.MemberGoods>()
    private val dramaList = ArrayList<DramaItem>()
    private var selectedPosition = 0
    /**
     * Set by the first back press that has goods and an activity; from then on every back press
     * closes, whichever dialog was shown.
     */
    private var stayShown = false
    private val handler by lazy { LoadingPayV2DialogHandlerLambda.invoke() }

    /**
     * Must first be read once the view exists, because lazy keeps its first result, null included.
     */
    private val carouselVp: ViewPager2? by lazy { view?.findViewById(R.id.carousel_vp) }
    private val goodsRv: RecyclerView? by lazy { view?.findViewById(R.id.goods_rv) }

    override fun layoutResID(): Int = R.layout.gz_drama_inner_buy_fragment_b

    override fun newBasePresenter(): DramaInnerBuyPresenter = DramaInnerBuyPresenter(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ARouter.getInstance().inject(this)
        carouselVp?.run {
            offscreenPageLimit = 1
            setPageTransformer(InnerBuyViewPagerTransformerB())
            adapter = DramaAdapter()
        }
        goodsRv?.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = GoodsAdapter()
        }
        view.findViewById<View>(R.id.close_iv)?.setOnClickListener { onBackPressed() }
        view.findViewById<View>(R.id.sure_tv)?.setOnClickListener { confirmPay() }
        // Requested after both adapters are set, so the callbacks find adapters to notify.
        presenter.requestCarouselDramas()
        presenter.loadGoodsList()
    }

    /** 支付前确认会员及自动续费协议 */
    private fun confirmPay() {
        // pay runs only from the agreement dialog's agree action; with no context, nothing is
        // shown.
        val context = context ?: return
        DramaPlayTipDialog(context).apply {
            agreeRunnable = Runnable { pay() }
        }.show()
    }

    private fun pay() {
        // Does nothing when the list is empty, the index is out of range, the activity is gone or
        // the goods has no commodity id.
        val goods = goodsList.getOrNull(selectedPosition) ?: return
        val activity = activity ?: return
        presenter.startPay(activity, goods.commodityId ?: return, goods.defaultPayType)
    }

    override fun onBackPressed(): Boolean {
        val activity = activity
        val goods = goodsList.getOrNull(selectedPosition)
        // Example: with goods loaded and the activity alive, the first press sets stayShown and
        // shows a dialog, and the second calls close(false). With no goods or no activity, the
        // first press already closes.
        if (stayShown || activity == null || goods == null) {
            close(false)
            return true
        }
        stayShown = true
        if (isNewUser) {
            dramaInnerPlayStayDialog = DramaInnerPlayStayDialog(activity).apply {
                openNowPrice = goods.unitPrice ?: ""
                onPayCallback = Runnable {
                    dismiss()
                    pay()
                }
                // Both remaining options leave the page with close(false), the same result as
                // declining.
                onLookGGUseCallback = Runnable { close(false) }
                onCloseCallback = Runnable { close(false) }
            }
            OnBindViewHolderLambda3(this).invoke(goods.timeliness ?: "")
            dramaInnerPlayStayDialog?.show()
        } else {
            stayDialog = DramaInnerBuyStayDialog(activity).apply {
                setOpenNowPrice(goods.unitPrice ?: "")
                onPayCallback = Runnable {
                    dismiss()
                    pay()
                }
                onLeaveCallback = Runnable { close(false) }
            }
            OnBindViewHolderLambda2(this).invoke(goods.timeliness ?: "")
            stayDialog?.show()
        }
        // Always true: the press is consumed here and the page leaves only through close.
        return true
    }

    private fun close(success: Boolean) {
        // Leaving is up to the host; with no callback set, nothing happens.
        mInnerBuyCallback?.onResult(this, success)
    }

    override fun carouselDramasCallback(dramaItemList: List<DramaItem>, centerPosition: Int) {
        dramaList.clear()
        dramaList.addAll(dramaItemList)
        carouselVp?.adapter?.notifyDataSetChanged()
        // Jumps to the centre item without animation once the new list is in place.
        carouselVp?.setCurrentItem(centerPosition, false)
    }

    override fun goodsListCallback(goodsList: List<UserInfo4.MemberInfo.MemberGoods>) {
        this.goodsList.clear()
        this.goodsList.addAll(goodsList)
        // A new list resets the choice to its first item.
        selectedPosition = 0
        goodsRv?.adapter?.notifyDataSetChanged()
    }

    override fun orderWithCommodityCallback(success: Boolean, value: String?) {
        // A failed order leaves the page as it is.
        if (!success) return
        val activity = activity ?: return
        DramaPaySuccessDialog(activity).show()
        // Posted through handler, so close(true) runs after the success dialog is shown, not
        // inside this callback.
        handler.post { close(true) }
    }

    private inner class GoodsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemBgCl by lazy { GoodsHolderItemBgClLambda(itemView).invoke() }
        val goodsNameTv by lazy { GoodsHolderGoodsNameTvLambda(itemView).invoke() }
        val goodsPriceSignTv by lazy { GoodsHolderGoodsPriceSignTvLambda(itemView).invoke() }
        val goodsPriceTv by lazy { GoodsHolderGoodsPriceTvLambda(itemView).invoke() }
        val goodsOriginPriceTv by lazy { GoodsHolderGoodsOriginPriceTvLambda(itemView).invoke() }
        val goodsTagTv by lazy { GoodsHolderGoodsTagTvLambda(itemView).invoke() }
    }

    private inner class GoodsAdapter : RecyclerView.Adapter<GoodsHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = GoodsHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.gz_drama_inner_buy_goods_holder, parent, false)
        )

        override fun getItemCount(): Int = goodsList.size

        override fun onBindViewHolder(holder: GoodsHolder, position: Int) {
            val goods = goodsList[position]
            // The display name is used, or the plain commodity name when the display name is null.
            holder.goodsNameTv.text = goods.showCommodityName ?: goods.commodityName
            holder.goodsPriceTv.text = goods.unitPrice
            holder.goodsOriginPriceTv.text = goods.originalPrice
            holder.goodsTagTv.text = goods.remark
            holder.goodsTagTv.visibility = if (goods.remark.isNullOrEmpty()) View.GONE else View.VISIBLE
            // Background and price sign are both marked selected on the chosen item, so the
            // layout's selectors can style it.
            holder.itemBgCl.isSelected = position == selectedPosition
            holder.goodsPriceSignTv.isSelected = position == selectedPosition
            holder.itemView.setOnClickListener {
                // bindingAdapterPosition is read at click time, because the bound position may be
                // stale by then. A holder that is no longer bound gives NO_POSITION (-1), which
                // pay and onBackPressed treat as no goods. notifyDataSetChanged rebinds every
                // item, so the old choice loses its highlight.
                selectedPosition = holder.bindingAdapterPosition
                notifyDataSetChanged()
            }
        }
    }

    private class DramaHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val coverBgV by lazy { DramaHolderCoverBgVLambda(itemView).invoke() }
        val coverRiv by lazy { DramaHolderCoverRivLambda(itemView).invoke() }
        val playCountTv by lazy { DramaHolderPlayCountTvLambda(itemView).invoke() }
    }

    private inner class DramaAdapter : RecyclerView.Adapter<DramaHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = DramaHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.gz_drama_inner_buy_drama_holder, parent, false)
        )

        override fun getItemCount(): Int = dramaList.size

        override fun onBindViewHolder(holder: DramaHolder, position: Int) {
            val item = dramaList[position]
            ImageLoader.load(holder.itemView.context, holder.coverRiv, item.gzdpDrama?.coverImage)
            holder.playCountTv.text = item.heatNum.toString()
            // The centre cover is picked from the pager's current item when the holder is bound.
            holder.coverBgV.isSelected = position == carouselVp?.currentItem
        }
    }
}
