/*
 * Tells whether a prepared shell uses the embedded copy or an installed download.
 */
package com.lannevel.gameruntime.runtimepkg

enum class RuntimeShellSource {
    EMBEDDED,
    DOWNLOADED
}
