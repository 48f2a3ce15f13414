/*
 * Binds one conversation row from a SessionCommBean. Each view's visibility is set from the data
 * on every bind, so a recycled row keeps nothing from its last item. A tap routes to the chat by
 * the session id.
 */
package com.lannevel.porostwo.business.main.session.viewholder

import android.content.Context
import android.view.View
import com.lannevel.poros.databinding.ItemFriendMessageBinding
import com.lannevel.poros.utils.DateTimeUtils
import com.lannevel.porostwo.bean.SessionCommBean
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.loadRoundedWithPlaceholder
import com.lannevel.porostwo.widgets.setClickListener
import app.viewholder.BindingViewHolder

/**
 * One 1:1 conversation of the message tab: avatar, name, newest message, time, unread count and
 * the friend's live state. A tap opens the chat.
 */
class FriendMessageViewHolder(context: Context) :
    BindingViewHolder<ItemFriendMessageBinding, SessionCommBean>(
        context,
        ItemFriendMessageBinding::class.java
    ) {

    override fun bind(data: SessionCommBean) {
        with(binding) {
            ivFriendIcon.loadRoundedWithPlaceholder(data.avatarUrl)
            tvFriendName.text = data.name
            // Falls back to subTitle when there is no newest message or it has no body.
            tvFriendContent.text = data.newestMsg?.body ?: data.subTitle
            // With no newest message a timestamp of 0 is passed to the formatter.
            tvMessageTime.text = DateTimeUtils.formatChatTime(data.newestMsg?.msgTimestamp ?: 0L, false)
            val unread = data.unreadCount
            tvMessageUnreadCount.visibility = if (unread > 0) View.VISIBLE else View.GONE
            // The count is capped for display: 150 shows "99+", 7 shows "7". The text is also set
            // when the badge is hidden.
            tvMessageUnreadCount.text = if (unread > 99) "99+" else unread.toString()
            ivOnlineState.visibility = if (data.isOnline) View.VISIBLE else View.GONE
            h5Tag.visibility = if (data.isH5User) View.VISIBLE else View.GONE
            // The live group shows when the friend is either on mic or in a LantaRen room.
            val inRoom = data.isOnMic || data.isInLantaRen
            liveStatusGp.visibility = if (inRoom) View.VISIBLE else View.GONE
            tvFriendStatus.visibility = if (!data.showText.isNullOrEmpty()) View.VISIBLE else View.GONE
            tvFriendStatus.text = data.showText
            root.setClickListener {
                // With a null id the return leaves the click lambda, so the tap does nothing.
                AppRouter.routeToSession(data.id ?: return@setClickListener, "message_tab")
            }
        }
    }
}
