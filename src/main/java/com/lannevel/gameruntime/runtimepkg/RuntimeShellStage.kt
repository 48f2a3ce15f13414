package com.lannevel.gameruntime.runtimepkg

/**
 * Stage value sent with each RuntimeShellProgress update.
 */
internal enum class RuntimeShellStage {
    CHECKING,
    DOWNLOADING,
    VERIFYING,
    UNZIPPING,
    INSTALLING,
    READY,
    FAILED
}
