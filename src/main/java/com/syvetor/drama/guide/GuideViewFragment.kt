/*
 * Full-screen translucent black mask that removes itself and calls the onDismiss callback given to
 * newInstance. A tap on the mask, or a back press the host forwards through onBackPressed,
 * dismisses it unless the matching flag was turned off. Both paths report false.
 */
package com.syvetor.drama.guide

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import unnamed.NewUserMaskEvent

/**
 * 新用户引导蒙层，关闭时回调是否展示了解锁广告
 */
class GuideViewFragment : Fragment() {

    companion object {
        /**
         * The callback lives in a field, not in the arguments, so a fragment the system recreates
         * has none.
         */
        fun newInstance(onDismiss: (unlockDramaAdShow: Boolean) -> Unit): GuideViewFragment {
            return GuideViewFragment().apply { this.onDismiss = onDismiss }
        }
    }

    private var onDismiss: ((Boolean) -> Unit)? = null
    private var enableBackPressed = true
    private var enableDismissByClickTheMask = true
    private var dramaHolderBUIDone: NewUserMaskEvent? = null

    fun setEnableBackPressed(enable: Boolean) {
        enableBackPressed = enable
    }

    fun setEnableDismissByClickTheMask(enable: Boolean) {
        enableDismissByClickTheMask = enable
    }

    fun setDramaHolderBUIDone(event: NewUserMaskEvent) {
        dramaHolderBUIDone = event
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FrameLayout(inflater.context).apply {
            setBackgroundColor(Color.argb(0xB3, 0, 0, 0))
            // Clickable, so taps are caught by the mask instead of reaching the views below it.
            isClickable = true
            setOnClickListener {
                if (enableDismissByClickTheMask) dismiss(false)
            }
        }
    }

    fun onBackPressed() {
        if (enableBackPressed) dismiss(false)
    }

    private fun dismiss(unlockDramaAdShow: Boolean) {
        if (!isAdded) return
        // commitAllowingStateLoss lets the mask go even after the host activity has saved its
        // state.
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        onDismiss?.invoke(unlockDramaAdShow)
    }
}
