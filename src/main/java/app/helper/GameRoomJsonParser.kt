/*
 * Converts between JSON strings and four game-room model types with GsonUtils. Parsers return null
 * for null, empty or whitespace-only input and for any exception raised while parsing, so callers
 * cannot tell bad JSON from absent JSON. Serializers return null only for null input.
 */
package app.helper

import app.game.GameLaunchParams
import app.game.activity.CocosRuntimePackageConfig
import com.blankj.utilcode.util.GsonUtils
import com.lannevel.porostwo.business.zalvenia.model.ZalveNiaEnterResponse
import com.lannevel.porostwo.business.zalvenia.model.ZalveNiaInfo

object GameRoomJsonParser {
    fun parseEnterResponse(json: String?): ZalveNiaEnterResponse? {
        if (json.isNullOrBlank()) return null
        // runCatching catches any Throwable from Gson, such as a syntax or type mismatch, and
        // getOrNull turns it into null instead of throwing.
        return runCatching {
            GsonUtils.fromJson(json, ZalveNiaEnterResponse::class.java)
        }.getOrNull()
    }

    fun parseRoomInfo(json: String?): ZalveNiaInfo? {
        if (json.isNullOrBlank()) return null
        return runCatching {
            GsonUtils.fromJson(json, ZalveNiaInfo::class.java)
        }.getOrNull()
    }

    fun parseRoomResponse(json: String?): GameLaunchParams? {
        if (json.isNullOrBlank()) return null
        return runCatching {
            GsonUtils.fromJson(json, GameLaunchParams::class.java)
        }.getOrNull()
    }

    fun parseRoomExtra(json: String?): CocosRuntimePackageConfig? {
        if (json.isNullOrBlank()) return null
        return runCatching {
            GsonUtils.fromJson(json, CocosRuntimePackageConfig::class.java)
        }.getOrNull()
    }

    /**
     * Unlike the parsers, the toJson overloads are not wrapped in runCatching, so an exception
     * during serialization reaches the caller.
     */
    fun toJson(response: ZalveNiaEnterResponse?): String? {
        if (response == null) return null
        return GsonUtils.toJson(response)
    }

    fun toJson(info: ZalveNiaInfo?): String? {
        if (info == null) return null
        return GsonUtils.toJson(info)
    }

    fun toJson(info: GameLaunchParams?): String? {
        if (info == null) return null
        return GsonUtils.toJson(info)
    }

    fun toJson(info: CocosRuntimePackageConfig?): String? {
        if (info == null) return null
        return GsonUtils.toJson(info)
    }
}
