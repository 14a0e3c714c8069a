package com.syvetor.basis.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

abstract class LayoutBaseFragment : BaseFragment() {

    abstract fun layoutResID(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(layoutResID(), container, false)
    }

    /** Returns true when the fragment has handled the back key itself. */
    open fun onBackPressed(): Boolean = false
}
