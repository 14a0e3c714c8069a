/*
 * Boolean specialisation whose single values and spread arrays share one index, merged in add
 * order by toArray.
 */
package unnamed

class BooleanBuffer(capacity: Int) : ArrayBuffer<BooleanArray>(capacity) {
    private val values = BooleanArray(capacity)

    fun add(value: Boolean) {
        values[size++] = value
    }

    override fun sizeOf(value: BooleanArray) = value.size

    fun toArray() = flattenInto(values, BooleanArray(totalLength()))
}
