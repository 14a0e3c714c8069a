package unnamed

import com.syvetor.drama.web.DramaWebInterface
import wendu.dsbridge.CompletionHandler

/** Hands the watch history to the web page, at most a page of it. */
class DramaHistoryCallback(
    private val pageSize: Int,
    private val completionHandler: CompletionHandler<*>?
) : (List<DramaItem>) -> Unit {
    override fun invoke(history: List<DramaItem>) {
        DramaWebInterface.handleDramaHistory(pageSize, completionHandler, history)
    }
}
