/*
 * Stages reported in GamePackageProgress; GameDownloadManager itself reports only CHECKING and
 * DOWNLOADING.
 */
package com.lannevel.gameruntime.download

enum class GamePackageStage {
    CHECKING,
    DOWNLOADING,
    VERIFYING,
    UNZIPPING,
    INSTALLING,
    READY,
    FAILED
}
