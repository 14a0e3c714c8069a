/*
 * Acts as a string callback that records an activity-start analytics event only when the string
 * equals the sensors-track route path. Any other string is ignored.
 */
package com.syvetor.drama.main

import com.syvetor.drama.constant.DramaRouterPath
import unnamed.AnalyticsTracker3

object DramaMainFragmentCheckSensorsTrack1 : (String) -> Unit {
    override fun invoke(it: String) {
        if (it == DramaRouterPath.getSensorsTrackPath()) {
            AnalyticsTracker3.trackActivityStart()
        }
    }

}
