/*
 * Resumes radar red-packet scanning only for a non-null scene that DataCenter lists as a guide
 * tag, and otherwise does nothing.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter

object ResumeScanRedPacked : (String?) -> Unit {

    override fun invoke(scene: String?) {
        if (scene != null && DataCenter.getInstance().containsGuideTag(scene)) {
            RadarRedPacketsCenter.instance.resumeScanning()
        }
    }
}
