/*
 * A callback that gives the presenter's unlock ad key to the string function passed in.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Lambda

class ApplyRadarRedpackBean1(@JvmField val activity: DramaPlayActivity) :
    Lambda<Unit>(1), Function1<(String) -> Unit, Unit> {

    override fun invoke(callback: (String) -> Unit) {
        // The cast throws ClassCastException if the presenter is not a DramaPlayPresenter.
        callback((activity.presenter as DramaPlayPresenter).getUnlockAdKey())
    }
}
