/*
 * Turns an incoming invite message into a mic invitation dialog for the current user.
 * handleInviteOperation reads the JSON and shows the dialog only when the message targets this
 * user with operation "invite". Accepting posts a switch request to the application view model.
 * Cancelling calls the game channel view model supplied through bindViewModel, which must be bound
 * first for cancel to do anything.
 */
package com.lannevel.porostwo.business.family.dialog.content

import android.content.Context
import com.alibaba.fastjson.JSONObject
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.utils.AccountUtil as UserUtils
import com.lannevel.porostwo.ApplicationViewModel
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.business.family.dialog.FamilyChannelInviteMicDialog
import app.lantaren.RoomInfoHolder
import com.lannevel.porostwo.business.family.viewmodel.FamilyVoiceGameChannelViewModel

class InviteOnGamePositionManager {
    private var gameChannelViewModel: FamilyVoiceGameChannelViewModel? = null
    private val inviteOperation = "invite"
    /**
     * Holds the most recently built dialog, and each invite replaces it.
     */
    private var inviteMicDialog: FamilyChannelInviteMicDialog? = null
    private fun showDialogInviteGameMicDialog(context: Context, targetUserId: String?, avatarUrl: String?, source: String, info: FamilyLantaRenInfo?) {
        // The dialog is built for each invite, so it uses this call's context,
        // target, avatar, source and room info.
        run {
            inviteMicDialog = FamilyChannelInviteMicDialog(context).apply {
                // Only invites with source "watch" set the family id, room id, game type and
                // inviting leader, and missing values become empty strings.
                if (source == "watch") {
                    setFamilyId(info?.family_id ?: "")
                    setFamilyRoomId(info?.family_team_id ?: "")
                    setGameType(info?.trackGameType ?: "")
                    setSendInviteUserId(info?.allTypeTeamLeaderId ?: "")
                }
                setAvatarUrl(avatarUrl)
                setConfirmCallback {
                    // The Triple holds Pair(true, whether the source is "watch"), the target user
                    // id or an empty string, and 0. It is read by the application view model's
                    // observers.
                    PorosApplication.instance.getViewModel(ApplicationViewModel::class.java).switchToFamilyGameChannelGamePosAndInviteMic.postValue(
                        Triple(
                            Pair(true, source == "watch"), targetUserId.orEmpty(), 0
                        )
                    )
                }
                setCancelCallback {
                    // Uses the room currently held by RoomInfoHolder rather than the invite's
                    // info, and does nothing when no view model is bound.
                    gameChannelViewModel?.inviteOnPosition(RoomInfoHolder.getRoomInfo()?.family_team_id, RoomInfoHolder.getRoomInfo()?.teamLeaderId)
                }
            }
        }
        inviteMicDialog?.showPopupWindow()
    }

    fun handleInviteOperation(context: Context, jsonObject: JSONObject?, avatarUrl: String, info: FamilyLantaRenInfo?) {
        try {
            // Missing fields default to empty strings. Any exception while reading the JSON is
            // caught and printed below, so a malformed message shows no dialog.
            val targetUserId: String? = jsonObject?.getString("target_user_id") ?: ""
            val operation = jsonObject?.getString("operation") ?: ""
            if (UserUtils.getUserIdOrEmpty() == targetUserId && inviteOperation == operation) {
                showDialogInviteGameMicDialog(
                    context, targetUserId, avatarUrl, jsonObject?.getString("source") ?: "", info
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun bindViewModel(viewModel: FamilyVoiceGameChannelViewModel?) {
        gameChannelViewModel = viewModel
    }
}
