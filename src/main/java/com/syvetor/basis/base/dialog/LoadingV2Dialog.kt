/*
 * Builds its whole view in code: a rounded box holding an image, a spinner and a hint, stacked and
 * centred. The window background is cleared so only the box shows. The spinner shows until
 * setImageUrl gets a non-empty URL, and the hint stays hidden until setHint gets non-empty text.
 */
package com.syvetor.basis.base.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import com.bumptech.glide.Glide

/** Loading box: a spinner (or an image), and a hint under it; [color] is the box's color. */
open class LoadingV2Dialog @JvmOverloads constructor(
    context: Context,
    color: Int = 0x99000000.toInt()
) : Dialog(context) {

    private val imageView = ImageView(context)
    private val progressBar = ProgressBar(context)
    private val hintView = TextView(context)

    init {
        // Sizes are dp values scaled by density. At density 3 the padding is 48 px, the corner
        // radius 24 px, and the image and spinner 144 px square.
        val density = context.resources.displayMetrics.density
        val box = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            val pad = (16 * density).toInt()
            setPadding(pad, pad, pad, pad)
            background = GradientDrawable().apply {
                setColor(color)
                cornerRadius = 8 * density
            }
        }
        imageView.visibility = View.GONE
        val size = (48 * density).toInt()
        box.addView(imageView, LinearLayout.LayoutParams(size, size))
        box.addView(progressBar, LinearLayout.LayoutParams(size, size))
        // Alpha is forced to full, so only the RGB part decides. The default color then becomes
        // black with luminance 0, which gives white text; a white box has luminance 1, which gives
        // black text.
        hintView.setTextColor(if (ColorUtils.calculateLuminance(color or 0xFF000000.toInt()) > 0.5) Color.BLACK else Color.WHITE)
        hintView.visibility = View.GONE
        box.addView(hintView)
        setContentView(box)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun setHint(hint: String?) {
        hintView.text = hint
        // A null or empty hint hides the text view, so no empty line takes space under the
        // spinner.
        hintView.visibility = if (hint.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setImageUrl(imageUrl: String?) {
        // A null or empty URL switches back to the spinner.
        if (imageUrl.isNullOrEmpty()) {
            imageView.visibility = View.GONE
            progressBar.visibility = View.VISIBLE
            return
        }
        imageView.visibility = View.VISIBLE
        progressBar.visibility = View.GONE
        // Glide loads the image off the main thread and sets it on the view once it arrives.
        Glide.with(context).load(imageUrl).into(imageView)
    }
}
