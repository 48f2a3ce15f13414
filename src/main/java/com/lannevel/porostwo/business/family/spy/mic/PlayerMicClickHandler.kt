/*
 * Routes taps on mic seats for one role. The unmuted path sends at most one voteMic request until
 * resetVoting is called. The other paths go through handleMicClick, which does one of three
 * things: posts the user's own in-game seat to the room's follow result, warns on the user's own
 * seat, or opens the user info dialog. onDataLoaded supplies the view model that votes go to, and
 * showMicUserDialog replaces the context used for the dialog.
 */
package com.lannevel.porostwo.business.family.spy.mic

import android.content.Context
import app.media.utils.RoomViewModel
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.business.family.dialog.FamilyUserInfoDialog
import com.lannevel.porostwo.business.family.spy.bean.WISGameMicUser
import com.lannevel.porostwo.business.multicloud.base.FamilyRoomHost
import family.room.viewmodel.FamilyTeamViewModel
import family.mic.callback.MicUserCallback
import family.wis.team.WisTeamState

/**
 * 玩家麦位点击处理器
 */
class PlayerMicClickHandler(private var context: Context) : MicUserCallback {

    /**
     * Null until onDataLoaded runs; a vote tapped before then sends nothing but still sets voting.
     */
    private var micListener: FamilyTeamViewModel? = null
    private var voting = false

    fun getContext() = context
    fun getMicListener() = micListener
    fun resetVoting() { voting = false }

    override fun onDataLoaded(familyTeamViewModel: FamilyTeamViewModel) { micListener = familyTeamViewModel }
    override fun showMicUserDialog(context: Context) { this.context = context }

    override fun onMicUserMuted(targetMicUser: WISGameMicUser) = handleMicClick(targetMicUser)
    override fun onMicUserUnmuted(targetMicUser: WISGameMicUser) {
        // 当前可投票时，投给该麦位
        if (WisTeamState.canVoteOn(targetMicUser.mic_id, targetMicUser.user_game_status)) {
            if (!voting) { // 防止连续点击
                // The flag is set before the request and cleared only by resetVoting, so every
                // later votable tap shows the toast instead.
                voting = true
                micListener?.voteMic(targetMicUser.mic_id)
            } else {
                ToastUtils.make().show("正在投票，请稍后")
            }
        }
    }
    override fun onMicUserInvited(targetMicUser: WISGameMicUser) = handleMicClick(targetMicUser)
    override fun onMicUserKicked(targetMicUser: WISGameMicUser) {
        // Unlike the other paths, an occupied seat here opens the info dialog even when it is the
        // user's own seat with game status 0.
        if (targetMicUser.isSeatEmpty) return
        handleMicClick(targetMicUser, true)
    }

    private fun handleMicClick(user: WISGameMicUser?, isOpenUserInfo: Boolean? = false) {
        if (user == null) return
        if (isOpenUserInfo == false && user.isSeatEmpty) return

        // 自己的麦位且处于游戏中：交由房间处理
        if (user.user_id == AccountUtil.getUserIdOrEmpty() && user.user_game_status != 0) {
            PorosApplication.instance.getViewModel(RoomViewModel::class.java).getFollowResult()
                .postValue(Triple(true, AccountUtil.getUserIdOrEmpty(), user.mic_id))
            return
        }
        // The user's own seat reaches this check only with game status 0.
        if (isOpenUserInfo == false && user.user_id == AccountUtil.getUserIdOrEmpty()) {
            ToastUtils.showLong("游戏阶段不能下麦噢")
            return
        }
        // 弹出用户信息对话框，埋点位置取自房间信息
        val familyRoomHost = context as? FamilyRoomHost
        // Falls back to "channels" when the context is not a FamilyRoomHost or it has no room info
        // or position.
        val sensorsViewPosition = familyRoomHost?.getLantaRenInfo()?.familyUserInfoDialogPosition?: "channels"

        val dialog = FamilyUserInfoDialog(context)
        dialog.setFamilyUserInfoDefaults(
            user.user_id, sensorsViewPosition,
            user.familyId, 0, true, user.familyTeamId,
            sourcePage = "roomchannel"
        )
        dialog.showPopupWindow()
    }
}
