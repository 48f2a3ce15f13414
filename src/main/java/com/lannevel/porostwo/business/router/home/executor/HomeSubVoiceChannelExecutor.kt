/*
 * Routes a home sub-page request with the id "sub_voice_channel" into a voice channel. canHandle
 * matches that id, and handleToSubPage reads four entries from the params map, with fallbacks for
 * missing or mistyped values. It passes them to AppRouter.routeToVoiceChannel and plays a sound
 * only when that call returns true. The companion builders produce params whose id and keys match
 * what handleToSubPage reads; they differ only in the enterChannel value.
 */
package com.lannevel.porostwo.business.router.home.executor

import android.content.Context
import com.lannevel.porostwo.toMp3Url
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.business.router.home.BaseHomeSubPageParams
import com.lannevel.porostwo.utils.SoundPlayer as LogUtil2
import subpage.HomeSubPageExecutor
import java.util.LinkedHashMap

class HomeSubVoiceChannelExecutor : HomeSubPageExecutor {
    override fun handleToSubPage(context: Context, params: Map<String, Any>?) {
        // With null params, the method returns without routing and without playing a sound.
        val params = params ?: return
        // Fallbacks apply per entry: an empty team id, a null enterChannel, ON_MIC, and autoOnMic
        // false. For example, a map holding only targetTeamId "t1" routes with ("t1", null,
        // ON_MIC, false).
        if (AppRouter.routeToVoiceChannel(
            params["targetTeamId"] as? String ?: "",
            params["enterChannel"] as? String,
            params["onMicSourceType"] as?
                    FamilyLantaRenInfo.OnMicSourceType
                ?: FamilyLantaRenInfo.OnMicSourceType.ON_MIC,
            params["autoOnMic"] as? Boolean ?: false,
        )) {
            // The sound plays only when routeToVoiceChannel reports true.
            LogUtil2.play(
                "switch_family_voice_channel".toMp3Url(),
                false
            )
        }
    }

    override fun canHandle(pageId: String?): Boolean {
        return pageId == "sub_voice_channel"
    }

    companion object {

        /**
         * Builds params for entry from the float ball. The key strings here must stay identical to
         * those read in handleToSubPage, or the fallbacks apply silently.
         */
        fun createFloatBallParams(
            targetTeamId: String,
            autoOnMic: Boolean,
        ) = BaseHomeSubPageParams(
            "sub_voice_channel",
            LinkedHashMap<String, Any>().apply {
                put("targetTeamId", targetTeamId)
                put("enterChannel", "float_ball")
                put("onMicSourceType", FamilyLantaRenInfo.OnMicSourceType.ON_MIC)
                put("autoOnMic", autoOnMic)
            },
        )

        /**
         * Same as the float-ball builder, but it tags the entry as coming from a voice room into
         * the family channel.
         */
        fun createFamilyChannelParams(
            targetTeamId: String,
            autoOnMic: Boolean,
        ) = BaseHomeSubPageParams(
            "sub_voice_channel",
            LinkedHashMap<String, Any>().apply {
                put("targetTeamId", targetTeamId)
                put("enterChannel", "voice_room_to_family_channel")
                put("onMicSourceType", FamilyLantaRenInfo.OnMicSourceType.ON_MIC)
                put("autoOnMic", autoOnMic)
            },
        )
    }
}
