/*
 * Answers a close-friend (kin) invitation, either from a CloseFriendAddAttachment or from explicit
 * ids. Accepting sends a family gift through a new CloseFriendGiftViewModel. Rejecting sends a GET
 * request with a token to the reject endpoint, and RejectCloseFriendCallback handles the reply.
 * After an accepted gift callback or a successful reject, clearKinGiftRecord clears the app-wide
 * imMessageLiveData if the message it holds is a kin gift with the same rec id.
 */
package com.lannevel.porostwo.business.closefriend

import app.chat.message.toBaseAttach
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.im.kit.custom.CloseFriendAddAttachment
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.entity.GiftInfo
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.business.family.tencent.attach.FamilySendGiftAttach
import com.lannevel.porostwo.utils.runInMainThread
import app.media.utils.AppUtils
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.net.request.RequestExtensions
import closefriend.gift.viewmodel.CloseFriendGiftViewModel

/**
 * 亲密好友邀请的接受与拒绝处理。
 */
object CloseFriendRequestHelper {

    /**
     * Runs on the main thread and clears the shared message only when it is a FamilySendGiftAttach
     * kin gift whose kinDetail.rec_id equals recId. If recId is null and the attach has no
     * kinDetail, both sides are null, so the message is cleared too.
     */
    private fun clearKinGiftRecord(recId: String?) {
        runInMainThread {
            val appViewModel = AppUtils.getAppViewModel()
            val holder = appViewModel.imMessageLiveData.value
            if (holder != null) {
                // The cast throws if the live data holds any type other than JQIMMessage.
                val jqIMMessage = holder as JQIMMessage
                val attach = jqIMMessage.toBaseAttach()
                if (attach != null) {
                    if (attach is FamilySendGiftAttach && attach.isKinGift()) {
                        val kinDetail = attach.kinDetail
                        if (kinDetail?.rec_id == recId) {
                            AppUtils.getAppViewModel().imMessageLiveData.clear()
                        }
                    }
                }
            }
        }
    }

    fun sendCloseFriendInvite(
        attachment: CloseFriendAddAttachment,
        isAccept: Boolean,
        familyId: String? = null,
        familyName: String? = null,
        familyIcon: String? = null,
        giftName: String? = null,
        giftIcon: String? = null,
    ) {
        // A null userId is sent as an empty string on both paths. The reject path passes no
        // completion callback.
        if (isAccept) {
            val closeFriendGiftViewModel = CloseFriendGiftViewModel()
            closeFriendGiftViewModel.sendFamilyGift(
                targetUserId = attachment.userId ?: "",
                giftId = attachment.giftId,
                kinType = attachment.kinType,
                recId = attachment.recId,
                familyId = familyId,
                familyName = familyName,
                familyIcon = familyIcon,
                giftIcon = giftIcon,
                giftName = giftName,
                callback = {
                    clearKinGiftRecord(attachment.recId)
                }
            )
        } else {
            rejectCloseFriend(attachment.userId ?: "", attachment.recId, familyId)
        }
    }

    fun handleCloseFriendAction(
        isAgree: Boolean,
        targetUserId: String,
        giftId: Int,
        kinType: Int,
        recId: String,
        familyId: String?,
        familyTeamId: String?,
        roomId: String?,
        onFinished: (() -> Unit)?,
        ) {
        val userId = targetUserId
        // Unlike sendCloseFriendInvite, this path passes familyTeamId and roomId and sends no
        // family name or icon. On success, onFinished runs after the record is cleared.
        if (isAgree) {
            val closeFriendGiftViewModel = CloseFriendGiftViewModel()
            closeFriendGiftViewModel.sendFamilyGift(
                targetUserId = userId,
                giftId = giftId,
                kinType = kinType,
                recId = recId,
                familyId = familyId,
                familyName = null,
                familyIcon = null,
                familyTeamId = familyTeamId,
                roomId = roomId,
                callback = {
                    clearKinGiftRecord(recId)
                    onFinished?.invoke()
                }
            )
        } else {
            // onFinished is invoked only if the reject request succeeds, never on failure.
            rejectCloseFriend(userId, recId, familyId, onFinished)
        }
    }

    private fun rejectCloseFriend(targetUserId: String, recId: String?, familyId: String?, onFinished: (() -> Unit)? = null) {
        // Null recId or familyId values are still passed to addParam as they are.
        val result = ApiClient.newRequest(ApiEndpoints.rejectCloseFriendUrl())
            .addParam("target_user_id", targetUserId)
            .addParam("rec_id", recId)
            .addParam("family_id", familyId)
        RequestExtensions.getWithToken(result).subscribe(RejectCloseFriendCallback(recId, onFinished))
    }


    private class RejectCloseFriendCallback(private val recId: String?, private val callback: (() -> Unit)?) : ObjectObserver<GiftInfo>() {
        /**
         * On failure only the server message is shown as a toast: the record stays and the
         * callback is not invoked.
         */
        override fun failed(result: GiftInfo) {
            ToastUtils.showShort(result.msg)
        }

        override fun success(result: GiftInfo) {
            // Clears the record, shows "已拒绝" (rejected), then runs the caller's callback, in that
            // order.
            clearKinGiftRecord(recId)
            ToastUtils.showShort("已拒绝")
            callback?.invoke()
        }
    }
}
