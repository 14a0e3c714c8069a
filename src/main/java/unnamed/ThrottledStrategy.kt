/*
 * Throttles exposure checks: a check() call schedules checkTask on the inherited handler 500 ms
 * later, and calls before it runs are dropped while canCheck stays false.
 */
package unnamed

class ThrottledStrategy(
    @JvmField val checkTask: Runnable
) : ExposureStrategy() {

    // 布尔标志，用于控制是否允许操作
    @JvmField
    @Volatile
    var canCheck = true
    override fun check() {
        if (canCheck) {
            canCheck = false  // 开始操作时，标志设为false，不允许再进行操作
            handler.removeCallbacks(checkTask)  // 移除任务，避免重复操作
            handler.postDelayed({
                checkTask.run()// 执行实际任务
                canCheck = true  // 操作完成后，标志设为true，允许进行下一次操作
            }, 500)  // 延迟去抖动时间
        }
    }
}
