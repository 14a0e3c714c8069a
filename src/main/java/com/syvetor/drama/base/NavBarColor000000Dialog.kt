/*
 * Base dialog that, in its init hook, sets the window's navigation bar to the color_000000
 * resource through BarUtils; subclasses pass their theme through the constructor.
 */
package com.syvetor.drama.base

import android.content.Context
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R

/**
 * 底部导航栏变成黑色的Dialog
 */
abstract class NavBarColor000000Dialog : AnimationDialog {
 
    constructor(context: Context, theme: Int) : super(context, theme)
 
    override fun init() {
        window?.apply {
            BarUtils.setNavBarColor(this, ContextCompat.getColor(this.context, R.color.color_000000))
        }
    }
}
