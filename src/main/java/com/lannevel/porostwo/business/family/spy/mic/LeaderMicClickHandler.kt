/*
 * Handles mic seat taps for the game host. Kicked, invited and muted all open the tapped user's
 * info dialog through handleUserClick, which ignores null users, empty seats and the current user.
 * Unmuted serves as the vote action: when WisTeamState.canVoteOn allows it, a vote is sent through
 * the view model stored by onDataLoaded. The voting flag blocks further votes until resetVoting
 * clears it, and a repeat tap meanwhile shows a toast.
 */
package com.lannevel.porostwo.business.family.spy.mic

import android.content.Context
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.business.family.dialog.FamilyUserInfoDialog
import com.lannevel.porostwo.business.family.spy.bean.WISGameMicUser
import com.lannevel.porostwo.business.multicloud.base.FamilyRoomHost
import family.mic.callback.MicUserCallback
import family.wis.team.WisTeamState
import family.room.viewmodel.FamilyTeamViewModel

class LeaderMicClickHandler(
    var context: Context
) : MicUserCallback {

    var callback: FamilyTeamViewModel? = null

    override fun showMicUserDialog(context: Context) {
        this.context = context
    }

    override fun onDataLoaded(familyTeamViewModel: FamilyTeamViewModel) {
        callback = familyTeamViewModel
    }
    /**
     * Becomes true when a vote is sent and stays true until a caller invokes resetVoting; nothing
     * in this class clears it.
     */
    private var voting = false


    override fun onMicUserKicked(targetMicUser: WISGameMicUser) {
        handleUserClick(targetMicUser)
    }

    override fun onMicUserInvited(targetMicUser: WISGameMicUser) {
        handleUserClick(targetMicUser)
    }

    override fun onMicUserMuted(targetMicUser: WISGameMicUser) {
        handleUserClick(targetMicUser)
    }

    override fun onMicUserUnmuted(targetMicUser: WISGameMicUser) {
        // When canVoteOn refuses the seat, the tap does nothing at all, with no toast and no
        // dialog.
        if (WisTeamState.canVoteOn(targetMicUser.mic_id,targetMicUser.user_game_status)) {
            if (!voting){
                voting = true
                // If onDataLoaded has not run, callback is null and no vote request goes out.
                callback?.voteMic(targetMicUser.mic_id)
            }else{
                ToastUtils.make().show("正在投票，请稍后")
            }

        }
    }

    /**
     * 重置投票状态
     */
    fun resetVoting() {
        voting = false
    }

    private fun handleUserClick(user: WISGameMicUser?) {
        if (user == null || user.isSeatEmpty) return

        val targetUserId = user.user_id

        // An empty seat never reaches this point; comparing with the current id stops the host
        // from opening their own profile.
        val currentUserId = AccountUtil.getUserIdOrEmpty()
        // 主持人可以点击所有用户（除了自己）
        if (targetUserId == currentUserId) return

        // 使用 FamilyUserInfoDialog 从弹窗显示用户信息
        val familyRoomHost = context as? FamilyRoomHost
        val roomInfo = familyRoomHost?.getLantaRenInfo()
        val position = roomInfo?.familyUserInfoDialogPosition ?: "channels"

        val familyUserInfoDialog = FamilyUserInfoDialog(context)
        // Unlike the audience handler, this call passes entryFlag = true.
        familyUserInfoDialog.setFamilyUserInfoDefaults(
            targetUserId, position, user.familyId, 0, entryFlag = true,
            familyTeamId = user.familyTeamId, // 将 familyTeamId 作为 mic_id 传递
            sourcePage = "roomchannel" // 固定为 roomchannel
        )

        familyUserInfoDialog.showPopupWindow()
    }


}
