/*
 * Shows room members as a list of avatars and marks the one whose account matches the signed-in
 * user id. setData replaces the list and redraws all rows; getData returns that same reference.
 */
package ui.roommember

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lannevel.porostwo.utils.loadAvatarImage
import com.lannevel.poros.databinding.ItemTigerRoomMemberBinding
import com.lannevel.poros.utils.AccountUtil
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember

import app.chatroom.RoomEventManager

class RoomMemberAdapter : RecyclerView.Adapter<RoomMemberAdapter.MemberViewHolder>() {

    class MemberViewHolder(itemBinding: ItemTigerRoomMemberBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val avatarView: ImageView = itemBinding.ivHead
        val onlyCpView: TextView = itemBinding.tvOnlyCp
    }

    /**
     * Null until setData is called; until then the adapter shows zero rows.
     */
    private var items: List<ChatRoomMember>? = null

    override fun onBindViewHolder(holder: MemberViewHolder, position: Int) {
        val user = items?.get(position)
        holder.avatarView.loadAvatarImage(user?.avatar, 0f)
        // Only the row whose account equals the current user id shows onlyCpView; every other row
        // hides it.
        holder.onlyCpView.visibility = if (AccountUtil.getUserIdOrEmpty() == user?.account) View.VISIBLE else View.GONE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberViewHolder {
        val inflate = ItemTigerRoomMemberBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MemberViewHolder(inflate)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    fun setData(data: List<ChatRoomMember>?) {
        items = data
        // This is a full refresh with no per-item diffing, so every visible row rebinds.
        notifyDataSetChanged()
    }

    fun getData(): List<ChatRoomMember>? {
        return items
    }
}
