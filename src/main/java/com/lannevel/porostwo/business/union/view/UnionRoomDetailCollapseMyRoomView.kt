/*
 * Renders the collapsed "my room" row. It builds a title model from the item's own title, icon and
 * count, adds a fixed status label and colour, and fills an avatar strip. There is no click
 * handling, so the row is display-only.
 */
package com.lannevel.porostwo.business.union.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import adapter2.ItemViewBinder
import com.lannevel.poros.databinding.ItemUnionRoomDetailCollapseMyRoomBinding
import com.lannevel.porostwo.business.union.rv.UnionRoomDetailCollapseMyRoom
import com.lannevel.porostwo.business.union.rv.UnionRoomDetailTitle
import com.lannevel.porostwo.utils.getLayoutInflater

class UnionRoomDetailCollapseMyRoomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ItemViewBinder<UnionRoomDetailCollapseMyRoom> {
    private val binding = ItemUnionRoomDetailCollapseMyRoomBinding.inflate(
        this.getLayoutInflater(), this, true
    )

    override fun setData(data: UnionRoomDetailCollapseMyRoom) {

        // Title, icon and num come from data.myRoomTitle, but statusText and statusTextColor are
        // fixed here, so every "my room" row gets the same orange label whatever the item holds.
        binding.roomTitle.setData(
            UnionRoomDetailTitle(
                title = data.myRoomTitle.title,
                statusText = "我的房间",
                statusTextColor = Color.parseColor("#EF8000"),
                iconRes = data.myRoomTitle.iconRes,
                num = data.myRoomTitle.num
            )
        )

        // A null avatar list is drawn as an empty strip. The numeric arguments match those in the
        // collapsed other-room row.
        binding.avatarViewMyRoom.setAvatars(
            data.avatarList ?: emptyList(),
            7,
            -4f,
            16f,
            false
        )
    }
}
