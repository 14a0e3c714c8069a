/*
 * Implements the draw page controller with no behaviour of its own: every callback is empty, and
 * each page view is a bare FrameLayout built from the parent's context.
 */
package com.syvetor.drama.review

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import unnamed.DrawPageController

class DrawListener : DrawPageController {

    override fun onLoaded(params: Map<String, Any>) {
    }

    override fun onBind(pageContainer: View, preloadLinks: List<String>, pos: Int, materialId: Int, itemCallback: DrawPageController.ItemCallback, params: Map<String, Any>) {
    }

    override fun onRelease() {
    }

    override fun onEvent(params: Map<String, Any>) {
    }

    /**
     * Returns a new, empty frame on each call, without attaching it to the parent.
     */
    override fun createView(pageParentContainer: ViewGroup): View {
        return FrameLayout(pageParentContainer.context)
    }

    override fun onError(errorCode: Int, params: Map<String, Any>?) {
    }

    override fun onComplete(params: Map<String, Any>?) {
    }

}
