/*
 * Serves bubble pairs from a fixed table built in code. One list holding levels 0 to 6 and 100 is
 * shared by four room bubble sets. A request first picks the set whose room type matches and then
 * asks that set for the level. Each set answers id 0 with its own default, so the table's level-0
 * entry never comes back through this lookup.
 */
package app.bubble.provider

import android.graphics.Color
import app.bubble.config.FamilyHallBubbleSet
import app.bubble.config.RoomBubbleSet
import app.bubble.config.UnionHallBubbleSet
import app.bubble.config.LantaRenBubbleSet
import bubble.BubblePair
import bubble.BubbleStyle
import com.lannevel.porostwo.R
import com.lannevel.porostwo.business.mine.bubble.RoomType

open class DefaultBubbleProvider : BubbleProvider {

    /**
     * Levels 1 to 6 and 100 are found by matching the level field, so a level missing from this
     * table, such as 7, makes the lookup return null.
     */
    private val bubbles = listOf(
        BubblePair(
            0,
            BubbleStyle(
                R.drawable.bg_message_family_hall_text,
                Color.parseColor("#181E25"),
                "svga/audio_anim_black.svga", audioCover = R.mipmap.ic_audio_anim_no_cover_male
            ),
            BubbleStyle(R.drawable.bg_room_bubble_me)
        ),
        BubblePair(
            1,
            BubbleStyle(com.basemodule.R.drawable.bg_room_bubble_level1),
            BubbleStyle(R.drawable.bg_room_bubble_me_level1)
        ),
        BubblePair(
            2,
            BubbleStyle(R.drawable.bg_room_bubble_level2),
            BubbleStyle(R.drawable.bg_room_bubble_me_level2)
        ),
        BubblePair(
            3,
            BubbleStyle(R.drawable.bg_room_bubble_level3),
            BubbleStyle(R.drawable.bg_room_bubble_me_level3)
        ),
        BubblePair(
            4,
            BubbleStyle(R.drawable.bg_room_bubble_level4),
            BubbleStyle(R.drawable.bg_room_bubble_me_level4)
        ),
        BubblePair(
            5,
            BubbleStyle(R.drawable.bg_room_bubble_level5),
            BubbleStyle(R.drawable.bg_room_bubble_me_level5)
        ),
        BubblePair(
            6,
            BubbleStyle(R.drawable.bg_room_bubble_level6),
            BubbleStyle(R.drawable.bg_room_bubble_me_level6)
        ),
        BubblePair(
            100,
            BubbleStyle(R.drawable.bg_room_bubble_system),
            BubbleStyle(R.drawable.bg_room_bubble_me_system)
        )
    )

    /**
     * Subclasses use this list to share the same room-type matching. If two sets reported the same
     * room type, first would pick the earlier one.
     */
    protected val bubbleSets = listOf(
        RoomBubbleSet(bubbles),
        LantaRenBubbleSet(bubbles),
        FamilyHallBubbleSet(bubbles),
        UnionHallBubbleSet(bubbles)
    )

    override fun getBubble(id: Int, roomType: RoomType): BubblePair? {
        // A room type that no set reports makes first throw NoSuchElementException. For example,
        // id 3 with RoomType.FamilyHall returns the family hall set's level-3 pair.
        return bubbleSets.first { it.roomType == roomType }.getBubbleById(id)
    }
}
