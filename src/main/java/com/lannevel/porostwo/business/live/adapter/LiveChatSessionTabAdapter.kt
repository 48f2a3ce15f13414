/*
 * Shows chat session entries with single selection. setSessions replaces the content, and a tap
 * selects one row, zeroes its unreadCount, reports it to itemClickListener and redraws all rows.
 */
package com.lannevel.porostwo.business.live.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.porostwo.bean.SessionCommBean
import com.lannevel.porostwo.business.live.view.ChatSessionViewHolder as SessionCommView
import com.lannevel.porostwo.widgets.setOnSafeClickListener

class LiveChatSessionTabAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var itemClickListener: ((SessionCommBean) -> Unit)? = null

    val sessions = mutableListOf<SessionCommBean>()

    /**
     * Clears and refills the adapter's own list, so later changes to the passed list are not seen
     * here; an empty list leaves no rows.
     */
    fun setSessions(data: List<SessionCommBean>) {
        sessions.clear()
        sessions.addAll(data.toMutableList())
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        SessionCommView(parent.context)

    override fun getItemCount(): Int = sessions.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SessionCommView) {
            holder.bind(sessions[position])
            holder.itemView.setOnSafeClickListener {
                sessions.forEachIndexed { index, item ->
                    item.select = index == position
                }
                // The listener gets the same object held in sessions, already changed, so its
                // cleared count shows on the redraw below.
                itemClickListener?.invoke(sessions[position].apply {
                    unreadCount = 0
                })
                notifyDataSetChanged()
            }
        }
    }
}
