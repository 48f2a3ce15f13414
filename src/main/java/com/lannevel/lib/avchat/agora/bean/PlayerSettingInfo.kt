/*
 * Wraps the AgoraPlayerConfigInfo stored under the JSON key agora_player_setting; it stays null
 * until set.
 */
package com.lannevel.lib.avchat.agora.bean

import java.io.Serializable

import com.google.gson.annotations.SerializedName

class PlayerSettingInfo:Serializable {
    @SerializedName("agora_player_setting")
    var agoraPlayerConfigInfo:AgoraPlayerConfigInfo? = null
}
