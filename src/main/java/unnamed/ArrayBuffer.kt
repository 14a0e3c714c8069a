/*
 * Holds spread arrays in slots indexed by add order and merges them with a parallel array of plain
 * values; subclasses supply sizeOf, totalLength sizes the output, and flattenInto fills it.
 */
package unnamed

abstract class ArrayBuffer<T : Any>(private val capacity: Int) {
    private val items = arrayOfNulls<Any>(capacity) as Array<T>
    var size = 0

    fun totalLength(): Int {
        var result = 0
        for (i in 0 until capacity) {
            // Empty slots count 1 and filled ones their length: capacity 3 with slot 1 holding two
            // items gives 4.
            result += items[i]?.let { sizeOf(it) } ?: 1
        }
        return result
    }

    fun add(spreadArgument: T) {
        items[size++] = spreadArgument
    }

    fun flattenInto(values: T, result: T): T {
        var current = 0
        var dstIndex = 0
        for (i in 0 until capacity) {
            items[i]?.also {
                // Copies the plain values before slot i; the value at i itself is replaced by the
                // slot's array.
                if (current < i) {
                    System.arraycopy(
                        values,
                        current,
                        result,
                        dstIndex,
                        i - current
                    )
                    dstIndex += i - current
                }
                val size = sizeOf(it)
                System.arraycopy(
                    it,
                    0,
                    result,
                    dstIndex,
                    size
                )
                dstIndex += size
                current = i + 1
            }
        }
        if (current < capacity) {
            System.arraycopy(
                values,
                current,
                result,
                dstIndex,
                capacity - current
            )
        }
        return result
    }

    abstract fun sizeOf(value: T): Int
}
