/*
 * Zero-argument function returning the cover_bg_v view found inside the captured item view.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import com.syvetor.drama.R
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class DramaHolderCoverBgVLambda constructor(val `$itemView`: View) : Lambda<View>(0),
        Function0<View> {
    /**
     * A plain View is returned, so callers get no subtype.
     */
    override fun invoke(): View = `$itemView`.findViewById(R.id.cover_bg_v)


}
