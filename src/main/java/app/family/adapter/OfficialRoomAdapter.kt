/*
 * Renders room cards from a list fixed at construction; a null list gives zero rows. Each card
 * shows two shortened nicknames, two avatars and a look that depends on whether the status is
 * "active". onCreateViewHolder stores the parent context, and onBindViewHolder loads avatars only
 * once that context is set. Since every bind follows at least one create, the avatars load for
 * every bound row.
 */
package app.family.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.poros.R
import com.lannevel.poros.databinding.OfficialRoomItemBinding
import com.lannevel.porostwo.bean.OfficialRoom
import com.lannevel.porostwo.utils.loadAdaptive as loadAvatar
import com.lannevel.porostwo.widgets.setClickListener

class OfficialRoomAdapter(private val roomsInfo: List<OfficialRoom>?) : RecyclerView.Adapter<OfficialRoomAdapter.OfficialRoomViewHolder>() {

    private var context: Context? = null
    private var itemClickListener: ((Int)->Unit)? = null

    fun setOnItemClickListener(listener: ((Int)->Unit)?) {
        itemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfficialRoomViewHolder {
        context = parent.context
        return OfficialRoomViewHolder(
            OfficialRoomItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    override fun onBindViewHolder(holder: OfficialRoomViewHolder, position: Int) {
        // get throws for an index outside the list; getItemCount keeps RecyclerView's positions
        // inside it.
        val room = roomsInfo?.get(position)

        // title
        val groomNickName =
            if (room?.groom_nick_name?.length ?: 0 > 5) room?.groom_nick_name?.substring(
                0,
                5
            ) + "..." else room?.groom_nick_name
        val brideNickName =
            if (room?.bride_nick_name?.length ?: 0 > 5) room?.bride_nick_name?.substring(
                0,
                5
            ) + "..." else room?.bride_nick_name
        holder.titleView.text = "${groomNickName}和${brideNickName}的官宣"
        context?.let {
            holder.groomAvatar.loadAvatar(room?.groom_avatar_url)
        }
        context?.let {
            holder.brideAvatar.loadAvatar(room?.bride_avatar_url)
        }

        // The heart shows for every status other than "active", including when room is null.
        holder.heartIcon.isVisible = (room?.status != "active")
        // status
        if (room?.status == "active") {
            holder.root.setBackgroundResource(R.drawable.bg_official_room_active)
            holder.titleView.setTextColor(Color.parseColor("#ffffffff"))
            holder.divider.setBackgroundColor(Color.parseColor("#B3FFFFFF"))
            holder.startTimeView.setTextColor(Color.parseColor("#ffffffff"))
            holder.startTimeView.text = "官宣进行中，点击进入"
        } else {
            holder.root.setBackgroundResource(R.drawable.bg_official_room_unactive)
            holder.titleView.setTextColor(Color.parseColor("#ff181e25"))
            holder.divider.setBackgroundColor(Color.parseColor("#B3F1F1F1"))
            holder.startTimeView.setTextColor(Color.parseColor("#ff999999"))
            holder.startTimeView.text = "${room?.start_time}开始"
        }

        // position is captured when the row is bound, while itemClickListener is read only when
        // the click happens. A listener set after binding is therefore still used.
        holder.root.setClickListener {
            itemClickListener?.invoke(position)
        }
    }

    override fun getItemCount(): Int {
        return roomsInfo?.size ?: 0
    }

    /**
     * Caches the binding's views once per holder, so binding does not repeat lookups.
     */
    class OfficialRoomViewHolder(itemBinding: OfficialRoomItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val root = itemBinding.clRoot
        val titleView = itemBinding.tvTitle
        val divider = itemBinding.viewLine
        val heartIcon = itemBinding.ivHeart
        val groomAvatar = itemBinding.ivMaleAvatar
        val brideAvatar = itemBinding.ivFemaleAvatar
        val startTimeView = itemBinding.tvStartTime
    }
}
