/*
 * Shows a small, high-priority tip bubble below an anchor view, centered horizontally against it.
 * The constructor stores the message and offset, and onViewCreated applies them once the layout is
 * bound.
 */
package com.lannevel.porostwo.business.live.tencent.task.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.base.ext.dpToPxInt
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogNewTaskTipsLayoutBinding
import com.lannevel.porostwo.base.BaseDialog
import razerdp.basepopup.BasePopupWindow

class NewTaskTipsDialog(
    context: Context,
    msg: String,
    offset: Int
) : BaseDialog(context) {


    private lateinit var binding: DialogNewTaskTipsLayoutBinding
    private var message: String = msg
    private var xOffset: Int = offset

    init {
        setPriority(BasePopupWindow.Priority.HIGH)
        // 210 dp, converted to pixels, is the narrowest the bubble becomes.
        setMinWidth(210.dpToPxInt())
        setPopupGravityMode(
            BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE,
            BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR
        )
        setPopupGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        setBackground(0)
        setContentView(R.layout.dialog_new_task_tips_layout)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogNewTaskTipsLayoutBinding.bind(contentView)
        binding.tvMsg.text = message
        // xOffset becomes left padding on the root, shifting the content right by that many pixels
        // while the other sides stay at zero.
        binding.root.setPadding(xOffset, 0, 0, 0)
    }

}
