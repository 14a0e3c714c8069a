/*
 * Returns a new Handler bound to the main looper on every call, for posting not-full tip work on
 * the UI thread.
 */
package com.syvetor.drama.play

import android.os.Handler
import android.os.Looper

/**
 * 未满提示Handler提供器
 * 负责提供未满提示使用的主线程Handler实例
 */
object NoFullTipHandlerProvider : () -> Handler {
    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
