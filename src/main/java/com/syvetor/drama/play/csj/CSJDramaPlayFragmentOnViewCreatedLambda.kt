/*
 * Gives the arrow icon and the top episode label the same top margin, chosen from the tip flag and
 * the play status.
 */
package com.syvetor.drama.play.csj

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import unnamed.StringDecoder

internal class CSJDramaPlayFragmentOnViewCreatedLambda(
    private val fragment: CSJDramaPlayFragment
) : Function2<Boolean, Int, Unit> {
    public override fun invoke(showTip: Boolean, playStatus: Int): Unit {
                var top: Int = fragment.dp16
                // Only showTip = true together with playStatus = 2 gives dp62; for example, true
                // with status 1 keeps dp16.
                if (showTip && playStatus == 2) top = fragment.dp62
                fragment.ivArrow?.let { view: ImageView ->
                    view.post {
                        // Missing params throw a NullPointerException, and the cast below also
                        // requires FrameLayout.LayoutParams.
                        val st = view.layoutParams ?: throw NullPointerException(
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            )
                        )
                        (st as FrameLayout.LayoutParams).topMargin = top
                        // Needed because editing the params object in place does not trigger a new
                        // layout.
                        view.requestLayout()
                    }
                }
                fragment.topDramaEpisode?.let { view: TextView ->
                    view.post {
                        val st =
                            view.layoutParams ?: throw NullPointerException(
                                StringDecoder.decode(
                                    byteArrayOf(),
                                    byteArrayOf()
                                )
                            )
                        (st as FrameLayout.LayoutParams).topMargin = top
                        view.requestLayout()
                    }
                }
    }
}
