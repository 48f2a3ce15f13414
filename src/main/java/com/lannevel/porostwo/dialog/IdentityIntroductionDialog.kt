/*
 * Shows a fixed introduction for one of several role types, chosen by the type string, and reports
 * how long it stayed open when it closes. setupButtons runs from init right after setContentView
 * and reads binding, so onViewCreated must already have bound the views by then; onViewCreated
 * also stamps openTime. Types 3 and 4 show a paired cancel/confirm group, and every other type
 * shows a single cancel button. Each button dismisses before calling its callback, and onDismiss
 * reports popType and the elapsed milliseconds.
 */
package com.lannevel.porostwo.dialog

import analytics.EventReporter
import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogIdentityIntroductionBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.widgets.setClickListener

class IdentityIntroductionDialog(
    context: Context,
    private val type: String,
    private val cancelCallback: (() -> Unit)? = null,
    private val confirmCallback : (() -> Unit)? = null,
) : BaseDialog(context) {

    private lateinit var binding: DialogIdentityIntroductionBinding

    /**
     * Filled by setupButtons from the type; an unknown type leaves all of them empty.
     */
    private var title = ""
    private var content = ""
    private var spareText = ""
    private var spareText2 = ""
    private var popType = ""

    /**
     * Set when the views are bound, so the reported duration counts from binding, not from the
     * moment the dialog is shown.
     */
    private var openTime: Long = 0L
    private var showGroupButtons: Boolean = false

    init {
        setBackPressEnable(false)
        setOutSideTouchable(false)
        setOutSideDismiss(false)
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_identity_introduction)
        setupButtons()
    }

    private fun setupButtons() {
        // A type outside 1 to 4 matches no branch: title and content stay empty, the single cancel
        // button is used and popType is reported as an empty string.
        when (type) {
            "1" -> {
                // 族长
                title = context.getString(R.string.dialog_chief_title)
                content = context.getString(R.string.dialog_father_content)
                showGroupButtons = false
                popType = "family_head"
            }
            "2" -> {
                title = context.getString(R.string.dialog_head_title)
                content = context.getString(R.string.dialog_group_content)
                showGroupButtons = false
                popType = "group_leader"
            }
            "3" -> {
                title = context.getString(R.string.dialog_main_title)
                content = context.getString(R.string.dialog_main_content)
                showGroupButtons = true
                popType = "leader"
            }
            "4" -> {
                title = context.getString(R.string.dialog_main_title_1)
                content = context.getString(R.string.dialog_main_content)
                showGroupButtons = true
                popType = "leader"
                // Only type 4 replaces the group button labels; type 3 keeps the labels from the
                // layout.
                binding.tvGroupCancel.text = context.getString(R.string.dialog_observe_mic)
                binding.tvGroupConfirm.text = context.getString(R.string.dialog_go_to_top_mic_1)
            }
        }

        binding.tvTitle.text = title
        binding.tvContent.text = content

        // Exactly one button set is visible: groupBtn for types 3 and 4, tvCancel otherwise. Only
        // the visible set gets click listeners.
        if (showGroupButtons) {
            binding.groupBtn.visibility = android.view.View.VISIBLE
            binding.tvCancel.visibility = android.view.View.GONE

            binding.tvGroupCancel.setClickListener {
                onGroupCancelClick()
            }

            binding.tvGroupConfirm.setClickListener {
                onGroupConfirmClick()
            }
        } else {
            binding.groupBtn.visibility = android.view.View.GONE
            binding.tvCancel.visibility = android.view.View.VISIBLE

            binding.tvCancel.setClickListener {
                onCancelClick()
            }
        }
    }

    private fun onCancelClick() {
        // Dismisses first, then runs the callback; the single and group cancel buttons behave the
        // same way.
        dismiss(true)
        cancelCallback?.invoke()
    }

    private fun onGroupCancelClick() {
        dismiss(true)
        cancelCallback?.invoke()
    }

    private fun onGroupConfirmClick() {
        dismiss(true)
        confirmCallback?.invoke()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogIdentityIntroductionBinding.bind(contentView)
        openTime = System.currentTimeMillis()
    }

    override fun onDismiss() {
        super.onDismiss()
        reportClose()
    }

    private fun reportClose() {
        EventReporter.reportEventWithUser("all_signrole_introduction_pop_close",hashMapOf<String, String>().apply {
            put("pop_type",popType)
            // For example, views bound at 1000 ms and a dismissal at 4500 ms report a dur of 3500.
            put("dur",(System.currentTimeMillis() - openTime).toString())
        })
    }
}
