package com.syvetor.drama.datacenter

import io.reactivex.ObservableEmitter
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.BigDecimalUtils
import unnamed.StringDecoder
import unnamed.ThreadHelper
import unnamed.UserInfo4

class DataCenter {
    private var filterKeyword: String? = null
    private var retryCount: Int = 0

    // 缓存的数据
    private var episodes: List<UserInfo4.WithdrawInfo>? = null
    private var balanceInfo: UserInfo4.ConfigInfo? = null
    private var cachedCount: Int? = null
    private var listMode: Int = 0


    private val loading = AtomicBoolean()
    private val booleanCallbacks = CopyOnWriteArrayList<(Boolean) -> Unit>()

    companion object {
        const val UNSET_VALUE: Long = Long.MIN_VALUE

        private val sharedInstance: DataCenter
            get() = getDataCenterHolder().value as DataCenter

        fun getInstance(): DataCenter = sharedInstance
    }

    // 请求结果在主线程中交给 emitter
    private fun emitAllDramaList(timeout: Long, emitter: ObservableEmitter<Boolean>) {
        requestIndexNeedConfig(timeout) { result ->
            ThreadHelper.post { emitter.onNext(result) }
        }
    }

    private fun resolvePrice(
        balanceInfo: UserInfo4.BalanceInfo, keyword: String): String {
        var price = keyword
        filterKeyword?.let { key ->
            if (key.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ||
                key.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                balanceInfo.userWithdrawInfo?.configId?.let { id ->
                    val idInt = id
                    val idLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + id
                    val customIdLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + keyword
                    balanceInfo.withdrawBalanceRatioConfigs?.forEach { redpackRateReverse ->
                        if (redpackRateReverse != null && redpackRateReverse.configId == idInt) {
                            val ratioConfig = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + redpackRateReverse
                            // 用户的返现比例未设置（Double.MIN_VALUE）时使用配置中的返现比例
                            val cashbackRatio = if (balanceInfo.userWithdrawInfo.cashbackRatio != Double.MIN_VALUE)
                                BigDecimal(balanceInfo.userWithdrawInfo.cashbackRatio)
                                    .multiply(BigDecimal(0.01))
                            else
                                BigDecimal(redpackRateReverse.cashbackRate)
                                    .multiply(BigDecimal(0.01))
                            val withdraw = BigDecimal(redpackRateReverse.withdrawRatio)
                                .multiply(BigDecimal(0.01))

                            val cashbackRatioLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cashbackRatio
                            val withdrawLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + withdraw

                            // 价格不低于配置的下限
                            this.balanceInfo?.let { config ->
                                val minPrice = BigDecimalUtils.divideStringsDefault(config.minEcpm, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                if (!BigDecimalUtils.isGreater(keyword, minPrice)) {
                                    price = minPrice
                                }
                            }
                            val finalPriceLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + price
                            var cashbackPrice = BigDecimal(price).multiply(cashbackRatio).setScale(4,
                                RoundingMode.HALF_UP).toString()
                            val priceLog1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cashbackPrice
                            // 返现后的价格不高于配置的上限
                            val config = this.balanceInfo
                            if (config != null && BigDecimalUtils.isGreater(cashbackPrice, config.maxEcpm)) {
                                cashbackPrice = config.maxEcpm
                            }
                            val cappedPriceLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cashbackPrice
                            val withdrawPrice = BigDecimal(cashbackPrice).divide(withdraw, 4,
                                RoundingMode.HALF_UP).toString()
                            val withdrawPriceLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + withdrawPrice
                            return BigDecimalUtils.formatNumberString(withdrawPrice)
                        }
                    }
                }
            } else if (containsWithdrawTag(filterKeyword)) {
                val keywordLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + filterKeyword
                val customPriceLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + keyword
                val redpackRatio = BigDecimal(balanceInfo.redpackRatio).multiply(BigDecimal(0.01))
                val redpackRatioLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + redpackRatio
                var redpackPrice = BigDecimal(keyword).multiply(redpackRatio).setScale(4,
                    RoundingMode.HALF_UP).toString()
                val priceLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + redpackPrice

                // 按已看广告次数取第一个满足条件的红包反向比例
                balanceInfo.adTimesRedpackRateReverses?.firstOrNull { (balanceInfo.adTimes + 1) >= it.adTimes }?.let { info ->
                    val redpackRateReverse = BigDecimal(info.redpackRate)
                    val redpackRateReverseLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + redpackRateReverse
                    val reversedPrice = BigDecimal(redpackPrice).multiply(redpackRateReverse).setScale(4,
                        RoundingMode.HALF_UP).toString()
                    val priceLog1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + reversedPrice
                    redpackPrice = BigDecimalUtils.multiplyToDecimal(reversedPrice, StringDecoder.decode(byteArrayOf(), byteArrayOf())).toString()
                    val priceLog2 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + redpackPrice
                    val priceLog3 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + redpackPrice
                }
                return BigDecimalUtils.formatNumberString(redpackPrice)
            }
        }
        return BigDecimalUtils.formatNumberString(price)
    }
}
