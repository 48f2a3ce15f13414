// Stand-in for Tencent Matrix (com.tencent.matrix): the trace monitor's settings.
package com.tencent.matrix.trace.config

/**
 * Each builder setting is only recorded in a map under a string key.
 */
class TraceConfig private constructor(val values: Map<String, Any?>) {
    class Builder {
        private val values = HashMap<String, Any?>()

        fun enableFPS(v: Boolean) = apply { values["fps"] = v }
        fun enableEvilMethodTrace(v: Boolean) = apply { values["evilMethod"] = v }
        fun enableAnrTrace(v: Boolean) = apply { values["anr"] = v }
        fun enableStartup(v: Boolean) = apply { values["startup"] = v }
        fun enableSignalAnrTrace(v: Boolean) = apply { values["signalAnr"] = v }
        fun anrTracePath(v: String?) = apply { values["anrTracePath"] = v }
        fun printTracePath(v: String?) = apply { values["printTracePath"] = v }
        fun splashActivities(v: String?) = apply { values["splash"] = v }
        fun isDebug(v: Boolean) = apply { values["debug"] = v }
        fun isDevEnv(v: Boolean) = apply { values["devEnv"] = v }
        fun build() = TraceConfig(values)
    }
}
