/*
 * Declares a single method that takes a no-argument block for an implementer to run.
 */
package unnamed

interface BlockRunner {
    fun runBlock(block: () -> Unit)
}
