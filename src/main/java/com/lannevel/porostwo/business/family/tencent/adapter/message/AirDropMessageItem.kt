/*
 * Binds a sent-airdrop chat message into a row. It takes the attach from the message and prefers a
 * stored copy when one exists. It then fills the image, the status badge and the title, and wires
 * a click that passes the airdrop id, message id and status to airDropClickListener. The holder's
 * message must be set before bindData runs.
 */
package com.lannevel.porostwo.business.family.tencent.adapter.message

import android.content.Context
import android.util.Log
import androidx.core.content.ContextCompat
import app.family.attach.AttachParser
import app.chat.message.toBaseAttach
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FamilyItemChatroomAirdropMsgBinding
import com.lannevel.porostwo.business.family.tencent.attach.FamilySendAirDropAttach
import com.lannevel.porostwo.utils.MmkvUtil as KeyValueStore
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.widgets.setClickListener

class AirDropMessageItem(context: Context) :
    FamilyMessageViewBaseHolder<FamilyItemChatroomAirdropMsgBinding>(context) {
    /**
     * Set by whoever owns the holder. The second argument receives message.msgId, and nothing is
     * invoked while the listener is null.
     */
    var airDropClickListener: ((airdrop_id: String?, contentId: String?, status: Int?) -> Unit)? = null

    override fun bindData() {
        var attach = message.toBaseAttach() as FamilySendAirDropAttach
        // A stored copy of the attach, keyed by message id and airdrop id, replaces the one in the message
        val newStr = KeyValueStore.decodeString(message.msgId + attach.airdrop_id, "")
        if (newStr.isNotEmpty()) {
            // A non-empty stored string always overrides the message's own attach, and what it
            // parses to must be a FamilySendAirDropAttach or the cast throws.
            attach = AttachParser.parse(newStr) as FamilySendAirDropAttach
        }
        binding.ivAirdrop.loadImage(attach.sendDetail?.airdrop_type_pic_url)
        if (attach.sendDetail?.status_str.isNullOrEmpty()) {
            binding.tvStatus.setGone()
        } else {
            binding.tvStatus.setVisible()
        }
        binding.tvStatus.text = attach.sendDetail?.status_str
        Log.e("AirDropMessageItem", "status ${attach.sendDetail?.status}")

        // Status picks the badge: 1 gives green with white text, 2 gives gray with black text, and
        // any other value, null included, gives red with white text.
        when (attach.sendDetail?.status) {
            1 -> {
                binding.tvStatus.setBackgroundResource(R.drawable.family_text_bg_green_9)
                binding.tvStatus.setTextColor(ContextCompat.getColor(context, com.lannevel.im.kit.R.color.white))
            }

            2 -> {
                binding.tvStatus.setBackgroundResource(R.drawable.family_text_bg_gray_9)
                binding.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.black))
            }

            else -> {
                binding.tvStatus.setBackgroundResource(R.drawable.family_text_bg_red_9)
                binding.tvStatus.setTextColor(ContextCompat.getColor(context, com.lannevel.im.kit.R.color.white))
            }
        }
        binding.tvTitle.text = attach.sendDetail?.airdrop_msg

        // The lambda captures the attach chosen in this bind, so a click reports the values on
        // screen, including those from a stored override.
        binding.airdropContainer.setClickListener {
            airDropClickListener?.invoke(
                attach.airdrop_id,
                message.msgId,
                attach.sendDetail?.status
            )
        }
    }

}
