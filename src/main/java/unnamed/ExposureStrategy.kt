/*
 * Subclasses implement check, and can post delayed work on the shared main-thread handler.
 */
package unnamed

import android.os.Handler
import android.os.Looper

/** 曝光检查的时机策略 */
abstract class ExposureStrategy {

    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread whichever
     * thread created the strategy.
     */
    @JvmField
    val handler = Handler(Looper.getMainLooper())

    abstract fun check()
}
