/*
 * Routes taps on mic seats for an audience member of the spy game. Each of the four
 * MicUserCallback entry points first checks isSeatEmpty. An empty seat either posts a
 * follow-result triple with the current user's id (kicked) or shows a toast that the game has
 * already started (the others). An occupied seat goes to handleUserClick, which opens
 * FamilyUserInfoDialog for another user and posts the triple for the current user. The context
 * used for dialogs is replaced by showMicUserDialog.
 */
package com.lannevel.porostwo.business.family.spy.mic

import android.content.Context
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.business.family.dialog.FamilyUserInfoDialog
import com.lannevel.porostwo.business.family.spy.bean.WISGameMicUser
import com.lannevel.porostwo.business.multicloud.base.FamilyRoomHost
import family.mic.callback.MicUserCallback
import app.media.utils.RoomViewModel
import family.room.viewmodel.FamilyTeamViewModel

class AudienceMicClickHandler(
    var context: Context
) : MicUserCallback {

    var callback: FamilyTeamViewModel? = null

    /**
     * Despite its name this only swaps the context that later dialogs are built with and cast to
     * FamilyRoomHost.
     */
    override fun showMicUserDialog(context: Context) {
        this.context = context
    }

    override fun onDataLoaded(familyTeamViewModel: FamilyTeamViewModel) {
        callback = familyTeamViewModel
    }


    override fun onMicUserKicked(targetMicUser: WISGameMicUser) {
        if (targetMicUser.isSeatEmpty) {
            // The Triple is (true, user id, mic id); on an empty seat the current user's own id is
            // posted together with the tapped seat's mic id.
            PorosApplication.instance.getViewModel(RoomViewModel::class.java).getFollowResult()
                .postValue(Triple(true, AccountUtil.getUserIdOrEmpty(), targetMicUser.mic_id))
        } else {
            handleUserClick(targetMicUser)
        }
    }

    override fun onMicUserInvited(targetMicUser: WISGameMicUser) {
        if (targetMicUser.isSeatEmpty) {
            ToastUtils.showLong("游戏已开始，不支持加入游戏")
        } else {
            handleUserClick(targetMicUser)
        }
    }

    override fun onMicUserMuted(targetMicUser: WISGameMicUser) {
        if (targetMicUser.isSeatEmpty) {
            ToastUtils.showLong("游戏已开始，不支持加入游戏")
        } else {
            handleUserClick(targetMicUser)
        }
    }

    override fun onMicUserUnmuted(targetMicUser: WISGameMicUser) {
        if (targetMicUser.isSeatEmpty) {
            ToastUtils.showLong("游戏已开始，不支持加入游戏")
        } else {
            handleUserClick(targetMicUser)
        }
    }

    private fun handleUserClick(user: WISGameMicUser?) {
        if (user == null) return

        val targetUserId = user.user_id
        // Only a non-empty id that differs from the current user's opens the profile; the user's
        // own seat or an empty id falls to the else branch.
        if (!targetUserId.isNullOrEmpty() && targetUserId != AccountUtil.getUserIdOrEmpty()) {
            // 使用 FamilyUserInfoDialog 从弹窗显示用户信息
            val familyRoomHost = context as? FamilyRoomHost
            val roomInfo = familyRoomHost?.getLantaRenInfo()
            // When the context is not a FamilyRoomHost or has no room info, the position falls
            // back to "channels".
            val position = roomInfo?.familyUserInfoDialogPosition ?: "channels"

            val familyUserInfoDialog = FamilyUserInfoDialog(context)
            familyUserInfoDialog.setFamilyUserInfoDefaults(
                targetUserId, position, user.familyId, 0,
                familyTeamId = user.familyTeamId, // 将 familyTeamId 作为 mic_id 传递
                sourcePage = "roomchannel" // 固定为 roomchannel
            )
            familyUserInfoDialog.showPopupWindow()
        } else {
            // 点击自己（或无用户 ID）时发出麦位事件
            if (targetUserId != null) {

                PorosApplication.instance.getViewModel(RoomViewModel::class.java).getFollowResult()
                    .postValue(Triple(true, targetUserId, user.mic_id))

            }
        }

    }
}
