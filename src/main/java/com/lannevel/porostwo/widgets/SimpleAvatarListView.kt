/*
 * Lays out up to maxCount avatar images in a FrameLayout, each placed avatarSize minus overlap dp
 * further along than the previous one so they overlap, and loads each URL into its own ImageView.
 */
package com.lannevel.porostwo.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.porostwo.utils.loadCroppedWithPlaceholder as loadCroppedRounded

class SimpleAvatarListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private fun createAvatarView(avatarSize: Float, marginStart: Float): ImageView {
        val avatarView = ImageView(context)
        val params =
            FrameLayout.LayoutParams(SizeUtils.dp2px(avatarSize), SizeUtils.dp2px(avatarSize))
        params.marginStart = SizeUtils.dp2px(marginStart)
        avatarView.layoutParams = params
        return avatarView
    }

    fun setAvatars(avatarUrls: List<String>?, maxCount: Int = 9, overlap: Float = 5.0f, avatarSize: Float = 20.0f, reverse: Boolean = false) {
        // Clearing first makes each call replace the previous avatars, and null or empty input
        // leaves the view empty.
        removeAllViews()

        if (avatarUrls.isNullOrEmpty()) {
            return
        }
        // Example: 12 URLs with the default maxCount of 9 show the first 9, and with size 20 and
        // overlap 5 avatar i gets a 15*i dp start margin.
        val min = avatarUrls.size.coerceAtMost(maxCount)
        // 头像覆盖尺寸计算（尺寸处理 + 重叠处理）
        val marginSize: Float = avatarSize - overlap
        // Reverse changes only the order in which views are added; positions stay tied to the
        // index, and because FrameLayout draws later children on top, index 0 ends up uppermost.
        for (i in if (reverse) min - 1 downTo 0 else 0 until min) {
            val avatarView = createAvatarView(avatarSize, marginSize * i)
            addView(avatarView)
            avatarView.loadCroppedRounded(avatarUrls[i])
        }
    }

    companion object
}
