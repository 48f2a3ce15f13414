/*
 * Shows a centred popup for one search result that touching outside or pressing back cannot close,
 * so only its buttons dismiss it. onViewCreated binds the layout and picks either a user card or a
 * failure message. The sure button calls the confirm listener only in the user-card case, and both
 * buttons then dismiss.
 */
package com.lannevel.porostwo.business.friend

import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogAddFriendBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.SearchUserEntity
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.widgets.setClickListener
import app.friend.FriendListTracker

class AddFriendDialog(context: Context, private val searchUser: SearchUserEntity?) : BaseDialog(context) {

    private lateinit var binding: DialogAddFriendBinding
    /**
     * Stays null until setConfirmListener is called; if it is still null when sure is tapped, the
     * dialog just closes.
     */
    private var confirmListener: ((String) -> Unit)? = null

    fun setConfirmListener(listener: (String) -> Unit) {
        confirmListener = listener
    }

    init {
        setOutSideDismiss(false)
        setBackPressEnable(false)
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_add_friend)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogAddFriendBinding.bind(contentView)
        // A null result, a blank ID, or is_friend being true or null all go to the failure branch;
        // for example, ID "123" with is_friend null shows the message.
        if (!searchUser?.friend_id.isNullOrBlank() && searchUser?.is_friend == false) {
            binding.tvTitle.text = "是要添加此用户好友吗"
            binding.clUserLayout.visibility = View.VISIBLE
            binding.tvName.text = searchUser?.nick_name
            binding.tvId.text = searchUser?.getDisplayUid()
            binding.headIcon.loadImage(searchUser?.avatar)
            binding.tvCancel.visibility = View.VISIBLE
            binding.tvMessage.visibility = View.GONE
        } else {
            binding.tvTitle.text = "好友请求失败"
            // A null toast shows an empty message.
            binding.tvMessage.text = searchUser?.toast ?: ""
            binding.tvMessage.visibility = View.VISIBLE
            binding.clUserLayout.visibility = View.GONE
            binding.tvCancel.visibility = View.GONE
        }
        binding.tvCancel.setClickListener {
            //上报丢弃
            FriendListTracker.trackSelectPopClick(searchUser?.friend_id, false)
            dismiss()
        }
        binding.tvSure.setClickListener {
            // This repeats the card check, and because searchUser is a val, the null test lets its
            // fields be read directly and backs the !! on friend_id.
            if (searchUser != null && !searchUser.friend_id.isNullOrBlank() && searchUser.is_friend == false) {
                //上报发送请求
                FriendListTracker.trackSelectPopClick(searchUser.friend_id, true)
                confirmListener?.invoke(searchUser.friend_id!!)
            }
            // Runs after any listener call, so the dialog closes in both branches.
            dismiss()
        }
    }

}
