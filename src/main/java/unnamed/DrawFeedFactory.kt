/*
 * Builds the SDK's draw feed widget with fixed display settings and returns it wrapped in a
 * DrawHolder. The listener passes each page, refresh, video and quiz callback on to the given
 * DrawPageController. The page-change callback also keeps the holder's pageIndex current, and the
 * holder's nextPage and previousPage move relative to that index.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import unnamed.AppUtils2 as AppUtils
import androidx.fragment.app.Fragment
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.IDPAdListener
import com.bytedance.sdk.dp.IDPDrawListener
import com.bytedance.sdk.dp.IDPQuizHandler
import com.bytedance.sdk.dp.IDPWidget

class DrawFeedFactory {

    fun createDrawHolder(
        enableRefresh: Boolean = true,
        progressBarStyle: Int = 2,
        pageController: DrawPageController
    ): DrawHolder {
        // The holder is created before the widget so the listener below can capture it and write
        // pageIndex into it.
        val holder: DrawHolder =DrawHolder()
        // Only refresh and progress bar style come from the arguments; every other option is fixed
        // here, and hideClose gets no click listener.
        val draw = DPSdk.factory().createDraw(
            DPWidgetDrawParams.obtain()
                .enableRefresh(enableRefresh)
                .progressBarStyle(progressBarStyle)
                .drawContentType(1)
                .drawChannelType(1)
                .showGuide(false)
                .hideFollow(true)
                .hideChannelName(true)
                .hideClose(true, null)
                .listener(object : IDPDrawListener() {
                    override fun onCreateQuizView(parent: ViewGroup?): View {
                        // The controller may return null, and this callback must return a View, so
                        // an empty FrameLayout on the application context stands in.
                        val view = pageController.createQuizView(parent)
                        if (view != null) return view
                        return FrameLayout(AppUtils.getApplication())
                    }

                    override fun onDPPageChange(position: Int, map: Map<String, Any>?) {
                        super.onDPPageChange(position, map)
                        pageController.onPageChange(position, map)
                        // pageIndex stays -1 until the first page change, so nextPage before that
                        // asks for page 0 and previousPage for page -2.
                        holder.pageIndex = position

                    }

                    override fun onDPRefreshFinish() {
                        super.onDPRefreshFinish()
                        pageController.onRefreshFinish()
                    }

                    override fun onDPVideoCompletion(map: Map<String, Any>?) {
                        super.onDPVideoCompletion(map)
                        pageController.onVideoCompletion(map)
                    }

                    override fun onDPVideoContinue(map: Map<String, Any>?) {
                        super.onDPVideoContinue(map)
                        pageController.onVideoContinue(map)
                    }

                    override fun onDPVideoPlay(map: Map<String, Any>?) {
                        super.onDPVideoPlay(map)
                        pageController.onVideoPlay(map)
                    }

                    override fun onQuizBindData(
                        view: View?, otherChoices: List<String>?, rightChoice: Int,
                        answer: Int, handler: IDPQuizHandler?, map: Map<String, Any>?
                    ) {
                        // The SDK quiz handler is wrapped in a lambda, so the controller reports
                        // an Int result without seeing the handler type; a null handler drops the
                        // result.
                        pageController.bindQuizData(
                            view, otherChoices, rightChoice,
                            answer, { reportQuizResult(handler, it) }, map
                        )
                    }

                    private fun reportQuizResult(handler: IDPQuizHandler?, result: Int) {
                        handler?.reportResult(result)
                    }
                })
                .adListener(object : IDPAdListener() {

                })
        )
        // createDraw's result is treated as nullable, so widget and fragment can both be null and
        // callers must check.
        holder.widget =draw
        holder.fragment =draw?.fragment
        return holder
    }

    class DrawHolder : DrawPageController.PageNavigation {
        var widget: IDPWidget? = null
        var fragment: Fragment? = null
        var pageIndex = -1

        @Override
        override fun pause() {
        }

        @Override
        override fun resume() {

        }

        @Override
        override fun nextPage() {
            try {
                // Any exception from setCurrentPage is caught and dropped, so a failed move does
                // not reach the caller.
                widget?.setCurrentPage(pageIndex + 1)
            } catch (ie: Exception) {
            }
        }

        @Override
        override fun previousPage() {
            try {
                // pageIndex is not changed here; it only updates when the widget reports a page
                // change.
                widget?.setCurrentPage(pageIndex - 1)
            } catch (ie: Exception) {
            }
        }
    }
}
