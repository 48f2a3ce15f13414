/*
 * Routes incoming game-switch confirm messages by their action code, either to an invite dialog
 * built on first use or to callbacks the caller sets, and reacts to room-switch results.
 * dispatchAttachment filters each message by room membership and source, then does one of three
 * things: shows the player dialog for invites from other users, forwards leader lists, or forwards
 * confirm messages. The dialog's result writes into confirmed. handleRoomSwitch resets confirmed
 * to false when the current user accepted but was left out of the game seats. Each callback is
 * invoked only if it has been set, so assign them before messages arrive.
 */
package com.lannevel.porostwo.business.family.dialog.content

import android.content.Context
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.im.kit.custom.FamilyRoomSwitchAttachment
import com.lannevel.im.kit.custom.GameSwitchConfirmAttachment
import com.lannevel.poros.utils.AccountUtil
import familyroom.FamilyLantaRenHolder

class GameSwitchConfirmManager(
    private val context: Context,
) {

    /**
     * Invoked with the raw attachment for action 5520.
     */
    var confirmCallback: ((GameSwitchConfirmAttachment) -> Unit)? = null

    var inviteCallback: ((GameSwitchConfirmAttachment) -> Unit)? = null

    /**
     * Receives accepted_users and then unconfirmed_users from a 5522 message; either list may be
     * null.
     */
    var leaderListCallback: ((List<GameSwitchConfirmLeaderUser>?, List<GameSwitchConfirmLeaderUser>?) -> Unit)? = null

    /**
     * Holds the player dialog's result: true only after a successful accept, false after a failed
     * request or when handleRoomSwitch finds the user in accepted_but_out_line.
     */
    var confirmed = false

    private var playerDialog: GameSwitchConfirmPlayerDialog? = null

    fun handleRoomSwitch(attachment: FamilyRoomSwitchAttachment) {
        // Any open invite closes before the outcome is checked, even when the user is not in this
        // room.
        dismissPlayerDialog()
        FamilyLantaRenHolder.getRoomInfo()?.let {
            if (it.is_in_this_room == true) {
                attachment.accepted_but_out_line?.firstOrNull { id -> id == AccountUtil.getUserIdOrEmpty() }?.let {
                    confirmed = false
                    ToastUtils.make()
                        .show("游戏麦位已满，您将上麦到陪伴麦位")
                }
            }
        }
    }

    fun dismissPlayerDialog() {
        playerDialog?.dismiss()
    }

    /** The room switch started (code 100001, "refresh switch dialog"): the pending switch invite closes. */
    fun showOpenGuessView() = dismissPlayerDialog()

    fun dispatchAttachment(
        attachment: GameSwitchConfirmAttachment,
        address: String = "",
        source: Boolean? = false
    ) {

        // For example, with the user outside the room, source false and attachment.source "watch",
        // raw is false but the message still passes the check below.
        val raw = FamilyLantaRenHolder.getRoomInfo()?.is_in_this_room == true || source == true
        // outside the room only messages from the watch source are handled
        if (attachment.action == null || attachment.messageStr == null || (!raw && attachment.source != "watch")) {
            return
        }

        val st = attachment.action ?: return
        when (st) {
            "5521" -> {
                val str: String? = attachment.messageStr
                val inviteInfo =
                    JSON.parseObject(str, GameSwitchConfirmInviteInfo::class.java)
                if (inviteInfo?.from_user_id != null && inviteInfo.from_user_id != AccountUtil.getUserIdOrEmpty()) {
                    // One dialog is built on the first invite and reused afterwards, so its
                    // resultCallback is wired only once.
                    if (playerDialog == null) {
                        playerDialog = GameSwitchConfirmPlayerDialog(context)
                            .apply {
                                resultCallback = {
                                    confirmed = it
                                }
                            }
                    }
                    playerDialog?.show(inviteInfo, address)
                }
                // Runs for every 5521 message, including invites sent by the current user, which
                // show no dialog.
                inviteCallback?.invoke(attachment)
            }

            "5522" -> {
                val str = attachment.messageStr
                val inviteInfo: GameSwitchConfirmInviteInfo =
                    JSON.parseObject(str, GameSwitchConfirmInviteInfo::class.java)
                leaderListCallback?.invoke(
                    inviteInfo.accepted_users,
                    inviteInfo.unconfirmed_users
                )
            }

            "5520" -> confirmCallback?.invoke(attachment)
        }
    }
}
