package com.lannevel.porostwo.business.multicloud.mcchannel

import android.os.Bundle
import app.analytics2.Analytics
import com.lannevel.poros.databinding.McVoiceChannelFragmentBinding
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.bean.FamilyLantaRenInfo

/**
 * The channel screen that McVoiceChannelActivity hosts: the team id, entry channel and mic source
 * it was opened with, and the state the gift screens read while a game round punishes a player.
 */
class McVoiceChannelFragment : BaseFragment<McVoiceChannelFragmentBinding>() {

    companion object {
        /** The room id kept across a game; GameStateDispatcher clears it when the channel state becomes 2. */
        private var cachedRoomId: String? = null

        /** The player a game round punishes; a gift to that player is reported once as a punish gift. */
        var punishUserId: String? = null

        /** The gift bag reads the same punished player under this name. */
        var punishTargetUserId: String?
            get() = punishUserId
            set(value) {
                punishUserId = value
            }

        fun setCachedRoomId(roomId: String?) {
            cachedRoomId = roomId
        }

        fun refreshOnResume(fragment: McVoiceChannelFragment) {
            fragment.floatShown = false
        }

        fun newInstance(
            familyTeamId: String,
            enterChannel: String?,
            sourceType: FamilyLantaRenInfo.OnMicSourceType
        ): McVoiceChannelFragment = McVoiceChannelFragment().apply {
            arguments = Bundle().apply {
                putString("familyTeamId", familyTeamId)
                putString("enterChannel", enterChannel)
                putSerializable("sourceType", sourceType)
            }
        }
    }

    /** Gift reports of the channel rooms. */
    object GiftTracker {
        fun reportGiftShow(
            giftId: String,
            giverId: String?,
            targetUserId: String?,
            familyTeamId: String?,
            gameType: String,
            isSameRoom: Boolean
        ) {
            Analytics.trackEvent(
                "all_family_room_gift_show",
                giftParams(giftId, giverId, targetUserId, familyTeamId, gameType) + ("is_same_room" to if (isSameRoom) "1" else "0")
            )
        }

        fun reportGift(giftId: String, giverId: String?, targetUserId: String?, familyTeamId: String?, gameType: String) {
            Analytics.trackEvent("all_family_room_gift", giftParams(giftId, giverId, targetUserId, familyTeamId, gameType))
        }

        private fun giftParams(giftId: String, giverId: String?, targetUserId: String?, familyTeamId: String?, gameType: String) =
            mapOf(
                "gift_id" to giftId,
                "giver_id" to (giverId ?: ""),
                "target_user_id" to (targetUserId ?: ""),
                "family_team_id" to (familyTeamId ?: ""),
                "game_type" to gameType
            )
    }

    /** Whether the room goes on in the float window once the screen closes. */
    var floatShown = false
        private set

    fun showFentaTia(show: Boolean) {
        floatShown = show
    }
}
