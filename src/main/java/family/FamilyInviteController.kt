/*
 * Opens a mic-invite dialog when an incoming message targets the current user. handleInviteMessage
 * filters by target id and operation, then showInviteDialog builds and caches the dialog.
 * Confirming posts an event to the app-wide RoomViewModel. Cancelling asks the game view model,
 * which setGameViewModel must supply first, to cancel for the current team.
 */
package family

import android.content.Context
import app.media.utils.RoomViewModel
import com.alibaba.fastjson.JSONObject
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.business.family.dialog.FamilyChannelInviteMicDialog
import com.lannevel.porostwo.business.family.viewmodel.FamilyVoiceGameChannelViewModel
import familyroom.FamilyLantaRenHolder

class FamilyInviteController {

    private var inviteDialog: FamilyChannelInviteMicDialog? = null
    private var gameViewModel: FamilyVoiceGameChannelViewModel? = null
    private val inviteOperation = "invite"

    private fun postWatchEvent(
        source: String?,
        targetUserId: String?
    ) {
        // Posts a Triple: a Pair of true and whether the source was "watch", then the target id
        // (empty if null), then 0.
        PorosApplication.instance
            .getViewModel(RoomViewModel::class.java)
            .getRechargeGuide()
            .postValue(Triple(
                first = Pair(
                    first = true,
                    second = source == "watch"
                ),
                second = targetUserId.orEmpty(),
                third = 0
            ))
    }

    private fun showInviteDialog(
        context: Context,
        targetUserId: String,
        avatarUrl: String,
        source: String,
        roomInfo: FamilyLantaRenInfo?
    ) {
        // The dialog is built only once and later messages reuse it, so its avatar, room fields
        // and callbacks keep the first message's values.
        if (inviteDialog == null) {
            val dialog = FamilyChannelInviteMicDialog(context)
            if (source == "watch") {
                dialog.setFamilyId(roomInfo?.family_id.orEmpty())
                dialog.setFamilyRoomId(roomInfo?.family_team_id.orEmpty())
                dialog.setGameType(roomInfo?.trackGameType.orEmpty())
                dialog.setSendInviteUserId(roomInfo?.allTypeTeamLeaderId.orEmpty())
            }
            dialog.setAvatarUrl(avatarUrl)
            dialog.setConfirmCallback { postWatchEvent(source, targetUserId) }
            dialog.setCancelCallback { refreshTeamInfo() }
            inviteDialog = dialog
        }
        inviteDialog?.showPopupWindow()
    }

    private fun refreshTeamInfo() {
        // Does nothing until setGameViewModel has supplied a model; team and leader ids come from
        // FamilyLantaRenHolder's current room and may be null.
        gameViewModel?.cancelOperation(
            FamilyLantaRenHolder.getRoomInfo()?.family_team_id,
            FamilyLantaRenHolder.getRoomInfo()?.teamLeaderId
        )
    }

    fun handleInviteMessage(
        context: Context,
        data: JSONObject?,
        avatarUrl: String,
        roomInfo: FamilyLantaRenInfo?
    ) {
        try {
            val targetUserId = data?.getString("target_user_id").orEmpty()
            val operation = data?.getString("operation").orEmpty()
            // Null data gives two empty strings, and since an empty operation never equals
            // "invite", nothing is shown.
            if (AccountUtil.getUserIdOrEmpty() == targetUserId && inviteOperation == operation) {
                val source = data?.getString("source").orEmpty()
                showInviteDialog(context, targetUserId, avatarUrl, source, roomInfo)
            }
        } catch (e: Exception) {
            // Any Exception from reading the message or showing the dialog is printed here and
            // does not reach the caller.
            e.printStackTrace()
        }
    }

    fun setGameViewModel(viewModel: FamilyVoiceGameChannelViewModel?) {
        gameViewModel = viewModel
    }
}
