/*
 * Receives carousel dramas with a center position, member goods lists, and an order result with
 * optional value.
 */
package unnamed

interface CarouselCallback {
    /**
     * 轮播剧数据回调
     */
    fun carouselDramasCallback(dramaItemList: List<DramaItem>, centerPosition: Int)

    fun goodsListCallback(goodsList: List<UserInfo4.MemberInfo.MemberGoods>)

    fun orderWithCommodityCallback(success: Boolean, value: String?)
}
