package com.syvetor.drama.base

/** Presenter fragment whose data is fetched once, when it first resumes. */
abstract class BasePresenterFragment2<T : unnamed.Lifecycle2?> : BasePresenterFragment<T>() {

    private var dataFetched = false

    abstract fun lazyFetchData()

    override fun onResume() {
        super.onResume()
        if (!dataFetched) {
            dataFetched = true
            lazyFetchData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dataFetched = false
    }
}
