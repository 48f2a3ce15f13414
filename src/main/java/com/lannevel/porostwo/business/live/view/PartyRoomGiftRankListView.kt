/*
 * Binds one row of the party-room gift ranking. The first three positions get a badge image and
 * later ones a rank number, then the avatar, name and coin total are filled in. The rank comes
 * from the row's list position, not from any field of the data.
 */
package com.lannevel.porostwo.business.live.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemPartyRoomGiftRankBinding
import com.lannevel.poros.entity.CpLiveGiftRankInfo
import com.lannevel.porostwo.utils.ImageLoader
import com.lannevel.porostwo.widgets.SimpleRecyclerView

class PartyRoomGiftRankListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SimpleRecyclerView<CpLiveGiftRankInfo.RankInfo, ItemPartyRoomGiftRankBinding>(
    context, attrs, defStyleAttr
) {
    /**
     * Indexed by zero-based position 0 to 2, so the order is first, second and third place.
     */
    private val rankBadgeResIds = listOf(
        R.drawable.new_cp_gift_rank_top1,
        R.drawable.new_cp_gift_rank_top2,
        R.drawable.new_cp_gift_rank_top3
    )

    @SuppressLint
    override fun onBindItem(
        itemViewBinding: ItemPartyRoomGiftRankBinding,
        data: CpLiveGiftRankInfo.RankInfo,
        position: Int
    ) {
        // For any position, exactly one of the badge image and the number text is visible.
        itemViewBinding.ivRankTop3.isVisible = position < 3
        itemViewBinding.tvRankAfter3.isVisible = (position >= 3)

        if (position < 3) {
            itemViewBinding.ivRankTop3.setImageResource(rankBadgeResIds[position])
        } else {
            // Position is zero-based, so position 4 displays 5.
            itemViewBinding.tvRankAfter3.text = (position + 1).toString()
        }

        // The avatar is drawn with a 0.5 border in a fixed gray.
        ImageLoader.loadWithBorder(
            itemViewBinding.ivAvatar,
            data.avatar_url,
            0.5f,
            Color.parseColor("#BEBEBE")
        )

        itemViewBinding.tvUserName.text = data.nick_name
        // The gender/age label is always hidden in this list.
        itemViewBinding.tvGenderAge.isGone = true
        itemViewBinding.tvLoveNum.text = data.coins


    }

}
