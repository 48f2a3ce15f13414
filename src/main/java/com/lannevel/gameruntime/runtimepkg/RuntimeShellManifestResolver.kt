/*
 * Resolves the runtime shell manifest and descriptor for a spec and writes both back to the
 * catalog. resolve merges the spec with any cached descriptor, then resolveManifest picks a
 * source. With no manifest URL, it uses a cached manifest when allowed or builds one from the
 * spec. With a URL, it fetches the JSON, falls back to the cache if the fetch fails, checks the
 * runtime id and version, and turns relative download entries into absolute URLs on the manifest's
 * host.
 */
package com.lannevel.gameruntime.runtimepkg

import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class RuntimeShellManifestResolver(
  private val catalogManager: RuntimeShellCatalogManager
) {
  companion object;

  suspend fun resolve(
    spec: RuntimeShellSpec,
    useCache: Boolean
  ): ResolvedRuntimeShellManifest {
    // Non-blank spec fields win and blank ones fall back to the cached descriptor. Metadata is
    // merged with spec entries overriding cached ones on duplicate keys, so cached {a=1,b=2} plus
    // spec {b=3} gives {a=1,b=3}.
    val cachedDescriptor = catalogManager.readDescriptor(spec.runtimeId)
    val descriptor =
      RuntimeShellDescriptor(
        runtimeId = spec.runtimeId,
        engineType =
          spec.engineType.ifBlank { cachedDescriptor?.engineType.orEmpty() },
        engineVersion =
          spec.engineVersion.ifBlank { cachedDescriptor?.engineVersion.orEmpty() },
        runtimeVersion =
          spec.runtimeVersion.ifBlank { cachedDescriptor?.runtimeVersion.orEmpty() },
        bridgeProtocolVersion =
          spec.bridgeProtocolVersion.ifBlank { cachedDescriptor?.bridgeProtocolVersion.orEmpty() },
        metadata = cachedDescriptor?.metadata.orEmpty() + spec.metadata
      )
    val resolved = resolveManifest(spec, useCache)
    // Both writes happen only after resolveManifest returns, so a failed fetch with no cache
    // fallback, or a mismatch, caches nothing.
    catalogManager.cacheDescriptor(descriptor)
    catalogManager.cacheManifest(resolved.manifest)
    return ResolvedRuntimeShellManifest(
      descriptor = descriptor,
      manifest = resolved.manifest,
      fromCache = resolved.fromCache
    )
  }

  private suspend fun resolveManifest(
    spec: RuntimeShellSpec,
    useCache: Boolean
  ): ManifestResolution {
    val manifestUrl = spec.manifestUrl?.takeIf { it.isNotBlank() }
    if (manifestUrl == null) {
      if (useCache) {
        val cached = resolveCachedManifest(spec, useCache)
        if (cached != null) {
          // Spec metadata is layered over the cached metadata here, but the fetch-failure fallback
          // below returns the cached manifest as is.
          return ManifestResolution(
            manifest = cached.copy(metadata = cached.metadata + spec.metadata),
            fromCache = true
          )
        }
      }
      return ManifestResolution(
        manifest =
          RuntimeShellManifest(
            runtimeId = spec.runtimeId,
            engineType = spec.engineType,
            engineVersion = spec.engineVersion,
            runtimeVersion = spec.runtimeVersion,
            bridgeProtocolVersion = spec.bridgeProtocolVersion,
            deliveryMode = spec.deliveryMode,
            abis = spec.abis,
            nativeLibraryName = spec.nativeLibraryName,
            requireDownloadedRuntimeShell = spec.requireDownloadedRuntimeShell,
            downloadUrls = spec.downloadUrls,
            sizeBytes = spec.sizeBytes,
            sha256 = spec.sha256,
            metadata = spec.metadata
          ),
        fromCache = false
      )
    }
    val remote =
      try {
        fetchManifest(manifestUrl)
      } catch (error: Throwable) {
        // Cancellation is rethrown so that a cancelled coroutine ends instead of falling back to
        // the cache.
        if (error is CancellationException) throw error
        val cached = resolveCachedManifest(spec, useCache)
        if (cached != null) {
          return ManifestResolution(
            manifest = cached,
            fromCache = true
          )
        }
        throw IllegalStateException("fetch runtime manifest failed: $manifestUrl", error)
      }
    // These checks sit outside the try, so a mismatched remote manifest throws
    // IllegalArgumentException and is never replaced by a cached copy.
    require(remote.runtimeId == spec.runtimeId) {
      "runtime manifest runtime_id mismatch: expected=${spec.runtimeId}, actual=${remote.runtimeId}"
    }
    require(remote.runtimeVersion == spec.runtimeVersion) {
      "runtime manifest version mismatch: expected=${spec.runtimeVersion}, actual=${remote.runtimeVersion}"
    }
    return ManifestResolution(
      manifest =
        remote.copy(
          downloadUrls = resolveUrls(manifestUrl, remote)
        ),
      fromCache = false
    )
  }

  private data class ManifestResolution(
    val manifest: RuntimeShellManifest,
    val fromCache: Boolean
  )

  private suspend fun resolveCachedManifest(
    spec: RuntimeShellSpec,
    useCache: Boolean
  ): RuntimeShellManifest? {
    if (!useCache) {
      return null
    }
    /**
     * A cached manifest must match the spec's runtime id and version exactly, or it is not used.
     */
    val cached = catalogManager.readManifest(spec.runtimeId) ?: return null
    if (cached.runtimeId != spec.runtimeId) {
      return null
    }
    if (cached.runtimeVersion != spec.runtimeVersion) {
      return null
    }
    /**
     * When needsUpdate returns false the cached copy is rejected.
     */
    if (!needsUpdate(cached, spec)) {
      return null
    }
    val manifestUrl = spec.manifestUrl?.takeIf { it.isNotBlank() }
    /**
     * Cached entries are resolved again against the spec's manifest URL and deduplicated. Without
     * a manifest URL the stored download URLs are kept as they are.
     */
    val resolvedUrls = manifestUrl?.let { resolveUrls(it, cached).distinct() } ?: cached.downloadUrls
    return cached.copy(downloadUrls = resolvedUrls)
  }

  private fun needsUpdate(
    manifest: RuntimeShellManifest,
    spec: RuntimeShellSpec
  ): Boolean {
    // Returns true when neither side uses DOWNLOAD mode and neither requires a downloaded shell.
    // Otherwise it returns false only when the manifest has no URLs or object keys and the spec
    // has no URLs.
    if (manifest.deliveryMode != RuntimeShellDeliveryMode.DOWNLOAD &&
      spec.deliveryMode != RuntimeShellDeliveryMode.DOWNLOAD &&
      !manifest.requireDownloadedRuntimeShell &&
      !spec.requireDownloadedRuntimeShell
    ) {
      return true
    }
    if (manifest.downloadUrls.isEmpty() &&
      manifest.downloadObjectKeys.isEmpty() &&
      spec.downloadUrls.isEmpty()
    ) {
      return false
    }
    return true
  }

  private suspend fun fetchManifest(manifestUrl: String): RuntimeShellManifest =
    withContext(Dispatchers.IO) {
      val conn = URL(manifestUrl).openConnection() as HttpURLConnection
      conn.connectTimeout = 15_000
      conn.readTimeout = 30_000
      conn.requestMethod = "GET"
      conn.doInput = true
      try {
        conn.inputStream.bufferedReader(Charsets.UTF_8).use { reader ->
          RuntimeShellManifest.fromJson(JSONObject(reader.readText()))
        }
      } finally {
        // The error stream and connection are released even if reading or JSON parsing throws.
        conn.errorStream?.close()
        conn.disconnect()
      }
    }

  private fun resolveUrls(
    manifestUrl: String,
    manifest: RuntimeShellManifest
  ): List<String> {
    // Object keys are appended after the explicit URLs, keeping their order. Blank entries are
    // dropped.
    return (manifest.downloadUrls + manifest.downloadObjectKeys)
      .mapNotNull { raw -> resolveUrl(manifestUrl, raw) }
  }

  private fun resolveUrl(
    manifestUrl: String,
    rawUrl: String
  ): String? {
    val trimmed = rawUrl.trim()
    if (trimmed.isEmpty()) {
      return null
    }
    if (trimmed.startsWith("http://", ignoreCase = true) ||
      trimmed.startsWith("https://", ignoreCase = true)
    ) {
      return trimmed
    }
    // Relative entries are resolved against the manifest's scheme, host and port.
    val baseUrl = URL(manifestUrl)
    val prefix = "${baseUrl.protocol}://${baseUrl.host}${if (baseUrl.port >= 0) ":${baseUrl.port}" else ""}"
    return prefix + encodePath(trimmed)
  }

  private fun encodePath(path: String): String {
    val normalized = path.trimStart('/')
    // Leading slashes are collapsed to one. The multi-argument URI constructor quotes illegal
    // characters, and rawPath returns them still encoded.
    return URI(null, null, "/$normalized", null).rawPath
  }
}
