/*
 * Carries a game's id, version, data root directory and entry file.
 */
package app.game.activity

import java.io.File

data class CocosPackageActivation(
    val gameId: String,
    val version: String,
    val dataRootDir: File,
    val entryFile: File,
)
