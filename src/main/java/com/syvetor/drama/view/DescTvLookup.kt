/*
 * Returns the TextView with id desc_tv from the item view, searching the view tree again on each
 * invoke.
 */
package com.syvetor.drama.view

import android.view.View
import android.widget.TextView
import com.syvetor.drama.R

internal class DescTvLookup(
    private val itemView: View
) : Function0<TextView> {
    override fun invoke(): TextView {
        return itemView.findViewById(R.id.desc_tv)
    }
}
