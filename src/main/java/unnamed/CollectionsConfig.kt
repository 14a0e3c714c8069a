/*
 * Reads the removeAll set-conversion flag from a JVM system property once, defaulting to false
 * when unset.
 */
package unnamed

import kotlin.jvm.JvmField

internal object CollectionsConfig {
    @JvmField
    internal val convertArgToSet: Boolean = System.getProperty("kotlin.collections.convert_arg_to_set_in_removeAll")?.toBoolean() ?: false
}
