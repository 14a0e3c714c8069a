/*
 * Finds the activity's red envelope view by resource id on every call, returning null when absent.
 */
package com.syvetor.drama.play

import com.syvetor.drama.R

internal class DoubleItRedEnvelopeViewLookup(
    private val dramaPlayActivity: DramaPlayActivity,
) : () -> DoubleItRedEnvelopeView? {

    override fun invoke(): DoubleItRedEnvelopeView? {
        return dramaPlayActivity.findViewById(R.id.double_it_red_envelope_view)
    }
}
