/*
 * Long-press popup for a saved quick message that appears below its anchor and offers delete or
 * send. Delete asks the chat-room view model to remove the message by id. Send posts the message
 * to the application-level room view model, then finishes the hosting screen. The caller must set
 * commonUsedMsg before showing, and both actions dismiss the popup before anything else.
 */
package com.lannevel.porostwo.business.live.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import app.gift.notice.ChatRoomViewModel
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.poros.databinding.PopupCommonUseListLongClickBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.CommonUsedMsg
import com.lannevel.porostwo.utils.setDebouncedClick
import razerdp.basepopup.BasePopupWindow
import app.media.utils.AppUtils
import app.media.utils.RoomViewModel

class CommonUseMsgLongClickActionPopup(context: Context) : BaseDialog(context) {

    lateinit var binding: PopupCommonUseListLongClickBinding

    val viewModel: ChatRoomViewModel by AppUtils.lazyNone { createViewModel(ChatRoomViewModel::class.java) }
    /**
     * When this is null, delete passes a null id and send posts null.
     */
    var commonUsedMsg: CommonUsedMsg? = null

    init {
        setContentView(R.layout.popup_common_use_list_long_click)
        setPopupGravity(
            BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR,
            Gravity.BOTTOM
        )
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = PopupCommonUseListLongClickBinding.bind(contentView)
        // Color.alpha(0) extracts the alpha of colour 0, which is 0, so the backdrop is fully
        // transparent.
        setBackgroundColor(Color.alpha(0))

        binding.tvDelete.setDebouncedClick {
            dismiss()
            viewModel.deleteQuickMsg(commonUsedMsg?.id)
        }

        binding.tvSend.setDebouncedClick {
            dismiss()
            // The message travels through the application-level view model rather than this popup,
            // so it is still posted after the popup and its screen are closed.
            PorosApplication.instance.getViewModel(RoomViewModel::class.java)
                .getCommonUsedMsg()
                .postValue(commonUsedMsg)
            context.finish()
        }
    }
}
