/*
 * Lays out a row of overlapping circular avatars in a FrameLayout, with an optional more icon at
 * the end of the row.
 */
package com.lannevel.porostwo.business.union.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.poros.R
import com.lannevel.porostwo.utils.loadCircleImage as loadRoundedWithOptions

class RoomDetailAvatarListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

    fun layoutAvatars(avatarList: List<String>, limitCount: Int = 5, margin: Float = 5f, size: Float = 20f, reverse: Boolean = true, showSideAvatar: Boolean = false) {
        removeAllViews()
        // An empty list leaves the view cleared, with no more icon even when showSideAvatar is
        // true.
        if (avatarList.isEmpty()) return
        if (showSideAvatar) {
            // The "more" icon is added first, so it draws beneath the avatars. Its offset uses the
            // number of avatars shown, capped at limitCount.
            createAvatarView(size, (size - margin) * avatarList.size.coerceAtMost(limitCount)).apply {
                setImageResource(R.drawable.icon_more_silver)
                addView(this)
            }
        }
        // At most limitCount avatars are shown. With reverse, index 0 is added last, so
        // FrameLayout draws it on top of the others.
        val range = (if (avatarList.size < limitCount) avatarList.size else limitCount).let {
            if (reverse) {
                it - 1 downTo 0
            } else {
                0..<it
            }
        }
        for (i in range) {
            // Each avatar starts (size - margin) dp after the previous one, so neighbours overlap
            // by margin. The defaults give offsets of 0, 15, 30, 45 and 60 dp, and the more icon
            // goes at 75.
            val avatarView = createAvatarView(size, (size - margin) * i)
            addView(avatarView)
            avatarView.loadRoundedWithOptions(avatarList[i])
        }
    }

    /**
     * Width, height and start margin are given in dp and converted to pixels.
     */
    private fun createAvatarView(size: Float, startMargin: Float) = ImageView(context).apply {
        layoutParams = LayoutParams(SizeUtils.dp2px(size), SizeUtils.dp2px(size)).apply {
            marginStart = SizeUtils.dp2px(startMargin)
        }
    }
}
