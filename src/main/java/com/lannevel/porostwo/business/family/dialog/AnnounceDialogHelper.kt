/*
 * Offers a newly announced CP special room to one of its two members, based on a
 * FamilyAnnounceAttach. showAnnounceDialog returns early on a null attach, no valid user, no top
 * activity, or isOfficialTest not passing takeIfTrue. It then publishes the room info to the app
 * view model, and skips the dialog when the user's stored room has the same pair or the user is
 * neither party. A 5 second rxDelay timer closes the dialog, the dismiss listener disposes that
 * timer, and confirming passes the pair to enterSpecialRoom.
 */
package com.lannevel.porostwo.business.family.dialog

import app.media.utils.AppUtils
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.UnionPlatformActivityRoomListBean
import com.lannevel.porostwo.business.family.tencent.attach.FamilyAnnounceAttach
import com.lannevel.porostwo.business.union.viewmodel.UnionDetailViewModel
import com.lannevel.porostwo.utils.contentEquals
import com.lannevel.porostwo.utils.disposeQuietly
import com.lannevel.porostwo.utils.rxDelay
import com.lannevel.porostwo.widgets.CommonTextDialog
import io.reactivex.rxjava3.disposables.Disposable
import app.livedata.postValueSafely
import com.lannevel.porostwo.takeIfTrue

class AnnounceDialogHelper {

    companion object {

        fun showAnnounceDialog(attach: FamilyAnnounceAttach?) {
            if (attach == null) return
            val currentUserId = AccountUtil.getUserIdIfValid() ?: return
            val activity = AppUtils.getTopActivity() ?: return
            AccountUtil.isOfficialTest.takeIfTrue() ?: return

            val specialRoomInfo = UnionPlatformActivityRoomListBean.SpecialRoomInfo().apply {
                unionId = attach.unionId
                userId = attach.fromUserId
                internalUserId = attach.toUserId
                // A missing or non-numeric announceLevel becomes 0, so "3" gives 3 and "x" gives
                // 0.
                level = attach.announceLevel?.toIntOrNull() ?: 0
                teamName = "我和TA的专属房间"
                endTime = attach.end_time
                familyId = attach.familyId
            }
            // This is posted before the duplicate and participant checks below, so observers
            // receive the room info even when no dialog is shown.
            AppUtils.getAppViewModel().getSpecialRoomInfo().postValueSafely(specialRoomInfo)

            // Skip when the current user already holds a special room with the same pair
            AccountUtil.getUserInfo()?.specialRoomInfo?.let { info ->
                val fromId = info.userId
                val toId = info.internalUserId
                val attachFromId = attach.fromUserId
                val attachToId = attach.toUserId
                // All four ids must be non-blank before the two pairs are compared with
                // contentEquals.
                if (!fromId.isNullOrBlank() && !toId.isNullOrBlank() &&
                    !attachFromId.isNullOrBlank() && !attachToId.isNullOrBlank() &&
                    listOf(fromId, toId).contentEquals(listOf(attachFromId, attachToId))) {
                    return
                }
            }

            // Picks the other member's nickname: a current user equal to fromUserId sees
            // to_user_nick_name, and the reverse for toUserId. A user who is neither gets no
            // dialog.
            val name = when (currentUserId) {
                attach.fromUserId -> attach.to_user_nick_name
                attach.toUserId -> attach.from_user_nick_name
                else -> return
            }

            // Declared before the dialog so the dismiss listener can capture it, and assigned only
            // after the dialog is built.
            var timer: Disposable? = null

            val dialog = CommonTextDialog(activity).apply {
                setTitle("领取房间")
                setDesc("恭喜你与${name}获得${attach.familyName}家族CP专属房间！")
                setCancelText("关闭")
                setConfirmText("领取")
                setConfirmCallback { enterSpecialRoom(attach) }
                setDismissListener { timer.disposeQuietly() }
            }

            // With isLoop set, the callback dismisses the dialog after 5000 ms, and any dismissal
            // runs the listener that disposes this timer.
            timer = rxDelay(5000L, isLoop = true) { dialog.dismiss() }
            dialog.showPopupWindow()
        }

        private fun enterSpecialRoom(attach: FamilyAnnounceAttach) {
            // Creates a fresh view model on each call and sends only the user pair, tagged with
            // the Dialog source.
            UnionDetailViewModel().receiveCpSpecialRoom(
                UnionPlatformActivityRoomListBean.SpecialRoomInfo().apply {
                    userId = attach.fromUserId
                    internalUserId = attach.toUserId
                },
                UnionDetailViewModel.ReceiveCpSpecialRoom.Dialog
            )
        }
    }
}
