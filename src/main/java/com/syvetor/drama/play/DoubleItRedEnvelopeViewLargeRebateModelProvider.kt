/*
 * Looks up the double_it_red_envelope_view2 view in the activity on each invocation, typed as
 * RadarRedPacketsView.
 */
package com.syvetor.drama.play

import com.syvetor.drama.R

class DoubleItRedEnvelopeViewLargeRebateModelProvider(
    private val activity: DramaPlayActivity,
) : Function0<RadarRedPacketsView> {
    override fun invoke(): RadarRedPacketsView {
        return activity.findViewById(R.id.double_it_red_envelope_view2)
    }
}
