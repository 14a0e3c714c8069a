/*
 * Measures time between successive log calls: the first call only records the time, later ones
 * number themselves from 2 and compute milliseconds since the previous call.
 */
package unnamed

object TimingLogger {
    @JvmField
    val logTag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private var lastTimeMillis = 0L
    private var callCount = 1

    fun log(message: String) {
        val currentTimeMillis = System.currentTimeMillis()
        if (lastTimeMillis == 0L) {
            lastTimeMillis = currentTimeMillis
            val text = message + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            callCount++
            val text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + callCount + "," + message + StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + (currentTimeMillis - lastTimeMillis)
        }
        // Updated on every call so each interval is measured from the call before.
        lastTimeMillis = currentTimeMillis
    }
}
