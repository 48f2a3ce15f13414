/*
 * Holder for a friend-message entry row built on the couple-space apply binding, with a nested
 * tracker that reports clicks on the couple-space entrance.
 */
package com.lannevel.porostwo.business.main.view

import android.content.Context
import analytics.EventReporter
import app.viewholder.BindingViewHolder
import com.lannevel.poros.databinding.ItemEnterCpZoneApplyViewBinding
import com.lannevel.poros.entity.FriendMessageInfo
import com.lannevel.poros.utils.AccountUtil

class CpZoneEnterViewHolder(context: Context) :
    BindingViewHolder<ItemEnterCpZoneApplyViewBinding, FriendMessageInfo>(
        context,
        ItemEnterCpZoneApplyViewBinding::class.java
    ) {

    private val mContext: Context = context

    object CpZoneEntranceTracker {

        fun trackEntranceClick() {
            // Each call sends one event with the value from getUserIdOrEmpty, the current time in
            // milliseconds as a string, and a fixed banner click position.
            EventReporter.reportEventWithParams(
                "b_cp_space_entrance_click",
                hashMapOf(
                    "user_id" to AccountUtil.getUserIdOrEmpty(),
                    "event_time" to System.currentTimeMillis().toString(),
                    "click_position" to "banner"
                )
            )
        }
    }
}
