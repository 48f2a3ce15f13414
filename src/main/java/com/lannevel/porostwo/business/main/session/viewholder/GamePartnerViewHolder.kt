/*
 * Binds the game partner entry row: avatar, name, subtitle and an unread dot.
 */
package com.lannevel.porostwo.business.main.session.viewholder

import android.content.Context
import android.view.View
import com.lannevel.poros.databinding.ItemMessageListGamePartnerViewBinding
import com.lannevel.porostwo.bean.SessionCommBean
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.loadRoundedWithPlaceholder
import com.lannevel.porostwo.widgets.setClickListener
import app.viewholder.BindingViewHolder

/**
 * The "game_mate_enter" row of the message tab: opens the game partner list, with a dot while it
 * has unread messages.
 */
class GamePartnerViewHolder(context: Context) :
    BindingViewHolder<ItemMessageListGamePartnerViewBinding, SessionCommBean>(
        context,
        ItemMessageListGamePartnerViewBinding::class.java
    ) {

    override fun bind(data: SessionCommBean) {
        with(binding) {
            ivHeard.loadRoundedWithPlaceholder(data.avatarUrl)
            tvName.text = data.name
            tvFriendContent.text = data.subTitle
            // Only a dot is shown, with no number; any count above zero shows it.
            vMessageUnreadCount.visibility = if (data.unreadCount > 0) View.VISIBLE else View.GONE
            root.setClickListener {
                // The tap ignores the row's data and always opens the same partner list route.
                AppRouter.navigate("/poros/partner_list")
            }
        }
    }
}
