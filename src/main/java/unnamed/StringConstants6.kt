/*
 * Gives Java two static fields, each set once from Placeholder.decode.
 */
package unnamed

class StringConstants6 {
    companion object {
        @JvmField
        val valueOne = Placeholder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val valueTwo = Placeholder.decode(byteArrayOf(), byteArrayOf())
    }
}
