package com.syvetor.drama.play

import android.os.Handler
import android.os.Looper

object NoFullTipHandlerProvider : () -> Handler {
    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
