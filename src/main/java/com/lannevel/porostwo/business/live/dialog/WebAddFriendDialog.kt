/*
 * Centered notice dialog that shows the given content text. Back press and outside taps are
 * disabled in init, so the only way to close it is the confirm button.
 */
package com.lannevel.porostwo.business.live.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogWebAddFirendBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.widgets.setClickListener

class WebAddFriendDialog(ctx: Context, private val content: String) : BaseDialog(ctx) {
    private lateinit var binding: DialogWebAddFirendBinding

    init {
        setBackPressEnable(false)
        setOutSideDismiss(false)
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_web_add_firend)
    }

    /**
     * 视图创建完成回调
     */
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogWebAddFirendBinding.bind(contentView)
        // The content is fixed at construction and bound once, when the view is created.
        binding.contentTv.text = this@WebAddFriendDialog.content
        binding.confirmTv.setClickListener() {
            dismiss()
        }
    }
}
