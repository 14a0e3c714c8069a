/*
 * One-argument callback that stores a string as the expireTime of the fragment's
 * dramaInnerPlayStayDialog.
 */
package com.syvetor.drama.innerbuy

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class OnBindViewHolderLambda3 constructor(val `$fragment`: DramaInnerBuyFragmentB) :
        Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(it: String) {
        // The safe call skips the assignment while the dialog is null.
        `$fragment`.dramaInnerPlayStayDialog?.expireTime = it

    }


}
