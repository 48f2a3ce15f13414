/*
 * Fetches a game's release and its runtime from two endpoints, parsing replies with the JSON
 * parser functions and remembering each success in NormalGameReleaseCache. When a request fails,
 * the last cached copy for the same game type and id is returned wrapped as a success, so callers
 * cannot tell stale data from fresh; with no cached copy the failed result passes through.
 */
package com.lannevel.porostwo.business.normalgamerelease.data

import com.lannevel.poros.entity.RequestResult
import com.lannevel.porostwo.business.normalgamerelease.model.NormalGameReleaseGameResponse
import com.lannevel.porostwo.business.normalgamerelease.model.NormalGameReleaseRuntimeResponse
import com.lannevel.porostwo.business.zalvenia.data.requestZalveNia
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.net.request.RequestExtensions

class NormalGameReleaseRepository {

    suspend fun resolveGame(
        roomId: String?,
        gameType: String?,
        gameId: String?,
        platform: String? = "android",
        abi: String? = "",
        channel: String? = "stable"
    ): RequestResult<NormalGameReleaseGameResponse> {
        // Null identifiers are sent as empty strings, while platform, abi and channel go through
        // unchanged.
        val result = requestZalveNia(
            RequestExtensions.getWithToken(
                ApiClient.factory.createRequest(ApiEndpoints.zalveNiaUrl())
                    .addParam("room_id", roomId ?: "")
                    .addParam("game_type", gameType ?: "")
                    .addParam("game_id", gameId ?: "")
                    .addParam("platform", platform)
                    .addParam("abi", abi)
                    .addParam("channel", channel)
            ),
            ::parseNormalGameReleaseGameResponse
        )
        if (result.isSuccess) {
            // The cache key ignores roomId, so one cached release serves every room for the same
            // game type and id; null ids key as empty strings.
            NormalGameReleaseCache.cacheGame(gameType.orEmpty(), gameId.orEmpty(), result.data)
            return result
        }
        // Fall back to the cached release when the request fails
        val cached = NormalGameReleaseCache.readGame(gameType.orEmpty(), gameId.orEmpty())
        return if (cached != null) RequestResult(true, cached) else result
    }

    suspend fun resolveRuntime(
        gameType: String?,
        gameId: String?,
        platform: String? = "android",
        abi: String? = ""
    ): RequestResult<NormalGameReleaseRuntimeResponse> {
        val result = requestZalveNia(
            RequestExtensions.getWithToken(
                ApiClient.factory.createRequest(ApiEndpoints.normalGameRuntimeUrl())
                    .addParam("game_type", gameType ?: "")
                    .addParam("game_id", gameId ?: "")
                    .addParam("platform", platform)
                    .addParam("abi", abi)
            ),
            ::parseNormalGameReleaseRuntimeResponse
        )
        if (result.isSuccess) {
            // Runtime entries use the same game type and id key as games but go through their own
            // cache write and read methods.
            NormalGameReleaseCache.cacheRuntime(gameType.orEmpty(), gameId.orEmpty(), result.data)
            return result
        }
        // Fall back to the cached runtime when the request fails
        val cached = NormalGameReleaseCache.readRuntime(gameType.orEmpty(), gameId.orEmpty())
        return if (cached != null) RequestResult(true, cached) else result
    }
}
