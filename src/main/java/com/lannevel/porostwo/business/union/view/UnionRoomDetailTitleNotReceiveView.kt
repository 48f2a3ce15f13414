/*
 * Shows the header of a special room that has not been claimed yet. The layout is inflated into
 * this view when it is built. setData fills in the team name, picks a background image from the
 * room's level, and sets up the claim button. setData has to run before the button does anything,
 * and each call replaces the click handler with one that holds the newest data.
 */
package com.lannevel.porostwo.business.union.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemUnionRoomDetailTitleNotReceiveBinding
import com.lannevel.porostwo.bean.UnionPlatformActivityRoomListBean
import com.lannevel.porostwo.business.union.viewmodel.UnionDetailViewModel
import com.lannevel.porostwo.utils.getLayoutInflater
import com.lannevel.porostwo.utils.loadRounded
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.toAnnounceType

/**
 * 未领取的特殊房间标题，点击按钮领取
 */
class UnionRoomDetailTitleNotReceiveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * attachToRoot is true, so the inflated layout becomes this FrameLayout's child during
     * construction.
     */
    val binding: ItemUnionRoomDetailTitleNotReceiveBinding = getLayoutInflater(context).run {
        ItemUnionRoomDetailTitleNotReceiveBinding.inflate(this, this@UnionRoomDetailTitleNotReceiveView, true)
    }
    /**
     * This view model is built directly, one per view, and only on the first claim tap.
     */
    private val viewModel by lazy { UnionDetailViewModel() }

    fun setData(data: UnionPlatformActivityRoomListBean.SpecialRoomInfo) {

        binding.tvRoomTitle.text = data.teamName

        // The level is mapped through toAnnounceType to an icon URL. If the level is unknown or
        // the URL is null or empty, the lock background is shown instead.
        data.level.toAnnounceType()?.getIconUrl().let {
            if (!it.isNullOrEmpty()) {
                binding.ivRoomIconBg.loadRounded(url = data.level.toAnnounceType()?.getIconUrl())
            } else {
                binding.ivRoomIconBg.setImageResource(R.drawable.ic_union_category_lock_bg)
            }
        }

        // A tap asks the view model to claim this room, marking the request as coming from the
        // room list.
        binding.tvReceiveSpecialRoom.setDebouncedClick {
            viewModel.receiveCpSpecialRoom(data = data, requestSource = UnionDetailViewModel.ReceiveCpSpecialRoom.RoomList)
        }
    }
}
