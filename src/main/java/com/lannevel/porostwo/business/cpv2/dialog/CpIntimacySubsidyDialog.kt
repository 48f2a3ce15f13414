/*
 * Shows a centered subsidy popup that fills its text views from constructor values and paints
 * three of them with a vertical gradient. It closes after a 30-second countdown or when the claim
 * button is tapped. onViewCreated binds the layout and then fills the views, wires the button and
 * starts the countdown, in that order, since all three read binding. The countdown coroutine is
 * kept in countDownJob, and the overridden dismiss cancels it before the base class closes the
 * popup.
 */
package com.lannevel.porostwo.business.cpv2.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogCpIntimacySubsidyBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.widgets.setClickListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Every text argument defaults to null, which leaves its view empty. onClaimClick runs before the
 * toast and before dismiss.
 */
class CpIntimacySubsidyDialog(
    context: Context,
    private val value: String? = null,
    private val title: String? = null,
    private val desc: String? = null,
    private val unit: String? = null,
    private val footerTip: String? = null,
    private val onClaimClick: () -> Unit = {}
) : BaseDialog(context) {

    // Assigned in onViewCreated, and every helper below reads it, so none of them may run before
    // the content view is created.
    private lateinit var binding: DialogCpIntimacySubsidyBinding
    // Null when no countdown is running. startCountDown cancels any earlier job before replacing
    // it, so it never leaves two timers ticking.
    private var countDownJob: Job? = null

    init {
        setContentView(R.layout.dialog_cp_intimacy_subsidy)
        setPopupGravity(Gravity.CENTER)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogCpIntimacySubsidyBinding.bind(contentView)

        populateViews()
        setupClaimButton()
        startCountDown()
    }

    private fun populateViews() {
        binding.tvValue.text = value
        // The value text is forced to 40sp here, whatever size the layout gives it.
        binding.tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40f)
        binding.tvTitle.text = title
        binding.tvDesc.text = desc
        binding.tvUnit.text = unit
        binding.tvFooterTip.text = footerTip

        // Only the value, title and unit get the gradient. The description and footer tip keep
        // their layout colors.
        applyGradientPost(binding.tvValue)
        applyGradientPost(binding.tvTitle)
        applyGradientPost(binding.tvUnit)
    }

    // The gradient runs from top to bottom over the view's height. With CLAMP, any pixel outside
    // that span keeps the nearest end color.
    private fun applyGradient(view: TextView) {
        val shader = LinearGradient(
            0f, 0f, 0f, view.height.toFloat(),
            Color.parseColor("#F82B95"),
            Color.parseColor("#FE77D5"),
            Shader.TileMode.CLAMP
        )
        view.paint.shader = shader
        // Setting a shader on the paint does not redraw the view, so invalidate is needed for the
        // new fill to appear.
        view.invalidate()
    }

    // The view height is only known after layout, so the gradient is applied on the next frame.
    private fun applyGradientPost(view: TextView) {
        view.post { applyGradient(view) }
    }

    private fun setupClaimButton() {
        setClickListener(binding.btnClaim) {
            onClaimClick()
            // The toast shows every time, whatever the callback did, and dismiss also stops the
            // countdown.
            ToastUtils.showShort("领取成功！")
            dismiss()
        }
    }

    @SuppressLint("DefaultLocale")
    private fun startCountDown() {
        countDownJob?.cancel()

        // The job runs in the dialog's lifecycleScope, so it is also cancelled when that lifecycle
        // is destroyed.
        countDownJob = lifecycleScope.launch {
            // Counts 30, 29, down to 1, updating the label and waiting one second each time, so
            // the popup closes about 30 seconds after its view is created.
            for (i in 30 downTo 1) {
                binding.tvCountdown.text = String.format("%ds后 自动关闭", i)
                delay(1000L)
            }
            // Skips dismissing when the popup is no longer showing.
            if (isShowing) {
                dismiss()
            }
        }
    }

    override fun dismiss() {
        // The job is cancelled first so that no later tick writes into the views of a closing
        // popup.
        cancelCountDown()
        super.dismiss()
    }

    private fun cancelCountDown() {
        countDownJob?.cancel()
        countDownJob = null
    }
}
