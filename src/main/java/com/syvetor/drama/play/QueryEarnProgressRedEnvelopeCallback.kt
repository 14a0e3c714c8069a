/*
 * Passes one red-envelope bean from a queried RedpackConfig on to the host.
 */
package com.syvetor.drama.play

import unnamed.RedpackConfig

/**
 * 查询活跃奖励的回调：有进度红包时优先应用进度红包，否则应用雷达红包
 */
internal class QueryEarnProgressRedEnvelopeCallback(private val presenter: DramaPlayPresenter) :
    (RedpackConfig?) -> Unit {
    override fun invoke(redpackConfig: RedpackConfig?) {
        // A null config, a null host, or a config with both beans null leaves the host untouched.
        // When both beans are set, only the progress bean is applied.
        redpackConfig?.apply {
            if (progressRedpack != null) presenter.host?.applyProgressRedpackBean(progressRedpack)
            else if (radarRedpack != null) presenter.host?.applyRadarRedpackBean(radarRedpack)
        }
    }
}
