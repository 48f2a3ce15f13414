/*
 * Fills a coin-record session row with its name, subtitle and latest message time. Tapping the row
 * opens the coin record page and logs a click. An exposure event is sent on every bind.
 */
package com.lannevel.porostwo.business.main.session.viewholder

import android.content.Context
import com.lannevel.poros.databinding.ItemMessageListCoinRecordViewBinding
import com.lannevel.poros.utils.DateTimeUtils
import com.lannevel.porostwo.bean.SessionCommBean
import com.lannevel.porostwo.business.account.CoinRecordActivity
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.widgets.setClickListener
import app.viewholder.BindingViewHolder

/**
 * 金币记录
 */
class CoinRecordViewHolder(
    private val context: Context
): BindingViewHolder<ItemMessageListCoinRecordViewBinding, SessionCommBean>(
    context, ItemMessageListCoinRecordViewBinding::class.java
) {

    override fun bind(data: SessionCommBean) {
        with(binding) {
            tvName.text = data.name
            tvFriendContent.text = data.subTitle
            // When there is no newest message, 0L is passed as the timestamp.
            tvMessageTime.text = DateTimeUtils.formatChatTime(data.newestMsg?.msgTimestamp ?: 0L, false)
            // event
            root.setClickListener {
                AppRouter.routeToCoinRecord()
                CoinRecordActivity.GiftCenterTracker.trackEntranceClick()
            }
        }
        // Runs on every bind, so a row that is bound again reports another exposure.
        CoinRecordActivity.GiftCenterTracker.trackEntranceExposure()
    }
}
