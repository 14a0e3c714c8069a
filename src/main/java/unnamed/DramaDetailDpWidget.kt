/*
 * Control surface of the drama detail player: seeking, refreshing, scrolling, back handling,
 * teardown, episode index and its fragment, which may be null.
 */
package unnamed

import androidx.fragment.app.Fragment

/**
 * 短剧详情播放组件
 */
interface DramaDetailDpWidget {
    fun seekTo(position: Int, time: Long)
    fun backRefresh()
    fun scrollToTop()
    fun canBackPress(): Boolean
    fun destroy()
    fun refresh()
    fun setCurrentDramaIndex(index: Int)
    fun getCurrentDramaIndex(): Int
    fun getFragment(): Fragment?
}
