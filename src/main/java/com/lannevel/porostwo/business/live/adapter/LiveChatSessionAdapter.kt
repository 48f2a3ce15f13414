/*
 * Shows friend message entries as rows with one row selected at a time. Tapping a row marks only
 * that entry as selected, clears its unread counters, passes it to itemClickListener and redraws
 * every row.
 */
package com.lannevel.porostwo.business.live.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.poros.entity.FriendMessageInfo
import com.lannevel.porostwo.business.live.view.FriendSessionViewHolder as FriendMessageView
import com.lannevel.porostwo.widgets.setOnSafeClickListener

class LiveChatSessionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callers fill this list directly, and nothing here calls notify when it changes, so callers
     * must refresh the adapter themselves.
     */
    val messages = mutableListOf<FriendMessageInfo>()
    var itemClickListener: ((FriendMessageInfo) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        FriendMessageView(parent.context)

    override fun getItemCount(): Int = messages.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FriendMessageView) {
            holder.bind(messages[position])
            holder.itemView.setOnSafeClickListener {
                // Every entry's flag is rewritten, so only the tapped position ends up true.
                messages.forEachIndexed { index, item ->
                    item.select = index == position
                }
                itemClickListener?.invoke(messages[position].apply {
                    unread_msg_cnt = 0
                    unread_msg_count = 0
                })
                notifyDataSetChanged()
            }
        }
    }

}
