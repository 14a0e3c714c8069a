/*
 * Converts an integer status into a show-float-window flag: only 4 means true, and any other value
 * means false.
 */
package com.syvetor.drama.main

/**
 * 是否需要显示悬浮窗回调
 */
class NeedShowFloatWindowCallback(
    private val callback: Function1<Boolean, Unit>
) : Function1<Int, Unit> {

    override fun invoke(i: Int) {
        if (i == 4) {
            callback.invoke(true)
        } else {
            callback.invoke(false)
        }
    }
}
