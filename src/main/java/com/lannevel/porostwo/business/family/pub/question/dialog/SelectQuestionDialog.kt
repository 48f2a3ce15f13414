/*
 * Shows a batch of questions from a PubTopicDetail and lets the user pick one, refresh the batch
 * for coins, or close. Clicks go to PubTopicViewModel, and its LiveData results come back through
 * observers: a refreshed detail updates QuestionView, a chosen topic is sent through
 * FamilyQuestionManager and closes the dialog, and a level-limit flag opens a recharge dialog.
 * FamilyRoomTracker records exposure, refresh and question clicks, and every dismissal refetches
 * the team's question status.
 */
package com.lannevel.porostwo.business.family.pub.question.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogPubSelectQuestionBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.bean.PubTopic
import com.lannevel.porostwo.bean.PubTopicDetail
import com.lannevel.porostwo.business.family.pub.question.view.QuestionView
import com.lannevel.porostwo.dialog.RechargeCoinDialog
import com.lannevel.porostwo.utils.setClickAction
import com.lannevel.porostwo.utils.setVisibleOrGone
import com.lannevel.base.ext.lazyNone
import pubtopic.PubTopicViewModel
import familyroom.question.FamilyQuestionManager
import familyroom.question.FamilyRoomTracker

/**
 * 酒馆抽取 问题 弹窗
 * */
class SelectQuestionDialog(
    context: Context,
    private val topicDetail: PubTopicDetail,
    private val roomInfo: FamilyLantaRenInfo?,
    val boxId: String? // 宝箱ID
) : BaseDialog(context) {

    /** 充值金币弹窗 */
    private val rechargeDialogLazy = lazyNone { createRechargeDialog(context) }
    /**
     * Built on first access and reused afterwards, so repeated level-limit signals share one
     * recharge dialog.
     */
    private val rechargeDialog get() = rechargeDialogLazy.value

    private lateinit var selectQuestionBinding: DialogPubSelectQuestionBinding

    private val viewModel = PubTopicViewModel()

    init {
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_pub_select_question)
        // Outside taps and back presses are ignored, so closing is left to the close icon and to
        // submitTopic.
        setOutSideDismiss(false)
        setBackPressEnable(false)

        // Exposure is tracked once, on construction, before the view exists.
        FamilyRoomTracker.trackQuestionExpose(roomInfo, boxId, topicDetail)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        selectQuestionBinding = DialogPubSelectQuestionBinding.bind(contentView)

        /** 问题类 */
        setupQuestionView()

        bindClickListeners()
        observeViewModel()
    }

    /**
     * Falls back to an empty string when roomInfo or its family_team_id is null.
     */
    private val familyTeamId: String
        get() = roomInfo?.family_team_id ?: ""

    /** 提交选择的问题 */
    private fun submitTopic(topic: PubTopic) {
        // Dismissing first also runs onDismiss, which refetches the question status.
        dismiss()
        FamilyQuestionManager.sendQuestionToUser(topic, topicDetail.to_nick_name, topicDetail.to_icon, familyTeamId)
    }

    private fun bindClickListeners() {
        selectQuestionBinding.tvRefreshQuestion.setClickAction {
            viewModel.loadTopicDetail(topicDetail.to_user_id, familyTeamId, selectQuestionBinding.questionView.currentTopicLevel)
        }
        selectQuestionBinding.ivCloseDialog.setClickAction {
            dismiss()
        }
    }

    private fun observeViewModel() {
        viewModel.topicDetailResult.observe(this) { detail ->
            // 刷新问题UI
            refreshQuestion(detail)
        }
        // Fires after viewModel.submitQuestion from onTopicClick, completing the pick.
        viewModel.topic.observe(this) { topic ->
            submitTopic(topic!!)
        }
        viewModel.exitStatus.observe(this) { shouldUpdate ->
            if (shouldUpdate) { // 更新入队状态
                // Here the nullable id is passed as is, unlike onDismiss, which passes
                // familyTeamId.
                FamilyQuestionManager.fetchQuestionStatus(context, roomInfo?.family_team_id)
            }
        }
        viewModel.levelLimit.observe(this) { needCharge ->
            if (needCharge) {
                showRechargeDialog()
            }
        }
    }

    /** 更新问题UI */
    private fun refreshQuestion(topicDetail: PubTopicDetail) {
        // Tracked for both successful and failed refreshes, with the success flag.
        FamilyRoomTracker.trackChangeClick(roomInfo, boxId, topicDetail.successful())
        if (topicDetail.successful()) {
            // A successful reply with no levels leaves the current questions unchanged, and only
            // the first level is applied.
            if (topicDetail.topic_level_list.isEmpty()) {
                return
            }
            selectQuestionBinding.questionView.updateLevel(topicDetail.topic_level_list[0])
        } else {
            ToastUtils.showShort(topicDetail.msg)
        }
    }

    /** 问题UI */
    private fun setupQuestionView() {
        selectQuestionBinding.questionView.onTopicListener = (object : QuestionView.OnTopicListener {
            override fun onTopicClick(topic: PubTopic) {
                viewModel.submitQuestion(topic, familyTeamId)
                FamilyRoomTracker.trackQuestionClick(roomInfo, boxId, selectQuestionBinding.questionView.currentTopicLevel, topic.is_cp_topic)
            }

            override fun onTabSelected(index: Int) {
                updateRefreshText()
                FamilyQuestionManager.sendTabToTeam(index, familyTeamId)
            }
        })

        selectQuestionBinding.questionView.setData(topicDetail)
        updateRefreshText()
        // For example, "3" gives 3 and shows the hint with 3 in a separate colour, while "0", ""
        // or any non-numeric text gives 0 and hides it.
        val nextLevelTopicNum = topicDetail.next_level_topic_num.toIntOrNull() ?: 0
        val showNextLevelTopicDesc = nextLevelTopicNum > 0
        selectQuestionBinding.tvNextLevelDesc.setVisibleOrGone(showNextLevelTopicDesc)
        if (showNextLevelTopicDesc) {
            SpanUtils.with(selectQuestionBinding.tvNextLevelDesc)
                .append("您需再问 ")
                .append("$nextLevelTopicNum")
                .setForegroundColor(Color.parseColor("#FFFF79BE"))
                .append(" 个问题即可解锁下一等级")
                .create()
        }
    }

    /** 唤起充值金币dialog */
    private fun showRechargeDialog() {
        // The isShowing check stops a second show while the dialog is open.
        if (!rechargeDialog.isShowing) {
            rechargeDialog.setRechargeSourceTag("send_gift")
            rechargeDialog.showPopupWindow()
        }
    }

    private fun createRechargeDialog(context: Context): RechargeCoinDialog {
        val rechargeDialog = RechargeCoinDialog(context)
        // Uses familyTeamId as it is when the dialog is first created.
        rechargeDialog.setRechargeSource(familyTeamId)
        return rechargeDialog
    }

    /**
     * Reads the refresh coin cost from the constructor's topicDetail, indexed by the current tab,
     * and is rerun on every tab change.
     */
    private fun updateRefreshText() {
        "换一批（${topicDetail.topic_level_list[selectQuestionBinding.questionView.currentTabIndex].switch_coin}金币）".let {
            selectQuestionBinding.tvRefreshQuestion.text = it
        }
    }

    override fun onDismiss() {
        super.onDismiss()

        /** 更新入队等级状态  */
        FamilyQuestionManager.fetchQuestionStatus(context, familyTeamId)
    }
}
