/*
 * Hosts an inflated live-chat entrance layout, an icon plus a badge, inside a frame, and exposes
 * setters for the icon's size and image, the badge's visibility, and raw binding access.
 */
package com.lannevel.porostwo.business.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import com.lannevel.poros.databinding.ViewLiveChatEntranceBinding

class LiveChatEntranceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val tag = LiveChatEntranceView::class.java.simpleName

    /**
     * Inflated without a parent, so the layout's root params from XML are not applied; init then
     * adds the root with default FrameLayout params.
     */
    private val binding = ViewLiveChatEntranceBinding.inflate(LayoutInflater.from(context))

    init {

        addView(binding.root)
    }

    val mBinding: ViewLiveChatEntranceBinding
        get() = binding

    fun isBadgeVisible(): Boolean {
        return binding.badge.isVisible
    }

    /**
     * Width and height are in pixels; the params are changed in place and then reassigned so the
     * view is laid out again.
     */
    fun setLiveChatSize(width: Int, height: Int) {
        binding.liveChatIv.layoutParams.apply {
            this.width = width
            this.height = height
        }.also {
            binding.liveChatIv.layoutParams = it
        }
    }

    /**
     * Only visibility is set from the count: zero or a negative count hides the badge, and the
     * number is not written anywhere.
     */
    fun setBadge(count: Int) {
        binding.badge.isVisible = count > 0
    }

    fun setImageResource(@DrawableRes resId : Int) {
        binding.liveChatIv.setImageResource(resId)
    }

}
