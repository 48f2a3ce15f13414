// Stand-in for the ByteDance AppLog SDK's JSON helper, which no registry serves.
package com.bytedance.applog.aggregation

import org.json.JSONObject

object JsonUtils {
    /** [target] with every key of [source] copied into it (source wins); [target] itself. */
    fun merge(target: JSONObject, source: JSONObject?): JSONObject {
        source?.keys()?.forEach { key -> target.put(key, source.opt(key)) }
        return target
    }
}
