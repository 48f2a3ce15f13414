/*
 * Holds one game package's description as an immutable value: its identity, display art, engine
 * and orientation, where the manifest and package are fetched from, size and hash data, and the
 * entry point to open.
 */
package app.game

import com.lannevel.gameruntime.catalog.GameEngineType
import com.lannevel.gameruntime.catalog.GameOrientation

/**
 * Only gameId and version must be given; every other field has a default, such as a size of -1 and
 * an entry of index.html under data.
 */
data class GamePackageSpec(
        val gameId: String,
        val version: String,
        val gameName: String? = null,
        val iconUrl: String? = null,
        val coverUrl: String? = null,
        val engineType: GameEngineType = GameEngineType.COCOS_NATIVE,
        val orientation: GameOrientation = GameOrientation.PORTRAIT,
        val manifestUrl: String? = null,
        val packageUrl: String? = null,
        val packageUrls: List<String> = emptyList(),
        val packageSizeBytes: Long = -1L,
        val sha256: String = "",
        val entryRoot: String = "data",
        val entryUrl: String? = null,
        val entryFile: String = "index.html",
        val localDir: String? = null,
        val bridgeProtocolVersion: String = "game-runtime/1.0",
        val metadata: Map<String, String> = emptyMap()
)
