/*
 * Zero-argument function that looks up the user_head_iv ImageView inside the item view given at
 * construction.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import android.widget.ImageView
import com.syvetor.drama.R
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class CommentHolderUserHeadIvLambda constructor(val `$itemView`: View) :
        Lambda<ImageView>(0), Function0<ImageView> {
    /**
     * Repeats the lookup on every call; nothing is stored between calls.
     */
    override fun invoke(): ImageView = `$itemView`.findViewById(R.id.user_head_iv)


}
