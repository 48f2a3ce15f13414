/*
 * In-memory HashMap cache where put and store behave the same, replacing any Metrics already held
 * under that group id.
 */
package com.bytedance.applog.aggregation

class MetricsCacheImpl : MetricsCache {

    private val groups: MutableMap<String, Metrics> = HashMap()

    override fun put(groupId: String, metrics: Metrics) {
        store(groupId, metrics)
    }

    override fun store(groupId: String, metrics: Metrics) {
        groups[groupId] = metrics
    }

    override fun clear() {
        groups.clear()
    }

    override fun get(groupId: String): Metrics? {
        return groups[groupId]
    }

    /**
     * Returns a new list each time, so changing it leaves the map untouched.
     */
    override fun getAll(): MutableList<Metrics> {
        return groups.values.toMutableList()
    }
}
