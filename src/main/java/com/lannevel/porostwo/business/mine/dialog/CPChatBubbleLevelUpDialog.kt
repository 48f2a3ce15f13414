/*
 * Shows a centered popup that announces a new chat-bubble level with the given icon, closed only
 * by its confirm button because outside touches are disabled. Setup runs in two stages: init
 * configures and inflates the layout, then onViewCreated binds the views and adjusts the
 * underlying PopupWindow.
 */
package com.lannevel.porostwo.business.mine.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogCpZoneChatBubbleLevelUpBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.loadWithPlaceholder
import com.lannevel.porostwo.widgets.setClickListener

class CPChatBubbleLevelUpDialog(context: Context, private val iconUrl: String?) :
    BaseDialog(context) {

    private lateinit var binding: DialogCpZoneChatBubbleLevelUpBinding

    init {
        setOutSideTouchable(false)
        setOutSideDismiss(false)
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_cp_zone_chat_bubble_level_up)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // Binding happens here, after init has inflated the layout, so the lateinit field is ready
        // before any view is used.
        binding = DialogCpZoneChatBubbleLevelUpBinding.bind(contentView)

        binding.run {
            ivChatBubbleNewLevel.loadWithPlaceholder(iconUrl)

            tvConfirm.setClickListener {
                dismiss()
            }
        }

        //弹窗不获取焦点，也不需要输入法
        popupWindow.isFocusable = false
        popupWindow.inputMethodMode = PopupWindow.INPUT_METHOD_NOT_NEEDED
    }
}
