/*
 * Once the ad config arrives, decides whether the ad held by dramaA is shown and holds the outcome
 * back until the presenter's timeout window has passed. The ad's eCPM is compared with the
 * config's minimum. The result goes to showAdCallback: true right before dramaA.show, or false
 * when no ad is shown. It is sent either at once or posted after the remaining time.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.blankj.utilcode.util.TimeUtils
import unnamed.AdManager2
import unnamed.StringDecoder
import unnamed.ThreadHelper
import unnamed.UserInfo4

class NewUserInnerAdCallback(private val dramaA: AdManager2,
                             private val presenter: DramaMainPresenter,
                             private val showAdCallback: ((Boolean) -> Unit)?,
                             private val activity: Activity) : (UserInfo4.FastAdConfig?) -> Unit {

    override fun invoke(adConfigBean: UserInfo4.FastAdConfig?) {
        // A null config or a null minimum becomes 0.0, so any eCPM of zero or more passes the
        // check below.
        val firstAdMinEcpm: Double = adConfigBean?.firstAdMinEcpm ?: 0.0
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaA.getAdInfo().getEcpm() +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + firstAdMinEcpm
        val currentTimeMillis = System.currentTimeMillis()
        // 距离超时还剩的毫秒数
        val remainingMillis = presenter.timeoutMillis - (System.currentTimeMillis() - presenter.startTime)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                TimeUtils.millis2String(presenter.startTime) + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                TimeUtils.millis2String(currentTimeMillis) + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                remainingMillis + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // An eCPM equal to the minimum counts as meeting it.
        if (dramaA.getAdInfo().getEcpm() >= firstAdMinEcpm) {
            if (remainingMillis > 0) {
                ThreadHelper.postDelayed(Runnable {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaA.getAdRequest().title
                    showAdCallback?.invoke(true)
                    dramaA.show(activity)
                }, remainingMillis)
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaA.getAdRequest().title
                showAdCallback?.invoke(true)
                dramaA.show(activity)
            }
        } else if (remainingMillis > 0) {
            ThreadHelper.postDelayed(Runnable {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                showAdCallback?.invoke(false)
            }, remainingMillis)
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            showAdCallback?.invoke(false)
        }
    }
}
