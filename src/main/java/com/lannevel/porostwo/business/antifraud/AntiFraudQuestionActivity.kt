/*
 * Runs a two-page anti-fraud quiz screen. A ViewPager holds a start fragment and a process
 * fragment, and AntiFraudViewModel drives the screen through three LiveData streams. onCreate
 * builds the views, subscribes to those streams and asks the view model to load questions for
 * taskType. A loading signal moves the pager to the process page, an error shows a one-button
 * dialog that closes the screen, and a finish signal completes the task and shows the reward
 * dialog. Both back paths, the system back key and the title button, open the same exit popup,
 * whose confirm handler records the quit before finishing.
 */
package com.lannevel.porostwo.business.antifraud

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import app.extras.extraDelegateWithDefault
import antifraud.AntiFraudTracker
import antifraud.AntiFraudViewModel
import com.blankj.utilcode.util.BarUtils
import com.didi.drouter.annotation.Router
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ActivityAntiFraudQuestionBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.business.antifraud.dialog.AntiFraudQuestionFinishDialog
import com.lannevel.porostwo.business.antifraud.fragment.AntiFraudQuestionProcessFragment
import com.lannevel.porostwo.business.antifraud.fragment.AntiFraudQuestionStartFragment
import com.lannevel.porostwo.widgets.CommonDialog
import com.lannevel.porostwo.widgets.setClickListener
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.widget.QuickPopup

@Router(path = "/poros/anti_fraud_question")
class AntiFraudQuestionActivity : BaseActivity<ActivityAntiFraudQuestionBinding>() {
    /**
     * Index of the visible pager page, updated by the page-change listener. A value of 0 means the
     * start page, and in that case the quit event reports no question id.
     */
    var currentPage = 0

    /**
     * Both extras fall back to an empty string when the launching intent omits them. taskType
     * selects the questions and taskId is passed to finishTask.
     */
    var taskType: String by extraDelegateWithDefault("taskType", "")
    var taskId: String by extraDelegateWithDefault("taskId", "")
    private val viewModel by lazy { getActivityViewModel(AntiFraudViewModel::class.java) }
    /**
     * Built on the first exit request and then reused, so repeated back presses show the same
     * popup instance.
     */
    private val popup by lazy { createPopup() }

    override fun getPageId() = ""

    override fun needTransparent() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
    }

    private fun exit() {
        popup.showPopupWindow()
    }

    private fun initData() {
        // The loading value itself is ignored: any emission, true or false, jumps to the process
        // page.
        viewModel.loadingLiveData.observe(this, Observer(::showProcessPage))
        viewModel.errorLiveData.observe(this, Observer(::showExitConfirm))
        viewModel.finishLiveData.observe(this, Observer(::showFinishDialog))
        viewModel.loadQuestions(taskType)
    }

    private fun initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.titleLayout)
        mBinding.viewContent.setScanScroll(false)
        // The adapter supplies exactly two pages, start at 0 and process at 1.
        mBinding.viewContent.adapter = QuestionPagerAdapter(supportFragmentManager)
        mBinding.imgBack.setClickListener(::onBackClick)
        // Keeps currentPage in sync with the pager so the quit tracking knows whether a question
        // was reached.
        mBinding.viewContent.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                currentPage = position
            }
        })
    }

    /**
     * super is not called, so back never closes the screen directly; it only opens the exit popup.
     */
    override fun onBackPressed() {
        exit()
    }

    private fun onBackClick(view: View) {
        exit()
    }

    // Confirmation popup shown before leaving the quiz
    private fun createPopup(): QuickPopup {
        return QuickPopupBuilder
            .with(this)
            .contentView(R.layout.dialog_anti_fraud_question_exit)
            .config(
                QuickPopupConfig()
                    .gravity(Gravity.CENTER)
                    .backpressEnable(true)
                    .outSideDismiss(true)
                    .backgroundColor(Color.TRANSPARENT)
                    .withClick(R.id.confirm, ::onConfirmClick, true)
                    .withClick(R.id.close, ::onCloseClick, true)
            ).build().apply {
                // Dims the window behind the popup with black at alpha B3 (179 of 255, about 70%),
                // while the config above leaves the popup's own background transparent.
                setBackgroundColor(Color.parseColor("#B3000000"))
            }
    }

    /**
     * success is unused. The reward is whatever resultLiveData holds at this moment, or 0 when it
     * is empty, and that same value is shown in the dialog and later reported by submitReward.
     */
    private fun showFinishDialog(success: Boolean?) {
        viewModel.finishTask(taskId)
        val rewardValue = viewModel.resultLiveData.value?.rewardValue ?: 0
        AntiFraudQuestionFinishDialog(this, rewardValue) {
            submitReward(rewardValue)
        }.showPopupWindow()
    }

    private fun showProcessPage(loading: Boolean?) {
        // Page 1 is the process fragment; false switches without the slide animation.
        mBinding.viewContent.setCurrentItem(1, false)
    }

    /**
     * With no cancel button, cancelable off and back press disabled, confirming is the only way
     * out, and confirming closes the activity.
     */
    private fun showExitConfirm(error: String) {
        CommonDialog.Builder(this).apply {
            setDesc(getString(R.string.anti_fraud_question_process_fail))
            setCancelVisible(false)
            setCancelable(false)
            setConfirmText(getString(R.string.anti_fraud_question_process_confirm))
            setConfirmCallback(::finishPage)
        }
            .create()
            .setBackPressEnable(false)
            .showPopupWindow()
    }

    private fun finishPage() {
        finish()
    }

    private fun submitReward(rewardValue: Int) {
        // Reports the view model's taskType, not the intent extra, together with the reward
        // converted to a string.
        AntiFraudTracker.trackCpSpaceScamEnd(viewModel.taskType, rewardValue.toString())
        finish()
    }

    inner class QuestionPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        /**
         * Fragments are created once per adapter, so getItem accepts only positions 0 and 1.
         */
        private val fragments = listOf(AntiFraudQuestionStartFragment(), AntiFraudQuestionProcessFragment())

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount() = fragments.size
    }

    /**
     * The popup's own click handling covers this button, so there is nothing more to do here.
     */
    private fun onCloseClick(view: View) {}

    // Reports the question the user quit on; none while still on the start page
    private fun onConfirmClick(view: View) {
        // If currentQuestion is null on a later page, null is reported as well.
        AntiFraudTracker.trackCpSpaceScamQuitClick(
            taskType, if (currentPage == 0) null else viewModel.currentQuestion?.id
        )
        finish()
    }
}
