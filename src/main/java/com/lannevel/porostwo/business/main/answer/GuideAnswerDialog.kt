/*
 * Shows a centered prompt that invites the user to a question session. The title and guide text
 * can be replaced from the base config. When the view is created, it binds the layout, wires the
 * start and cancel buttons, may save today's date for the current account, and reports the popup
 * to SafeQuestionTracker. Each button reports its own click and then dismisses. Because dismiss
 * also reports "close", every dismissal logs a close click too.
 */
package com.lannevel.porostwo.business.main.answer

import android.content.Context
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.SpanUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogGuideAnswerBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.AppConfigManager
import com.lannevel.porostwo.utils.MmkvUtil
import com.lannevel.porostwo.widgets.setClickListener
import app.obvinex.SafeQuestionTracker
import app.utils.LogUtils2
import java.text.SimpleDateFormat
import java.util.Date

/**
 * hasRecord decides whether showing the dialog saves today's date. fromAuto is passed unchanged to
 * every tracker call.
 */
class GuideAnswerDialog(
    context: Context,
    private val hasRecord: Boolean = true,
    private val fromAuto: Boolean = false
) : BaseDialog(context) {

    private lateinit var binding: DialogGuideAnswerBinding
    /**
     * Renames the generated setter so its JVM signature does not clash with setStartCallback
     * below; both assign the same field.
     */
    @set:JvmName("assignStartCallback")
    var startCallback: ((answers: String) -> Unit)? = null

    init {
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_guide_answer)
    }

    override fun dismiss() {
        SafeQuestionTracker.trackSafeClick(fromAuto, "close")
        super.dismiss()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogGuideAnswerBinding.bind(contentView)
        val config = AppConfigManager.getBaseConfig()
        val title = config?.questionTitle
        // The layout's default text stays when the config is missing or the value is null or
        // empty.
        if (!title.isNullOrEmpty()) {
            binding.tvTitle.text = title
        }
        val message = config?.questionGuide
        if (!message.isNullOrEmpty()) {
            binding.tvMessage.text = message
        }
        // Builds a two-line cancel label; setFontSize applies 10dp only to the second, appended
        // line.
        SpanUtils.with(binding.tvCancel)
            .append("稍后参与\n")
            .append("（可在官方小助手中点击参与）")
            .setFontSize(10, true)
            .create()
        binding.tvSure.setClickListener(::onStartClick)
        binding.tvCancel.setClickListener(::onCancelClick)
        recordTodayShown()

        SafeQuestionTracker.trackSafeBeginPopUp(fromAuto)
    }

    fun setStartCallback(callback: ((answers: String) -> Unit)?) {
        this.startCallback = callback
    }

    // Stores today's date for the current account when recording is enabled
    private fun recordTodayShown() {
        if (!hasRecord) {
            return
        }
        try {
            val date = Date(System.currentTimeMillis())
            val dateFormat = SimpleDateFormat("yyyy-MM-dd")
            val format = dateFormat.format(date)
            LogUtils2.i("xxx_6", "record--->  $format")
            // The key carries the user id so each account keeps its own last-shown day, stored as
            // yyyy-MM-dd.
            MmkvUtil.encode("show_toaday_safe_question_guide_" + AccountUtil.getUserIdOrEmpty(), format)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onStartClick(view: View) {
        SafeQuestionTracker.trackSafeClick(fromAuto, "start")
        // The dialog dismisses, logging "close", before the callback runs, and the callback always
        // receives an empty string.
        dismiss()

        startCallback?.let {
            it("")
        }
    }

    private fun onCancelClick(view: View) {
        SafeQuestionTracker.trackSafeClick(fromAuto, "cancel")
        dismiss()
    }
}
