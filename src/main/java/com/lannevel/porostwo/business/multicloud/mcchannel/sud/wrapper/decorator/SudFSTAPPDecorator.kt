/*
 * Each notify method builds one JSON payload under a fixed state name and passes it through
 * notifyStateChange to the current app handle, with no reply listener. States sent while app is
 * null are lost, not queued, so anything sent before a game is attached never reaches it.
 */
package com.lannevel.porostwo.business.multicloud.mcchannel.sud.wrapper.decorator

import com.lannevel.porostwo.bean.TableTennisPlayerConfig
import com.lannevel.porostwo.business.multicloud.mcchannel.sud.wrapper.utils.SudJsonUtils
import org.json.JSONArray
import org.json.JSONObject
import tech.renlefen.gip.core.ISudFSTAPP
import tech.renlefen.gip.core.ISudListenerNotifyStateChange

/**
 * What the app tells the loaded game ([app], null while none is loaded): the user's seat, ready and
 * playing states, the end of the game, a chat text hitting the game's keyword, the sound volume
 * and the table tennis players' faces. Without a game nothing is sent.
 */
class SudFSTAPPDecorator {
    var app: ISudFSTAPP? = null

    /**
     * The only entry point that passes a reply listener through, for callers that need the game's
     * answer.
     */
    fun notifyStateChange(state: String, dataJson: String, listener: ISudListenerNotifyStateChange? = null) {
        app?.notifyStateChange(state, dataJson, listener)
    }

    fun notifyAPPCommonSelfIn(isIn: Boolean, seatIndex: Int, isSeatRandom: Boolean, teamId: Int) {
        notifyStateChange("app_common_self_in", JSONObject().apply {
            put("isIn", isIn)
            put("seatIndex", seatIndex)
            put("isSeatRandom", isSeatRandom)
            put("teamId", teamId)
        }.toString())
    }

    fun notifyAPPCommonSelfReady(isReady: Boolean) {
        notifyStateChange("app_common_self_ready", JSONObject().put("isReady", isReady).toString())
    }

    fun notifyAPPCommonSelfPlaying(isPlaying: Boolean, reportGameInfoExtras: String?, reportGameInfoKey: String?) {
        notifyStateChange("app_common_self_playing", JSONObject().apply {
            put("isPlaying", isPlaying)
            // Null report fields are sent as empty strings, not as JSON null or missing keys.
            put("reportGameInfoExtras", reportGameInfoExtras ?: "")
            put("reportGameInfoKey", reportGameInfoKey ?: "")
        }.toString())
    }

    fun notifyAPPCommonSelfEnd() {
        // Carries no fields, so the payload is an empty JSON object.
        notifyStateChange("app_common_self_end", "{}")
    }

    fun notifyAPPCommonSelfTextHitState(
        isHit: Boolean, keyWord: String, text: String, wordType: String, keyWordList: List<String>, numberList: List<Int>
    ) {
        notifyStateChange("app_common_self_text_hit", JSONObject().apply {
            put("isHit", isHit)
            put("keyWord", keyWord)
            put("text", text)
            put("wordType", wordType)
            // Lists are sent as JSON arrays: keyWordList a, b and numberList 1, 2 go out as
            // ["a","b"] and [1,2].
            put("keyWordList", JSONArray(keyWordList))
            put("numberList", JSONArray(numberList))
        }.toString())
    }

    fun notifyAPPCommonGameSoundVolume(volume: Int) {
        notifyStateChange("app_common_game_sound_volume", JSONObject().put("volume", volume).toString())
    }

    fun notifyTableTennisUiCustomConfig(config: TableTennisPlayerConfig) {
        // Unlike the other methods, the payload here is the whole config serialized by
        // SudJsonUtils, so the config's field names are the keys the game receives.
        notifyStateChange("app_common_game_ui_custom_config", SudJsonUtils.toJson(config))
    }
}
