/*
 * Fills one room-member row with avatar, unread count, name, role, gender and mic state. The
 * companion bind fills a layout binding supplied by the caller, so the same layout can be filled
 * without this view. setData repeats those steps on the view's own binding, except that it omits
 * isCircle=true. A field change must be made in both places to keep them in step.
 */
package com.lannevel.porostwo.business.union.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import adapter2.ItemViewBinder
import com.lannevel.poros.databinding.ItemUnionRoomDetailMemBinding
import com.lannevel.porostwo.business.union.rv.UnionRoomDetailMember
import com.lannevel.porostwo.utils.inflateViewBinding
import com.lannevel.porostwo.utils.loadCircleImage as loadAvatar
import com.lannevel.porostwo.utils.resolveAvatarUrl
import com.lannevel.porostwo.utils.setVisibleOrGone

class UnionRoomDetailMemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ItemViewBinder<UnionRoomDetailMember> {
    private val binding: ItemUnionRoomDetailMemBinding =
        this.context.inflateViewBinding(ItemUnionRoomDetailMemBinding::class.java, this)

    companion object {
        // Works on any ItemUnionRoomDetailMemBinding the caller owns, and keeps no state between
        // calls.
        fun bind(binding: ItemUnionRoomDetailMemBinding, data: UnionRoomDetailMember) {
            val userInfo = data.userInfo
            binding.ivRoomMemAvatar.loadAvatar(userInfo.avatarUrl.resolveAvatarUrl(),isCircle=true)
            // The count label is hidden for zero or negative counts, but its text is still set. It
            // shows again as soon as the count is positive.
            binding.tvRoomMemMsgCnt.setVisibleOrGone(data.msgCount > 0)
            binding.tvRoomMemMsgCnt.text = data.msgCount.toString()
            binding.tvRoomMemName.text = userInfo.nickName
            binding.tvRoomMemRole.text = userInfo.roleName
            // The role text is always written but shown only for leaders, so non-leaders keep the
            // text in a gone view.
            binding.tvRoomMemRole.setVisibleOrGone(userInfo.isLeader)
            // Only gender 2 puts the icon in its selected state; every other value, unknown ones
            // included, leaves it unselected.
            binding.ivRoomMemGender.isSelected = userInfo.gender == 2
            // isMicClose may be null, and null is treated like false, so the closed-mic icon is
            // hidden.
            binding.ivRoomMemMicCloseStatus.setVisibleOrGone(userInfo.isMicClose == true)
        }
    }

    override fun setData(data: UnionRoomDetailMember) {
        val userInfo = data.userInfo
        // isCircle is not passed here, unlike in bind, so the shape depends on loadAvatar's
        // default.
        binding.ivRoomMemAvatar.loadAvatar(userInfo.avatarUrl.resolveAvatarUrl())
        binding.tvRoomMemMsgCnt.setVisibleOrGone(data.msgCount > 0)
        binding.tvRoomMemMsgCnt.text = data.msgCount.toString()
        binding.tvRoomMemName.text = userInfo.nickName
        binding.tvRoomMemRole.text = userInfo.roleName
        binding.tvRoomMemRole.setVisibleOrGone(userInfo.isLeader)
        binding.ivRoomMemGender.isSelected = userInfo.gender == 2
        binding.ivRoomMemMicCloseStatus.setVisibleOrGone(userInfo.isMicClose == true)
    }
}
