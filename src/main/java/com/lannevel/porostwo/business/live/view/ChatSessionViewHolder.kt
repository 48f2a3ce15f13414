/*
 * Binds one chat session to a fixed 48dp square avatar cell in a RecyclerView: bind() loads the
 * avatar, toggles the selected background, and picks the badge, online status and family label
 * from the session's itemType. Every view it touches has its visibility set again on each call, so
 * a recycled holder shows nothing left over from its previous session.
 */
package com.lannevel.porostwo.business.live.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.showphoto.ShowPhotoManager
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.LiveChatSessionItemBinding
import com.lannevel.porostwo.bean.SessionCommBean
import com.lannevel.porostwo.utils.loadAdaptive as loadAvatar

/**
 * 聊天会话头像条目
 */
class ChatSessionViewHolder(
    private val context: Context,
    view: View = LiveChatSessionItemBinding.inflate(LayoutInflater.from(context)).root
) : RecyclerView.ViewHolder(view) {
    private val mBinding: LiveChatSessionItemBinding = LiveChatSessionItemBinding.bind(view)

    init {
        // The default view is inflated without a parent, so it has no layout params until they are
        // set here.
        mBinding.root.layoutParams =
            RecyclerView.LayoutParams(SizeUtils.dp2px(48f), SizeUtils.dp2px(48f))
    }

    fun bind(info: SessionCommBean) {
        mBinding.bg.isSelected = info.select

        // A null id is passed on as an empty string.
        mBinding.avatarIv.loadAvatar(
            ShowPhotoManager.resolvePhotoUrl(
                info.id ?: "",
                info.avatarUrl
            )
        )

        // "normal" sessions show a count badge, and any other itemType gets only the dot group.
        // Counts cap at "99+": 7 shows "7", 100 shows "99+", and 0 hides the badge.
        if (info.itemType == "normal") {
            mBinding.badgeGroup.isVisible = false
            mBinding.badge.isVisible = info.unreadCount > 0
            mBinding.badge.text = if (info.unreadCount < 100) {
                "${info.unreadCount}"
            } else {
                "99+"
            }
        } else {
            mBinding.badge.isVisible = false
            mBinding.badgeGroup.isVisible = info.unreadCount > 0
        }

        // The icon is set for every item, but the next line shows it only for "normal" sessions.
        mBinding.statusIv.setImageResource(if (info.isOnline) R.drawable.conversation_user_online_icon else R.drawable.conversation_user_offline_icon)
        mBinding.statusIv.isVisible = info.itemType == "normal"

        mBinding.tvFamilyGroup.isVisible =
            info.itemType == "family_group"
        mBinding.tvFamily.isVisible =
            info.itemType == "family"
    }
}
