/*
 * Declares the aggregation entry point, which hands out per-metric recorders and accepts a
 * MetricsCallback.
 */
package com.bytedance.applog.aggregation

import android.os.Looper

interface Aggregation {

    fun createRecorder(
        metricsName: String,
        types: Int,
        dimensions: List<String>,
        interval: List<Number>
    ): MetricsRecorder?

    fun setCallback(callback: MetricsCallback)

    companion object {
        // The looper may be null, and both arguments go straight to AggregationImpl.
        fun create(cache: MetricsCache, looper: Looper?): Aggregation {
            return AggregationImpl(cache, looper)
        }
    }
}
