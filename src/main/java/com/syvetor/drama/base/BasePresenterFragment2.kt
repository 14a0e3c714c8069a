package com.syvetor.drama.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.Lifecycle2

/**
 * 播放页 fragment 基类：布局、presenter 与首次可见时的懒加载
 */
abstract class BasePresenterFragment2<T : Lifecycle2> : Fragment() {

    lateinit var presenter: T

    private var fetched = false

    abstract fun layoutResID(): Int

    abstract fun newBasePresenter(): T

    abstract fun lazyFetchData()

    open fun closeOnClick() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        presenter = newBasePresenter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(layoutResID(), container, false)
    }

    override fun onResume() {
        super.onResume()
        presenter.resume()
        if (!fetched) {
            fetched = true
            lazyFetchData()
        }
    }

    override fun onPause() {
        super.onPause()
        presenter.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.destroy()
    }
}
