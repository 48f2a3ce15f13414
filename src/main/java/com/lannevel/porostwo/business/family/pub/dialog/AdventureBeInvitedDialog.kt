/*
 * Lets a user accept an adventure invitation: bindData stores a room id and the requester's name,
 * and the debounced confirm button sends a room message with the current user's nickname and the
 * requester's name to that room, then closes. bindData must be called before confirm is tapped, or
 * nothing is sent.
 */
package com.lannevel.porostwo.business.family.pub.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogAdventureBeInvitedBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.setDebouncedClick
import app.im.listener.RoomImListener

/**
 * 组队冒险等待邀请
 * */
class AdventureBeInvitedDialog(context: Context) : BaseDialog(context) {

    init {
        setContentView(R.layout.dialog_adventure_be_invited)
        setPopupGravity(Gravity.CENTER)
    }

    private var binding: DialogAdventureBeInvitedBinding? = null
    private var targetUserId: String? = null
    private var requesterName: String? = null

    /**
     * The room the acceptance is sent to (the pub room's family team id) and the name of the user
     * who asked.
     */
    fun bindData(roomId: String?, requesterName: String?) {
        this.targetUserId = roomId
        this.requesterName = requesterName
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogAdventureBeInvitedBinding.bind(contentView)
        binding?.tvConfirm?.setDebouncedClick {
            // With a null room id no message goes out, but the dialog still dismisses.
            targetUserId?.let {
                RoomImListener.get()
                    .sendRoomMessage(
                        it,
                        "${AccountUtil.getUserInfo()?.nick_name}同意 ${requesterName}的请求"
                    )
            }
            dismiss()
        }
    }

}
