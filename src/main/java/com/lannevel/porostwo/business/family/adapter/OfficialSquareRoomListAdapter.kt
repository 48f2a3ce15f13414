/*
 * Shows official announcement rooms. Each row has a title built from two nicknames, two avatars,
 * and colours and text chosen by whether the room's status is "active". The room list is fixed
 * when the adapter is built, and a null list counts as empty. onCreateViewHolder stores the parent
 * context, which binding checks before loading avatars. A tap passes the row position to
 * onRoomClick, which is set through setOnRoomClick.
 */
package com.lannevel.porostwo.business.family.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.poros.R
import com.lannevel.poros.databinding.OfficialRoomItemBinding
import com.lannevel.porostwo.bean.OfficialRoom
import com.lannevel.porostwo.utils.ImageLoader
import com.lannevel.porostwo.widgets.setOnSafeClickListener

class OfficialSquareRoomListAdapter(private val rooms: List<OfficialRoom>?) :
    RecyclerView.Adapter<OfficialSquareRoomListAdapter.RoomViewHolder>() {

    /**
     * Set by the first onCreateViewHolder and used only as a non-null check before loading images.
     */
    private var context :Context? = null
    // 点击回调
    var onRoomClick: ((Int) -> Unit)? = null
        private set

    class RoomViewHolder(itemBinding: OfficialRoomItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val root: ConstraintLayout = itemBinding.clRoot
        val titleView: TextView = itemBinding.tvTitle
        val divider: View = itemBinding.viewLine
        val heartIcon: ImageView = itemBinding.ivHeart
        val groomAvatar: ImageView = itemBinding.ivMaleAvatar
        val brideAvatar: ImageView = itemBinding.ivFemaleAvatar
        val startTimeView: TextView = itemBinding.tvStartTime
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomViewHolder {
        context = parent.context
        val binding =
            OfficialRoomItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RoomViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RoomViewHolder, position: Int) {
        val room = rooms?.get(position)
        // Each nickname longer than 5 characters is cut to its first 5 plus "...", so "abcdefg"
        // becomes "abcde..."; a null name counts as length 0 and is not cut.
        holder.titleView.text = "${if (room?.groom_nick_name?.length?:0 > 5) "${room?.groom_nick_name?.substring(0,5)}..." else "${room?.groom_nick_name}"}和${if (room?.bride_nick_name?.length?:0 > 5) "${room?.bride_nick_name?.substring(0,5)}..." else "${room?.bride_nick_name}"}的官宣"
        if (context != null) ImageLoader.loadImage(holder.groomAvatar, room?.groom_avatar_url)
        if (context != null) ImageLoader.loadImage(holder.brideAvatar, room?.bride_avatar_url)

        // Only the exact string "active" counts; a null status or any other value gets the
        // inactive style. Active rows hide the heart.
        val isActiveRoom = "active" == room?.status
            holder.heartIcon.visibility = if (isActiveRoom) View.GONE else View.VISIBLE

        // 根据状态设置不同样式
        if (isActiveRoom) {
            // 进行中
            holder.root.setBackgroundResource(R.drawable.high_bg)
            holder.titleView.setTextColor(Color.parseColor("#ffffffff"))
            holder.divider.setBackgroundColor(Color.parseColor("#B3FFFFFF"))
            holder.startTimeView.setTextColor(Color.parseColor("#ffffffff"))
            holder.startTimeView.text = "官宣进行中，点击进入"
        } else {
            // 非进行中
            holder.root.setBackgroundResource(R.drawable.low_bg)
            holder.titleView.setTextColor(Color.parseColor("#ff181e25"))
            holder.divider.setBackgroundColor(Color.parseColor("#B3F1F1F1"))
            holder.startTimeView.setTextColor(Color.parseColor("#ff999999"))
            // start_time is shown as given, followed by the start suffix.
            holder.startTimeView.text = "${room?.start_time}开始"
        }

        // 设置点击事件
        holder.root.setOnSafeClickListener {
                // Reports the position captured when this row was bound.
                onRoomClick?.invoke(position)
        }
    }

    /**
     * A null room list gives zero rows, so onBindViewHolder is never called for it.
     */
    override fun getItemCount() = rooms?.size ?: 0

    // 设置点击监听
    fun setOnRoomClick(listener: ((Int) -> Unit)?) {
        onRoomClick = listener
    }
}
