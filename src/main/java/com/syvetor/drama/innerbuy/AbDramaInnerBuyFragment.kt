/*
 * Abstract presenter fragment that holds an optional callback taking the fragment and a success
 * flag; nothing here calls it.
 */
package com.syvetor.drama.innerbuy

import androidx.fragment.app.Fragment

import com.syvetor.drama.base.BasePresenterFragment

import unnamed.Lifecycle2

abstract class AbDramaInnerBuyFragment <T: Lifecycle2?> : BasePresenterFragment<T>() {

    // 内购回调
    var mInnerBuyCallback: InnerBuyCallback? = null
        /**
         * Renames the generated setter on the JVM so it does not clash with the explicit
         * setMInnerBuyCallback below.
         */
        @JvmName("mInnerBuyCallbackValue") set

    fun setMInnerBuyCallback(callback: InnerBuyCallback?) {
        mInnerBuyCallback = callback
    }

    public interface InnerBuyCallback {
        fun onResult(fragment: Fragment, isSuccess: Boolean)
    }

}
