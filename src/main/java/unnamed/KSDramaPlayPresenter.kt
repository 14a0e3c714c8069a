/*
 * Implements Lifecycle2 with empty pause, resume and destroy, so lifecycle calls on it change
 * nothing.
 */
package unnamed

/**
 * 快手短剧播放页 presenter（播放由快手内容页自行完成）
 */
class KSDramaPlayPresenter : Lifecycle2 {

    override fun pause() {
    }

    override fun resume() {
    }

    override fun destroy() {
    }
}
