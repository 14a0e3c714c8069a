package com.syvetor.drama.play

import unnamed.ProgressRedpackBean

class ProgressRedpackLoadAction(private val activity: DramaPlayActivity, private val progressRedpackBean: ProgressRedpackBean) : (((String) -> Unit) -> Unit) {
    override fun invoke(m: (String) -> Unit) {
        activity.showLoadingWithAni()
        activity.presenter.watchRedEnvelopeAd(progressRedpackBean.redpackId, -2, HideLoadingAction(activity), WatchVideoCallback(activity, m))
    }
}
