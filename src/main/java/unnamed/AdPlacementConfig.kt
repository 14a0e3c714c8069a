/*
 * Two placement strings, each rebuilt by StringDecoder.decode on every call.
 */
package unnamed

object AdPlacementConfig {
    @JvmStatic
    fun unlockPlacement(): String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    @JvmStatic
    fun preloadPlacement(): String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
}
