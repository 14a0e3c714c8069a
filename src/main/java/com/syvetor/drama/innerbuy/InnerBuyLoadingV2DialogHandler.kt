/*
 * Creates a new Handler bound to the main looper each time it is invoked.
 */
package com.syvetor.drama.innerbuy

import android.os.Handler
import android.os.Looper

object InnerBuyLoadingV2DialogHandler : () -> Handler {
    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
