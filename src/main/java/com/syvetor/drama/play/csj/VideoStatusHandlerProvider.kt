/*
 * Supplies a new Handler bound to the main looper on every call.
 */
package com.syvetor.drama.play.csj

import android.os.Handler
import android.os.Looper

object VideoStatusHandlerProvider : () -> Handler {

    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }

}
