/*
 * Fragment base that creates its presenter in onCreate and forwards resume, pause and destroy to
 * it. A null presenter receives nothing, and destroy reaches the presenter before the fragment's
 * own onDestroy runs.
 */
package com.syvetor.drama.base

import android.os.Bundle
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import unnamed.Lifecycle2

abstract class BasePresenterFragment<T : Lifecycle2?> : LayoutBaseFragment() {

    private var basePresenter: T? = null

    @Suppress("UNCHECKED_CAST")
    var presenter: T
        get() = basePresenter as T
        set(value) {
            basePresenter = value
        }

    abstract fun newBasePresenter(): T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created after super.onCreate, so the presenter exists before the fragment's view is
        // built.
        presenter = newBasePresenter()
    }

    override fun onResume() {
        super.onResume()
        basePresenter?.resume()
    }

    override fun onPause() {
        super.onPause()
        basePresenter?.pause()
    }

    override fun onDestroy() {
        basePresenter?.destroy()
        super.onDestroy()
    }
}
