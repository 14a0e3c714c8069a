/*
 * An exposure strategy whose check runs checkTask at once, on the caller's thread, on every call.
 */
package unnamed

/** 每次都立即检查曝光 */
class ImmediateStrategy(
    @JvmField val checkTask: Runnable
) : ExposureStrategy() {

    override fun check() {
        checkTask.run()
    }
}
