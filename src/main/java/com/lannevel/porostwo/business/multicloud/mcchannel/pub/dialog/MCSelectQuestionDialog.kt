/*
 * Presents a centered question picker for a pub topic, filled with the levels from the given
 * detail. Picking a topic submits it through the view model, and each topic the view model emits
 * is sent to the team and closes the dialog. The refresh action reloads the topic detail at the
 * current level. A successful, non-empty result updates the view, and a failure shows its message
 * as a toast. Tab switches update the refresh cost label and sync the selected tab to the team.
 * Tracking fires on construction, on each refresh result and on each topic click.
 */
package com.lannevel.porostwo.business.multicloud.mcchannel.pub.dialog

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
import com.lannevel.porostwo.utils.setClickAction
import com.lannevel.porostwo.utils.setVisibleOrGone
import app.room.pub.PubQuestionSender
import familyroom.question.FamilyRoomTracker
import pubtopic.PubTopicViewModel as PubQuestionViewModel

class MCSelectQuestionDialog(
    context: Context,
    private val topicDetail: PubTopicDetail,
    private val roomInfo: FamilyLantaRenInfo?,
    val boxId: String?
) : BaseDialog(context) {

    private lateinit var binding: DialogPubSelectQuestionBinding
    private val viewModel = PubQuestionViewModel()


    init {
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_pub_select_question)
        // Outside taps and the back key do not close it, so within this class it closes through
        // the close icon or after a topic is sent.
        setOutSideDismiss(false)
        setBackPressEnable(false)
        FamilyRoomTracker.trackQuestionExpose(roomInfo, boxId, topicDetail)
    }

    override fun onDismiss() {
        super.onDismiss()

        // Runs on each dismissal, whether it comes from the close icon or from sendTopic.
        PubQuestionSender.observeAndSendRequest(context, familyTeamId)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // The binding must be assigned before the three setup calls, because each of them reads
        // this lateinit property and would throw if it were still unset.
        binding = DialogPubSelectQuestionBinding.bind(contentView)
        setupQuestionView()
        bindClickListeners()
        observeViewModel()
    }

    private fun sendTopic(topic: PubTopic){
        dismiss()
        PubQuestionSender.sendPubQuestion(topic, topicDetail.to_nick_name, topicDetail.to_icon, familyTeamId)
    }

    private fun bindClickListeners() {
        binding.tvRefreshQuestion.setClickAction {
            // Reloads the detail for the target user at the level currently shown, and the
            // observer below applies the result.
            viewModel.loadTopicDetail(
                topicDetail.to_user_id,
                familyTeamId,
                binding.questionView.currentTopicLevel
            )
        }

        binding.ivCloseDialog.setClickAction {
            dismiss()
        }
    }

    private fun observeViewModel() {
        viewModel.topicDetailResult.observe(this) { detail ->
            FamilyRoomTracker.trackChangeClick(roomInfo, boxId, detail.successful())
            if (detail.successful()) {
                // A successful result with no levels leaves the current questions as they are.
                if (detail.topic_level_list.isEmpty()) {
                    return@observe
                }
                // Only the first entry of the returned level list is used.
                binding.questionView.updateLevel(detail.topic_level_list[0])
            } else {
                ToastUtils.showShort(detail.msg)
            }
        }
        viewModel.topic.observe(this) { topic ->
            sendTopic(topic)
        }
    }

    private fun setupQuestionView() {
        binding.questionView.onTopicListener = (object : QuestionView.OnTopicListener {
            override fun onTopicClick(topic: PubTopic) {
                // The topic is not sent here; it is sent only when the view model emits it through
                // topic.
                viewModel.submitQuestion(topic, familyTeamId)
                FamilyRoomTracker.trackQuestionClick(
                    roomInfo,
                    boxId,
                    binding.questionView.currentTopicLevel,
                    topic.is_cp_topic
                )

            }

            override fun onTabSelected(index: Int) {
                updateRefreshLabel()

                // The tab index is sent to the team on every tab switch.
                PubQuestionSender.sendTopicTabToTeam(index, familyTeamId)
            }
        })

        binding.questionView.setData(topicDetail)
        updateRefreshLabel()

        // A non-numeric count becomes 0, which hides the hint. For example, "3" shows the hint
        // with 3 highlighted in pink.
        val nextLevelDesc = topicDetail.next_level_topic_num.toIntOrNull() ?: 0

        val isVisible = nextLevelDesc > 0
        binding.tvNextLevelDesc.setVisibleOrGone(isVisible)
        if (isVisible){
            SpanUtils.with(binding.tvNextLevelDesc)
                .append("您需再问 ")
                .append(nextLevelDesc.toString()).setForegroundColor(Color.parseColor("#FFFF79BE"))
                .append(" 个问题即可解锁下一等级")
                .create()
        }
    }

    private fun updateRefreshLabel() {
        // Reads the cost from the level list the dialog was opened with, indexed by the current
        // tab. This assumes the tab index lies within that list.
        val switchCoin = topicDetail.topic_level_list[binding.questionView.currentTabIndex].switch_coin

        binding.tvRefreshQuestion.text = "换一批（${switchCoin}金币）"
    }

    /**
     * Falls back to an empty id when there is no room info, and every team-scoped call in this
     * class then receives that empty id.
     */
    private val familyTeamId: String
        get() = roomInfo?.family_team_id ?: ""
}
