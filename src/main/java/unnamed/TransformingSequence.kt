/*
 * Lazy Sequence applying transformer to each source element when pulled; flatMap maps likewise,
 * then concatenates the iterators the given function returns.
 */
package unnamed

class TransformingSequence<T, R>
constructor(private val sequence: Sequence<T>, private val transformer: (T) -> R) : Sequence<R> {

    /**
     * Each call wraps a new source iterator, so transformer reruns per pass.
     */
    override fun iterator(): Iterator<R> = object : Iterator<R> {
        val iterator = sequence.iterator()
        override fun next(): R {
            return transformer(iterator.next())
        }

        override fun hasNext(): Boolean {
            return iterator.hasNext()
        }
    }

    /**
     * Returns a sequence that flattens the transformed items using the [iterator] function.
     */
    fun <E> flatMap(iterator: (R) -> (Iterator<E>)): Sequence<E> = sequence.map(transformer).flatMap { iterator(it).asSequence() }
}
