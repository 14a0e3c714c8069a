/*
 * Zero-argument function that looks up the cover_riv view inside the captured item view and
 * returns it typed as RoundImageView.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class DramaHolderCoverRivLambda constructor(val `$itemView`: View) :
        Lambda<RoundImageView>(0), Function0<RoundImageView> {
    /**
     * The result is typed as RoundImageView, the shared basis widget.
     */
    override fun invoke(): RoundImageView = `$itemView`.findViewById(R.id.cover_riv)


}
