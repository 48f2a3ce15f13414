/*
 * Carries a package spec and two flags, both defaulting to true.
 */
package com.lannevel.gameruntime.session

import app.game.GamePackageSpec

data class GamePackageRequest(
    val spec: GamePackageSpec,
    val preferInstalled: Boolean = true,
    val allowCachedManifest: Boolean = true
)
