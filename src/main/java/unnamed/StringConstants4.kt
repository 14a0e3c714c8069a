/*
 * Holds a single label string produced by StringDecoder.decode.
 */
package unnamed

object StringConstants4 {
    @JvmField
    val LABEL = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
}
