// Stand-in for Tencent Matrix (com.tencent.matrix), which no registry serves in the version the app uses: the frame, slow
// method and ANR monitor. Its method tracing can't be had here: it reports nothing.
package com.tencent.matrix.trace

import com.tencent.matrix.plugin.Plugin
import com.tencent.matrix.trace.config.TraceConfig

class TracePlugin(val config: TraceConfig) : Plugin()
