/*
 * Returns a new Handler bound to the main looper on every call, so posted balance work runs on the
 * UI thread.
 */
package com.syvetor.drama.play

import android.os.Handler
import android.os.Looper

/**
 * 主线程Handler提供器
 * 负责提供余额显示使用的主线程Handler实例
 */
object BalanceNumHandlerProvider : () -> Handler {
    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
