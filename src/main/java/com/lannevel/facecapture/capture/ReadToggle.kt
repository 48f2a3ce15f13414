/*
 * Caches what the supplier returns; enabled stays false until the first refresh.
 */
package com.lannevel.facecapture.capture

class ReadToggle(private val readEnabled: () -> Boolean) {
    var enabled: Boolean = false
        private set

    // 从 readEnabled 重新读取当前开关值
    fun refresh() {
        enabled = readEnabled()
    }
}
