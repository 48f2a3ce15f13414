/*
 * Handles replies to close-friend requests. Accepting goes through AddCloseFriendViewModel, and
 * rejecting sends a token GET to the reject endpoint. After either one succeeds,
 * clearKinGiftAttachment removes the top message held in the application view model, but only when
 * that message carries a kin gift whose rec_id matches the answered request. addCloseReply handles
 * replies built from a chat attachment, and doDialogReply handles replies from a dialog and
 * forwards the caller's callback.
 */
package com.lannevel.porostwo.business.closefriend

import api.ApiHolder
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.im.kit.custom.CloseFriendAddAttachment
import com.lannevel.lib.avchat.cloud.im.pojo.ImChatMessage
import com.lannevel.poros.entity.GiftInfo
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import app.net.request.getWithToken
import com.lannevel.porostwo.getApplicationViewModel
import com.lannevel.porostwo.business.closefriend.viewmodel.AddCloseFriendViewModel
import com.lannevel.porostwo.business.family.tencent.attach.FamilySendGiftAttach
import com.lannevel.porostwo.business.family.tencent.getBaseAttach
import com.lannevel.porostwo.utils.runInMainThread
import request.RequestBuilder

object CloseFriendManager {

    private fun clearKinGiftAttachment(recId: String) {
        // Runs on the main thread because it reads and clears the shared top-message live data.
        runInMainThread {
            val tmpPair = getApplicationViewModel().getTopMessageData().value
            if (tmpPair != null) {
                // The top-message value is cast to ImChatMessage. Only a FamilySendGiftAttach
                // marked as a kin gift with the same rec_id leads to clearing, so a top message
                // for a different request is left in place.
                var baseAttach = getBaseAttach(tmpPair as ImChatMessage)
                if (baseAttach is FamilySendGiftAttach) {
                    if (baseAttach.isKinGift()) {
                        val kinDetail = baseAttach.kinDetail
                        if (kinDetail?.rec_id == recId) {
                            getApplicationViewModel().getTopMessageData().clear()
                        }
                    }
                }
            }
        }
    }

    private fun rejectCloseFriend(
            targetUserId: String,
            recId: String,
            familyId: String?,
            callback: (() -> Unit)? = null,
    ) {
        var getWithToken = getWithToken(RequestBuilder.create(ApiHolder.closeFriendRejectUrl())
                .addParam("target_user_id", targetUserId)
                .addParam("rec_id", recId)
                .addParam("family_id", familyId))
        // familyId may be null here. The caller's callback runs only from the success branch of
        // RejectReplyCallback.
        getWithToken.subscribe(RejectReplyCallback(recId, callback))
    }

    private class RejectReplyCallback(private val recId: String, private val callback: (() -> Unit)?) : HttpObserver<GiftInfo>() {

        override fun success(result: GiftInfo) {
            clearKinGiftAttachment(recId)
            ToastUtils.showShort("已拒绝")
            callback?.invoke()
        }

        /**
         * On failure only the server message is toasted; the top message stays and the callback is
         * not invoked.
         */
        override fun failed(result: GiftInfo) {
            ToastUtils.showShort(result.msg)
        }
    }

    // 回复要成为交友的请求
    fun addCloseReply(
            attachment: CloseFriendAddAttachment,
            msgAccept: Boolean,
            userBio: String? = null,
            userImprs: String? = null,
            userHobbys: String? = null,
            userSkills: String? = null,
            roomId: String? = null,
    ) {
        // 同意
        if (msgAccept) {
            // A fresh AddCloseFriendViewModel is made for each reply, and its trailing lambda
            // clears the matching top message. A null userId is sent as an empty string.
            AddCloseFriendViewModel().addCloseFriend(
                    attachment.userId ?: "",
                    attachment.giftId,
                    attachment.kinType,
                    attachment.recId,
                    userBio,
                    userImprs,
                    userHobbys,
                    roomId,
                    userSkills,
            ) {
                clearKinGiftAttachment(attachment.recId)
            }
        }
        // 不同意
        else {
            // This path passes the attachment's familyId but no callback, so the caller gets no
            // completion signal.
            rejectCloseFriend(
                    attachment.userId ?: "",
                    attachment.recId,
                    attachment.familyId,
            )
        }
    }

    // 通过弹框回复交友请求
    fun doDialogReply(
            msgAccept: Boolean,
            userId: String,
            giftId: Int,
            kinType: Int,
            recId: String,
            userBio: String?,
            userImprs: String?,
            userHobbys: String?,
            callback: (() -> Unit)?,
    ) {
        if (msgAccept) {
            // Unlike addCloseReply, this call passes no room id and no skills.
            AddCloseFriendViewModel().addCloseFriend(
                    userId,
                    giftId,
                    kinType,
                    recId,
                    userBio,
                    userImprs,
                    userHobbys,
            ) {
                clearKinGiftAttachment(recId)
                // The caller's callback runs only after the matching top message has been cleared.
                callback?.invoke()
            }
        } else {
            // Dialog rejections always send a null family id.
            rejectCloseFriend(userId, recId, null, callback)
        }
    }
}
