/*
 * Binds a chat row for a packet message, preferring a JSON copy stored under the packet id over
 * the message's own attach. The chosen attach's status sets the cover image, the text alphas and
 * which message view is visible, and its description fills both views. Tapping the cover copies
 * the stored JSON, if any, into the message's custom data and then hands the message to the
 * callback set through setCallback.
 */
package com.lannevel.porostwo.business.multicloud.mcfamily.adapter.newmessage

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import androidx.core.view.isVisible
import app.chat.message.toBaseAttach
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMCustomMessage2 as JQIMCustomMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FamilyItemChatroomRedEnvelopeMsgBinding
import com.lannevel.porostwo.business.family.tencent.attach.FamilyRedEnvelopeAttach
import com.lannevel.porostwo.utils.MmkvUtil
import com.lannevel.porostwo.utils.setDebouncedClick
import app.family.attach.AttachParser

class RedEnvelopeMessageItem(context: Context) :
    FamilyMessageViewBaseHolder<FamilyItemChatroomRedEnvelopeMsgBinding>(context) {

    private var callback: ((JQIMMessage) -> Unit)? = null

    @SuppressLint("SetTextI18n")
    override fun bindContent() {
        val attach = imMessage.toBaseAttach() as FamilyRedEnvelopeAttach
        // A locally stored copy of the packet, keyed by packet id, takes precedence
        val local = attach.packetDetail?.packet_id?.let {
            MmkvUtil.decodeString(it, "")
        }

        val curAttach =
            if (local.isNullOrEmpty()) attach else AttachParser.parse(local) as FamilyRedEnvelopeAttach

        // A missing status counts as 0 and falls to the else branch. Only status 1 keeps both
        // texts at full alpha, and status 2 dims just the status text.
        when (curAttach.packetDetail?.status ?: 0) {
            1 -> {
                contentBinding.ivReCover.setImageResource(R.drawable.family3_chatroom_red_envelope)
                contentBinding.tvRedEnvelopeMessage.alpha = 1.0f
                contentBinding.tvStatus.alpha = 1.0f
            }
            2 -> {
                contentBinding.ivReCover.setImageResource(R.drawable.family3_chatroom_red_envelope_finish)
                contentBinding.tvRedEnvelopeMessage.alpha = 1.0f
                contentBinding.tvStatus.alpha = 0.5f
            }
            else -> {
                contentBinding.ivReCover.setImageResource(R.drawable.family3_chatroom_red_envelope_expire)
                contentBinding.tvRedEnvelopeMessage.alpha = 0.5f
                contentBinding.tvStatus.alpha = 0.5f

            }
        }

        val status = curAttach.packetDetail?.status ?: 0

        // Status 1 shows only the init text view. Any other status shows the second view plus the
        // status text, so exactly one message view is visible.
        contentBinding.tvRedEnvelopeMessageInit.isVisible = status == 1
        contentBinding.tvRedEnvelopeMessage.isVisible = status != 1

        // A null, empty or whitespace-only description gets the fixed greeting; otherwise the
        // untrimmed text is shown.
        contentBinding.tvRedEnvelopeMessageInit.text =
            if (TextUtils.isEmpty((curAttach.packetDetail?.desc ?: "").trim()))
                "恭喜发财 大吉大利" else
                curAttach.packetDetail?.desc

        contentBinding.tvRedEnvelopeMessage.text =
            if (TextUtils.isEmpty((curAttach.packetDetail?.desc ?: "").trim()))
                "恭喜发财 大吉大利" else
                curAttach.packetDetail?.desc

        contentBinding.tvStatus.isVisible = status != 1
        contentBinding.tvStatus.text = curAttach.packetDetail?.status_str ?: ""
        contentBinding.ivReCover.setDebouncedClick {
            // Overwriting the custom data lets the callback read the stored packet state instead
            // of the original payload. This happens even when no callback is set.
            if (local?.isNotEmpty() == true) {
                (imMessage.imMessage as JQIMCustomMessage).tenCustomData = local
            }
            callback?.invoke(imMessage)
        }
    }

    fun setCallback(callback: ((JQIMMessage) -> Unit)?) {
        this.callback = callback
    }
}
