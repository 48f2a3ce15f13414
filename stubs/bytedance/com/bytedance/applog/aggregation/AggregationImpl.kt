// Stand-in for the ByteDance AppLog SDK's metrics aggregation engine, which no registry serves:
// recorders fold each recorded value into the Metrics of its group (name, dimension values and
// interval bucket) in the cache, and flush() hands every group to the callback and clears them.
package com.bytedance.applog.aggregation

import android.os.Handler
import android.os.Looper
import org.json.JSONObject

class AggregationImpl(private val cache: MetricsCache, looper: Looper?) : Aggregation {
    private val handler = looper?.let { Handler(it) }
    private var callback: MetricsCallback? = null

    override fun createRecorder(
        metricsName: String,
        types: Int,
        dimensions: List<String>,
        interval: List<Number>
    ): MetricsRecorder? {
        if (metricsName.isEmpty()) return null
        return object : MetricsRecorder {
            override fun record(value: Any?, params: JSONObject?) {
                run { add(metricsName, types, dimensions, interval, value, params) }
            }
        }
    }

    override fun setCallback(callback: MetricsCallback) {
        this.callback = callback
    }

    /** Hands every group gathered so far to the callback, then starts over. */
    fun flush() = run {
        val all = cache.getAll()
        cache.clear()
        if (all.isNotEmpty()) callback?.onMetrics(all)
    }

    private fun run(block: () -> Unit) {
        if (handler == null || handler.looper == Looper.myLooper()) block() else handler.post(block)
    }

    private fun add(name: String, types: Int, dimensions: List<String>, interval: List<Number>, value: Any?, params: JSONObject?) {
        val dims = JSONObject()
        dimensions.forEach { key -> params?.opt(key)?.let { dims.put(key, it) } }
        val bucket = if (value is Number && interval.isNotEmpty()) bucketOf(value.toDouble(), interval) else null
        val groupId = "$name|$dims|${bucket ?: ""}"
        val metrics = cache.get(groupId)
            ?: Metrics(name, groupId, types, System.currentTimeMillis(), dims, bucket).also { cache.put(groupId, it) }
        metrics.addValue(value)
    }

    /** The interval that [value] falls in, e.g. "(10,20]" for bounds 10, 20. */
    private fun bucketOf(value: Double, bounds: List<Number>): String {
        var lower = "-"
        for (bound in bounds) {
            if (value <= bound.toDouble()) return "($lower,$bound]"
            lower = bound.toString()
        }
        return "($lower,+)"
    }
}
