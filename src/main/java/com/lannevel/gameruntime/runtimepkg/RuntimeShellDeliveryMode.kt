/*
 * Lists the two ways a runtime shell is delivered: embedded or downloaded.
 */
package com.lannevel.gameruntime.runtimepkg

/**
 * 文件职责：运行时壳交付方式。
 */
enum class RuntimeShellDeliveryMode {
    EMBEDDED,

    DOWNLOAD
}
