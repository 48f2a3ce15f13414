package com.lannevel.lib.avchat.agora.bean

import java.io.Serializable

import com.google.gson.annotations.SerializedName as o000OO_2

class PlayerSettingInfo:Serializable {
    /**
     * This is null when absent, so callers must check it before reading player settings.
     */
    @o000OO_2("agora_player_setting")
    var agoraPlayerConfigInfo:AgoraPlayerConfigInfo? = null
}
