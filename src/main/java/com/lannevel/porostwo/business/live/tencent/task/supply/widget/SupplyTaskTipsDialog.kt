/*
 * Shows a high-priority tip popup at least 210dp wide, placed against its anchor by top and
 * horizontal-center gravity, with the message rendered from HTML. The init block sets placement
 * and the content layout. onViewCreated then binds that layout and fills in the message.
 */
package com.lannevel.porostwo.business.live.tencent.task.supply.widget

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.core.text.HtmlCompat
import com.lannevel.base.ext.dpToPxInt
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogNewTaskTipsLayoutBinding
import com.lannevel.porostwo.base.BaseDialog
import razerdp.basepopup.BasePopupWindow

class SupplyTaskTipsDialog(context: Context, private var msg: String) : BaseDialog(context) {

    private lateinit var binding: DialogNewTaskTipsLayoutBinding

    init {
        setPriority(BasePopupWindow.Priority.HIGH)
        setMinWidth(dpToPxInt(210))
        setPopupGravityMode(
            BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE,
            BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR
        )
        setPopupGravity(Gravity.CENTER_HORIZONTAL or Gravity.TOP)
        setBackground(0)
        setContentView(R.layout.dialog_new_task_tips_layout)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogNewTaskTipsLayoutBinding.bind(contentView)
        // Legacy HTML mode turns any markup in msg into styled text.
        binding.tvMsg.text = HtmlCompat.fromHtml(msg,HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

}
