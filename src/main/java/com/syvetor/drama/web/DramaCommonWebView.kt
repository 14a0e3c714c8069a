/*
 * Hands out one FloatWindow2 as an AdController, built lazily on the first getFloatWindow call.
 */
package com.syvetor.drama.web

import com.syvetor.drama.windows.FloatWindow2
import unnamed.AdController

class DramaCommonWebView {

    companion object {
        private val floatWindowLazy = lazy { FloatWindow2() }

        @JvmStatic
        fun getFloatWindow(): AdController = floatWindowLazy.value
    }
}
