/*
 * Contract for live players addressed by stream URL: init gives the context and setSettings the
 * settings, startPlay and addCallback also take an SDK type, and stopPlay and removeCallback find
 * a player by URL alone.
 */
package app.cloud.sdk

import android.content.Context

import com.lannevel.lib.avchat.agora.bean.PlayerSettingInfo
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType

interface PlayerManager {
    fun removeCallback(rtmpUrl: String?, callbackId: String)

    fun startPlay(
        rtmpUrl: String?,
        sdkType: JQSDKType,
        roomId: String?,
        listener: ((code: Int, msg: String?) -> Unit)?
    )

    fun addCallback(rtmpUrl: String?, sdkType: JQSDKType, callbackId: String, playerCallback: PlayerCallback)

    fun stopPlay(rtmpUrl: String?)

    fun setSettings(info: PlayerSettingInfo?)

    fun init(context: Context)
}
