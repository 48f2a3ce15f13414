/*
 * Starts, once per process, a background lookup of the game runtime release and, when the server
 * enables preloading, prepares the runtime shell ahead of any game launch. preload sets a flag,
 * then launches a coroutine on an IO scope that resolves the runtime for the device's first
 * supported ABI, converts the response with toRuntimeShellConfig and hands it to
 * RuntimeShellSessionManager.prepare. Every exception in that coroutine, including a missing
 * required field, is caught and only logged.
 */
package com.lannevel.porostwo.business.normalgamerelease

import android.content.Context
import android.os.Build
import android.util.Log
import com.lannevel.gameruntime.runtimepkg.RuntimeShellDeliveryMode
import com.lannevel.gameruntime.runtimepkg.RuntimeShellRequest
import com.lannevel.gameruntime.runtimepkg.RuntimeShellSessionManager
import com.lannevel.gameruntime.runtimepkg.RuntimeShellSpec
import com.lannevel.porostwo.business.normalgamerelease.data.NormalGameReleaseRepository
import com.lannevel.porostwo.business.normalgamerelease.model.NormalGameReleaseRuntimeResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object NormalGameRuntimePreloader {
    /**
     * Set before launching and never reset, so a failed or disabled preload is not retried in the
     * same process.
     */
    @Volatile
    private var preloadStarted = false

    fun preload(context: Context) {
        if (preloadStarted) return
        preloadStarted = true
        // Only the application context is captured, so the background coroutine does not keep the
        // caller's context alive.
        val appContext = context.applicationContext
        scope.launch {
            runCatching {
                val repository = NormalGameReleaseRepository()
                // The ABI is the first entry of Build.SUPPORTED_ABIS, falling back to an empty
                // string when the array is null or empty.
                val liveData = repository.resolveRuntime(
                    gameType = null,
                    gameId = null,
                    abi = Build.SUPPORTED_ABIS?.firstOrNull().orEmpty()
                )
                // On failure the coroutine ends here without touching the session manager.
                if (!liveData.isSuccess) {
                    Log.w(TAG, "resolve runtime failed: ${liveData.data.msg}")
                    return@launch
                }
                val response = liveData.data
                // The server response decides whether preloading happens at all.
                if (!response.preload) {
                    Log.i(TAG, "runtime preload disabled runtimeId=${response.runtimeId}")
                    return@launch
                }
                val manager = RuntimeShellSessionManager(appContext)
                // Throws IllegalArgumentException when a required field is null or blank;
                // runCatching turns that into the failure log below.
                val shellConfig = response.toRuntimeShellConfig()
                manager.prepare(
                    RuntimeShellRequest(
                        spec = shellConfig,
                        // not a clean restore: a cached manifest may serve
                        allowCachedManifest = true
                    )
                )
                Log.i(TAG, "runtime preload ready runtimeId=${response.runtimeId} version=${response.runtimeVersion}")
            }.onFailure {
                Log.w(TAG, "runtime preload failed", it)
            }
        }
    }

    // Blank values count as missing.
    private fun NormalGameReleaseRuntimeResponse.toRuntimeShellConfig(): RuntimeShellSpec {
        // For example, a runtimeId of "  " is rejected by takeIf, so requireNotNull throws
        // "runtime.runtime_id is missing"; a null sizeBytes becomes -1 and a null sha256 becomes
        // an empty string instead of failing.
        return RuntimeShellSpec(
            runtimeId = requireNotNull(runtimeId?.takeIf { it.isNotBlank() }) { "runtime.runtime_id is missing" },
            engineType = requireNotNull(engineType?.takeIf { it.isNotBlank() }) { "runtime.engine_type is missing" },
            engineVersion = requireNotNull(engineVersion?.takeIf { it.isNotBlank() }) { "runtime.engine_version is missing" },
            runtimeVersion = requireNotNull(runtimeVersion?.takeIf { it.isNotBlank() }) { "runtime.runtime_version is missing" },
            bridgeProtocolVersion = requireNotNull(bridgeProtocolVersion?.takeIf { it.isNotBlank() }) { "runtime.bridge_protocol_version is missing" },
            manifestUrl = requireNotNull(manifestUrl?.takeIf { it.isNotBlank() }) { "runtime.manifest_url is missing" },
            deliveryMode = RuntimeShellDeliveryMode.DOWNLOAD,
            abis = abis,
            nativeLibraryName = requireNotNull(nativeLibraryName?.takeIf { it.isNotBlank() }) { "runtime.native_library_name is missing" },
            requireDownloadedRuntimeShell = requireDownloadedRuntimeShell,
            downloadUrls = resolvedDownloadUrls,
            sizeBytes = sizeBytes ?: -1L,
            sha256 = sha256 ?: "",
            metadata = mapOf("source" to "app_start_preload")
        )
    }

    /**
     * The SupervisorJob keeps one failed child from cancelling the scope, and the scope is never
     * cancelled.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private const val TAG = "NormalGameRuntimePreload"
}
