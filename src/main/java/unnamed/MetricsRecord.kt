/*
 * A mutable record carrying only an optional name, null by default.
 */
package unnamed

class MetricsRecord(var name: String? = null)
