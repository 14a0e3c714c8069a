/*
 * Base activity whose onCreate runs the subclass hooks in a fixed order: pre-content setup, window
 * background, layout, content background, then view setup. Both backgrounds default to
 * transparent.
 */
package com.syvetor.basis.base.activity

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

abstract class BaseTransparentActivity : AppCompatActivity() {

    /**
     * Looked up on first access, then cached.
     */
    val baseContentMain: View by lazy<View> { findViewById(android.R.id.content) }

    abstract fun layoutResID(): Int

    abstract fun initView()

    open fun initBeforeContentView() {}

    /** Color resource of the window behind the content. */
    open fun activityBackgroundColor(): Int = android.R.color.transparent

    /** Color resource of the content's background. */
    open fun backgroundColor(): Int = android.R.color.transparent

    /**
     * initBeforeContentView runs before setContentView, while window features can still be
     * requested, and initView runs after it, once the layout's views can be found. Both color
     * hooks must return color resource ids, because each value goes through
     * ContextCompat.getColor.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBeforeContentView()
        window.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, activityBackgroundColor())))
        setContentView(layoutResID())
        findViewById<View>(android.R.id.content)?.setBackgroundColor(ContextCompat.getColor(this, backgroundColor()))
        initView()
    }
}
