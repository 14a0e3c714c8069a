/*
 * Bridges a drama detail screen to the data and component layers. requestDramaDetail fetches an
 * item through DataCenter and passes it to the held callback, and createDramaDetail asks the drama
 * service to build a detail widget for an item. The callback is nullable and read at each use, so
 * results are dropped while it is null. The three spacing values are converted from dimension
 * resources to dp once, when the presenter is constructed.
 */
package com.syvetor.drama.play.csj

import android.content.Context
import com.blankj.utilcode.util.SizeUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import unnamed.DimenUtil
import unnamed.DownloadLogWriter
import unnamed.DramaDetailCallback
import unnamed.DramaItem
import unnamed.Lifecycle2
import unnamed.StringDecoder

class CSJDramaPlayPresenter(
    var detailCallback: DramaDetailCallback?,
) : Lifecycle2 {

    /**
     * 请求剧情详情
     */
    fun requestDramaDetail(id: String) {
        DataCenter.getInstance()
            .requestDramaDetail(id) { dramaItem ->
                DownloadLogWriter.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                DownloadLogWriter.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${detailCallback == null}")
                detailCallback?.requestDramaDetailResult(dramaItem)
            }
    }

    private val smallSpacing = SizeUtils.px2dp(DimenUtil.getDimension(R.dimen.gz_dp_10))
    private val mediumSpacing = SizeUtils.px2dp(DimenUtil.getDimension(R.dimen.gz_dp_20))
    private val largeSpacing = SizeUtils.px2dp(DimenUtil.getDimension(R.dimen.gz_dp_62))

    fun createDramaDetail(context: Context, dramaItem: DramaItem) {
        // The bottom spacing is chosen inside the asynchronous flag callback. Only a true flag
        // together with a page value of 2 selects largeSpacing; any other combination selects
        // mediumSpacing.
        DataCenter.getInstance().isLotteryAndLevelWithdrawVersion { isLotteryAndLevelWithdraw, toWhichFuLiPage ->
            val isWithdrawClick = isLotteryAndLevelWithdraw && toWhichFuLiPage == 2
            ComponentManager.getInstance()
                .getDramaService()
                .createDramaDetailWidget(
                    context,
                    dramaItem.gzdpDrama,
                    smallSpacing,
                    if (isWithdrawClick) largeSpacing else mediumSpacing,
                    null,
                    detailCallback?.requestDramaDetailOnIGZDPDramaListener(dramaItem),
                    {
                        // The built widget comes back through this lambda rather than as a return
                        // value.
                        detailCallback?.requestDramaDetailResultDpWidget(it)
                    },
                )
        }
    }

    override fun pause() {
    }

    override fun resume() {
    }

    override fun destroy() {
    }

}
