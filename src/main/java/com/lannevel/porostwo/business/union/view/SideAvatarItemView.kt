/*
 * Renders one entry of the union side avatar column from a UnionSideAvatar. The Discover type
 * shows the drawable carried by its type, while every other type loads iconUrl through
 * ImageLoader; both are rounded by 12dp so entries look alike. The same data then sets the
 * selection state and the unread badge.
 */
package com.lannevel.porostwo.business.union.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import adapter2.ItemViewBinder
import com.lannevel.poros.databinding.ItemUnionSideAvatarBinding
import com.lannevel.porostwo.business.union.rv.UnionSideAvatar
import com.lannevel.porostwo.business.union.rv.UnionSideAvatarType
import com.lannevel.porostwo.utils.ImageLoader
import com.lannevel.porostwo.utils.getLayoutInflater
import com.lannevel.porostwo.utils.setCornerRadius
import com.lannevel.porostwo.utils.setVisibleOrGone
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtils

/**
 * 联盟左侧头像itemView
 */
class SideAvatarItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle), ItemViewBinder<UnionSideAvatar> {

    private val binding =
        ItemUnionSideAvatarBinding.inflate(this.getLayoutInflater(), this, true)


    override fun setData(data: UnionSideAvatar) {
        if (data.type == UnionSideAvatarType.Discover) {
            binding.ivAvatar.setCornerRadius(DensityUtils.dpToPx(12f))
            binding.ivAvatar.setImageResource(data.type.resId)
        } else {
            ImageLoader.loadRounded(binding.ivAvatar, data.iconUrl, DensityUtils.dpToPxInt(12))
        }

        // The background is made visible on every bind. The select flag drives both the background
        // and the avatar, so their selected drawables change together.
        binding.vBg.visibility = View.VISIBLE
        binding.vBg.isSelected = data.select
        binding.ivAvatar.isSelected = data.select

        binding.tvNewMsgCount.text = data.msgCnt.toString()

        // The text is always set, but the badge is shown only for a positive count. For example,
        // msgCnt 0 hides it and msgCnt 3 shows "3".
        binding.tvNewMsgCount.setVisibleOrGone(data.msgCnt > 0)
    }

}
