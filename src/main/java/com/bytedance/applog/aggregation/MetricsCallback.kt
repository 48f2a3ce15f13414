/*
 * Receives a batch of Metrics delivered together as one mutable list.
 */
package com.bytedance.applog.aggregation

interface MetricsCallback {

    fun onMetrics(metrics: MutableList<Metrics>)
}
