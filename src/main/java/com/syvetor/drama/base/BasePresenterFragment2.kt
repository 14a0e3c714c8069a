/*
 * Adds a one-shot data load to the presenter fragment: ARouter fills autowired fields before the
 * presenter is made, and lazyFetchData runs on the first resume of each view.
 */
package com.syvetor.drama.base

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter

/** Presenter fragment whose data is fetched once, when it first resumes. */
abstract class BasePresenterFragment2<T : unnamed.Lifecycle2?> : BasePresenterFragment<T>() {

    private var dataFetched = false

    abstract fun lazyFetchData()

    open fun closeOnClick() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        if (!dataFetched) {
            dataFetched = true
            lazyFetchData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared with the view, so a fragment whose view is built again fetches again on its next
        // resume.
        dataFetched = false
    }
}
