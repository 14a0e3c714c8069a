/*
 * A storage contract for MetricsRecord objects keyed by groupId, with lookup by name and a full
 * clear.
 */
package unnamed

interface MetricsStore {
    fun clear()
    fun get(groupId: String): MetricsRecord?
    fun getAll(): List<MetricsRecord>
    fun insert(groupId: String, metrics: MetricsRecord)
    fun getByName(name: String): List<MetricsRecord>
    fun update(groupId: String, metrics: MetricsRecord)
}
