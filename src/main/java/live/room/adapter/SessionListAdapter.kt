/*
 * Lists chat sessions as ChatSessionViewHolder rows. setSessions replaces the whole list. Tapping
 * a row makes it the only selected session, clears its unread count, hands it to the
 * onItemSelected callback and then redraws every row so the selection marks update.
 */
package live.room.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.porostwo.bean.SessionCommBean
import com.lannevel.porostwo.business.live.view.ChatSessionViewHolder
import com.lannevel.porostwo.widgets.setClickListener

class SessionListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var sessions = mutableListOf<SessionCommBean>()
    private var onItemSelected: ((SessionCommBean) -> Unit)? = null

    fun setOnItemSelected(d: (SessionCommBean) -> Unit) {
        onItemSelected = d
    }

    fun setSessions(data: List<SessionCommBean>) {
        sessions.clear()
        sessions.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = sessions.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ChatSessionViewHolder(parent.context)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ChatSessionViewHolder) {
            holder.bind(sessions[position])
            // The loop sets select true only at the tapped index. For three sessions and a tap at
            // index 1, this gives false, true, false.
            holder.itemView.setClickListener {
                sessions.forEachIndexed { idx, session ->
                    session.select = idx == position
                }
                // unreadCount is zeroed before the callback, so the callback already sees 0.
                onItemSelected?.invoke(sessions[position].apply { unreadCount = 0 })
                notifyDataSetChanged()
            }
        }
    }
}
