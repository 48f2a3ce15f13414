/*
 * Per-room bubble configuration that resolves a level id to a bubble pair from a shared list.
 * Level 0 skips the list and goes to an overridable default, so subclasses change only that
 * default and the room type they report.
 */
package app.bubble.config

import android.graphics.Color
import bubble.BubblePair
import bubble.BubbleStyle
import com.lannevel.porostwo.R
import com.lannevel.porostwo.business.mine.bubble.RoomType

/**
 * 房间气泡配置
 */
open class RoomBubbleSet(private val list: List<BubblePair>) {
    open fun getDefaultBubble(): BubblePair {
        return BubblePair(
            0,
            BubbleStyle(
                R.drawable.bg_message_flow_text,
                Color.parseColor("#181E25"),
                "svga/audio_anim_black.svga", audioCover = R.mipmap.ic_audio_anim_no_cover_male
            ),
            BubbleStyle(R.drawable.bg_room_bubble_me)
        )
    }

    open val roomType get() = RoomType.Chat

    /**
     * Returns null when no pair in the list has this level, and if two pairs share a level, the
     * first one in the list wins.
     */
    fun getBubbleById(id: Int): BubblePair? {
        if (id == 0) return getDefaultBubble() // id为0 的样式永远返回默认气泡样式
        return list.find { it.level == id }
    }
}
