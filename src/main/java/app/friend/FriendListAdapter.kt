/*
 * Shows friends and friend requests in a RecyclerView and routes taps on each row's four controls
 * to one listener. setData replaces the list and removeItem shrinks it. A tap reads the row's
 * current position and looks up the friend through getFriend before it calls the listener.
 * findFriendIndex finds a row by friend id or requester id.
 */
package app.friend

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.poros.databinding.ItemFriendContentBinding
import com.lannevel.porostwo.bean.FrendsUpdateInfo
import com.lannevel.porostwo.utils.loadAdaptive as loadAvatar
import com.lannevel.porostwo.widgets.setClickListener

class FriendListAdapter : RecyclerView.Adapter<FriendListAdapter.FriendViewHolder>() {

    /**
     * Adapter-owned list; setData copies entries in, so later changes to the caller's list object
     * do not reach the rows.
     */
    private val friends: MutableList<FrendsUpdateInfo.Friend> = mutableListOf()
    // index: 0 = message, 1 = avatar, 2 = agree, 3 = refuse
    private var onItemClickListener: ((index:Int,position: Int, friend: FrendsUpdateInfo.Friend) -> Unit)? =
        null

    class FriendViewHolder(val binding: ItemFriendContentBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FriendViewHolder {
        val binding = ItemFriendContentBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        val viewHolder = FriendViewHolder(binding)
        binding.apply {
            // Listeners are attached once per holder, so the position is read at tap time. During
            // pending updates bindingAdapterPosition can be NO_POSITION (-1), which getFriend
            // rejects, so the tap is dropped.
            ivToMessage.setClickListener {
                onItemClickListener?.let { click ->
                    val position = viewHolder.bindingAdapterPosition
                    val friend = getFriend(position) ?: return@let
                    click(0,position, friend)
                }
            }
            headIcon.setClickListener {
                onItemClickListener?.let { click ->
                    val position = viewHolder.bindingAdapterPosition
                    val friend = getFriend(position) ?: return@let
                    click(1,position, friend)
                }
            }
            ivAgree.setClickListener {
                onItemClickListener?.let { click ->
                    val position = viewHolder.bindingAdapterPosition
                    val friend = getFriend(position) ?: return@let
                    click(2,position, friend)
                }
            }
            ivRefuse.setClickListener {
                onItemClickListener?.let { click ->
                    val position = viewHolder.bindingAdapterPosition
                    val friend = getFriend(position) ?: return@let
                    click(3,position, friend)
                }
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: FriendViewHolder, position: Int) {
        val friend = friends[position]

        holder.binding.apply {
            headIcon.loadAvatar(friend.avatar)
            tvTitle.text = friend.nickName
            stateView.setState(friend.online)

            tvStatusMsg.text = statusText(friend)

            // type picks the row's actions: 2 shows agree and refuse, 1 only refuse, and any other
            // value only the message button. Every branch sets all three views, so a recycled row
            // keeps no stale visibility.
            when (friend.type) {
                2 -> {
                    ivRefuse.isVisible = true
                    ivAgree.isVisible = true
                    ivToMessage.isVisible = false
                }
                1 -> {
                    ivRefuse.isVisible = true
                    ivAgree.isVisible = false
                    ivToMessage.isVisible = false
                }
                else -> {
                    ivRefuse.isVisible = false
                    ivAgree.isVisible = false
                    ivToMessage.isVisible = true
                }
            }
        }
    }

    override fun getItemCount(): Int = friends.size

    /**
     * A null or empty list leaves the adapter empty; the whole list is redrawn, not diffed.
     */
    fun setData(list: List<FrendsUpdateInfo.Friend>?) {
        friends.clear()
        if (!list.isNullOrEmpty()) {
            friends.addAll(list)
        }
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: ((index:Int,position: Int, friend: FrendsUpdateInfo.Friend) -> Unit)?) {
        onItemClickListener = listener
    }

    /**
     * Out-of-range positions are ignored. reduce() is called on the friend's group, if present,
     * before the row is removed, and only that row is animated out.
     */
    fun removeItem(position: Int) {
        if (isValidPosition(position)) {
            friends[position].group?.reduce()
            friends.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun getFriend(position: Int): FrendsUpdateInfo.Friend? {
        return if (isValidPosition(position)) {
            friends[position]
        } else {
            return null
        }
    }

    /**
     * With 3 friends, 0 to 2 are valid and -1 or 3 are not.
     */
    fun isValidPosition(position: Int): Boolean {
        return position >= 0 && position < friends.size
    }

    /**
     * Scans every row and passes the last match to callback, or -1 and null if none. Null or empty
     * ids are skipped. A row matches if either id equals its field, so two ids can hit different
     * rows and the later one wins.
     */
    fun findFriendIndex(
        friendId: String? = null,
        requestUserId: String? = null,
        callback: ((Int, FrendsUpdateInfo.Friend?) -> Unit)? = null
    ) {
        var index = -1
        var friend: FrendsUpdateInfo.Friend? = null
        friends.forEachIndexed { i, f ->
            if (!friendId.isNullOrEmpty() && friendId == f.friendId) {
                index = i
                friend = f
            }
            if (!requestUserId.isNullOrEmpty() && requestUserId == f.requestUserId) {
                index = i
                friend = f
            }
        }
        callback?.invoke(index, friend)
    }

    /**
     * Types 1 and 2 get fixed request texts, and type 2 includes the sender's nickName. Other
     * types show an online or offline label taken from friend.online.
     */
    private fun statusText(friend: FrendsUpdateInfo.Friend): String {
        return when (friend.type) {
            1 -> "送出的好友请求"
            2 -> "收到来自${friend.nickName}的好友请求"
            else -> if (friend.online) "在线" else "离线"
        }
    }
}
