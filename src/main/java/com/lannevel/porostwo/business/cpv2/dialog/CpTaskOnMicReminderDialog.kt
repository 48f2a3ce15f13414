/*
 * Shows a centered reminder popup with an avatar, a description and an optional room type label.
 * Confirm closes the popup and then runs onConfirmClick. Cancel, back press and outside taps only
 * close it.
 */
package com.lannevel.porostwo.business.cpv2.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogCpTaskOnMicReminderBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.loadCroppedWithPlaceholder as loadCropped
import com.lannevel.porostwo.widgets.setClickListener

/**
 * CP任务上麦提醒弹窗
 */
class CpTaskOnMicReminderDialog(
    context: Context,
    private val avatarUrl: String?,
    private val roomType: String?,
    private val desc: String?,
    private val onConfirmClick: () -> Unit
) : BaseDialog(context) {

    private lateinit var binding: DialogCpTaskOnMicReminderBinding

    init {
        setContentView(R.layout.dialog_cp_task_on_mic_reminder)
        setPopupGravity(Gravity.CENTER)
        setBackPressEnable(true)
        setOutSideDismiss(true)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogCpTaskOnMicReminderBinding.bind(contentView)

        binding.ivAvatar.loadCropped(avatarUrl)

        // A null desc falls back to a fixed default text, while an empty string is shown as it is.
        binding.tvDesc.text = desc ?: "你的CP正在等你，快去找Ta吧"

        // A null or empty roomType hides the label with GONE, so it takes no layout space.
        if (!roomType.isNullOrEmpty()) {
            binding.tvRoomType.text = roomType
            binding.tvRoomType.visibility = View.VISIBLE
        } else {
            binding.tvRoomType.visibility = View.GONE
        }

        setClickListener(binding.btnConfirm) {
            dismiss()
            onConfirmClick()
        }

        setClickListener(binding.btnCancel) {
            dismiss()
        }
    }
}
