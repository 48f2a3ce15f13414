/*
 * Shows friend message sessions, using a FriendSessionViewHolder for every row. Clicking a row
 * makes it the only selected entry and clears both of its unread counters. The adapter then passes
 * that entry to the listener and redraws every row. The list is private and starts empty.
 */
package live.room.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.poros.entity.FriendMessageInfo
import com.lannevel.porostwo.business.live.view.FriendSessionViewHolder
import com.lannevel.porostwo.widgets.setClickListener

class FriendMessageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var friendList = mutableListOf<FriendMessageInfo>()
    private var onItemClickListener: ((FriendMessageInfo) -> Unit)? = null

    fun setOnItemClickListener(listener: ((FriendMessageInfo) -> Unit)?) {
        onItemClickListener = listener
    }

    override fun getItemCount(): Int {
        return friendList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FriendSessionViewHolder) {
            holder.bind(friendList[position])
            // The click handler uses the position captured when this row was bound.
            holder.itemView.setClickListener {
                friendList.forEachIndexed { i, contactInfo ->
                    contactInfo.select = (i == position)
                }
                // The counters are cleared on the list's own entry, so the listener and later
                // binds both see zero unread messages.
                onItemClickListener?.invoke(friendList[position].apply {
                    this.unread_msg_cnt = 0
                    this.unread_msg_count = 0
                })
                // A full refresh is used because the selection flag changed on every entry, not
                // just on the clicked one.
                notifyDataSetChanged()
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        return FriendSessionViewHolder(context)
    }
}
