/*
 * Renders a collapsed row for another room. It shows an avatar strip, an icon chosen by room type,
 * and a "+N" label for avatars past the first seven. Clicking the row writes the item into the
 * view model's collapsedRoom so observers can react to the chosen room.
 */
package com.lannevel.porostwo.business.union.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import adapter2.ItemViewBinder
import com.lannevel.porostwo.getViewModelOrNew
import com.lannevel.base.ext.lazyNone
import app.union.data.UnionViewModel
import com.lannevel.poros.databinding.ItemUnionRoomDetailCollapseOtherRoomBinding
import com.lannevel.porostwo.business.union.rv.UnionRoomDetailCollapseOtherRoom
import com.lannevel.porostwo.utils.getLayoutInflater
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setVisibleOrGone

class UnionRoomDetailCollapseOtherRoomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ItemViewBinder<UnionRoomDetailCollapseOtherRoom> {
    private val binding = ItemUnionRoomDetailCollapseOtherRoomBinding.inflate(
        this.getLayoutInflater(), this, true
    )

    private val unionViewModel: UnionViewModel? by lazyNone {
        context.getViewModelOrNew(UnionViewModel::class.java)
    }

    override fun setData(data: UnionRoomDetailCollapseOtherRoom) {
        val avatars = data.avatarList ?: emptyList()
        // The limit of 7 matches the count passed to setAvatars. For example, 10 avatars gives
        // overflow true and the text "+3", while 7 or fewer hides the label and clears its text.
        val overflow = avatars.size > 7
        binding.avatarViewOtherRoom.setAvatars(avatars, 7, -4f, 16f, false)
        binding.ivCollapseIcon.setImageResource(data.roomType.collapseIcon)
        binding.tvMoreUser.setVisibleOrGone(overflow)
        binding.tvMoreUser.text =
            if (overflow) "+${avatars.size - 7}" else ""
        binding.root.setDebouncedClick {
            // The value is assigned directly rather than posted, so this runs on the click's
            // thread. If the view model or collapsedRoom is null, the click does nothing.
            unionViewModel?.collapsedRoom?.value = data
        }
    }
}
