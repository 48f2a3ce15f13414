/*
 * Renders a family red-envelope message, preferring a copy of its attachment cached in MMKV under
 * the packet id over the one in the message. The packet status picks the cover image, which texts
 * are visible and their alpha. Tapping the cover writes the cached JSON back into the message and
 * then hands the message to the callback set through setCallback.
 */
package com.lannevel.porostwo.business.family.tencent.adapter.message

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View

import com.lannevel.lib.avchat.cloud.im.pojo.JQIMCustomMessage2 as JQIMCustomMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FamilyItemChatroomRedEnvelopeMsgBinding
import com.lannevel.porostwo.business.family.tencent.attach.FamilyRedEnvelopeAttach
import com.lannevel.porostwo.utils.MmkvUtil
import com.lannevel.porostwo.utils.setDebouncedClick

import app.chat.message.toBaseAttach
import app.family.attach.AttachParser

class RedEnvelopeMessageItem(context: Context) :
    FamilyMessageViewBaseHolder<FamilyItemChatroomRedEnvelopeMsgBinding>(context) {

    /**
     * Set from outside through setCallback and invoked with the bound message when the cover is
     * tapped; while it is null, a tap does nothing beyond updating the message data.
     */
    private var callback: ((JQIMMessage) -> Unit)? = null

    @SuppressLint("SetTextI18n")
    override fun bindData() {
        val attach: FamilyRedEnvelopeAttach = message.toBaseAttach() as FamilyRedEnvelopeAttach
        // Without packetDetail or packet_id the key is null, json stays null and the message's own
        // attachment is used.
        val key = attach.packetDetail?.packet_id
        // a locally cached copy of the attachment, if any, overrides the one in the message
        val json = key?.let { MmkvUtil.decodeString(key ,"") }
        // The empty default from decodeString means a missing cache entry falls back to attach; a
        // cached entry must parse to a FamilyRedEnvelopeAttach or the cast throws.
        val attach2 = if (!json.isNullOrEmpty()){
            AttachParser.parse(json) as FamilyRedEnvelopeAttach
        }else{
            attach
        }
        // Status 1 gives the open cover with both texts opaque; status 2 gives the lost cover with
        // the status text at 0.5; any other value, including null, gives the unopened cover with
        // both texts at 0.5.
        when (attach2.packetDetail?.status) {
            1 -> {
                binding.ivReCover.setImageResource(R.drawable.ic_red_envelope_open)
                binding.tvRedEnvelopeMessage.alpha = 1.0F
                binding.tvStatus.alpha = 1.0F
            }
            2 -> {
                binding.ivReCover.setImageResource(R.drawable.ic_red_envelope_lose)
                binding.tvRedEnvelopeMessage.alpha = 1.0F
                binding.tvStatus.alpha = 0.5F
            }
            else -> {
                binding.ivReCover.setImageResource(R.drawable.ic_red_envelope_not_open)
                binding.tvRedEnvelopeMessage.alpha = 0.5F
                binding.tvStatus.alpha = 0.5F
            }
        }
        // Status 1 shows tvRedEnvelopeMessageInit and hides tvRedEnvelopeMessage and tvStatus; any
        // other status shows the reverse.
        binding.tvRedEnvelopeMessageInit.visibility = if (attach2.packetDetail?.status == 1) View.VISIBLE else View.GONE
        binding.tvRedEnvelopeMessage.visibility = if (attach2.packetDetail?.status == 1)View.GONE else View.VISIBLE
        // A null, empty or whitespace-only desc (for example "  ") falls back to the fixed
        // greeting in both text views.
        binding.tvRedEnvelopeMessageInit.text = if (TextUtils.isEmpty((attach2.packetDetail?.desc ?: "").trim())) "恭喜发财 大吉大利" else attach2.packetDetail?.desc
        binding.tvRedEnvelopeMessage.text = if (TextUtils.isEmpty((attach2.packetDetail?.desc ?: "").trim())) "恭喜发财 大吉大利"  else attach2.packetDetail?.desc
        binding.tvStatus.visibility = if (attach2.packetDetail?.status == 1) View.GONE else View.VISIBLE
        binding.tvStatus.text = attach2.packetDetail?.status_str ?: ""
        // Copying the cached JSON into tenCustomData before invoking the callback means the
        // receiver sees the cached state rather than the message's original data.
        binding.ivReCover.setDebouncedClick {
            if (!json.isNullOrEmpty()){
                (message.imMessage as JQIMCustomMessage).tenCustomData = json
            }
            callback?.invoke(message)
        }
    }

    fun setCallback(d :((JQIMMessage) -> Unit)?){
        callback = d
    }
}
