/*
 * Bubble set for union hall rooms, where level 0 resolves to a pair using the union hall drawable
 * on both sides, with no color passed.
 */
package app.bubble.config

import bubble.BubblePair
import bubble.BubbleStyle
import com.lannevel.porostwo.R
import com.lannevel.porostwo.business.mine.bubble.RoomType

class UnionHallBubbleSet(list: List<BubblePair>) : RoomBubbleSet(list) {
    override val roomType get() = RoomType.UnionHall

    override fun getDefaultBubble(): BubblePair {
        return BubblePair(
            0,
            BubbleStyle(R.drawable.bg_message_union_hall_text),
            BubbleStyle(R.drawable.bg_message_union_hall_text)
        )
    }
}
