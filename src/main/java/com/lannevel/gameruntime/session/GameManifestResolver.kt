/*
 * Turns a game package spec into a descriptor and a version manifest. It merges spec fields with
 * entries already in the catalog manager, and can fetch a remote manifest as JSON. resolve builds
 * the descriptor first, then the manifest, and writes both back to the catalog so later calls can
 * fall back to them. With a manifest URL, the remote copy is preferred, and a version-matching
 * cached copy is used only when fetching fails and caching is allowed. Without a URL, a matching
 * cached manifest is used, or one is built from the spec. Relative asset references become
 * absolute URLs on the manifest URL's origin.
 */
package com.lannevel.gameruntime.session

import app.game.GamePackageSpec
import com.lannevel.gameruntime.catalog.GameCatalogManager
import com.lannevel.gameruntime.catalog.GameDescriptor
import com.lannevel.gameruntime.catalog.GameVersionManifest
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL

class GameManifestResolver(
    private val catalogManager: GameCatalogManager
) {
    suspend fun resolve(
        spec: GamePackageSpec,
        allowCachedManifest: Boolean
    ): ResolvedGameManifest {
        val descriptor = resolveDescriptor(spec)
        val resolution = resolveManifest(spec, allowCachedManifest)
        // Both entries are written only after the descriptor and manifest resolve; a failed
        // require or fetch leaves the catalog untouched, and cache-sourced manifests are written
        // back too.
        catalogManager.cacheDescriptor(descriptor)
        catalogManager.cacheManifest(resolution.manifest)
        return ResolvedGameManifest(
            descriptor = descriptor,
            manifest = resolution.manifest,
            fromCache = resolution.fromCache
        )
    }

    private suspend fun resolveDescriptor(spec: GamePackageSpec): GameDescriptor {
        val cached = catalogManager.readDescriptor(spec.gameId)
        // Name precedence is a non-blank spec name, then the cached name, then the gameId. Icon
        // and cover fall back only when the spec value is null. In the metadata sum, spec entries
        // win on key clashes.
        return GameDescriptor(
            gameId = spec.gameId,
            gameName = spec.gameName?.takeIf { it.isNotBlank() } ?: cached?.gameName ?: spec.gameId,
            iconUrl = spec.iconUrl ?: cached?.iconUrl,
            coverUrl = spec.coverUrl ?: cached?.coverUrl,
            engineType = spec.engineType,
            orientation = spec.orientation,
            bridgeProtocolVersion = spec.bridgeProtocolVersion,
            metadata = cached?.metadata.orEmpty() + spec.metadata
        )
    }

    private suspend fun resolveManifest(
        spec: GamePackageSpec,
        allowCachedManifest: Boolean
    ): ManifestResolution {
        val manifestUrl = spec.manifestUrl?.takeIf { it.isNotBlank() }
        if (manifestUrl == null) {
            val cached = resolveCachedManifest(spec, allowCachedManifest)
            // Without a URL, a cached manifest is taken only for the exact spec version; otherwise
            // the manifest is built purely from spec fields.
            if (cached != null && cached.version == spec.version) {
                return ManifestResolution(
                    manifest = cached.copy(metadata = cached.metadata + spec.metadata),
                    fromCache = true
                )
            }
            return buildFromSpec(spec)
        }
        // Cancellation is rethrown so it is not mistaken for a fetch failure. Any other error
        // (network, HTTP error status, bad JSON, non-HTTP URL) falls back to the cache, or becomes
        // an IllegalStateException carrying the cause.
        val fetched = runCatching { fetchManifest(manifestUrl) }.getOrElse { sourceError ->
            if (sourceError is CancellationException) throw sourceError
            val cached = resolveCachedManifest(spec = spec, allowCachedManifest = allowCachedManifest)
                ?: throw IllegalStateException("fetch game manifest failed: $manifestUrl", sourceError)
            return ManifestResolution(manifest = cached, fromCache = true)
        }
        // A blank game_id in the fetched manifest is accepted as the spec's. Any other value must
        // match, or require throws IllegalArgumentException outside the fallback above.
        val authoritativeGameId = fetched.gameId.ifBlank { spec.gameId }
        require(authoritativeGameId == spec.gameId) {
            "game manifest game_id mismatch: expected=${spec.gameId}, actual=$authoritativeGameId"
        }
        // A blank fetched version is allowed and filled from the spec below; a different non-blank
        // version is rejected.
        require(fetched.version.isBlank() || fetched.version == spec.version) {
            "game manifest version mismatch: expected=${spec.version}, actual=${fetched.version}"
        }
        val resolvedVersion = fetched.version.ifBlank { spec.version }
        val resolvedBridgeProtocolVersion = fetched.bridgeProtocolVersion.ifBlank { spec.bridgeProtocolVersion }
        // Unlike the cache path, these resolved URLs are not deduplicated.
        val resolvedPackageUrls = resolveAssetUrls(
            manifestUrl = manifestUrl,
            manifest = fetched
        )
        return ManifestResolution(
            manifest = fetched.copy(
                gameId = authoritativeGameId,
                version = resolvedVersion,
                packageUrls = resolvedPackageUrls,
                bridgeProtocolVersion = resolvedBridgeProtocolVersion,
                metadata = fetched.metadata + spec.metadata
            ),
            fromCache = false
        )
    }

    private suspend fun resolveCachedManifest(
        spec: GamePackageSpec,
        allowCachedManifest: Boolean
    ): GameVersionManifest? {
        if (!allowCachedManifest) {
            return null
        }
        // The version-keyed read is tried first; whatever either read returns is still discarded
        // unless its version equals the spec's.
        val cached = catalogManager.readManifest(spec.gameId, spec.version)
            ?: catalogManager.readManifest(spec.gameId)
        if (cached == null || cached.version != spec.version) {
            return null
        }
        val manifestUrl = spec.manifestUrl?.takeIf { it.isNotBlank() }
        val packageUrls = if (manifestUrl != null) {
            // Stored entries are re-resolved against the spec's current manifest URL; absolute
            // entries pass through unchanged, and duplicates are removed.
            resolveAssetUrls(manifestUrl = manifestUrl, manifest = cached).distinct()
        } else {
            cached.packageUrls
        }
        return cached.copy(
            packageUrls = packageUrls,
            metadata = cached.metadata + spec.metadata
        )
    }

    private fun buildFromSpec(spec: GamePackageSpec): ManifestResolution {
        return ManifestResolution(
            manifest = GameVersionManifest(
                gameId = spec.gameId,
                version = spec.version,
                packageUrls = buildList {
                    // The single packageUrl comes first, followed by the list; blank entries are
                    // dropped but duplicates are kept.
                    spec.packageUrl?.takeIf { it.isNotBlank() }?.let(::add)
                    spec.packageUrls.filter { it.isNotBlank() }.forEach(::add)
                }.toList(),
                packageSizeBytes = spec.packageSizeBytes,
                sha256 = spec.sha256,
                entryRoot = spec.entryRoot,
                entryFile = spec.entryFile,
                bridgeProtocolVersion = spec.bridgeProtocolVersion,
                metadata = spec.metadata
            ),
            fromCache = false
        )
    }

    private suspend fun fetchManifest(manifestUrl: String): GameVersionManifest {
        return withContext(Dispatchers.IO) {
            // A URL whose scheme is not HTTP fails this cast, which the caller treats as a fetch
            // failure.
            val connection = URL(manifestUrl).openConnection() as HttpURLConnection
            connection.connectTimeout = 15_000
            connection.readTimeout = 30_000
            connection.requestMethod = "GET"
            connection.doInput = true
            val body = try {
                // For an error status, inputStream throws, and disconnect in the finally block
                // still runs.
                connection.inputStream.bufferedReader().use { it.readText() }
            } finally {
                connection.disconnect()
            }
            // Parsing happens after the connection is closed; malformed JSON throws JSONException
            // to the caller.
            GameVersionManifest.fromJson(JSONObject(body))
        }
    }

    private fun resolveAssetUrls(
        manifestUrl: String,
        manifest: GameVersionManifest
    ): List<String> {
        return buildList {
            val rawRefs = manifest.packageUrls + manifest.packageObjectKeys
            rawRefs.forEach { raw ->
                resolveUrl(manifestUrl, raw)?.let(::add)
            }
        }
    }

    // Relative references are resolved against the origin of the manifest URL.
    private fun resolveUrl(manifestUrl: String, rawUrl: String): String? {
        val value = rawUrl.trim()
        if (value.isEmpty()) {
            return null
        }
        // Only http and https count as absolute; other schemes are treated as paths on the origin.
        if (
            value.startsWith("http://", ignoreCase = true) ||
            value.startsWith("https://", ignoreCase = true)
        ) {
            return value
        }
        val base = URL(manifestUrl)
        val origin = buildString {
            append(base.protocol)
            append("://")
            append(base.host)
            if (base.port >= 0) {
                append(":")
                append(base.port)
            }
        }
        return origin + value.toRawPath()
    }

    private fun String.toRawPath(): String {
        // Leading slashes collapse to one, so "//x" becomes "/x". The URI constructor then
        // percent-encodes characters that are illegal in a path, such as spaces or "?".
        val normalized = "/${trimStart('/')}"
        return URI(null, null, normalized, null).rawPath
    }

    /**
     * fromCache is true only when the manifest came from the catalog rather than a fetch or the
     * spec.
     */
    private data class ManifestResolution(
        val manifest: GameVersionManifest,
        val fromCache: Boolean
    )
}
