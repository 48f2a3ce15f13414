/*
 * Ignores the requested level and returns the level-0 default of the set that matches the room
 * type.
 */
package app.bubble.provider

import bubble.BubblePair
import com.lannevel.porostwo.business.mine.bubble.RoomType

/**
 * 每个房间类型对应的气泡样式 都只有1个
 */
class RoomTypeBubbleProvider : DefaultBubbleProvider() {
    override fun getBubble(id: Int, roomType: RoomType): BubblePair? {
        return bubbleSets.first { it.roomType == roomType }.getBubbleById(0)
    }
}
