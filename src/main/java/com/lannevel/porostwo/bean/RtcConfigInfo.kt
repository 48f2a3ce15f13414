/*
 * Gson-mapped RTC settings bean holding nested audio-stuck and player settings, a hall horn switch
 * that starts off, and cloud and local record values that both start at 1.
 */
package com.lannevel.porostwo.bean

import com.lannevel.lib.avchat.agora.bean.PlayerSettingInfo
import com.lannevel.lib.avchat.jaldatix.AudioStuckConfigInfo
import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

class RtcConfigInfo : BaseBean() {
    @SerializedName("audio_process_stuck")
    var audioProcessStuck: AudioStuckConfigInfo? = null
    @SerializedName("player_setting")
    var playerConfigInfo: PlayerSettingInfo? = null
    @SerializedName("hall_horn_is_open_status")
    var hallHornIsOpen:Boolean = false

    @SerializedName("record_config_cloud")
    var recordConfigCloud = 1

    @SerializedName("record_config_local")
    var recordConfigLocal = 1
}
