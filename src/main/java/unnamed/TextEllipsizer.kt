/*
 * Shortens text longer than maxLength to its first maxLength-3 characters plus a decoded suffix.
 */
package unnamed

internal object TextEllipsizer {
    fun ellipsize(text: String, maxLength: Int): String {
        return if (text.length <= maxLength) {
            text
        } else {
            text.substring(0, maxLength - 3) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }

}
