/*
 * Runs as the red-pocket answer for status code 1005 and acts on both flag values. A true flag
 * fetches one item, starts CPOnSPage with the app channel, and schedules an event plus
 * TabSwitchUtil's switch-ad preload for 30000 ms later. A false flag schedules the same event and
 * preload after only 3000 ms.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.TabSwitchUtil
import unnamed.ActivityEventHelper
import unnamed.AppConfig2
import unnamed.StringDecoder
import unnamed.ThreadHelper

class PreLoadDramaAStep4(private val activity: Activity) : (Boolean, Int) -> Unit {
    override fun invoke(isShowTips: Boolean, status: Int) {

        if (isShowTips) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Appends AppConfig2.channel to a decoded prefix to build tabLabel.
            val tabLabel = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AppConfig2.channel

            ACompareLoadCenter.getInstance().fetchSingle(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
            // CPOnSPage is started immediately, before the delayed task, so the page opens about
            // 30 seconds ahead of the ad preload.
            CPOnSPage.start(activity, AppConfig2.channel)
            // The Runnable captures the activity and runs later; by then the activity may already
            // be finishing.
            ThreadHelper.enqueueDelayed(object : Runnable {
                override fun run() {
                    ActivityEventHelper.onEvent(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    TabSwitchUtil.getInstance().preLoadSwitchAd(activity)
                }
            }, 30000L)
        } else {
            // With no tips shown, the same event and preload run after a 3000 ms delay, one tenth
            // of the other branch's delay.
            ThreadHelper.enqueueDelayed(object : Runnable {
                override fun run() {
                    ActivityEventHelper.onEvent(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    TabSwitchUtil.getInstance().preLoadSwitchAd(activity)
                }
            }, 3000L)
        }
    }
}
