/*
 * Shows the security-center entry in the message list: name, subtitle, the newest message's time
 * and an avatar. A click routes to the security center and then logs a click event. Every bind
 * also logs an exposure event.
 */
package com.lannevel.porostwo.business.main.session.viewholder

import android.content.Context
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemMessageListCoinRecordViewBinding
import com.lannevel.poros.utils.DateTimeUtils
import com.lannevel.porostwo.bean.SessionCommBean
import com.lannevel.porostwo.business.account.SecurityCenterActivity
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.loadRoundedWithPlaceholder
import com.lannevel.porostwo.widgets.setClickListener
import app.viewholder.BindingViewHolder

class SecurityCenterViewHolder(context: Context) :
    BindingViewHolder<ItemMessageListCoinRecordViewBinding, SessionCommBean>(
        context,
        ItemMessageListCoinRecordViewBinding::class.java
    ) {

    private val mContext: Context = context

    override fun bind(data: SessionCommBean) {
        binding.tvName.text = data.name
        binding.tvFriendContent.text = data.subTitle
        // A missing newest message or timestamp becomes 0L before formatting, so the time label is
        // always set.
        binding.tvMessageTime.text = DateTimeUtils.formatChatTime(data.newestMsg?.msgTimestamp ?: 0L, false)


        // The default drawable is set first so a recycled row does not keep the previous image
        // while the new one loads.
        binding.ivHeard.setImageResource(R.drawable.bg_porostwo_default_right_domain)
        binding.ivHeard.loadRoundedWithPlaceholder(data.avatarUrl)

        binding.root.setClickListener {
            openSecurityCenter(data, it)
        }

        // This runs on every bind, so a row that is rebound after scrolling reports its exposure
        // again.
        SecurityCenterActivity.SecurityAnalytics.trackEntranceExposure()
    }

    private companion object {

        private fun openSecurityCenter(data: SessionCommBean, it: View) {
            // The same timestamp fallback of 0L as in bind is passed along with the id and name.
            AppRouter.routeToSecurityCenter(
                nodeId = data.id,
                showText = data.name,
                msgTimestamp = data.newestMsg?.msgTimestamp ?: 0L
            )
            // The click is logged only after the route call returns.
            SecurityCenterActivity.SecurityAnalytics.trackEntranceClick()
        }
    }
}
