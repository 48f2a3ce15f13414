/*
 * Shows a claim dialog for a family CP exclusive room when a family announcement arrives, but only
 * while the account's isOfficialTest flag is true. The announcement is first turned into a
 * SpecialRoomInfo and posted to the application view model. It is then compared with the room
 * already stored on the user, and no dialog appears if that pair matches or if the current user is
 * neither party. Otherwise the dialog lets the user claim the room through a fresh
 * UnionDetailViewModel and closes itself after five seconds, with the timer disposed on any
 * dismissal.
 */
package com.lannevel.porostwo.business.family.dialog

import com.lannevel.poros.utils.AccountUtil as UserUtils
import com.lannevel.porostwo.getApplicationViewModel
import com.lannevel.porostwo.getTopActivity
import com.lannevel.porostwo.takeIfTrue
import com.lannevel.porostwo.bean.UnionPlatformActivityRoomListBean
import com.lannevel.porostwo.business.family.tencent.attach.FamilyAnnounceAttach
import com.lannevel.porostwo.business.union.viewmodel.UnionDetailViewModel
import com.lannevel.porostwo.utils.disposeQuietly
import com.lannevel.porostwo.utils.dismissAfter
import com.lannevel.porostwo.utils.ext.postValueFast
import com.lannevel.porostwo.utils.contentEquals as hasSameElements
import com.lannevel.porostwo.widgets.CommonTextDialog
import io.reactivex.rxjava3.disposables.Disposable

class ReceiveSpecialRoomDialog {
    companion object {

        /**
         * 收到家族公告后，弹出领取专属房间弹窗
         */
        fun showAfterOfficial(attach: FamilyAnnounceAttach?) {
            // Each guard returns silently when there is no announcement, no valid logged-in user
            // id, or no foreground activity to host the dialog.
            attach ?: return
            val current = UserUtils.getUserIdIfValid() ?: return
            val activity = getTopActivity() ?: return

            val cpPrivilegeEnable = UserUtils.isOfficialTest.takeIfTrue()
            if (cpPrivilegeEnable != null) {
                val info = UnionPlatformActivityRoomListBean.SpecialRoomInfo().apply {
                    unionId = attach.unionId
                    userId = attach.fromUserId
                    internalUserId = attach.toUserId
                    // A missing or non-numeric level becomes 0, so "3" gives 3 and "abc" gives 0.
                    level = attach.announceLevel?.toIntOrNull() ?: 0
                    teamName = "我和TA的专属房间"
                    endTime = attach.end_time
                    familyId = attach.familyId
                }
                // This is posted before the already-claimed and participant checks, so observers
                // receive the room info even when no dialog follows.
                getApplicationViewModel().toReceiveSpecialRoomLiveData.postValueFast(info)

                val userInfo = UserUtils.getUserInfo()
                val specialRoom = userInfo?.specialRoomInfo
                val specialRoomUserId = specialRoom?.userId
                val specialRoomToUserId = specialRoom?.internalUserId

                val announceUserId = attach.fromUserId
                val announceToUserId = attach.toUserId
                //特殊房间已经领取
                if (!specialRoomUserId.isNullOrBlank() && !specialRoomToUserId.isNullOrBlank() && !announceUserId.isNullOrBlank() && !announceToUserId.isNullOrBlank() &&
                    listOf(specialRoomUserId, specialRoomToUserId).hasSameElements(listOf(announceUserId, announceToUserId))
                ) {
                    return
                }

                // Picks the other party's nickname: the sender gets the receiver's nickname, the
                // receiver gets the sender's, and a user who is neither gets no dialog.
                val targetCp = if (current == attach.fromUserId) {
                    attach.to_user_nick_name
                } else if (current == attach.toUserId) {
                    attach.from_user_nick_name
                } else {
                    return
                }
                val dialogTitle = "领取房间"
                val dialogContent = "恭喜你与${targetCp}获得${attach.familyName}家族CP专属房间！"
                val dialog = CommonTextDialog(activity)
                dialog.title = dialogTitle
                dialog.desc = dialogContent
                dialog.cancelText = "关闭"
                dialog.confirmText = "领取"

                var dismissDispose: Disposable? = null

                // Claiming sends only the two user ids, tagged with the Dialog source, to a view
                // model created on each tap.
                dialog.setConfirmCallback {
                    val uniaoModel = UnionDetailViewModel()
                    val info = UnionPlatformActivityRoomListBean.SpecialRoomInfo().apply {
                        userId = attach.fromUserId
                        internalUserId = attach.toUserId
                    }
                    uniaoModel.receiveCpSpecialRoom(info, UnionDetailViewModel.ReceiveCpSpecialRoom.Dialog)
                }

                // The lambda reads dismissDispose only when the dialog is dismissed, so it sees
                // the timer assigned below even though the listener is set first. This stops the
                // timer after a manual close.
                dialog.setDismissListener {
                    disposeQuietly(dismissDispose)
                }

                // 5秒后自动关闭弹窗
                dismissDispose = dismissAfter(5_000L, mainThread = true) {
                    dialog.dismiss()
                }

                dialog.showPopupWindow()
            }
        }
    }
}
