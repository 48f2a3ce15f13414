/*
 * Callback hooks for game package loading; implementers must override only onDownloaded, since the
 * two loaded hooks default to no-ops.
 */
package com.lannevel.gameruntime.session

import com.lannevel.gameruntime.catalog.GameDescriptor
import com.lannevel.gameruntime.catalog.GameVersionManifest
import com.lannevel.gameruntime.download.GamePackageProgress

interface GamePackageListener {
    fun onManifestLoaded(manifest: GameVersionManifest) {}

    fun onDescriptorLoaded(descriptor: GameDescriptor) {}

    fun onDownloaded(progress: GamePackageProgress)
}
