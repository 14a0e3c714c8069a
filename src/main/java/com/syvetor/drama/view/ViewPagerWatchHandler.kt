/*
 * On true shows the drama through the view; on false sends the user on to goToWatch.
 */
package com.syvetor.drama.view

internal class ViewPagerWatchHandler(
    private val outer: NewUserTipView
) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        if (p1) {
            NewUserTipView.showDramaFromView(outer)
        } else {
            outer.goToWatch()
        }
    }
}
