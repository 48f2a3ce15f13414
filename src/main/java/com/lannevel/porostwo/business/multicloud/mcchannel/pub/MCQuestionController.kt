/*
 * Sends pub-question game messages into a chat room through JQCloudManager. It can open the
 * question picker, send a picked question, switch the topic tab and announce the end of the game.
 * Each message is a custom attachment with a fixed type code, wrapped for the room by
 * createAttachmentMessage. endGame asks a QuestionViewModel to exit the team and sends the end
 * message only when endGameLiveData reports true. Only the question send handles its result: a
 * successful send posts the sent message to the application view model's sendResultLiveData.
 */
package com.lannevel.porostwo.business.multicloud.mcchannel.pub

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.lannevel.im.kit.bean.FamilyPubQuestionBean
import com.lannevel.im.kit.custom.FamilyPubQuestionAttachment
import com.lannevel.im.kit.custom.FamilyPubTopicAttachment
import com.lannevel.lib.avchat.cloud.JQCloudManager
import com.lannevel.lib.avchat.cloud.im.pojo.ImChatMessage
import com.lannevel.poros.utils.AccountUtil as UserUtils
import com.lannevel.porostwo.getApplicationViewModel
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.bean.PubTopic
import com.lannevel.porostwo.bean.PubTopicDetail
import com.lannevel.porostwo.business.family.pub.question.viewmodel.QuestionViewModel
import app.chat.message.buildCustomMessage as createAttachmentMessage
import com.lannevel.porostwo.business.multicloud.mcchannel.pub.dialog.MCSelectQuestionDialog
import java.lang.ref.WeakReference

object MCQuestionController {

    /**
     * Holds the last dialog through a weak reference, so this object does not keep it alive; each
     * new dialog replaces the reference.
     */
    private var dialogRef: WeakReference<MCSelectQuestionDialog>? = null // 取题目弹窗

    fun showSelectQuestionDialog(
        context: Context,
        topicDetail: PubTopicDetail,
        info: FamilyLantaRenInfo?,
        roomId: String?,
    ) {
        val dialog = MCSelectQuestionDialog(context, topicDetail, info, roomId)
        dialogRef = WeakReference(dialog)
        dialog.showPopupWindow()
    }

    fun endGame(context: Context?, roomId: String?) {
        // A null room id, or a context that is not a LifecycleOwner, makes the call do nothing.
        // The observer is bound to that owner's lifecycle.
        if (null == roomId) return
        val owner = context as? LifecycleOwner ?: return
        // A new view model is created on each call. A false value, or no value at all, sends no
        // end message.
        val pubQuestionViewModel = QuestionViewModel()
        pubQuestionViewModel.endGameLiveData.observe(owner) {
            if (it) {
                sendEndGameMessage(roomId)
            }
        }
        pubQuestionViewModel.exitTeam(roomId)
    }

    /**
     * The team id is used as the chat room id.
     */
    fun sendTopicTab(tab: Int, teamId: String) {
        sendTopicTabMessage(tab, teamId)
    }

    fun sendQuestion(
        question: PubTopic,
        targetName: String,
        targetAvatar: String,
        roomId: String?
    ) {
        val message = FamilyPubQuestionBean()
        // The sender's avatar and name come from the current account. If there is no user info,
        // both stay null.
        val userInfo = UserUtils.getUserInfo()
        message.fromAvatarUrl = userInfo?.avatar_url
        val thisUserInfo = UserUtils.getUserInfo()
        message.fromName = thisUserInfo?.nick_name
        message.toName = targetName
        message.toAvatarUrl = targetAvatar
        message.question = question.topic
        // The room id is checked only after the bean is built. A null id drops the question
        // without sending anything.
        if (roomId == null) return
        var attachment = FamilyPubQuestionAttachment("199999")
        attachment.apply {
            questionBean = message
            val attachmentMessage = createAttachmentMessage(roomId, this)
            JQCloudManager.sendChatRoomMessage(
                attachmentMessage,
                object : (Int, String?, ImChatMessage?) -> Unit {
                    override fun invoke(
                        responseCode: Int,
                        errorMessage: String?,
                        result: ImChatMessage?
                    ) {
                        // Only response code 0 with a non-null message counts as success, and that
                        // message is posted as a one-element list. Failures are ignored.
                        if (responseCode == 0 && null != result) {
                            getApplicationViewModel().sendResultLiveData.postValue(
                                mutableListOf(
                                    result
                                )
                            )
                        }
                    }
                })
        }
    }

    // tab消息
    private fun sendTopicTabMessage(tab: Int, roomId: String) {
        // The tab number is sent as a string. The null callback means the send result is not
        // observed.
        val tabAttachment = FamilyPubTopicAttachment("11002").apply {
            topic_tab = tab.toString()
        }
        val attachmentMessage =
            createAttachmentMessage(roomId, tabAttachment)
        JQCloudManager.sendChatRoomMessage(attachmentMessage, null)
    }

    // 结束消息
    private fun sendEndGameMessage(roomId: String) {
        // The end attachment sets no fields beyond its type code.
        val attachment = FamilyPubTopicAttachment("11000")
        val message = createAttachmentMessage(roomId, attachment)
        JQCloudManager.sendChatRoomMessage(message, null)
    }
}
