/*
 * Shows a high-priority centered notice built from a RoomActionAttachment: the target user's
 * nickname, avatar and formatted content. setAttachment only stores the attachment, and the views
 * are filled in onShowing. It must therefore be called before the dialog is shown; otherwise null
 * values are passed to every view.
 */
package com.lannevel.porostwo.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.im.kit.custom.RoomActionAttachment
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogHelpMakeCfNoticeBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.HtmlUtils
import com.lannevel.porostwo.utils.loadAvatarImage as loadRoundedBuilder
import com.lannevel.porostwo.widgets.setClickListener
import razerdp.basepopup.BasePopupWindow

class HelpMakeCfNoticeDialog(context: Context) : BaseDialog(context) {

    private var attachment: RoomActionAttachment? = null

    init {
        setOutSideTouchable(false)
        setOutSideDismiss(false)
        setPopupGravity(Gravity.CENTER)
        setPriority(BasePopupWindow.Priority.HIGH)
        setBackPressEnable(false)
        setContentView(R.layout.dialog_help_make_cf_notice)
    }

    private lateinit var binding: DialogHelpMakeCfNoticeBinding

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogHelpMakeCfNoticeBinding.bind(contentView)
        // Both the confirm and close buttons only dismiss, because outside touches and back
        // presses are disabled in init.
        binding.tvConfirm.setClickListener {
            dismiss()
        }
        binding.ivClose.setClickListener {
            dismiss()
        }
    }

    fun setAttachment(attachment: RoomActionAttachment) {
        this.attachment = attachment
    }

    override fun onShowing() {
        super.onShowing()
        binding.tvName.text = attachment?.target_nick_name
        binding.ivHead.loadRoundedBuilder(attachment?.target_user_avatar)
        // The content text goes through HtmlUtils.toSpanned instead of being set as plain text.
        binding.tvTitle.text = HtmlUtils.toSpanned(attachment?.content)
    }
}
