/*
 * Returns the view with id cover_bg_v found inside the given item view, each time it is invoked.
 */
package com.syvetor.drama.view

import android.view.View
import com.syvetor.drama.R

internal class CoverBgViewLookup(
    private val itemView: View
) : Function0<View> {
    override fun invoke(): View {
        return itemView.findViewById(R.id.cover_bg_v)
    }
}
