/*
 * Turns an installed game package into a CocosPackageActivation, and that activation into a
 * CocosRuntimePackageConfig. createActivation checks that the data root and entry file exist on
 * disk, throwing IllegalArgumentException otherwise; prepareActivation only unpacks a
 * PreparedGamePackage into that call. buildRuntimeConfig combines an activation with an optional
 * prepared runtime shell, probing per-ABI folders under the shell's install directory for the
 * native library. Without a shell, every runtime field is null and requireDownloadedRuntimeShell
 * is false.
 */
package app.game.activity

import android.os.Build
import com.lannevel.gameruntime.catalog.GameVersionManifest
import com.lannevel.gameruntime.install.InstalledGamePackage
import com.lannevel.gameruntime.runtimepkg.PreparedRuntimeShell
import com.lannevel.gameruntime.session.PreparedGamePackage
import java.io.File

class CocosPackageFactory {

    /**
     * Returns the absolute path of the first existing lib/<abi>/lib<name>.so, or null when the
     * shell has no install directory or no candidate file exists.
     */
    private fun findNativeLibraryPath(prepared: PreparedRuntimeShell): String? {
        val installDir = prepared.installedShell?.installDir ?: return null
        val manifest = prepared.manifest
        val supportedAbis = Build.SUPPORTED_ABIS?.toList().orEmpty()
        // Device ABIs the runtime declares come first, then the runtime's own ABI list.
        val candidateAbis = when {
            // With no declared ABIs, every device ABI is tried, or arm64-v8a then armeabi-v7a if
            // the device reports none.
            manifest.abis.isEmpty() -> supportedAbis.ifEmpty {
                listOf("arm64-v8a", "armeabi-v7a")
            }
            else -> supportedAbis.filter { it in manifest.abis } + manifest.abis
        }
        // distinct() removes repeats from appending manifest.abis after the filtered device list,
        // e.g. device [arm64-v8a, x86] and manifest [armeabi-v7a, arm64-v8a] give [arm64-v8a,
        // armeabi-v7a, arm64-v8a], probed as [arm64-v8a, armeabi-v7a].
        for (abi in candidateAbis.distinct()) {
            val lib = File(installDir, "lib/$abi/lib${manifest.nativeLibraryName}.so")
            if (lib.exists()) {
                return lib.absolutePath
            }
        }
        return null
    }

    fun createActivation(
        manifest: GameVersionManifest,
        installedPackage: InstalledGamePackage,
    ): CocosPackageActivation {
        val dataRoot = installedPackage.entryRootDir
        // Both checks run before the activation is built, so a missing directory or entry file
        // throws here.
        require(dataRoot.exists()) { "cocos data root missing: ${dataRoot.absolutePath}" }
        val entryFile = installedPackage.entryFile
        require(entryFile.exists()) { "cocos entry file missing: ${entryFile.absolutePath}" }
        return CocosPackageActivation(
            gameId = manifest.gameId,
            version = manifest.version,
            dataRootDir = dataRoot,
            entryFile = entryFile,
        )
    }

    fun prepareActivation(preparedGamePackage: PreparedGamePackage): CocosPackageActivation {
        return createActivation(
            manifest = preparedGamePackage.manifest,
            installedPackage = preparedGamePackage.installedPackage,
        )
    }

    /**
     * Only the data root is returned; buildRuntimeConfig places the shell root ahead of it.
     */
    fun listAssetPaths(activation: CocosPackageActivation): List<String> {
        return listOf(activation.dataRootDir.absolutePath)
    }

    fun buildRuntimeConfig(
        activation: CocosPackageActivation,
        prepared: PreparedRuntimeShell?
    ): CocosRuntimePackageConfig {
        val runtimeRoot = prepared?.installedShell?.installDir
        // Search order is the runtime shell root, when known, then the game's data root.
        val runtimePaths = buildList {
            if (runtimeRoot != null) add(runtimeRoot.absolutePath)
            addAll(listAssetPaths(activation))
        }
        return CocosRuntimePackageConfig(
            gameId = activation.gameId,
            version = activation.version,
            dataRootDir = activation.dataRootDir.absolutePath,
            entryFilePath = activation.entryFile.absolutePath,
            assetSearchPaths = runtimePaths,
            runtimeRootDir = runtimeRoot?.absolutePath,
            runtimeNativeLibraryPath = prepared?.let { findNativeLibraryPath(it) },
            runtimeNativeLibraryName = prepared?.manifest?.nativeLibraryName,
            requireDownloadedRuntimeShell = prepared?.manifest?.requireDownloadedRuntimeShell == true,
        )
    }
}
