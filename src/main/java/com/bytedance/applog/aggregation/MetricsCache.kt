/*
 * Contract for putting, storing, fetching and clearing Metrics keyed by group id.
 */
package com.bytedance.applog.aggregation

interface MetricsCache {

    fun put(groupId: String, metrics: Metrics)

    fun store(groupId: String, metrics: Metrics)

    fun clear()

    fun get(groupId: String): Metrics?

    fun getAll(): MutableList<Metrics>
}
