/*
 * Maps a bubble level and room type to a bubble pair, or null.
 */
package app.bubble.provider

import bubble.BubblePair
import com.lannevel.porostwo.business.mine.bubble.RoomType

interface BubbleProvider {
    fun getBubble(id: Int, roomType: RoomType): BubblePair?
}
