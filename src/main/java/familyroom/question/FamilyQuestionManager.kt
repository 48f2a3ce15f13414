/*
 * A singleton drives the family room question flow. It checks entry, opens popups, reacts to
 * incoming custom IM messages by action code, and sends its own custom messages. startAnswerFlow
 * reports a click and checks room membership and the mic seat. It then asks a PubTopicViewModel to
 * enter the team and opens the user-selection popup once enterStatus emits. Incoming actions
 * "11002", "5524" and "11000" change the popup's level, refresh or replace the question popup, or
 * close it. The three popups are held only through weak references in shared fields, so a
 * collected popup simply counts as not showing.
 */
package familyroom.question

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.chat.message.buildCustomMessage
import app.cloud.CloudManager
import app.media.utils.AppUtils
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.im.kit.bean.FamilyPubQuestionBean
import com.lannevel.im.kit.custom.FamilyPubQuestionAttachment
import com.lannevel.im.kit.custom.FamilyPubTopicAttachment
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.bean.PubTopic
import com.lannevel.porostwo.bean.PubTopicDetail
import com.lannevel.porostwo.business.family.pub.question.dialog.SelectQuestionDialog
import com.lannevel.porostwo.business.family.pub.question.dialog.SelectUserToAnswerDialog
import com.lannevel.porostwo.business.family.pub.question.dialog.ShowQuestionDialog
import java.lang.ref.WeakReference
import pubtopic.PubTopicViewModel

object FamilyQuestionManager {


    /**
     * 启动家族题目流程
     */
    fun startAnswerFlow(context: Context?, familyInfo: FamilyLantaRenInfo?, roundId: String?) {
        // The enter click is reported before any check runs, so attempts that are rejected are
        // counted too.
        FamilyRoomTracker.trackEnterClick(familyInfo, roundId)
        // A null familyInfo skips both checks, but the flow still stops at the target check
        // because target is then null.
        if (familyInfo != null && !familyInfo.is_in_this_room) {
            ToastUtils.showShort("请先加入房间")
            return
        }
        if (familyInfo != null && !familyInfo.isGameMicUser()) {
            ToastUtils.showShort("请先切换到游戏麦位")
            return
        }

        // The current user is removed from the mic list. For example, two mic users where one is
        // me leaves one target.
        val target = familyInfo?.game_on_mic_users?.filter { it.user_id != AccountUtil.getUserIdOrEmpty() }
        if (target.isNullOrEmpty()) {
            ToastUtils.showShort("游戏位上没有用户")
            return
        }
        // A missing team id or a context that is not a BaseActivity ends the flow silently, with
        // no toast.
        val teamId = familyInfo?.family_team_id ?: return
        val baseActivity = context as? BaseActivity<*> ?: return

        // Each call makes a fresh view model, and the observer is bound to the activity's
        // lifecycle. The loading shown next is hidden only in showSelectUserDialog, that is, when
        // enterStatus emits.
        val viewModel = PubTopicViewModel()
        viewModel.enterStatus.observe(baseActivity) { result ->
            showSelectUserDialog(baseActivity, familyInfo, roundId, result)
        }
        baseActivity.showLoading()
        viewModel.enterTeam(teamId)
    }


    /**
     * 显示选择用户对话框
     */
    private fun showSelectUserDialog(activity: BaseActivity<*>, familyInfo: FamilyLantaRenInfo?, roundId: String?, allowed: Boolean) {
        // Loading is hidden for both results, but a false result opens nothing.
        activity.hideLoading()
        if (allowed) {
            // Any earlier select-user popup is closed first, so the field tracks only the newest
            // one.
            dismissSelectUserDialog()
            SelectUserToAnswerDialog(activity, familyInfo, roundId).also {
                selectUserDialog = WeakReference(it)
            }.showPopupWindow()
        }
    }


    /**
     * Weak references do not keep popups alive. After collection, get() returns null and every
     * helper below treats that as not showing.
     */
    private var showQuestionDialog: WeakReference<ShowQuestionDialog>? = null
    private var selectUserDialog: WeakReference<SelectUserToAnswerDialog>? = null
    private var selectQuestionDialog: WeakReference<SelectQuestionDialog>? = null

    /**
     * This dismisses only a popup that still exists and is showing. The stored reference itself is
     * left as it is.
     */
    fun dismissQuestionDialog() {
        val reference = showQuestionDialog
        val dialog = reference?.get()
        if (reference != null && dialog?.isShowing == true) {
            dialog.dismiss()
        }
    }

    fun dismissSelectUserDialog() {
        val reference = selectUserDialog
        val dialog = reference?.get()
        if (reference != null && dialog?.isShowing == true) {
            dialog.dismiss()
        }
    }

    fun dismissSelectQuestionDialog() {
        val reference = selectQuestionDialog
        val dialog = reference?.get()
        if (reference != null && dialog?.isShowing == true) {
            dialog.dismiss()
        }
    }

    /**
     * 处理自定义消息
     */
    fun onCustomMessage(action: String, attachment: FamilyPubTopicAttachment, context: Context) {
        // Unknown action codes are ignored.
        when (action) {
            // 切换题目等级
            "11002" -> {
                // topic_tab arrives as a string. "2" becomes level 2, while a missing or
                // non-numeric value drops the message.
                val topNum = attachment.topic_tab ?: return
                val level = topNum.toIntOrNull() ?: return
                updateDialogTab(level)
            }
            // 发布题目消息
            "5524" -> {
                val jsonObject = JSON.parseObject(attachment.messageStr)
                // A payload without topic_info is dropped.
                val topicDetail = jsonObject?.getObject("topic_info", PubTopicDetail::class.java) ?: return
                if (AccountUtil.getUserIdOrEmpty() == topicDetail.from_user_id) return //自己发起的不处理
                if (topicDetail.topic_level_list.isEmpty()) return
                // A single level only refreshes a popup that is already showing, and nothing new
                // appears. Two or more levels replace it with a new popup.
                if (topicDetail.topic_level_list.size == 1) {
                    updateQuestionDialog(topicDetail)
                } else {
                    showQuestionPopup(context, topicDetail)
                }
            }
            //关闭题目弹窗
            "11000" -> {
                dismissQuestionDialog()
            }
        }
    }

    /**
     * 将选择的题目发送给用户
     */
    fun sendQuestionToUser(question: PubTopic, targetName: String, targetAvatar: String, sessionId: String?) {
        val bean = FamilyPubQuestionBean()
        bean.fromAvatarUrl = AccountUtil.getUserInfo()?.avatar_url
        bean.fromName = AccountUtil.getUserInfo()?.nick_name
        bean.toName = targetName
        bean.toAvatarUrl = targetAvatar
        bean.question = question.topic
        // The bean is filled in first, but a null session id returns here and nothing is sent.
        sessionId ?: return
        val attachment = FamilyPubQuestionAttachment("199999")
        attachment.questionBean = bean
        val message = buildCustomMessage(sessionId, attachment)
        // On code 0 with a non-null message, the sent message goes to the app view model's
        // newMessages as a one-item list. Other results are ignored.
        CloudManager.sendImMessage(message) { code: Int, error: String?, m: JQIMMessage? ->
            if (code == 0 && m != null) {
                AppUtils.getAppViewModel().newMessages.postValue(listOf(m))
            }
        }
    }

    /**
     * 更新一级弹窗 题目显示
     */
    private fun updateQuestionDialog(topicDetail: PubTopicDetail?) {
        val reference = showQuestionDialog
        val dialog = reference?.get()
        if (reference != null && dialog?.isShowing == true) {
            // A null topicDetail returns without refreshing.
            dialog.refresh(topicDetail ?: return)
        }
    }

    /**
     * 更新一级弹窗 窗口展示等级
     */
    private fun updateDialogTab(level: Int) {
        val reference = showQuestionDialog
        val dialog = reference?.get()
        if (reference != null && dialog?.isShowing == true) {
            dialog.setLevel(level)
        }
    }

    /**
     * 显示一级弹窗
     */
    private fun showQuestionPopup(context: Context, topicDetail: PubTopicDetail) {
        // The previous popup is dismissed before the new one is shown. The reference is replaced
        // only after showPopupWindow.
        showQuestionDialog?.get()?.dismiss()
        val dialog = ShowQuestionDialog(context, topicDetail)
        dialog.showPopupWindow()
        showQuestionDialog = WeakReference(dialog)
    }

    fun showSelectQuestionDialog(context: Context, topicDetail: PubTopicDetail, familyInfo: FamilyLantaRenInfo?, roundId: String?) {
        // The stored reference is overwritten without dismissing any earlier select-question
        // popup.
        SelectQuestionDialog(context, topicDetail, familyInfo, roundId).also {
            selectQuestionDialog = WeakReference(it)
            it.showPopupWindow()
        }
    }

    /**
     * 请求状态，成功后发送11000消息
     */
    fun fetchQuestionStatus(context: Context?, sessionId: String?) {
        // Without a session id, or with a context that is not a LifecycleOwner, nothing happens.
        sessionId ?: return
        (context as? LifecycleOwner)?.let { owner ->
            PubTopicViewModel().apply {
                // The observer is attached before exitTeam is called. Only a true result leads to
                // the "11000" message.
                exitStatus.observe(owner) { result -> confirmSend(sessionId, result) }
            }.exitTeam(sessionId)
        }
    }

    /**
     * 状态为true时发送消息
     */
    private fun confirmSend(sessionId: String, selected: Boolean) {
        if (selected) {
            sendQuestionMessage(sessionId)
        }
    }


    /**
     * 切换房间选择界面的等级
     */
    fun sendTabToTeam(level: Int, teamId: String) {
        // The team id is used as the IM session id of the message.
        sendTopicTab(level, teamId)
    }

    /**
     * 发送题目消息
     */
    private fun sendQuestionMessage(sessionId: String) {
        // The attachment carries only the action code, and no result callback is given.
        val message = buildCustomMessage(sessionId, FamilyPubTopicAttachment("11000"))
        CloudManager.sendImMessage(message, null)

    }

    /**
     * 发送用户选择的级别
     */
    private fun sendTopicTab(level: Int, sessionId: String) {
        // The level is sent as a string, for example 3 becomes "3". Receivers parse it back with
        // toIntOrNull in onCustomMessage.
        val attachment = FamilyPubTopicAttachment("11002").apply { topic_tab = level.toString() }
        val message = buildCustomMessage(sessionId, attachment)
        CloudManager.sendImMessage(message, null)
    }
}
