/*
 * Parses a double from a string, returning 1.0 for null or empty text, a negative index, or any
 * exception, which is printed.
 */
package unnamed

object SafeDoubleParser {
    fun parseDoubleOrDefault(value: String?, index: Int): Double {
        return if (value.isNullOrEmpty() || index < 0) {
            DEFAULT_VALUE
        } else try {
            val parts = value.split(*arrayOf<String>())
            if (parts.size == 1 && index == 0) {
                value.toDouble()
            } else {
                parts[index].toDouble()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            DEFAULT_VALUE
        }
    }

    const val DEFAULT_VALUE = 1.0
}
