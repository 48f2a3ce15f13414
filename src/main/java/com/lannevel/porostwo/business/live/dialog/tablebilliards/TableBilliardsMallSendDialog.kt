/*
 * Shows the users seated in the room under this dialog, apart from the current user, and lets one
 * be chosen as the receiver of a table billiards item given as a gift. In onViewCreated the title
 * is picked by isSet and the list is built once from roomReceivers, which reads the seats of a
 * LiveVoiceActivity or the on_mic_users of a RoomInfoProvider. A row's send button closes this
 * dialog and opens TableBilliardsMallBuyDialog for that receiver with the same item and isSet.
 */
package com.lannevel.porostwo.business.live.dialog.tablebilliards

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.room2.RoomInfoProvider
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogGameDressUpMallSendBinding
import com.lannevel.poros.databinding.ItemGameDressUpMallUserBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.WelveLorItem
import com.lannevel.porostwo.business.live.tencent.LiveVoiceActivity
import com.lannevel.porostwo.getTopActivity
import com.lannevel.porostwo.utils.loadWithPlaceholder
import com.lannevel.porostwo.widgets.setClickListener

/**
 * 桌球商店赠送弹窗: the users on the room's seats (the sender left out); sending to one opens the
 * buy dialog for the item as a gift to that user.
 */
class TableBilliardsMallSendDialog(
    context: Context,
    private val item: WelveLorItem,
    // true 套系 false 球杆
    private val isSet: Boolean
) : BaseDialog(context) {

    private class Receiver(val userId: String, val nickName: String?, val avatarUrl: String?)

    private lateinit var binding: DialogGameDressUpMallSendBinding

    init {
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_game_dress_up_mall_send)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogGameDressUpMallSendBinding.bind(contentView)
        binding.tvTitle.text = if (isSet) "赠送套系" else "赠送球杆"
        binding.btnClose.setClickListener { dismiss() }
        binding.peopleList.layoutManager = LinearLayoutManager(context)
        // The adapter gets the receivers as they are when the view is created, so seat changes
        // made while the dialog is open do not show in the list.
        binding.peopleList.adapter = ReceiverAdapter(roomReceivers())
    }

    private fun roomReceivers(): List<Receiver> {
        // If the dialog's context is not an Activity, the activity on top is used instead.
        val activity = context as? Activity ?: getTopActivity()
        val selfId = AccountUtil.getUserIdOrEmpty()
        // The first matching branch wins, so a LiveVoiceActivity is read through getMicUsers. Any
        // other activity gives an empty list and the dialog shows no rows.
        val receivers = when (activity) {
            is LiveVoiceActivity -> activity.getMicUsers().map { Receiver(it.user_id.orEmpty(), it.nick_name, it.avatar_url) }
            is RoomInfoProvider -> activity.getRoomInfo().on_mic_users.map { Receiver(it.user_id.orEmpty(), it.nick_name, it.avatar_url) }
            else -> emptyList()
        }
        // Example: seat ids [A, "", self, A, B] become [A, B]. Empty seats (null ids turned into
        // "") are dropped, the user's own seat is dropped, and the second A is removed because
        // distinctBy keeps the first entry for each id.
        return receivers.filter { it.userId.isNotEmpty() && it.userId != selfId }.distinctBy { it.userId }
    }

    private fun send(receiver: Receiver) {
        dismiss()
        TableBilliardsMallBuyDialog(context, true, receiver.userId, item, isSet).showPopupWindow()
    }

    private inner class ReceiverAdapter(private val receivers: List<Receiver>) :
        RecyclerView.Adapter<ReceiverAdapter.Holder>() {

        inner class Holder(val itemBinding: ItemGameDressUpMallUserBinding) : RecyclerView.ViewHolder(itemBinding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(ItemGameDressUpMallUserBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = receivers.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val receiver = receivers[position]
            holder.itemBinding.avatar.loadWithPlaceholder(receiver.avatarUrl)
            holder.itemBinding.nickName.text = receiver.nickName
            holder.itemBinding.btnSend.setClickListener { send(receiver) }
        }
    }
}
