/*
 * Builds the app's web page URLs from a host and decoded path strings, and opens them in a routed
 * page through ARouter. Each URL field is computed once, when the object is first used: some start
 * from the release or debug host picked by selectHost(), others from DeviceInfoHelper's web host
 * for the application context. The withdraw entry point first asks OperateModeUtil for the mode,
 * then DataCenter for the withdraw status, balance and withdraw info, and either routes to a page
 * or reports a result to DramaCommonWebView's float window. The other methods return the cached
 * paths or add a suffix and the component provider's URL parameters.
 */
package com.syvetor.drama.constant

import android.app.Activity
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.web.DramaCommonWebView
import org.json.JSONObject
import unnamed.AnalyticsTracker3
import unnamed.AppContextHolder
import unnamed.BigDecimalUtils
import unnamed.DeviceInfoHelper
import unnamed.DownloadConstants
import unnamed.StringDecoder

object DramaRouterPath {

    /**
     * Returns the object itself, so callers can use an instance-style accessor.
     */
    val instance: DramaRouterPath
        get() = this

    /**
     * The release and debug hosts must stay declared above every field that calls selectHost().
     * Kotlin initializes object properties in source order, so a host declared lower would still
     * be null when rootPath is built.
     */
    private val releaseHost = StringDecoder.decode(byteArrayOf(), byteArrayOf())


    private val debugHost = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * The host is chosen once, at object initialization. A later change in the Android ID check
     * does not change this value.
     */
    private val rootPath =
        selectHost() + StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Paths of this form take the web host from the application context at first access, so a web
     * host that changes afterwards is not picked up.
     */
    private val loginPath =
        DeviceInfoHelper.getWebHost(AppContextHolder.get()) + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

    private val cashPath =
        DeviceInfoHelper.getWebHost(AppContextHolder.get()) + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )


    private val promptPath =
        DeviceInfoHelper.getWebHost(AppContextHolder.get()) + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

    private val vipPath =
        DeviceInfoHelper.getWebHost(AppContextHolder.get()) + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

    private val cashRecordPath =
        DeviceInfoHelper.getWebHost(AppContextHolder.get()) + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

    /**
     * Wallet and guide paths use the host from selectHost() rather than the web host, and end with
     * DownloadConstants.PATH_SEGMENT. The URL parameters are added later, when the page is opened.
     */
    private val walletPath =
        selectHost() + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + DownloadConstants.PATH_SEGMENT

    private val mainPath =
        DeviceInfoHelper.getWebHost(AppContextHolder.get()) + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

    private val guidePath =
        selectHost() + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + DownloadConstants.PATH_SEGMENT

    private val dramaPath =
        DeviceInfoHelper.getWebHost(AppContextHolder.get()) + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

    private val gamePath =
        DeviceInfoHelper.getWebHost(AppContextHolder.get()) + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

    private val helpPath =
        DeviceInfoHelper.getWebHost(AppContextHolder.get()) + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )


    // Debug host when the Android ID is blank, otherwise the release host
    private fun selectHost(): String {
        return if (DeviceInfoHelper.isAndroidIdBlank()) debugHost else releaseHost
    }

    /**
     * The string is decoded again on every call instead of being kept in a field.
     */
    fun getSensorsTrackPath(): String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    fun getLoginPath(): String {
        return loginPath
    }

    fun getVipPath(): String {
        return vipPath
    }

    /**
     * The outcome depends on two asynchronous lookups, so navigation or reporting happens in their
     * callbacks. If getOperateMode gives 5, the cash page opens at once. Otherwise the withdraw
     * status decides: a null status opens the drama page, a guide tag opens the login page, and a
     * withdraw tag reports to the float window. Any other status does nothing.
     */
    fun jumpToWithdrawPage(activity: Activity?, showGuide: Boolean) {
        OperateModeUtil.getInstance().getOperateMode {
            if (it == 5) {
                // Mode 5 is the only branch that calls trackActivityStart before navigating.
                AnalyticsTracker3.trackActivityStart()
                ARouter.getInstance()
                    .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ), getCashPath() + StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                    )
                    .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                    .navigation()
                // Returning here skips the DataCenter lookup entirely for mode 5.
                return@getOperateMode
            }
            DataCenter.getInstance().getLotteryAndLevelWithdrawStatus {
                if (it != null) {
                    // The guide tag is checked before the withdraw tag, so a status that holds
                    // both opens the login page.
                    if (DataCenter.getInstance().containsGuideTag(it)) {
                        ARouter.getInstance()
                            .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            .withString(
                                StringDecoder.decode(
                                    byteArrayOf(),
                                    byteArrayOf()
                                ), getLoginPath()
                            )
                            .withBoolean(
                                StringDecoder.decode(
                                    byteArrayOf(),
                                    byteArrayOf()
                                ), true
                            )
                            .navigation()
                        return@getLotteryAndLevelWithdrawStatus
                    }
                    if (DataCenter.getInstance().containsWithdrawTag(it)) {
                        // With no activity there is nothing to report to, so the withdraw-tag case
                        // ends silently.
                        if (activity == null) return@getLotteryAndLevelWithdrawStatus
                        if (showGuide) {
                            DataCenter.getInstance()
                                .fetchWithdrawInfo {
                                    // A null withdraw info reports false without loading the
                                    // balance.
                                    if (it == null) {
                                        DramaCommonWebView.getFloatWindow().reportEvent(
                                            activity,
                                            JSONObject().apply {
                                                put(
                                                    StringDecoder.decode(
                                                        byteArrayOf(),
                                                        byteArrayOf()
                                                    ),
                                                    false
                                                )
                                            }
                                        )
                                    } else {
                                        // The balance is loaded only once withdraw info exists.
                                        // True is reported when BigDecimalUtils.isGreater(amount,
                                        // showBalance) returns false, and false when it returns
                                        // true. So if isGreater treats amount 10 against
                                        // showBalance 8 as greater, the report is false.
                                        DataCenter.getInstance()
                                            .loadBalanceInfo { balanceInfo ->
                                                if (!BigDecimalUtils.isGreater(
                                                        it.amount,
                                                        balanceInfo.showBalance
                                                    )
                                                ) {
                                                    DramaCommonWebView.getFloatWindow().reportEvent(
                                                        activity,
                                                        JSONObject().apply {
                                                            put(
                                                                StringDecoder.decode(
                                                                    byteArrayOf(),
                                                                    byteArrayOf()
                                                                ),
                                                                true
                                                            )
                                                        }
                                                    )
                                                } else {
                                                    DramaCommonWebView.getFloatWindow().reportEvent(
                                                        activity,
                                                        JSONObject().apply {
                                                            put(
                                                                StringDecoder.decode(
                                                                    byteArrayOf(),
                                                                    byteArrayOf()
                                                                ),
                                                                false
                                                            )
                                                        }
                                                    )
                                                }
                                            }
                                    }
                                }
                        } else {
                            // When showGuide is false, the withdraw-tag case reports a null
                            // payload and makes no DataCenter calls.
                            DramaCommonWebView.getFloatWindow().reportEvent(activity, null)
                        }
                        return@getLotteryAndLevelWithdrawStatus
                    }
                    // A status with neither tag ends here without navigating.
                    return@getLotteryAndLevelWithdrawStatus
                }
                // Reached only when the status is null.
                ARouter.getInstance()
                    .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ), getDramaPath()
                    )
                    .withBoolean(
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ), true
                    )
                    .navigation()
            }
        }
    }

    /**
     * An empty params string gives mainPath unchanged. A non-empty one, for example "a=1", gives
     * mainPath, then a decoded separator, then "a=1".
     */
    fun openPageWithParam(params: String) {
        val url: String = if (!TextUtils.isEmpty(params))
            mainPath + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + params
        else mainPath
        // The routed page gets the URL under one decoded key and true under another.
        ARouter.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), url)
            .withBoolean(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), true
            )
            .navigation()

    }

    fun getWalletPath(): String {
        return walletPath
    }

    fun getPromptPath(): String {
        return promptPath
    }

    /**
     * The URL parameters are fetched from the component provider on each call, so the result
     * always carries the provider's current parameters. The prefix, by contrast, is fixed at
     * initialization.
     */
    fun buildUserUrl(): String {
        return rootPath + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + DownloadConstants.PATH_SEGMENT + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + ComponentManager.getInstance().getComponentProvider().getUrlParams()
    }

    fun getCashPath(): String {
        return cashPath
    }

    fun getMainPath(): String {
        return mainPath
    }

    fun getCashRecordPath(): String {
        return cashRecordPath
    }

    fun getHelpPath(): String {
        return helpPath
    }

    fun getReleaseHost(): String {
        return releaseHost
    }

    /**
     * The param is added after the decoded separator without checking it, so an empty param still
     * leaves the separator at the end.
     */
    fun buildVipPath(param: String): String {
        return vipPath + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + param
    }

    fun getRootPath(): String {
        return rootPath
    }

    /**
     * Passing false means a user with a withdraw tag gets the null float-window report and no
     * balance comparison.
     */
    fun jumpToWithdrawPageWithoutGuide(activity: Activity?) =
        jumpToWithdrawPage(activity, false)

    fun getGuidePath(): String {
        return guidePath
    }

    fun getDramaPath(): String {
        return dramaPath
    }

    fun getDebugHost(): String {
        return debugHost
    }

    fun getGamePath(): String {
        return gamePath
    }

    /**
     * The URL goes to the callback, not the return value, because the mode arrives asynchronously.
     * Mode 4 gives the help path, mode 5 the cash path, and any other value the cash record path.
     */
    fun fetchFuLiUrl(callback: (String) -> Unit) {
        OperateModeUtil.getInstance().getOperateMode { operateMode ->
            when (operateMode) {
                4 -> callback(getHelpPath())
                5 -> callback(getCashPath())
                else -> {
                    callback(getCashRecordPath())
                }
            }
        }

    }

    /**
     * Navigation starts from the activity before finish() is called, so the activity is still
     * valid as the navigation context.
     */
    fun finishToMain(activity: Activity) {
        ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).navigation(activity)
        activity.finish()
    }

    /**
     * Unlike openPageWithParam, this passes two booleans under different decoded keys, false then
     * true. The guide URL gets the provider's URL parameters at call time.
     */
    fun openGuidePage() {
        ARouter.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withString(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                guidePath + StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + ComponentManager.getInstance().getComponentProvider().getUrlParams()
            )
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
            .navigation()
    }

    /**
     * Same route and flags as openGuidePage, but built on walletPath.
     */
    fun openWalletPage() {
        ARouter.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withString(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                walletPath + StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + ComponentManager.getInstance().getComponentProvider().getUrlParams()
            )
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
            .navigation()
    }


}
