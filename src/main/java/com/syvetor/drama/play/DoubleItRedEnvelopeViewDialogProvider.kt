/*
 * Factory that builds a new DoubleItRedEnvelopeViewDialog for the stored context each time it is
 * invoked.
 */
package com.syvetor.drama.play

import android.content.Context

class DoubleItRedEnvelopeViewDialogProvider(private val context: Context) : () -> DoubleItRedEnvelopeViewDialog {
    override fun invoke(): DoubleItRedEnvelopeViewDialog {
        return DoubleItRedEnvelopeViewDialog(context)
    }
}
