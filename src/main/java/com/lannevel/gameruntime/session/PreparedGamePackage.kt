/*
 * Bundles a descriptor, its manifest, the source and the installed package into one value;
 * activatedVersion is nullable, so callers must handle its absence.
 */
package com.lannevel.gameruntime.session

import com.lannevel.gameruntime.catalog.ActivatedGameVersion
import com.lannevel.gameruntime.catalog.GameDescriptor
import com.lannevel.gameruntime.catalog.GameVersionManifest
import com.lannevel.gameruntime.install.InstalledGamePackage

data class PreparedGamePackage(
    val descriptor: GameDescriptor,
    val manifest: GameVersionManifest,
    val source: GamePackageSource,
    val installedPackage: InstalledGamePackage,
    val activatedVersion: ActivatedGameVersion?
)
