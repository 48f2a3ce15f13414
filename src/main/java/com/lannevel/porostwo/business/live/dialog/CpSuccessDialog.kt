/*
 * Shows a centered dialog announcing a matched CP pair. The caller stores a RoomActionAttachment
 * with setAttachment. Each time the dialog is shown, the left side is filled from the attachment's
 * user1 fields and the right side from its user2 fields: avatar, nickname and gender. The confirm
 * image only dismisses the dialog.
 */
package com.lannevel.porostwo.business.live.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.SpanUtils
import com.lannevel.im.kit.custom.RoomActionAttachment
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogCpSuccessBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.loadRoundedWithPlaceholder
import com.lannevel.porostwo.widgets.setClickListener
import app.ui.appendImageSpan as appendGender

/**
 * CP 成功配对弹窗
 */
class CpSuccessDialog(context: Context) : BaseDialog(context) {

    /**
     * Bound in onViewCreated and read in onShowing, so the view must be created before the dialog
     * shows.
     */
    lateinit var binding: DialogCpSuccessBinding
    /**
     * Null until setAttachment is called; onShowing then uses empty name and gender strings and
     * passes a null avatar to the image loader.
     */
    private var attachment: RoomActionAttachment? = null

    init {
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_cp_success)
    }

    /**
     * Call before showing: the values are read only in onShowing, so a change made while visible
     * appears at the next showing.
     */
    fun setAttachment(attachment: RoomActionAttachment) {
        this.attachment = attachment
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogCpSuccessBinding.bind(contentView)

        binding.ivConfirm.setClickListener {
            dismiss()
        }
    }

    override fun onShowing() {
        super.onShowing()

        // 设置左侧用户头像和昵称（头像来自 user1_avatar）
        binding.ivLeftHead.loadRoundedWithPlaceholder(
            attachment?.user1_avatar,
            2f,
            Color.parseColor("#FF598C")
        )
        SpanUtils.with(binding.tvLeftName)
        binding.tvLeftName.apply {
            // Builds the label as the nickname, two spaces, then the gender image span; create()
            // applies the result to this TextView.
            SpanUtils.with(this)
                .append(attachment?.user1_nick_name ?: "")
                .appendSpace(2)
                .appendGender(attachment?.user1_gender ?: "")
                .create()
        }
        // 设置右侧用户头像和昵称（头像来自 user2_avatar）
        binding.ivRightHead.loadRoundedWithPlaceholder(
            attachment?.user2_avatar,
            2f,
            Color.parseColor("#FF598C")
        )
        binding.tvRightName.apply {
            SpanUtils.with(this)
                .append(attachment?.user2_nick_name ?: "")
                .appendSpace(2)
                .appendGender(attachment?.user2_gender ?: "")
                .create()
        }

    }

}
