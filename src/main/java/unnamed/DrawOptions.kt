/*
 * Holds mutable on/off display flags for a draw feed. Every flag starts false.
 */
package unnamed

data class DrawOptions(
    var enableRefresh: Boolean = false,
    var hideFollow: Boolean = false,
    var hideChannelName: Boolean = false,
    var hideClose: Boolean = false,
    var showGuide: Boolean = false,
    var enableLoadMore: Boolean = false,
    var enableAutoPlay: Boolean = false,
    var enableSwipe: Boolean = false,
    var muteOnStart: Boolean = false,
    var showTitle: Boolean = false,
    var showTips: Boolean = false,
    var hideDivider: Boolean = false,
    var enableBottomBar: Boolean = false,
) {
    /**
     * Turns on refresh, guide, load-more and auto-play and leaves the other flags as they are.
     */
    fun enableDefaults() {
        enableRefresh = true
        showGuide = true
        enableLoadMore=true
        enableAutoPlay=true
    }


}
