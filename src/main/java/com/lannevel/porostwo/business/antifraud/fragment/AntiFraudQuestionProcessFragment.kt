/*
 * Runs the quiz as a pager of questions that the user cannot swipe, with one page per question.
 * Questions come from the activity-scoped AntiFraudViewModel. They are fed into QuestionAdapter
 * and set the progress bar's maximum, and each page change updates the progress display and the
 * view model's currentQuestion. Submitting hands the visible page's BaseQuestionViewHolder two
 * callbacks. The later answer result either advances the pager, signals completion, or covers the
 * page with AnswerWrongView, whose retry action resets the holder and removes the overlay.
 */
package com.lannevel.porostwo.business.antifraud.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.forEach
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import antifraud.AntiFraudViewModel
import com.lannevel.poros.databinding.FragmentAntiFraudQuestionProcessBinding
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.business.antifraud.model.QuestionPagerBean
import com.lannevel.porostwo.business.antifraud.view.AnswerWrongView
import com.lannevel.porostwo.widgets.setClickListener
import antifraud.ui.BaseQuestionViewHolder
import antifraud.list.QuestionAdapter

class AntiFraudQuestionProcessFragment : BaseFragment<FragmentAntiFraudQuestionProcessBinding>() {

    private val viewModel by lazy { createViewModel() }

    private val adapter by lazy { createAdapter() }

    private val wrongView by lazy { createWrongView() }

    /**
     * Index of the page being shown; onPageSelected writes it, and every lookup of the current
     * item or view holder reads it.
     */
    private var currentPosition = 0

    override fun getPageName(): String {
        return ""
    }

    private fun initData() {
        // Observing with viewLifecycleOwner keeps the adapter and progress maximum in step with
        // every later list update while the view exists.
        viewModel.questionListLiveData.observe(viewLifecycleOwner) { questions -> updateQuestions(questions) }
        binding.pagerAnswer.setCurrentItem(currentPosition, false)
        // Seeds currentQuestion for the initial page, because afterwards only onPageSelected keeps
        // it in step.
        viewModel.currentQuestion = adapter.getItem(currentPosition)
    }

    private fun setupPager() {
        binding.pagerAnswer.adapter = adapter
        binding.pagerAnswer.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currentPosition = position
                updateProgress(currentPosition)
                viewModel.currentQuestion = adapter.getItem(currentPosition)
            }
        })
        // With swiping off, pages change only through setCurrentItem after a correct answer.
        binding.pagerAnswer.isUserInputEnabled = false

        binding.btnSubmit.setClickListener {
            // Disabled on tap, so a second tap cannot submit again until enableSubmit or
            // onAnswerResult turns it back on.
            binding.btnSubmit.isEnabled = false
            submitCurrentAnswer()
        }
    }

    private fun updateQuestions(questions: List<QuestionPagerBean>) {
        // The question count becomes the maximum, which updateProgress reads to work out how many
        // questions remain.
        binding.progressBar.maxProgress = questions.size
        adapter.submitItems(questions, viewModel.taskType)
    }

    @SuppressLint("SetTextI18n")
    private fun updateProgress(position: Int) {
        // With five questions, position 0 shows progress 1 and text 5, and position 4 shows
        // progress 5 and text 1, so the text counts the questions left including the current one.
        val max = binding.progressBar.maxProgress
        binding.progressBar.setProgress(position + 1)
        binding.textProgress.text = (max - position).toString()
    }

    // 提交
    private fun submitCurrentAnswer() {
        // The first child of a ViewPager2 is its internal RecyclerView, so the visible page's
        // holder is looked up there by adapter position.
        val currentHolder =
            binding.pagerAnswer[0].let { it as RecyclerView }.findViewHolderForAdapterPosition(
                currentPosition
            )
        if (currentHolder is BaseQuestionViewHolder<*>) {
            currentHolder.setCallbacks(::onAnswerResult, ::enableSubmit)
        }
    }

    private fun hideWrongView() {
        val view = wrongView
        if (view != null) {
            binding.root.removeView(view)
            // Makes every remaining child visible again, undoing what showWrongView hid.
            binding.root.forEach { child -> child.visibility = View.VISIBLE }
        }
    }

    private fun showWrongView() {
        val currentQuestion = adapter.getItem(currentPosition)
        val view = wrongView
        if (view != null) {
            if (currentQuestion != null) {
                view.showQuestion(
                    currentQuestion,
                    viewModel.resultLiveData.value?.guide
                )
            }
            // The wrong-answer view covers the whole page while the other children are hidden
            if (binding.root.indexOfChild(view) == -1) {
                binding.root.forEach { child -> child.visibility = View.GONE }
                binding.root.addView(view, ConstraintLayout.LayoutParams(-1, -1))
            }
        }
    }

    private fun resetCurrentHolder() {
        val currentHolder = binding.pagerAnswer[0].let { it as RecyclerView }
            .findViewHolderForAdapterPosition(currentPosition)
        if (currentHolder is BaseQuestionViewHolder<*>) {
            currentHolder.reset()
        }
    }

    private fun enableSubmit() {
        binding.btnSubmit.isEnabled = true
    }

    private fun onAnswerResult(isCorrect: Boolean) {
        // Acts 800 ms after the result arrives. A correct answer on the last index posts true to
        // finishLiveData instead of moving past the end. Any other correct answer jumps to the
        // next page without animation, and a wrong one shows the overlay.
        binding.root.postDelayed({
            when {
                isCorrect && currentPosition == adapter.itemCount - 1 -> viewModel.finishLiveData.postValue(
                    true
                )
                isCorrect -> binding.pagerAnswer.setCurrentItem(currentPosition + 1, false)
                else -> showWrongView()
            }
            // Submit is re-enabled in all three outcomes.
            binding.btnSubmit.isEnabled = true
        }, 800L)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must be attached before initData calls setCurrentItem on the pager.
        setupPager()
        initData()
    }

    private fun createViewModel(): AntiFraudViewModel {
        return getActivityViewModel(AntiFraudViewModel::class.java)
    }

    private fun createAdapter(): QuestionAdapter {
        return QuestionAdapter()
    }

    /**
     * Null when the fragment has no context at first access; in that case both showWrongView and
     * hideWrongView do nothing.
     */
    private fun createWrongView(): AnswerWrongView? {
        return context?.let {
            AnswerWrongView(it).apply {
                setOnAgainListener(object : AnswerWrongView.OnAgainListener {
                    override fun onAgain() {
                        // The current holder is reset before the overlay is removed, so the same
                        // question is shown again for another try.
                        resetCurrentHolder()
                        hideWrongView()
                    }
                })
            }
        }
    }

}
