package com.lannevel.porostwo.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.lannevel.poros.databinding.LayoutCpBenefitsFloatViewBinding
import com.lannevel.poros.utils.AccountUtil

/**
 * The room's CP-benefit float: shown while the user has a CP benefit task and sits on a mic;
 * selected while the CP partner is on a mic too.
 */
class CpBenefitsFloatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding = LayoutCpBenefitsFloatViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var hasTask = false
    private var onMic = false

    init {
        visibility = GONE
    }

    /** Reads whether the signed-in user still has a CP benefit task. */
    fun refreshBenefits() {
        hasTask = AccountUtil.getUserInfo()?.has_cp_benefit_task == true
        updateVisibility()
    }

    fun updateMicState(onMic: Boolean) {
        this.onMic = onMic
        updateVisibility()
    }

    fun updateFloatShowType(isCpMicro: Boolean) {
        hasTask = true
        binding.ivCpBenefits.isSelected = isCpMicro
        updateVisibility()
    }

    fun reset() {
        hasTask = false
        onMic = false
        binding.ivCpBenefits.isSelected = false
        updateVisibility()
    }

    private fun updateVisibility() {
        visibility = if (hasTask && onMic) VISIBLE else GONE
    }
}
