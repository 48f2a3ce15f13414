/*
 * Drives a chat-room question game on the client. It sends custom chat-room attachments that
 * switch topic tabs, end the game or deliver a chosen question, and it reacts to incoming ones by
 * opening, refreshing or closing the question popup. Starting and ending each use a fresh
 * QuestionViewModel, and its LiveData result, observed on the calling activity, decides whether
 * the next dialog opens or the end message is sent. The singleton tracks the three dialogs only
 * through weak references shared by its methods, so a lookup may find nothing.
 */
package com.lannevel.porostwo.business.family.pub.question

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.im.kit.bean.FamilyPubQuestionBean
import com.lannevel.im.kit.custom.FamilyPubQuestionAttachment
import com.lannevel.im.kit.custom.FamilyPubTopicAttachment
import com.lannevel.lib.avchat.cloud.JQCloudManager
import com.lannevel.lib.avchat.cloud.im.pojo.ImChatMessage
import com.lannevel.poros.utils.AccountUtil as UserUtils
import com.lannevel.porostwo.getApplicationViewModel
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.bean.PubTopic
import com.lannevel.porostwo.bean.PubTopicDetail
import com.lannevel.porostwo.business.family.pub.question.dialog.SelectQuestionDialog
import com.lannevel.porostwo.business.family.pub.question.dialog.SelectUserToAnswerDialog
import com.lannevel.porostwo.business.family.pub.question.dialog.ShowQuestionDialog
import com.lannevel.porostwo.business.family.pub.question.viewmodel.QuestionViewModel
import app.chat.message.buildCustomMessage as createAttachmentMessage
import familyroom.question.FamilyRoomTracker
import java.lang.ref.WeakReference

object QuestionController {
    /**
     * Each reference holds the most recently opened dialog of its kind. get() returns null once
     * that dialog has been collected, and the dismiss and update methods then do nothing.
     */
    private var selectUserDialog: WeakReference<SelectUserToAnswerDialog>? = null
    private var showQuestionDialog: WeakReference<ShowQuestionDialog>? = null
    private var selectQuestionDialog: WeakReference<SelectQuestionDialog>? = null

    private fun sendTopicTabMessage(tab: Int, teamId: String) {
        val attachment = FamilyPubTopicAttachment("11002")
        attachment.topic_tab = tab.toString()
        // No callback is passed here, so unlike sendQuestion, the sent tab message is not posted
        // to the app-wide chat stream.
        JQCloudManager.sendChatRoomMessage(
            createAttachmentMessage(teamId, attachment),
            null
        )
    }

    // Posts the sent message to the app-wide chat message stream on success
    private class SendCallback : (Int, String?, ImChatMessage?) -> Unit {
        /**
         * p1 is read as a status code where 0 means success. A failed send or a null message posts
         * nothing, and the posted list wraps only the one sent message.
         */
        override fun invoke(p1: Int, p2: String?, p3: ImChatMessage?) {
            if (p1 == 0 && p3 != null) {
                getApplicationViewModel().chatMessageLiveData.postValue(mutableListOf(p3))
            }
        }
    }

    private fun sendEndGameMessage(teamId: String) {
        val attachment = FamilyPubTopicAttachment("11000")
        JQCloudManager.sendChatRoomMessage(
            createAttachmentMessage(teamId, attachment),
            null
        )
    }

    private fun showQuestionPopup(context: Context, detail: PubTopicDetail) {
        // Any earlier question popup is dismissed first, so only one tracked popup stays open.
        showQuestionDialog?.get()?.dismiss()
        val dialog = ShowQuestionDialog(context, detail)
        dialog.showPopupWindow()
        showQuestionDialog = WeakReference(dialog)
    }

    private fun updateShowingQuestion(detail: PubTopicDetail) {
        showQuestionDialog?.get()?.let {
            // Only a popup still on screen is refreshed. A closed or collected popup is left
            // alone, and no new popup is opened.
            if (it.isShowing) {
                it.refresh(detail)
            }
        }
    }

    private fun updateShowingTab(tab: Int) {
        showQuestionDialog?.get()?.let {
            if (it.isShowing) {
                it.setLevel(tab)
            }
        }
    }

    fun dismissSelectQuestion() {
        selectQuestionDialog?.get()?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    fun dismissSelectUser() {
        selectUserDialog?.get()?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    fun dismissShowQuestion() {
        showQuestionDialog?.get()?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    fun endGame(context: Context?, teamId: String?) {
        if (teamId == null) return
        // A context that is not a LifecycleOwner ends the call silently, because the result can
        // only be observed through a lifecycle.
        val activity = context as? LifecycleOwner ?: return
        val model = QuestionViewModel()
        // The observer is registered before exitTeam is called so that it receives the result. A
        // false result sends nothing.
        model.endGameLiveData.observe(activity) {
            if (it) {
                sendEndGameMessage(teamId)
            }
        }
        model.exitTeam(teamId)
    }

    fun sendTopicTab(tab: Int, teamId: String) {
        sendTopicTabMessage(tab, teamId)
    }

    fun handleCustomMessage(type: String, attachment: FamilyPubTopicAttachment, context: Context) {
        when (type) {
            // question round started
            "5524" -> {
                val obj = JSON.parseObject(attachment.messageStr) ?: return
                val detail = obj.getObject("topic_info", PubTopicDetail::class.java) ?: return
                // Messages sent by the current user are skipped, so the sender does not get the
                // popup for their own question.
                if (UserUtils.getUserIdOrEmpty() == detail.from_user_id) return
                if (detail.topic_level_list.isEmpty()) return
                // A single level only refreshes a popup that is already showing. Two or more
                // levels, say three, dismiss any old popup and open a new one.
                if (detail.topic_level_list.size == 1) {
                    updateShowingQuestion(detail)
                } else {
                    showQuestionPopup(context, detail)
                }
            }
            // topic tab switched
            "11002" -> {
                // A missing or non-numeric tab string is ignored.
                attachment.topic_tab?.toIntOrNull()?.let { updateShowingTab(it) }
            }
            // game ended
            "11000" -> {
                dismissShowQuestion()
            }
        }
    }

    fun sendQuestion(question: PubTopic, targetName: String, targetAvatar: String, userId: String?) {
        val bean = FamilyPubQuestionBean()
        bean.fromAvatarUrl = UserUtils.getUserInfo()?.avatar_url
        bean.fromName = UserUtils.getUserInfo()?.nick_name
        bean.toName = targetName
        bean.toAvatarUrl = targetAvatar
        bean.question = question.topic

        // When userId is null, the prepared bean is dropped and nothing is sent.
        if (userId == null) return

        val attachment = FamilyPubQuestionAttachment("199999")
        attachment.questionBean = bean

        // SendCallback posts the message to the local chat stream once the send succeeds.
        JQCloudManager.sendChatRoomMessage(
            createAttachmentMessage(userId, attachment),
            SendCallback()
        )
    }

    fun showSelectQuestion(
        context: Context,
        topicDetail: PubTopicDetail,
        info: FamilyLantaRenInfo?,
        teamId: String?
    ) {
        val dialog = SelectQuestionDialog(context, topicDetail, info, teamId)
        // The reference is overwritten without dismissing a previous dialog, so
        // dismissSelectQuestion only reaches the newest one.
        selectQuestionDialog = WeakReference(dialog)
        dialog.showPopupWindow()
    }

    fun startGame(context: Context?, roomInfo: FamilyLantaRenInfo?, boxId: String?) {
        // Tracking runs before any check, so the click is recorded even when the start is refused.
        FamilyRoomTracker.trackEnterClick(roomInfo, boxId)
        if (roomInfo != null && !roomInfo.is_in_this_room) {
            ToastUtils.showShort("请先加入房间")
            return
        }
        if (roomInfo != null && !roomInfo.isGameMicUser()) {
            ToastUtils.showShort("请先切换到游戏麦位")
            return
        }
        // The current user is filtered out. If only they are on a game mic, or roomInfo is null,
        // the result is empty or null and the start stops with a toast.
        val gameMicUsers = roomInfo?.game_on_mic_users?.filter {
            it.user_id != UserUtils.getUserIdOrEmpty()
        }
        if (gameMicUsers.isNullOrEmpty()) {
            ToastUtils.showShort("游戏位上没有用户")
            return
        }
        val familyTeamId = roomInfo?.family_team_id ?: return

        val baseActivity = context as? BaseActivity<*> ?: return
        val model = QuestionViewModel()
        model.startGameLiveData.observe(baseActivity) {
            // Loading is hidden for any result. Only a true result opens the answer dialog, after
            // closing any earlier one.
            baseActivity.hideLoading()
            if (!it) {
                return@observe
            }
            dismissSelectUser()
            val dialog = SelectUserToAnswerDialog(baseActivity, roomInfo, boxId)
            selectUserDialog = WeakReference(dialog)
            dialog.showPopupWindow()
        }
        // Loading is shown before the request starts, so the observer's hideLoading call has a
        // matching show.
        baseActivity.showLoading()
        model.enterTeam(familyTeamId)
    }
}
