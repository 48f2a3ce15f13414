/*
 * Accumulates one metric group's samples (count, running sum, optional value list and time span)
 * and serializes them, with aggregationTypes bits choosing which aggregates appear.
 */
package com.bytedance.applog.aggregation

import org.json.JSONArray
import org.json.JSONObject

// aggregationTypes bit flags: 2 = sum, 4 = average, 8 = all values, 0x10 = interval
class Metrics(
    val name: String,
    val groupId: String,
    val aggregationTypes: Int,
    val startTime: Long,
    val params: JSONObject?,
    val interval: String?
) {
    var count = 0
        private set
    var sum = 0.0
        private set
    var values: JSONArray? = null
        private set
    var endTime = startTime
        private set

    /**
     * Every call bumps count, but only Number values reach the sum, and only when the sum or
     * average bit (mask 6) is set; e.g. types 6 fed 3 then 5 gives count 2, sum 8.
     */
    fun addValue(o: Any?) {
        count++
        if (aggregationTypes and 6 > 0 && o is Number) {
            sum += o.toDouble()
        }
        if (aggregationTypes and 8 > 0) {
            if (values == null) {
                values = JSONArray()
            }
            values?.put(o)
        }
        endTime = System.currentTimeMillis()
    }

    /**
     * Overwrites the accumulated state wholesale, for example when rebuilding from stored data,
     * while startTime keeps its constructed value.
     */
    fun restore(count: Int, sum: Double, endTime: Long, values: JSONArray?) {
        this.count = count
        this.sum = sum
        this.endTime = endTime
        this.values = values
    }

    fun toJson(): JSONObject {
        val params = JsonUtils.merge(JSONObject(), this.params)
        params.put("metrics_start_ms", startTime)
        params.put("metrics_end_ms", endTime)
        params.put("metrics_aggregation", aggregationTypes)
        params.put("metrics_count", count)
        if (aggregationTypes and 2 > 0) {
            params.put("metrics_sum", sum)
        }
        if (aggregationTypes and 4 > 0) {
            // Count includes non-numeric values, so types 4 fed 4 then "x" gives sum 4, count 2
            // and an average of 2.0.
            params.put("metrics_avg", sum / count)
        }
        if (aggregationTypes and 8 > 0) {
            params.put("metrics_values", values)
        }
        if (aggregationTypes and 0x10 > 0) {
            params.put("metrics_interval", interval)
        }
        return params
    }
}
