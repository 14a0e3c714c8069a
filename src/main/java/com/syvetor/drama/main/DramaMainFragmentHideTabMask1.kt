/*
 * When invoked, sets the given view to GONE, which removes it from layout.
 */
package com.syvetor.drama.main

import android.view.View

class DramaMainFragmentHideTabMask1(private val view: View) : () -> Unit {
    override fun invoke() {
        view.visibility = View.GONE
    }

}
