/*
 * Membership purchase page: a ViewPager2 carousel of dramas and a horizontal list of membership
 * goods, both filled by presenter callbacks that are requested once the view exists. The goods at
 * selectedPosition is what pay hands to presenter.startPay. A back press with goods loaded opens a
 * stay dialog once, offering to pay now or leave; any other back press closes. Closing and a
 * successful order both report to mInnerBuyCallback, the latter after a success dialog.
 */
package com.syvetor.drama.innerbuy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
 * 会员购买页：轮播剧、会员商品列表、支付
 */
class DramaInnerBuyFragment : AbDramaInnerBuyFragment<DramaInnerBuyPresenter>(), CarouselCallback {

    /**
     * Filled by ARouter.inject in onViewCreated from the fragment's arguments under
     * activity_page_entry; stays empty when absent.
     */
    @Autowired(name = "activity_page_entry")
    @JvmField
    var activityPageEntry: String = ""

    var stayDialog: DramaInnerBuyStayDialog? = null

    private val goodsList = ArrayList<UserInfo4.MemberInfo.MemberGoods>()
    private val dramaList = ArrayList<DramaItem>()
    /**
     * Index into goodsList of the chosen goods: reset to 0 for each new list and moved by tapping
     * an item.
     */
    private var selectedPosition = 0
    private val handler by lazy(InnerBuyLoadingV2DialogHandler)

    /**
     * Must first be read once the view exists, because lazy keeps its first result, null included.
     */
    private val carouselVp: ViewPager2? by lazy { view?.findViewById(R.id.carousel_vp) }
    private val goodsRv: RecyclerView? by lazy { view?.findViewById(R.id.goods_rv) }

    override fun layoutResID(): Int = R.layout.gz_drama_inner_buy_fragment

    override fun newBasePresenter(): DramaInnerBuyPresenter = DramaInnerBuyPresenter(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ARouter.getInstance().inject(this)
        carouselVp?.run {
            offscreenPageLimit = 1
            setPageTransformer(InnerBuyViewPagerTransformer())
            adapter = DramaAdapter()
        }
        goodsRv?.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = GoodsAdapter()
        }
        view.findViewById<View>(R.id.close_iv)?.setOnClickListener { onBackPressed() }
        view.findViewById<View>(R.id.sure_tv)?.setOnClickListener { pay() }
        // Requested after both adapters are set, so the callbacks find an adapter to notify.
        presenter.requestCarouselDramas()
        presenter.loadGoodsList()
    }

    private fun pay() {
        // Does nothing when the list is empty, the index is out of range, the activity is gone or
        // the goods has no commodity id.
        val goods = goodsList.getOrNull(selectedPosition) ?: return
        val activity = activity ?: return
        presenter.startPay(activity, goods.commodityId ?: return, goods.defaultPayType)
    }

    /** 首次返回时展示挽留弹窗，再次返回关闭页面 */
    override fun onBackPressed(): Boolean {
        val activity = activity
        val goods = goodsList.getOrNull(selectedPosition)
        // Example: with goods loaded and the activity alive, the first press builds and shows the
        // stay dialog and the second calls close(false). With no goods, or no activity, the first
        // press already closes.
        if (stayDialog == null && activity != null && goods != null) {
            stayDialog = DramaInnerBuyStayDialog(activity).apply {
                setOpenNowPrice(goods.unitPrice ?: "")
                onPayCallback = Runnable {
                    dismiss()
                    pay()
                }
                onLeaveCallback = Runnable { close(false) }
            }
            InnerBuyGoodsExpireTimeCallback(this).invoke(goods.timeliness ?: "")
            stayDialog?.show()
        } else {
            close(false)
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
        val itemBgCl by lazy(InnerBuyGoodsHolderItemBgCl(itemView))
        val goodsNameTv by lazy(InnerBuyGoodsHolderGoodsNameTv(itemView))
        val goodsPriceSignTv by lazy(InnerBuyGoodsHolderGoodsPriceSignTv(itemView))
        val goodsPriceTv by lazy(InnerBuyGoodsHolderGoodsPriceTv(itemView))
        val goodsOriginPriceTv by lazy(InnerBuyGoodsHolderGoodsOriginPriceTv(itemView))
        val goodsTagTv by lazy(InnerBuyGoodsHolderGoodsTagTv(itemView))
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
        val coverBgV by lazy(InnerBuyDramaHolderCoverBgV(itemView))
        val coverRiv by lazy(InnerBuyDramaHolderCoverRiv(itemView))
        val playCountTv: TextView by lazy(InnerBuyDramaHolderPlayCountTv(itemView))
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
