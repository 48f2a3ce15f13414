/*
 * Displays one question detail with the asker's and the answerer's icons. After showing, a caller
 * can push a new level with refresh or switch tabs with setLevel. Both of these read the lateinit
 * binding, so calling them before onViewCreated throws UninitializedPropertyAccessException.
 */
package com.lannevel.porostwo.business.family.pub.question.dialog

import android.content.Context
import android.view.Gravity
import android.view.View

import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogPubShowQuestionBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.PubTopicDetail
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.utils.setClickAction

class ShowQuestionDialog(
    context: Context,
    private val topicDetail: PubTopicDetail
) : BaseDialog(context) {
    /**
     * This is assigned in onViewCreated and read by every other method.
     */
    private lateinit var binding: DialogPubShowQuestionBinding

    init {
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_pub_show_question)
        setOutSideDismiss(false)
        setBackPressEnable(false)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogPubShowQuestionBinding.bind(contentView)
        bindQuestion()
        bindCloseButton()
    }

    private fun bindCloseButton() {
        binding.ivCloseDialog.setClickAction { dismiss() }
    }

    private fun bindQuestion() {
        // The full detail goes to the question view, and the two icons load separately from
        // from_icon and to_icon.
        binding.questionView.setData(topicDetail)
        binding.ivAskUser.loadImage(topicDetail.from_icon)
        binding.ivAnswerUser.loadImage(topicDetail.to_icon)
    }

    fun refresh(refreshDetail: PubTopicDetail?) {
        // A missing detail or an empty level list leaves the current level unchanged.
        if (refreshDetail == null || refreshDetail.topic_level_list.isEmpty()) return
        // Only the first entry is used. For example, a level list [x, y] updates the view with x.
        binding.questionView.updateLevel(refreshDetail.topic_level_list[0])
    }

    /**
     * The level is passed to selectTab unchanged; this method does no range check.
     */
    fun setLevel(level: Int) {
        binding.questionView.selectTab(level)
    }
}
