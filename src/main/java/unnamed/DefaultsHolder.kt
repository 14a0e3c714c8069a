/*
 * Exposes one static constant produced by StringDecoder.decode when the class initializes.
 */
package unnamed

internal class DefaultsHolder {
    companion object {
        @JvmField
        val VALUE = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

}
