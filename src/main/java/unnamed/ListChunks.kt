/*
 * Splits a list into consecutive sublist views of a fixed size, with the last one shorter when the
 * size does not divide evenly.
 */
package unnamed

class ListChunks {
    companion object {
        /**
         * Splits [value] into consecutive sublists of at most [size] elements.
         */
        fun <T> chunked(value: List<T>, size: Int): List<List<T>> {
            val count: Int = value.size.toInt()
            // Ceiling division: 7 elements with size 3 give 3 chunks, [0,3), [3,6) and [6,7); size
            // 0 throws ArithmeticException.
            val chunkCount = (count + size - 1) / size
            val result = ArrayList<List<T>>(chunkCount)
            var index = 0
            while (index < chunkCount) {
                result.add(
                    value.subList(
                        index * size,
                        ((index + 1) * size.toInt()).coerceAtMost(count)
                    )
                )
                ++index
            }
            return result
        }
    }
}
