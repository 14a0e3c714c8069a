package com.syvetor.drama.play

import android.os.Handler
import android.os.Looper

object BalanceNumHandlerProvider : () -> Handler {
    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
