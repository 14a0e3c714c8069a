/*
 * Picks how exposure checks run: one shared runnable checks the manager's current activity, and
 * setPolicy wraps it in a throttled strategy for THROTTLE, otherwise an immediate one.
 */
package unnamed

import com.bytedance.applog.exposure.ViewExposureManager
import com.bytedance.bdtracker.p0

class ExposureController(
    @JvmField val manager: ViewExposureManager
) {
    @JvmField
    val checkRunnable: Runnable = Runnable {
        val activity = manager.getCurrActivity()
        activity?.let { manager.checkViewExposureFromActivity(it) }
    }

    @JvmField
    var strategy: ExposureStrategy = ImmediateStrategy(checkRunnable)

    fun setPolicy(p: p0?) {
        // A null policy falls to else.
        strategy = when (p) {

            p0.THROTTLE -> {
                ThrottledStrategy(checkRunnable)
            }

            else -> {
                ImmediateStrategy(checkRunnable)
            }
        }


    }


}
