/*
 * Bubble set for family hall rooms that keeps the base level lookup, but level 0 resolves to a
 * pair whose two sides share one background and the same text color.
 */
package app.bubble.config

import android.graphics.Color
import bubble.BubblePair
import bubble.BubbleStyle
import com.lannevel.porostwo.R
import com.lannevel.porostwo.business.mine.bubble.RoomType

class FamilyHallBubbleSet(list: List<BubblePair>) : RoomBubbleSet(list) {
    override val roomType get() = RoomType.FamilyHall

    override fun getDefaultBubble(): BubblePair {
        return BubblePair(
            0,
            BubbleStyle(R.drawable.bg_message_family_hall_text, Color.parseColor("#181E25")),
            BubbleStyle(R.drawable.bg_message_family_hall_text, Color.parseColor("#181E25"))
        )
    }
}
