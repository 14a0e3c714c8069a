/*
 * Acts on the red pocket check's result by choosing what to start for the given code. When
 * shouldPreload accepts the code, only a new user gets a loading call. Otherwise, codes that pass
 * the isCode5, 9, 11, 12, 6 or 8 checks and codes that pass isCode7 lead to a delayed switch-ad
 * preload.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.TabSwitchUtil
import com.syvetor.drama.util.UserUtil
import unnamed.AppConfig2
import unnamed.DramaDataCenterHolder
import unnamed.StringDecoder
import unnamed.ThreadHelper

class PreLoadDramaARedPocketCallback(private val activity: Activity) : (Boolean, Int) -> Unit {

    override fun invoke(isNewUser: Boolean, code: Int) {
        // When this check is true, none of the code checks below run, and an existing user gets
        // nothing.
        if (DramaDataCenterHolder.instance.shouldPreload(code)) {
            if (isNewUser) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                DramaDataCenterHolder.instance.showLoading(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        } else {
            if (UserUtil.instance.isCode5(code) || UserUtil.instance.isCode9(code)
                || UserUtil.instance.isCode11(code) || UserUtil.instance.isCode12(code)
                || UserUtil.instance.isCode6(code) || UserUtil.instance.isCode8(code)) {
                // A new user gets the fetch, the page opened with the channel, and the preload
                // after 30000 ms. Others get only the preload, after 3000 ms.
                if (isNewUser) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AppConfig2.channel
                    ACompareLoadCenter.getInstance().fetchSingle(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
                    CPOnSPage.openPage(activity, AppConfig2.channel)
                    ThreadHelper.enqueueDelayed({
                        TabSwitchUtil.instance.preLoadSwitchAd(activity)
                    }, 30000L)
                } else {
                    ThreadHelper.enqueueDelayed({
                        TabSwitchUtil.instance.preLoadSwitchAd(activity)
                    }, 3000L)
                }
            } else if (UserUtil.instance.isCode7(code)) {
                ThreadHelper.enqueueDelayed({
                    TabSwitchUtil.instance.preLoadSwitchAd(activity)
                }, 3000L)
            }
        }
    }
}
