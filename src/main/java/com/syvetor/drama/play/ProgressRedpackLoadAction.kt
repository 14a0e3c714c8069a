/*
 * Takes a callback that accepts a source id, shows the animated loading and asks the presenter to
 * watch the red-envelope ad for this reward's activity id. Loading is hidden through
 * HideLoadingAction, and the result is routed through WatchVideoCallback.
 */
package com.syvetor.drama.play

import unnamed.ActivityRewardInfo

class ProgressRedpackLoadAction(private val activity: DramaPlayActivity, private val progressRedpackBean: ActivityRewardInfo) : (((String) -> Unit) -> Unit) {
    override fun invoke(m: (String) -> Unit) {
        activity.showLoadingWithAni()
        activity.presenter.watchRedEnvelopeAd(progressRedpackBean.activityId, -2, HideLoadingAction(activity), WatchVideoCallback(activity, m))
    }
}
