/*
 * Takes one value plus optional JSON params for a single metric.
 */
package com.bytedance.applog.aggregation

import org.json.JSONObject

interface MetricsRecorder {

    fun record(value: Any?, params: JSONObject?)
}
