/*
 * Shows a couple-purchase tip as a system message without a time, at a fixed width of 240 dp. The
 * attachment's msg is parsed as HTML into the text view. The invite button calls a no-argument
 * listener set through setInviteClickListener, which is read only at tap time.
 */
package com.lannevel.porostwo.business.chat.viewholder

import android.content.Context
import android.text.Html
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lannevel.im.kit.custom.BuyCpTipsAttachment
import com.lannevel.poros.databinding.MessageItemGuardCpBinding
import com.lannevel.porostwo.widgets.DimensionUtils
import com.lannevel.porostwo.widgets.setClickListener
import app.chat.message.getJQAttachment

class GuardCoupleItem(context: Context) :
    MsgBaseViewHolder<MessageItemGuardCpBinding>(context) {

    override fun shouldHideTime(): Boolean = true

    override fun isSystemMessage(): Boolean = true

    /**
     * The listener takes no arguments, so it receives no attachment data; while null, taps do
     * nothing.
     */
    private var inviteClickListener: (() -> Unit)? = null

    override fun bindContent() {
        contentBinding.root.apply {
            val layoutParams = layoutParams as FrameLayout.LayoutParams
            layoutParams.width = DimensionUtils.dpToPxInt(240)
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            this.layoutParams = layoutParams
        }

        // The hard cast throws for any attachment other than BuyCpTipsAttachment.
        val attachment = getJQAttachment(imMessage) as BuyCpTipsAttachment
        // msg is parsed as HTML, so its tags become styled text rather than literal characters.
        attachment.run {
            (contentBinding as MessageItemGuardCpBinding).messageItemCp.text = Html.fromHtml(msg)
            (contentBinding as MessageItemGuardCpBinding).messageItemInviteCp.setClickListener {
                inviteClickListener?.invoke()
            }
        }


    }


    fun setInviteClickListener(listener: (() -> Unit)?) {
        inviteClickListener = listener
    }

}
