/*
 * Binds an airdrop-send chat message into its card. It reads the message's attach and swaps in a
 * locally stored attach when one is saved under the message id plus the airdrop id. It then fills
 * the image, status badge and title from that attach's sendDetail. The click handler lives in a
 * field that is read only at click time, so setOnAirDropClick may be called before or after
 * binding.
 */
package com.lannevel.porostwo.business.multicloud.mcfamily.adapter.newmessage

import android.content.Context
import androidx.core.content.ContextCompat
import app.family.attach.AttachParser
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FamilyItemChatroomAirdropMsgBinding
import com.lannevel.porostwo.business.family.tencent.attach.FamilySendAirDropAttach
import com.lannevel.porostwo.utils.MmkvUtil as KeyValueStore
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.widgets.setClickListener
import app.chat.message.toBaseAttach

class AirDropMessageItem(context: Context) : FamilyMessageViewBaseHolder<FamilyItemChatroomAirdropMsgBinding>(context) {
    /**
     * Receives the airdrop id and message id, each turned into an empty string when null, and the
     * status, which may stay null.
     */
    private var onAirDropClick: ((String, String, Int?) -> Unit)? = null

    override fun bindContent() {
        //空投
        var attach = imMessage.toBaseAttach() as FamilySendAirDropAttach
        // a locally stored copy of this airdrop, if any, replaces the message's attach
        val saveAttach = KeyValueStore.decodeString(imMessage.msgId + attach.airdrop_id, "")
        if (saveAttach.isNotEmpty()) {
            // The stored text must parse to a FamilySendAirDropAttach, or the cast throws
            // ClassCastException.
            attach = AttachParser.parse(saveAttach) as FamilySendAirDropAttach
        }
        contentBinding.ivAirdrop.loadImage(attach.sendDetail?.airdrop_type_pic_url)
        // A null or empty status_str only hides the badge; the text is still assigned below.
        if (attach.sendDetail?.status_str.isNullOrEmpty()) {
            setGone(contentBinding.tvStatus)
        } else {
            setVisible(contentBinding.tvStatus)
        }
        contentBinding.tvStatus.text = attach.sendDetail?.status_str
        // A null status, or any value other than 1 or 2, falls to the red background with white
        // text.
        when (attach.sendDetail?.status) {
            1 -> {
                contentBinding.tvStatus.setBackgroundResource(R.drawable.lib_app_icon_stage1)
                contentBinding.tvStatus.setTextColor(ContextCompat.getColor(context, com.lannevel.im.kit.R.color.white))
            }
            2 -> {
                contentBinding.tvStatus.setBackgroundResource(R.drawable.lib_app_icon_stage2)
                contentBinding.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
            }
            else -> {
                contentBinding.tvStatus.setBackgroundResource(R.drawable.lib_app_icon_red)
                contentBinding.tvStatus.setTextColor(ContextCompat.getColor(context, com.lannevel.im.kit.R.color.white))
            }
        }

        contentBinding.tvTitle.text = attach.sendDetail?.airdrop_msg

        contentBinding.airdropContainer.setClickListener {
            // The lambda captures the attach chosen above, so the reported status is the one the
            // badge shows, including the stored copy's.
            onAirDropClick?.invoke(attach.airdrop_id.orEmpty(), imMessage.msgId.orEmpty(), attach.sendDetail?.status)
        }
    }

    /**
     * Passing null clears the handler, and later clicks then do nothing.
     */
    fun setOnAirDropClick(block: ((String, String, Int?) -> Unit)?) {
        onAirDropClick = block
    }
}
