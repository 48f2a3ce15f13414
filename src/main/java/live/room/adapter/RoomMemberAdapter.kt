/*
 * Shows room members in a RecyclerView. setMembers stores the list with the light-theme and invite
 * flags and redraws all rows. onBindViewHolder combines those flags with isHost and
 * showContribution to set each row's name colour, role tag, mic position, age and level spans,
 * invite button and remote or follower tag. The click callbacks are read only when a tap happens,
 * so they can be set before or after the list. setShowContribution does not redraw by itself and
 * only takes effect at the next bind.
 */
package live.room.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.appendGenderAge
import app.ui.appendLevelBadge
import app.ui.appendUserLevel
import com.blankj.utilcode.util.SpanUtils
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemRoomMemberBinding
import com.lannevel.porostwo.bean.RoomMemberInfo
import com.lannevel.porostwo.utils.loadAdaptive as loadRoundedAvatar
import com.lannevel.porostwo.utils.setDebouncedClick

class RoomMemberAdapter(private val isHost: Boolean = false) : RecyclerView.Adapter<RoomMemberAdapter.MemberViewHolder>() {

    /**
     * Null until setMembers is called; getItemCount then reports zero rows.
     */
    private var members: List<RoomMemberInfo>? = null
    private var lightTheme: Boolean = false
    private var canInvite: Boolean = false
    private var showContribution = false
    private var onMemberClick: ((RoomMemberInfo?) -> Unit)? = null
    /**
     * Receives the member and the adapter position captured when the row was bound.
     */
    private var onMemberAction: ((RoomMemberInfo?, Int) -> Unit)? = null



    /**
     * Caches the row's views and the tag's inflated text and background, so a recycled row can be
     * put back to the layout's defaults after a role has overwritten them.
     */
    class MemberViewHolder(val binding: ItemRoomMemberBinding) : RecyclerView.ViewHolder(binding.root) {
        val avatarView: ImageView = binding.ivHead
        val nameView: TextView = binding.tvName
        val micPosView: TextView = binding.tvMicPos
        val ageAndTagView: TextView = binding.userAgeAndTagTv
        val anchorTagView: TextView = binding.tvAnchorTag
        val inviteView: TextView = binding.tvInvite
        val h5TagView: TextView = binding.h5Tag
        /**
         * Read once when the holder is created, before any bind changes the tag.
         */
        val anchorTagText: CharSequence? = binding.tvAnchorTag.text
        val anchorTagBackground: android.graphics.drawable.Drawable? = binding.tvAnchorTag.background
    }



    fun setMembers(list: List<RoomMemberInfo>?, lightTheme: Boolean = false, canInvite: Boolean = false
    ) {
        members = list

        this.lightTheme = lightTheme

        this.canInvite = canInvite


        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomMemberAdapter.MemberViewHolder {
        val binding = ItemRoomMemberBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MemberViewHolder(binding)
    }

    fun setOnAvatarClickListener(d: (RoomMemberInfo?) -> Unit) {
        onMemberClick = d
    }

    fun setOnInviteClickListener(h: (RoomMemberInfo?, Int) -> Unit) {
        onMemberAction = h
    }

    override fun onBindViewHolder(holder: RoomMemberAdapter.MemberViewHolder, position: Int) {
        // members is non-null whenever getItemCount is above zero, so this lookup stays inside the
        // list.
        val info = members?.get(position)

        holder.avatarView.loadRoundedAvatar(info?.avatar_url)
        holder.nameView.text = info?.nick_name
        // Set on every bind, because a recycled row may carry the colour from the other theme.
        if (lightTheme) {
            holder.nameView.setTextColor(Color.parseColor("#181E25"))
        } else {
            holder.nameView.setTextColor(Color.parseColor("#ffffffff"))
        }

        // The tag shows for an anchor or for any non-empty announce role. Its text and background
        // are set below when a role is present, and restored to the layout's defaults otherwise.
        // Roles not listed keep their current background.
        val hasTag = info?.is_anchor() == true || !info?.announceRole.isNullOrEmpty()
        holder.anchorTagView.visibility = if (hasTag) View.VISIBLE else View.GONE

        // True only for a non-null, non-empty mic_pos; it drives the mic label and, for a host,
        // whether the invite button shows.
        val hasPor =  !info?.mic_pos.isNullOrEmpty()

        if (!info?.announceRole.isNullOrEmpty()) {
            when (info?.announceRole) {
                "主持" -> holder.anchorTagView.setBackgroundResource(R.drawable.room_manager_host)
                "女主" -> holder.anchorTagView.setBackgroundResource(R.drawable.room_manager_sister_bg)
                "男主" -> holder.anchorTagView.setBackgroundResource(R.drawable.room_manager_sister_bg)
                "兄弟团" -> holder.anchorTagView.setBackgroundResource(R.drawable.room_manager_team_bg)
                "姐妹团" -> holder.anchorTagView.setBackgroundResource(R.drawable.room_manager_team_bg)
                "见证人" -> holder.anchorTagView.setBackgroundResource(R.drawable.room_manager_witness_bg)
            }
            holder.anchorTagView.text = info?.announceRole
        } else {
            holder.anchorTagView.background = holder.anchorTagBackground
            holder.anchorTagView.text = holder.anchorTagText
        }

        //更新mic位置信息
        if (hasPor) {
            // With no mic position the old text is left in place, but the view is hidden further
            // down.
            holder.micPosView.text = info?.mic_pos
        }

        // Age prefers nowAge, then age, then an empty string. The user level is added only when it
        // is non-empty and not "-1". The charm badge is always added, and create() writes the
        // finished spans into the view.
        info?.run {
            SpanUtils.with(holder.ageAndTagView)
                .appendGenderAge(
                    gender = gender.toString(),
                    age = nowAge ?: age ?: "",
                    context = holder.ageAndTagView.context
                )
                .apply {
                    if (!user_level.isNullOrEmpty() && user_level != "-1") {
                        appendUserLevel(user_level ?: "", holder.ageAndTagView.context)
                    }
                    appendLevelBadge(user_charm, holder.ageAndTagView.context)
                        .create()
                }
        }

        val visibility = if (hasPor) View.VISIBLE else View.GONE

        holder.micPosView.visibility = visibility

        // A host sees the button on members without a mic position; in every other case it shows
        // only when canInvite is set. It is enabled once inviteEndTs lies before the current time
        // in ms. For example, now minus 5000 gives the enabled label, and now plus 30000 gives the
        // disabled one until a later bind.
        if (isHost && !hasPor) {
            holder.inviteView.visibility = View.VISIBLE
            if(info?.inviteEndTs!! < System.currentTimeMillis()){
                holder.inviteView.text = "邀请上麦"
                holder.inviteView.isEnabled = true
            }else{
                holder.inviteView.text = "已邀请"
                holder.inviteView.isEnabled = false
            }
        }else{
            if(canInvite){
                holder.inviteView.visibility = View.VISIBLE
                if(info?.inviteEndTs!! < System.currentTimeMillis()){
                    holder.inviteView.text = "邀请上麦"
                    holder.inviteView.isEnabled = true
                }else{
                    holder.inviteView.text = "已邀请"
                    holder.inviteView.isEnabled = false
                }
            }else{
                holder.inviteView.visibility = View.GONE
            }
        }

        // Both listeners are replaced on each bind, so they capture this row's current member and
        // position.
        holder.inviteView.setDebouncedClick {
            onMemberAction?.invoke(info, position)
        }

        holder.avatarView.setDebouncedClick {
            onMemberClick?.invoke(info)

        }
        bindTag(holder,info)
        // Contribution mode overrides the mic label: it is shown even without a mic position, at
        // 14sp, with contributionScore or "0" when the score is null.
        if (showContribution) {
            holder.micPosView.visibility = View.VISIBLE
            holder.micPosView.textSize = 14f
            holder.micPosView.text = info?.contributionScore?.toString() ?: "0"
            holder.binding.tvContribution.visibility = View.VISIBLE
        }
    }
    /** 设置展示贡献值 */
    fun setShowContribution(show: Boolean) {
        showContribution = show
    }
    /**
     * h5User takes precedence over isMiniUser. The label text comes from the application
     * instance's resources, and rows matching neither hide the tag.
     */
    private fun bindTag(holder: RoomMemberAdapter.MemberViewHolder, info: RoomMemberInfo?) {
        if (info?.h5User == true) {
            holder.h5TagView.visibility = View.VISIBLE
            holder.h5TagView.text = PorosApplication.instance.getString(R.string.live_remote)
        } else if (info?.isMiniUser == true) {
            holder.h5TagView.visibility = View.VISIBLE
            holder.h5TagView.text = PorosApplication.instance.getString(R.string.followers)
        } else {
            holder.h5TagView.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int = members?.size ?: 0
}
