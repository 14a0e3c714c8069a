package unnamed

import android.view.View
import android.view.ViewGroup

/** A page of the draw (full-screen video) feed: its own item pages and the feed's events. */
interface DrawPageController {
    fun onLoaded(params: Map<String, Any>)

    fun onBind(pageContainer: View, preloadLinks: List<String>, pos: Int, materialId: Int, itemCallback: ItemCallback, params: Map<String, Any>)

    fun onRelease()

    fun onEvent(params: Map<String, Any>)

    fun createView(pageParentContainer: ViewGroup): View

    fun onError(errorCode: Int, params: Map<String, Any>?)

    fun onComplete(params: Map<String, Any>?)

    fun createQuizView(parent: ViewGroup?): View? = null

    fun bindQuizData(
        view: View?, otherChoices: List<String>?, rightChoice: Int, answer: Int,
        reportResult: (Int) -> Unit, params: Map<String, Any>?
    ) {
    }

    fun onPageChange(position: Int, params: Map<String, Any>?) {}

    fun onRefreshFinish() {}

    fun onVideoPlay(params: Map<String, Any>?) {}

    fun onVideoContinue(params: Map<String, Any>?) {}

    fun onVideoCompletion(params: Map<String, Any>?) {}

    /** Moves the feed that holds the page. */
    interface PageNavigation {
        fun pause()
        fun resume()
        fun nextPage()
        fun previousPage()
    }

    /** Handed to [onBind] for the item shown. */
    interface ItemCallback
}
