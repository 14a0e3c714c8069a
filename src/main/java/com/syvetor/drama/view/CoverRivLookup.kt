/*
 * Returns the RoundImageView with id cover_riv from the item view; the view tree is searched again
 * on every invoke.
 */
package com.syvetor.drama.view

import android.view.View
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R

internal class CoverRivLookup(
    private val itemView: View
) : Function0<RoundImageView> {
    override fun invoke(): RoundImageView {
        return itemView.findViewById(R.id.cover_riv)
    }
}
