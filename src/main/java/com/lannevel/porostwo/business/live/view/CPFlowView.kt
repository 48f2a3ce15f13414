/*
 * Drives a staged couple-matching flow: a chain view lists the stage titles, and one control
 * button steps through them. A click starts the flow when nothing is selected, advances while a
 * stage is selected, and on the last stage calls the match callback. The start and next callbacks
 * return whether the chain may move on. Each selection change swaps the button image, and any
 * control or guide click stores a preference flag that hides the guide from then on.
 */
package com.lannevel.porostwo.business.live.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ViewCpFlowBinding
import com.lannevel.poros.entity.BaseBean
import com.lannevel.porostwo.bean.FlippedInfo
import com.lannevel.porostwo.utils.MmkvUtil
import com.lannevel.porostwo.widgets.setClickListener

@SuppressLint("SetTextI18n")
class CPFlowView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    data class StepInfo(
        var flippedStepStr: String? = null,
        var index: Int = 0
    ) : BaseBean()

    /**
     * Defaults to 1, which setFlowStep treats like any unlisted value: all four stages are shown.
     */
    private var flippedSecondTest = 1

    var flipped_second_test: Int
        get() = flippedSecondTest
        set(value) {
            flippedSecondTest = value
        }

    private val binding = ViewCpFlowBinding.inflate(LayoutInflater.from(context), this, true)
    private var startFlowListener: (() -> Boolean)? = null
    private var nextFlowListener: (() -> Boolean)? = null
    private var guideView: View? = null
    private var matchCpListener: (() -> Unit)? = null

    companion object {
        /**
         * Maps the numeric step in FlippedInfo to a stage title; the titles are unique, so at most
         * one entry matches a lookup.
         */
        val stepInfos = arrayListOf<StepInfo>(
            StepInfo("聊天介绍", 1),
            StepInfo("甜蜜开黑", 2),
            StepInfo("心动问答", 3),
            StepInfo("CP互动", 4),
        )

        /**
         * Returns the number paired with the given title, or 0 when no title matches.
         */
        fun getStepIndex(str: String): Int {
            var index = 0
            stepInfos.forEach {
                if (it.flippedStepStr == str) {
                    index = it.index
                }
            }
            return index
        }
    }

    /**
     * This must be declared before init, because setupFlow reads it during construction;
     * setFlowStep replaces it.
     */
    private var flowTitles = listOf("聊天介绍", "甜蜜开黑", "心动问答", "CP互动")

    /**
     * This is also initialised above init, which invokes it; it restores the start image on the
     * control button.
     */
    private val onResetFlow = {
        binding.flowControlBt.setImageResource(R.mipmap.start_flow_button)
    }

    init {
        setBackgroundResource(R.drawable.cp_flow_bg)
        setupFlow()
    }

    /**
     * Called from init and again by setFlowStep. It resets the button, reloads the chain with the
     * current titles and registers both handlers again. During init guideView is still null, so
     * the guide step does nothing.
     */
    private fun setupFlow() {
        onResetFlow.invoke()
        binding.flowControlBt.setClickListener(onFlowControlClick)
        binding.flowChainView.setData(flowTitles)
        binding.flowChainView.setOnFlowChangedListener(onFlowChanged)
        updateGuideVisibility()
    }

    /**
     * The guide stays visible until a control or guide click stores the flag as true.
     */
    private fun updateGuideVisibility() {
        guideView?.isVisible =
            !MmkvUtil.decodeBool("flipped_guide_is_show", false)
    }

    fun hideControls() {
        binding.flowControlBt.isGone = true
        binding.tipBt.isGone = true
        binding.leftPlaceView.isVisible = true
        guideView?.isGone = true
    }

    fun setFlowStep(integer: Int?) {
        integer ?: return
        flipped_second_test = integer
        // A value of 2 drops the second stage and 3 drops the third, leaving three titles; any
        // other number keeps all four.
        when (integer) {
            2 -> flowTitles = listOf("聊天介绍", "心动问答", "CP互动")
            3 -> flowTitles = listOf("聊天介绍", "甜蜜开黑", "CP互动")
            else -> flowTitles = listOf("聊天介绍", "甜蜜开黑", "心动问答", "CP互动")
        }
        setupFlow()
    }

    fun resetFlow() {
        onResetFlow.invoke()
        binding.flowChainView.clearSelection()
    }


    fun hideGuide() {
        guideView?.isGone = true
    }

    fun showControls(b: Boolean?) {
        binding.flowControlBt.isVisible = true
        binding.tipBt.isVisible = true

        // The placeholder is shown only for the three-stage variants.
        binding.leftPlaceView.isVisible = flowTitles.size == 3

        // Only an exact true refreshes the guide; false or null leave it unchanged.
        if (b == true) {
            updateGuideVisibility()
        }
    }

    /**
     * This runs when this view or one of its ancestors changes visibility; only GONE hides the
     * guide, not INVISIBLE.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (GONE == visibility) {
            guideView?.isGone = true
        }
    }

    /**
     * Maps info.step to a title through stepInfos, then finds that title's position in the current
     * flowTitles. For example, step 3 after setFlowStep(2) gives position 1, while step 2 in that
     * variant, an unknown step or a null info gives -1.
     */
    fun applyFlippedInfo(info: FlippedInfo?) {
        var targetStr: String? = null
        stepInfos.forEach {
            if (info?.step == it.index) {
                targetStr = it.flippedStepStr
            }
        }
        var index = -1
        flowTitles.forEachIndexed { i, it ->
            if (targetStr == it) {
                index = i
            }
        }
        binding.flowChainView.setSelectedIndex(index)
        // The step details are passed on only while scoreTest is true, which hideScore turns off.
        if (scoreTest) binding.flowChainView.updateFlippedInfo(index, info)
    }

    fun getMBinding(): ViewCpFlowBinding = binding

    /** Whether the steps show the reward score they earn (the room's flipped_score_test). */
    private var scoreTest = true

    fun setScoreTest(test: Boolean) {
        scoreTest = test
    }

    fun hideScore() = setScoreTest(false)

    /**
     * The guide is refreshed only while this view itself is VISIBLE; otherwise it keeps its
     * current state until a later refresh.
     */
    fun setGuideView(guideView: View) {
        this.guideView = guideView
        guideView.setClickListener(onGuideClick)
        if (isVisible) {
            updateGuideVisibility()
        }
    }

    fun setOnMatchCPButtonClickListener(listener: () -> Unit) {
        matchCpListener = listener
    }

    fun setOnNextFlowButtonListener(listener: () -> Boolean) {
        nextFlowListener = listener
    }

    fun setOnStartFlowButtonListener(listener: () -> Boolean) {
        startFlowListener = listener
    }

    /**
     * The getter builds a fresh lambda on each call and has no backing field, so init can use it
     * even though it is declared below. The index argument is ignored; the button image follows
     * the selected title, and a null title restores the start image.
     */
    private val onFlowChanged: (Int, String?) -> Unit
        get() = lambda@{ _, titleStr ->
            titleStr ?: run {
                onResetFlow.invoke()
                return@lambda
            }
            when (titleStr) {
                "心动问答", "甜蜜开黑", "聊天介绍" -> binding.flowControlBt
                    .setImageResource(R.mipmap.next_flow_button)

                "CP互动" -> binding.flowControlBt
                    .setImageResource(R.mipmap.match_cp_button)
                else -> onResetFlow.invoke()
            }
        }

    /**
     * Uses the same getter pattern as onFlowChanged. A start or next callback that is unset or
     * returns false leaves the selection where it is, and every branch ends by marking the guide
     * as seen.
     */
    private val onFlowControlClick: (View) -> Unit
        get() = {
            // 开始下一个会话
            val canStartNext = binding.flowChainView.isNothingSelected()
            if (canStartNext) { //开始
                val isStarted = startFlowListener?.invoke() ?: false
                if (isStarted) {
                    binding.flowChainView.selectNext()
                }
            } else { //下一个
                //最后一个点，执行配对CP
                val isEndOfFlow = binding.flowChainView.isLastSelected()
                if (isEndOfFlow) {
                    matchCpListener?.invoke()
                } else {
                    val isNextStarted = nextFlowListener?.invoke() ?: false
                    if (isNextStarted) {
                        binding.flowChainView.selectNext()
                    }
                }
            }
            MmkvUtil.encode("flipped_guide_is_show", true)
            updateGuideVisibility()
        }

    /**
     * Clicking the guide only marks it as seen, which hides it.
     */
    private val onGuideClick: (View) -> Unit
        get() = {
            MmkvUtil.encode("flipped_guide_is_show", true)
            updateGuideVisibility()
        }

}
