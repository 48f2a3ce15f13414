/*
 * Pairs a game descriptor with its version manifest and a fromCache flag.
 */
package com.lannevel.gameruntime.session

import com.lannevel.gameruntime.catalog.GameDescriptor
import com.lannevel.gameruntime.catalog.GameVersionManifest

data class ResolvedGameManifest(
    val descriptor: GameDescriptor,
    val manifest: GameVersionManifest,
    val fromCache: Boolean
)
