/*
 * Base class for callbacks from the drama detail player. Every method has an empty body or returns
 * false, so a subclass overrides only the events it needs. Because isNeedBlock returns false and
 * showAdIfNeeded never calls its callback, nothing is blocked or rewarded unless a subclass does
 * it. Most events carry an optional map of parameters keyed by string.
 */
package unnamed

/**
 * 短剧详情播放回调
 */
abstract class DramaDetailListener {

    interface ShowAdCallback {
        fun onDramaRewardArrived()
    }

    /**
     * Adds nothing to ShowAdCallback, so any RewardCallback can be passed wherever a
     * ShowAdCallback is expected.
     */
    interface RewardCallback : ShowAdCallback

    open fun showAdIfNeeded(drama: DramaInfo?, callback: ShowAdCallback?, params: Map<String, Any>?) {}

    open fun isNeedBlock(drama: DramaInfo?, index: Int, params: Map<String, Any>?): Boolean = false

    open fun onDPPageChange(index: Int, params: Map<String, Any>?) {}

    open fun onDPClose() {}

    open fun onDPSeekTo(position: Int, time: Long) {}

    open fun onDPRequestStart(params: Map<String, Any>?) {}

    open fun onDPRequestSuccess(list: List<Map<String, Any>>?) {}

    open fun onDPRequestFail(code: Int, msg: String?, params: Map<String, Any>?) {}

    open fun onDPVideoOver(params: Map<String, Any>?) {}

    open fun onDPVideoPlay(params: Map<String, Any>?) {}

    open fun onDPVideoPause(params: Map<String, Any>?) {}

    open fun onDPVideoContinue(params: Map<String, Any>?) {}

    open fun onDPVideoCompletion(params: Map<String, Any>?) {}
}
