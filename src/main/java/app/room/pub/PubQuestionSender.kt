/*
 * Sends family pub IM messages to a session: topic tab changes, a default topic, and a question
 * aimed at another member, each built as a custom message and handed to CloudManager. Only
 * question sends carry a result callback, which on success posts the sent message to the app view
 * model's mic user list. observeAndSendRequest links a team-exit request to the default topic send
 * through LiveData observation.
 */
package app.room.pub

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.chat.message.buildCustomMessage
import app.cloud.CloudManager
import app.media.utils.AppUtils
import pubtopic.PubTopicViewModel
import com.lannevel.im.kit.bean.FamilyPubQuestionBean
import com.lannevel.im.kit.custom.FamilyPubQuestionAttachment
import com.lannevel.im.kit.custom.FamilyPubTopicAttachment
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.bean.PubTopic
import com.lannevel.porostwo.bean.PubTopicDetail
import com.lannevel.porostwo.business.multicloud.mcchannel.pub.dialog.MCSelectQuestionDialog
import java.lang.ref.WeakReference

object PubQuestionSender {
    private var dialogRef: WeakReference<MCSelectQuestionDialog>? = null

    private fun sendWhenConfirmed(sessionId: String, confirmed: Boolean) {
        if (confirmed) {
            sendDefaultTopic(sessionId)
        }
    }

    /**
     * The tab index is sent as its decimal string, with no result callback.
     */
    private fun sendTopicTab(tabIndex: Int, sessionId: String) {
        val attachment = FamilyPubTopicAttachment("11002")
        attachment.topic_tab = tabIndex.toString()
        val message = buildCustomMessage(sessionId, attachment)
        CloudManager.sendImMessage(message, null)
    }

    private fun sendDefaultTopic(sessionId: String) {
        val attachment = FamilyPubTopicAttachment("11000")
        val message = buildCustomMessage(sessionId, attachment)
        CloudManager.sendImMessage(message, null)
    }

    fun sendPubQuestion(question: PubTopic, targetName: String, targetAvatar: String, sessionId: String?) {
        // The sender fields come from the current account and are null when no user info is
        // available.
        val questionBean = FamilyPubQuestionBean().apply {
            fromAvatarUrl = AccountUtil.getUserInfo()?.avatar_url
            fromName = AccountUtil.getUserInfo()?.nick_name
            toName = targetName
            toAvatarUrl = targetAvatar
            this.question = question.topic
        }
        // The bean is built even when sessionId is null, but nothing is sent in that case.
        if (sessionId == null) return
        val attachment = FamilyPubQuestionAttachment("199999").apply {
            this.questionBean = questionBean
        }
        val message = buildCustomMessage(sessionId, attachment)
        CloudManager.sendImMessage(message, SendResultCallback())
    }

    fun observeAndSendRequest(context: Context?, sessionId: String?) {
        val ctx = context
        // Observation needs a LifecycleOwner, so a plain Context or null ends the method before
        // any request is made.
        val leCtx = if (ctx is LifecycleOwner) ctx else null
        if (sessionId == null || leCtx == null) return
        val model = PubTopicViewModel()
        // Each call makes a fresh view model. The observer lives as long as the owner's lifecycle
        // and sends the default topic every time exitStatus emits true.
        model.exitStatus.observe(leCtx) { confirmed -> this.sendWhenConfirmed(sessionId, confirmed) }
        model.exitTeam(sessionId)
    }

    fun sendTopicTabToTeam(tabIndex: Int, teamId: String) {
        sendTopicTab(tabIndex, teamId)
    }

    fun showSelectQuestionDialog(
        context: Context,
        topicDetail: PubTopicDetail,
        roomInfo: FamilyLantaRenInfo?,
        sessionId: String?
    ) {
        val dialog = MCSelectQuestionDialog(context, topicDetail, roomInfo, sessionId)
        // The weak reference lets the dialog be garbage-collected even though this singleton
        // outlives it.
        dialogRef = WeakReference(dialog)
        dialog.showPopupWindow()
    }

    /**
     * Implements the function type, so an instance can be passed wherever a (Int, String?,
     * JQIMMessage?) -> Unit callback is expected.
     */
    class SendResultCallback : (Int, String?, JQIMMessage?) -> Unit {
        override fun invoke(code: Int, tid: String?, sentMsg: JQIMMessage?) {
            onResult(code, tid, sentMsg)
        }

        fun onResult(code: Int, tid: String?, sentMsg: JQIMMessage?) {
            // Only code 0 with a non-null message counts as success, and the message is posted as
            // a one-element list.
            if (code == 0 && sentMsg != null) {
                AppUtils.getAppViewModel().micUserList.postValue(listOf(sentMsg))
            }
        }
    }
}
