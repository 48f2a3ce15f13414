/*
 * Stages a progress report can carry: CHECKING through READY, and FAILED.
 */
package com.lannevel.gameruntime.runtimepkg

enum class RuntimeShellStage {
    CHECKING,
    DOWNLOADING,
    VERIFYING,
    UNZIPPING,
    INSTALLING,
    READY,
    FAILED
}
