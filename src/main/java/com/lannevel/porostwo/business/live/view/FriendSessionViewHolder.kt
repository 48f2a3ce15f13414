/*
 * Fills the same 48dp chat cell from a FriendMessageInfo. bind() picks the avatar or cover image
 * by item_type, then sets the selection, unread badges, online status and family labels. Each
 * view's visibility is set again on every call, so recycled holders carry nothing over.
 */
package com.lannevel.porostwo.business.live.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.LiveChatSessionItemBinding
import com.lannevel.poros.entity.FriendMessageInfo
import com.lannevel.porostwo.utils.loadAdaptive as loadAvatar

/**
 * 聊天会话头像条目
 */
class FriendSessionViewHolder(
    private val context: Context,
    view: View = LiveChatSessionItemBinding.inflate(LayoutInflater.from(context)).root
) :
    RecyclerView.ViewHolder(view) {
    private val mBinding: LiveChatSessionItemBinding = LiveChatSessionItemBinding.bind(view)

    init {
        // The default view has no parent when inflated, so its square size is fixed here.
        mBinding.root.layoutParams =
            RecyclerView.LayoutParams(SizeUtils.dp2px(48f), SizeUtils.dp2px(48f))
    }

    fun bind(info: FriendMessageInfo) {
        mBinding.bg.isSelected = info.select

        mBinding.avatarIv.loadAvatar(
            if (info.item_type == "normal") {
                info.avatar_url
            } else {
                info.cover_image
            }
        )

        // The numeric badge reads unread_msg_cnt, while the dot group below reads
        // unread_msg_count. For example, 150 in unread_msg_cnt shows "99+".
        if (info.item_type == "normal") {
            mBinding.badgeGroup.isVisible = false
            mBinding.badge.isVisible = info.unread_msg_cnt > 0L
            mBinding.badge.text = if (info.unread_msg_cnt < 100L) {
                "${info.unread_msg_cnt}"
            } else {
                "99+"
            }
        } else {
            mBinding.badge.isVisible = false
            mBinding.badgeGroup.isVisible = info.unread_msg_count > 0L
        }

        mBinding.statusIv.setImageResource(if (info.is_online) R.drawable.conversation_user_online_icon else R.drawable.conversation_user_offline_icon)
        // The online icon is always set, but it is visible only for "normal" items.
        mBinding.statusIv.isVisible = info.item_type == "normal"

        mBinding.tvFamilyGroup.isVisible =
            info.item_type == "family_group"
        mBinding.tvFamily.isVisible =
            info.item_type == "family"
    }
}
