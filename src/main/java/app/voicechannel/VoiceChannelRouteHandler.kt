/*
 * Handles the "sub_voice_channel" page: the companion builds the parameter objects for it, and
 * handle reads them back and opens the voice channel. Both builders put the same four keys into an
 * insertion-ordered map, and handle reads those keys, with typed casts and defaults for anything
 * missing or mistyped. A switch sound plays only when the router reports that the navigation went
 * ahead.
 */
package app.voicechannel

import android.content.Context

import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.business.router.home.BaseHomeSubPageParams
import com.lannevel.porostwo.utils.SoundPlayer

import app.media.utils.AppUtils

import app.router2.RouteHandler

class VoiceChannelRouteHandler : RouteHandler {

    companion object VoiceChannelParams {

        /**
         * Builds params for moving from a voice room into a family channel; it differs from
         * createFloatBallParams only in the enterChannel value.
         */
        fun createRoomToFamilyParams(
            targetTeamId: String,
            autoOnMic: Boolean
        ): BaseHomeSubPageParams {
            return BaseHomeSubPageParams(
                "sub_voice_channel",
                linkedMapOf<String, Any>(
                    "targetTeamId" to targetTeamId,
                    "enterChannel" to "voice_room_to_family_channel",
                    "onMicSourceType" to FamilyLantaRenInfo.OnMicSourceType.ON_MIC,
                    "autoOnMic" to autoOnMic
                )
            )
        }

        fun createFloatBallParams(
            targetTeamId: String,
            autoOnMic: Boolean
        ): BaseHomeSubPageParams {
            return BaseHomeSubPageParams(
                "sub_voice_channel",
                linkedMapOf<String, Any>(
                    "targetTeamId" to targetTeamId,
                    "enterChannel" to "float_ball",
                    "onMicSourceType" to FamilyLantaRenInfo.OnMicSourceType.ON_MIC,
                    "autoOnMic" to autoOnMic
                )
            )
        }
    }

    override fun accepts(pageId: String?): Boolean {
        return pageId == "sub_voice_channel"
    }

    /**
     * A null map does nothing and plays no sound. For example, createFloatBallParams("t1", true)
     * yields teamId "t1", enterChannel "float_ball", ON_MIC and autoOnMic true. A map with no keys
     * yields teamId "", a null enterChannel, ON_MIC and false.
     */
    override fun handle(context: Context, params: Map<String, Any>?) {
        if (params == null) return

        val teamId = params["targetTeamId"] as? String ?: ""
        val enterChannel = params["enterChannel"] as? String
        val onMicSourceType = params["onMicSourceType"] as? FamilyLantaRenInfo.OnMicSourceType
            ?: FamilyLantaRenInfo.OnMicSourceType.ON_MIC
        val autoOnMic = params["autoOnMic"] as? Boolean ?: false

        // The sound depends on this call returning true; when it returns false, no further action
        // is taken.
        if (AppRouter.routeToVoiceChannel(
            teamId,
            enterChannel,
            onMicSourceType,
            autoOnMic
        )) {
            disableFamilyVoiceSwitch()
        }
    }

    /**
     * Plays the mp3 built by AppUtils from the fixed "switch_family_voice_channel" name.
     */
    private fun disableFamilyVoiceSwitch() {
        SoundPlayer.play(
            AppUtils.buildMp3Url("switch_family_voice_channel"),
            false
        )
    }

}
