/*
 * Binds a plain text chat message. It first fills the quick-match bonus line, then renders the
 * text with emoji spans and tappable links and applies a bubble style. Last, it sets fixed padding
 * and installs a long-press handler. Padding sizes are turned into pixels once per holder and
 * reapplied on every bind.
 */
package com.lannevel.porostwo.business.chat.viewholder

import android.content.Context
import android.text.method.LinkMovementMethod
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMTextMessage
import com.lannevel.poros.databinding.SessionMessageItemTextBinding
import com.lannevel.poros.utils.EmojiSpanUtils
import com.lannevel.porostwo.business.mine.bubble.RoomType
import com.lannevel.porostwo.business.quickmatch.util.SessionBonusMsgManager
import com.lannevel.porostwo.widgets.DimensionUtils
import bubble.BubbleManager

class TextMessageItem(context: Context) : MsgBaseViewHolder<SessionMessageItemTextBinding>(context) {

    /**
     * Converted from dp to pixels once, when the holder is built: 10dp above and below the text.
     */
    private val paddingVertical = DimensionUtils.dpToPxInt(10)

    private val paddingHorizontal= DimensionUtils.dpToPxInt(15)

    override fun bindContent() {
        SessionBonusMsgManager.bindBonusText(contentBinding.tvQuickMatchBonus,imMessage)
        contentBinding.apply {
            val context = getContext()
            EmojiSpanUtils.setEmojiText(
                context,
                messageItemContent,
                (imMessage.imMessage as JQIMTextMessage).text,
                0
            )
            // Without LinkMovementMethod, link spans would show but not respond to taps.
            messageItemContent.movementMethod= LinkMovementMethod.getInstance()

            BubbleManager.apply {
                // hideBubble picks RoomType.FamilyHall styling; otherwise RoomType.Chat is used.
                applyBubble(messageItemContent, isIncoming,bubbleLevel, if (hideBubble) RoomType.FamilyHall else RoomType.Chat)
            }
            // Set after applyBubble, so these values are the final padding even if the bubble
            // styling changes it.
            messageItemContent.setPadding(paddingHorizontal,paddingVertical,paddingHorizontal,paddingVertical)

            messageItemContent.setOnLongClickListener {
                longClickListener?.invoke(it, imMessage)
                // Returning true consumes the long press; a null longClickListener simply does
                // nothing.
                true
            }
        }
    }
}
