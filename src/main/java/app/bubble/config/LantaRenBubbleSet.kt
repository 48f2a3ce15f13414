/*
 * Bubble set for the LantaRen room type, where level 0 resolves to a pair that uses one
 * base-module drawable for both sides and passes no color.
 */
package app.bubble.config

import bubble.BubblePair
import bubble.BubbleStyle
import com.lannevel.porostwo.business.mine.bubble.RoomType

class LantaRenBubbleSet(list: List<BubblePair>) : RoomBubbleSet(list) {
    override val roomType get() = RoomType.LantaRen

    override fun getDefaultBubble(): BubblePair {
        return BubblePair(
            0,
            BubbleStyle(com.basemodule.R.drawable.bg_message_lantaren_text),
            BubbleStyle(com.basemodule.R.drawable.bg_message_lantaren_text)
        )
    }
}
