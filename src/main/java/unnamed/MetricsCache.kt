/*
 * Implements MetricsStore with an in-memory HashMap keyed by groupId, so insert and update both
 * overwrite.
 */
package unnamed

class MetricsCache : MetricsStore{

    private val cache: HashMap<String, MetricsRecord> = HashMap<String, MetricsRecord>()

    override fun clear() {
        cache.clear()
    }

    override fun get(groupId: String): MetricsRecord? {
        return cache[groupId]
    }

    override fun getAll(): List<MetricsRecord> {
        // Returns a copied list, so later inserts or clears do not change it; order follows the
        // HashMap.
        return cache.values.toList()
    }

    override fun insert(groupId: String, metrics: MetricsRecord) {
        cache.put(groupId, metrics)
    }

    /**
     * Scans every record; returns an empty list when none match.
     */
    override fun getByName(name: String): List<MetricsRecord> {
        val records: MutableList<MetricsRecord> = ArrayList()
        for (record in cache.values) {
            if (record.name == name) {
                records.add(record)
            }
        }
        return records
    }

    override fun update(groupId: String, metrics: MetricsRecord) {
        insert(groupId, metrics)
    }
}
