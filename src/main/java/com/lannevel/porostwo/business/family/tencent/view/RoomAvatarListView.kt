/*
 * Lays out up to showCount circular avatars in a FrameLayout, shifting each one by a fixed step so
 * neighbours overlap. setAvatars removes the old children on every call, so calling it again
 * replaces the whole row. With rtl the children are added from the last index down, which changes
 * only the drawing order.
 */
package com.lannevel.porostwo.business.family.tencent.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.porostwo.utils.loadCircleImage as loadListAvatar

class RoomAvatarListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    companion object

    /**
     * Both size and start are in dp and are converted to pixels with SizeUtils.
     */
    private fun createAvatarView(size: Float, start: Float): ImageView {
        val imageView = ImageView(context)
        val layoutParams = FrameLayout.LayoutParams(
            SizeUtils.dp2px(size),
            SizeUtils.dp2px(size)
        )
        layoutParams.marginStart = SizeUtils.dp2px(start)
        imageView.layoutParams = layoutParams
        return imageView
    }

    fun setAvatars(
        avatarList: List<String>,
        showCount: Int,
        count: Float,
        width: Float,
        rtl: Boolean
    ) {
        removeAllViews()
        if (avatarList.isNullOrEmpty()) {
            return
        }

        // Example: with 5 urls and showCount 3, count2 is 3; a showCount of 0 or less gives an
        // empty range and adds nothing.
        val count2 = avatarList.size.coerceAtMost(showCount)
        // Margins still come from i, so positions stay the same under rtl; only the add order
        // flips, which puts index 0 on top. With width 30 and count 8, the starts are 0, 22 and 44
        // dp.
        val range = if (rtl) count2 - 1 downTo 0 else 0..count2 - 1
        for (i in range) {
            // Each avatar starts (width - count) after the previous one, so neighbours overlap
            val view = createAvatarView(width, (width - count) * i)
            addView(view)

            view.loadListAvatar(avatarList[i])
        }
    }

}
