/*
 * Runs a three-step questionnaire shown after a CP relationship is cancelled, with one answer view
 * per page in a ViewPager. The view model holds the current page index and the saved answers, so
 * the activity only reflects and updates that state. Picking an option on the first two pages
 * saves it and moves the pager forward, and every page change refreshes the progress label,
 * question text and confirm button. The confirm button reports the typed answer and starts the
 * cancel request, whose result either closes the screen or shows the returned message.
 */
package com.lannevel.porostwo.business.cp.cancel

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.didi.drouter.annotation.Router
import com.lannevel.poros.databinding.ActivityCpCanceledQuestionBinding
import analytics.EventReporter
import app.extras.extraDelegate
import com.lannevel.base.ext.lazyNone
import app.utils.LogUtils2
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.business.cp.cancel.answer.EditAnswerView
import com.lannevel.porostwo.business.cp.cancel.answer.RadioAnswerView
import cancel.viewmodel.CancelQuestionViewModel
import com.lannevel.porostwo.widgets.setClickListener as clickWithTrigger

@Router(path = "/poros/cp_cancel_question")
class CpCancelQuestionnaireActivity : BaseActivity<ActivityCpCanceledQuestionBinding>() {

    companion object {

        /**
         * Keys match pager positions 0 to 2, so viewModel.index looks up the question text
         * directly.
         */
        private val questions = hashMapOf<Int, String>(
            0 to "被解除C${"P"}关系后，你此刻的心情如何？",
            1 to "对于你们曾经的C${"P"}关系，请用1-10分形容你的满意程度",
            2 to "请简单描述一下这段C${"P"}的经历！"
        )

        fun getQuestions() = questions
    }

    /**
     * Read from the launching intent under the key "primaryId"; it may be null, and tracking sends
     * an empty string in that case.
     */
    var primaryId by extraDelegate<String>("primaryId")

    private val viewModel by lazyNone { getActivityViewModel(CancelQuestionViewModel::class.java) }

    /**
     * Built once and reused, so the pager adds and removes the same three view instances rather
     * than recreating them.
     */
    private val answerViews by lazyNone { createAnswerViews() }

    override fun getPageId() = "p_cp_canceled_questionnaire"

    override fun needTransparent() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initView, which reads viewModel.index for the starting page and text and
        // builds the answer views from the view model's options.
        viewModel.loadCache(primaryId)
        initView()
        initData()
    }

    private fun createAnswerViews(): List<View> {
        return mutableListOf<View>().apply {
            add(RadioAnswerView(this@CpCancelQuestionnaireActivity, viewModel.getReasonOptions()) { index, answer ->
                viewModel.saveAnswer(index, answer.text)
                // The reason option is reported one-based, so the first option (index 0) sends
                // "1", while the score below is sent unchanged.
                trackClick(0, "result", (answer.index + 1).toString())
                mBinding.pagerAnswer.currentItem = 1
            })
            add(RadioAnswerView(this@CpCancelQuestionnaireActivity, viewModel.getScoreOptions()) { index, answer ->
                viewModel.saveAnswer(index, answer.text)
                trackClick(1, "score", answer.index.toString())
                mBinding.pagerAnswer.currentItem = 2
            })
            // No page advance here, as this is the last page and submitting goes through the
            // confirm button.
            add(EditAnswerView(this@CpCancelQuestionnaireActivity, viewModel.getThirdAnswer()) { index, editStr ->
                viewModel.saveAnswer(index, editStr)
            })
        }

    }

    private fun initData() {
        // On failure the screen stays open with the server message, so the user can press confirm
        // again.
        viewModel.resultLiveData.observe(this) { status ->
            if (status.successful()) {
                ToastUtils.showShort("已提交")
                finish()
            } else ToastUtils.showShort(status.msg)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.ivBack)

        // The total is fixed at 3 and has to match the size of answerViews and the questions map.
        mBinding.textProgress.text = "${viewModel.index + 1}/3"
        mBinding.textQuestion.text = getQuestions()[viewModel.index]

        mBinding.pagerAnswer.adapter = QuestionPagerAdapter()
        mBinding.pagerAnswer.setScanScroll(false)
        mBinding.pagerAnswer.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                trackExposure(position)

                viewModel.index = position

                mBinding.textProgress.text = "${viewModel.index + 1}/3"
                mBinding.textQuestion.text = getQuestions()[viewModel.index]

                // Only the last page (position 2 of 3 views) shows the confirm button.
                mBinding.btnConfirm.visibility = if (viewModel.index == answerViews.size - 1) View.VISIBLE else View.GONE
            }
        })

        mBinding.ivBack.clickWithTrigger { finish() }
        mBinding.btnConfirm.clickWithTrigger {
            trackClick(2, "content", viewModel.getThirdAnswer() ?: "")
            viewModel.cpCancel()
        }

        // A nonzero restored index fires onPageSelected, which sets the text, button and exposure
        // for that page.
        mBinding.pagerAnswer.currentItem = viewModel.index
        // Staying on the first page fires no page change, so its exposure is reported here
        if (viewModel.index == 0) trackExposure(0)
    }

    inner class QuestionPagerAdapter : PagerAdapter() {
        /**
         * Each page's key object is its view, as returned by instantiateItem.
         */
        override fun isViewFromObject(view: View, any: Any) = view == any

        override fun getCount() = answerViews.size

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            return answerViews[position].apply {
                container.addView(this)
            }
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(answerViews[position])
        }
    }

    private fun trackClick(index: Int, key: String, value: String) {
        // Indexes 0 and 1 have their own events, and any other value falls into the third event.
        val eventKey = when (index) {
            0 -> "b_message_cp_remove_questionnaire_1_click"
            1 -> "b_message_cp_remove_questionnaire_2_click"
            else -> "b_message_cp_remove_questionnaire_3_click"
        }

        // A linked map keeps primary_id first in the logged parameter string.
        val params = linkedMapOf<String, String>().apply {
            put("primary_id", primaryId ?: "")
            put(key, value)
        }
        LogUtils2.logWithTag("cpCancel", "trackQuestionClick key $eventKey param is $params")
        EventReporter.reportEventWithUser(eventKey, params)
    }

    private fun trackExposure(index: Int) {
        val eventKey = when (index) {
            0 -> "b_message_cp_remove_questionnaire_1_exposure"
            1 -> "b_message_cp_remove_questionnaire_2_exposure"
            else -> "b_message_cp_remove_questionnaire_3_exposure"
        }

        val params = linkedMapOf<String, String>().apply {
            put("primary_id", primaryId ?: "")
        }
        LogUtils2.logWithTag("cpCancel", "trackQuestionExposure key $eventKey param is $params")
        // Exposures go through reportEventWithParams, while clicks use reportEventWithUser.
        EventReporter.reportEventWithParams(eventKey, params)
    }
}
