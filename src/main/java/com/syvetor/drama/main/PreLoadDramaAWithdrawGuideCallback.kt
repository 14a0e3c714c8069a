/*
 * Hands the withdraw guide code straight to a new PreLoadDramaAActionHandler built for this
 * activity.
 */
package com.syvetor.drama.main

import android.app.Activity

class PreLoadDramaAWithdrawGuideCallback(private val activity: Activity) : (Int) -> Unit {

    override fun invoke(code: Int) {
        PreLoadDramaAActionHandler(activity).invoke(code)
    }
}
