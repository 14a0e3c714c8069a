/*
 * Builds the message view in code: rounded, translucent black, white centred text. It shows this
 * over the activity and closes on a tap, on the text or outside it. A timed close is posted on the
 * main looper, and a later show or onStop cancels it.
 */
package com.syvetor.web.view.webdialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.TextView

/** Message box shown over an activity; it goes after [Config.duration] ms, or when touched if that is not positive. */
class Dialog2(private val activity: Activity) : Dialog(activity) {

    class Config {
        @JvmField
        var duration: Int = 0

        @JvmField
        var message: String? = null
    }

    private val handler = Handler(Looper.getMainLooper())

    fun show(config: Config?) {
        if (config == null || activity.isFinishing) return
        val density = context.resources.displayMetrics.density
        val text = TextView(context).apply {
            text = config.message
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
            // Padding of 16 dp: on a screen of density 2.0 this is 32 px on each side.
            val pad = (16 * density).toInt()
            setPadding(pad, pad, pad, pad)
            background = GradientDrawable().apply {
                setColor(0xCC000000.toInt())
                cornerRadius = 8 * density
            }
            setOnClickListener { dismiss() }
        }
        setContentView(text)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCanceledOnTouchOutside(true)
        show()
        // Clears a timer left by an earlier show, so it cannot close this message early.
        handler.removeCallbacksAndMessages(null)
        // With duration 3000 the box closes after 3 s, unless it is already gone or the activity
        // is destroyed; 0 or less sets no timer.
        if (config.duration > 0) handler.postDelayed({ if (isShowing && !activity.isDestroyed) dismiss() }, config.duration.toLong())
    }

    override fun onStop() {
        super.onStop()
        handler.removeCallbacksAndMessages(null)
    }
}
