/*
 * Exposes an SDK IDPWidget through the DramaDetailDpWidget interface returned by
 * DramaLoader.createDramaDetailWidget, forwarding each call to the widget.
 */
package com.hh.pangle.loader

import androidx.fragment.app.Fragment
import com.bytedance.sdk.dp.IDPWidget
import unnamed.DramaDetailDpWidget

/**
 * Wrapper around the SDK's IDPWidget that provides a type-safe interface
 * using the Drama domain abstraction (DramaDetailDpWidget).
 */
class DramaWidgetWrapper(
    private val widget: IDPWidget
) : DramaDetailDpWidget {
    override fun seekTo(position: Int, time: Long) {
        // Only time reaches the widget, and position is accepted by the interface but not
        // forwarded.
        widget.seekTo(time)
    }

    override fun backRefresh() {
        widget.backRefresh()
    }

    override fun scrollToTop() {
        widget.scrollToTop()
    }

    override fun canBackPress(): Boolean = widget.canBackPress()

    override fun destroy() = widget.destroy()

    override fun refresh() = widget.refresh()

    override fun setCurrentDramaIndex(index: Int) {
        widget.setCurrentDramaIndex(index)
    }

    override fun getCurrentDramaIndex(): Int {
        return widget.getCurrentDramaIndex()
    }

    /**
     * Returns the SDK widget's own Fragment for the caller to host.
     */
    override fun getFragment(): Fragment =  widget.getFragment()
}
