/*
 * Base activity that builds its presenter and forwards its lifecycle to it. onCreate runs the
 * pre-content hook, sets the layout, tints the status bar when a non-zero colour is given, creates
 * the presenter and only then calls initView. Resume, pause and destroy reach the presenter while
 * one exists.
 */
package com.syvetor.drama.base

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import unnamed.Lifecycle2

abstract class BasePresenterActivity2<T : Lifecycle2?> : AppCompatActivity() {

    private var basePresenter: T? = null

    /**
     * The backing field is set in onCreate; read before then, the getter hands back null cast to
     * T.
     */
    @Suppress("UNCHECKED_CAST")
    var presenter: T
        get() = basePresenter as T
        set(value) {
            basePresenter = value
        }

    abstract fun newBasePresenter(): T

    abstract fun layoutResID(): Int

    open fun initBeforeContentView() {
    }

    open fun initView() {
    }

    /** Options of the title bar; null: no title bar. */
    open fun titleBarOptions(): Any? = null

    /** 0: keep the theme's status bar colour. */
    open fun statusBarColor(): Int = 0

    open fun isNeedTranslateBar(): Boolean = false

    open fun getActivity(): Activity = this

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, so subclasses can make changes that must come before the
        // window is set up.
        initBeforeContentView()
        super.onCreate(savedInstanceState)
        setContentView(layoutResID())
        if (statusBarColor() != 0) {
            window.statusBarColor = statusBarColor()
        }
        presenter = newBasePresenter()
        initView()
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
