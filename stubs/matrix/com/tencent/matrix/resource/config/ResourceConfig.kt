// Stand-in for Tencent Matrix (com.tencent.matrix): the leak monitor's settings.
package com.tencent.matrix.resource.config

/**
 * Only the dump mode, NO_DUMP unless set, and the target activity reach the built config; the
 * builder drops its other settings.
 */
class ResourceConfig private constructor(val dumpMode: DumpMode, val manualDumpTargetActivity: String?) {
    enum class DumpMode { NO_DUMP, FORK_ANALYSE }

    class Builder {
        private var dumpMode = DumpMode.NO_DUMP
        private var dynamicConfig: Any? = null
        private var manualDumpNotification = true
        private var detectDebugger = false
        private var targetActivity: String? = null
        private var manufacture: String? = null

        fun dynamicConfig(config: Any?) = apply { dynamicConfig = config }
        fun setAutoDumpHprofMode(mode: DumpMode) = apply { dumpMode = mode }
        fun enableManualDumpNotification(enable: Boolean) = apply { manualDumpNotification = enable }
        fun setDetectDebuger(detect: Boolean) = apply { detectDebugger = detect }
        fun setManualDumpTargetActivity(name: String?) = apply { targetActivity = name }
        fun setManufacture(name: String?) = apply { manufacture = name }
        fun build() = ResourceConfig(dumpMode, targetActivity)
    }
}
