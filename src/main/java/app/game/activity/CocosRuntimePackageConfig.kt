/*
 * Holds the resolved runtime settings and writes them as one flat JSON object through org.json.
 */
package app.game.activity

import org.json.JSONArray
import org.json.JSONObject

data class CocosRuntimePackageConfig(
    val gameId: String,
    val version: String,
    val dataRootDir: String,
    val entryFilePath: String,
    val assetSearchPaths: List<String>,
    val runtimeRootDir: String?,
    val runtimeNativeLibraryPath: String?,
    val runtimeNativeLibraryName: String?,
    val requireDownloadedRuntimeShell: Boolean
) {
    fun toJsonString(): String {
        return JSONObject().apply {
            put("gameId", gameId)
            put("version", version)
            put("dataRootDir", dataRootDir)
            put("entryFilePath", entryFilePath)
            // Null optional paths and names are written as empty strings, so every key is always
            // present in the output.
            put("runtimeRootDir", runtimeRootDir ?: "")
            put("runtimeNativeLibraryPath", runtimeNativeLibraryPath ?: "")
            put("runtimeNativeLibraryName", runtimeNativeLibraryName ?: "")
            put("requireDownloadedRuntimeShell", requireDownloadedRuntimeShell)
            // Search paths keep their list order in the JSON array.
            put("assetSearchPaths", JSONArray().apply {
                assetSearchPaths.forEach { path -> put(path) }
            })
        }.toString()
    }
}
