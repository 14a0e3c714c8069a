/*
 * Declares what an ad implementation exposes: binding an Activity, loading and preloading,
 * readiness checks, showing and hiding, result and event reporting, placement and tag setters, and
 * release.
 */
package unnamed

import android.app.Activity
import org.json.JSONObject

interface AdController {
    fun bindActivity(activity: Activity)
    fun hide()
    fun release()
    fun loadAd(activity: Activity, executor: String)
    fun canShow(activity: Activity): Boolean
    fun isReady(): Boolean
    fun preload(activity: Activity)
    fun onResult(adIndex: Int, errorCode: Int, errorMessage: String)
    fun setTag(cpmPrice: String)
    fun reportEvent(activity: Activity, finishInfo: JSONObject?)
    fun setPlacement(type: String)
    fun show(activity: Activity)
}
