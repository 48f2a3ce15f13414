// Stand-in for Tencent Matrix (com.tencent.matrix), which no registry serves in the version the app uses: a monitoring
// plugin that can be started and stopped.
package com.tencent.matrix.plugin

open class Plugin {
    var isPluginStarted = false
        private set
    var isPluginDestroyed = false
        private set

    open fun start() {
        if (!isPluginDestroyed) isPluginStarted = true
    }

    open fun stop() {
        isPluginStarted = false
    }

    open fun destroy() {
        stop()
        isPluginDestroyed = true
    }
}
