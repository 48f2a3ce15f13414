/*
 * Binds one family-team row: icon, name, status badge, up to five overlapping member avatars, a
 * member count and a leader line, and opens the team when the row is tapped. The holder is reused
 * across rows, so bind overwrites roomInfo and every view, including the avatar list, on each
 * call. The click handler reads roomInfo when the tap happens, so it reports and opens whichever
 * team was bound last. The nested horizontal avatar list passes its touches on to the row root, so
 * a tap on an avatar still counts as a row click. Analytics builds its click event from that same
 * roomInfo.
 */
package com.lannevel.porostwo.business.activitycenter.holder

import analytics.EventReporter
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ActivityCenterRoomMemberItemViewBinding
import com.lannevel.poros.databinding.ItemActivityCenterRoomViewBinding
import com.lannevel.porostwo.bean.FamilyInfo
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.utils.loadPlaceholderAndCorners
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setMargins as updateMargins
import com.lannevel.porostwo.widgets.DimensionUtils
import app.ui.appendImageSpan
import app.viewholder.BindingViewHolder

class ActivityCenterRoomItemViewHolder(context: Context) :
    BindingViewHolder<ItemActivityCenterRoomViewBinding, FamilyInfo.FamilyTeamInfo>(
        context,
        ItemActivityCenterRoomViewBinding::class.java
    ) {

    /**
     * Null until the first bind; a click at that point sends an empty team id.
     */
    private var roomInfo: FamilyInfo.FamilyTeamInfo? = null
    private val avatarAdapter = MemberAvatarAdapter()

    init {
        // The cast requires itemView to already carry RecyclerView.LayoutParams; otherwise
        // construction throws ClassCastException. Each row is then given a fixed height of 78dp,
        // full width and 10dp side margins.
        val layoutParams = itemView.layoutParams as RecyclerView.LayoutParams
        layoutParams.height = DimensionUtils.dpToPxInt(78)
        layoutParams.width = RecyclerView.LayoutParams.MATCH_PARENT
        layoutParams.marginStart = DimensionUtils.dpToPxInt(10)
        layoutParams.marginEnd = DimensionUtils.dpToPxInt(10)
        itemView.layoutParams = layoutParams

        binding.joinedAvatarRv.adapter = avatarAdapter
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        binding.joinedAvatarRv.layoutManager = manager
        // Forward touches on the avatar list to the item so the whole row stays clickable
        binding.joinedAvatarRv.setOnTouchListener { _, event ->
            binding.root.onTouchEvent(event)
        }
    }

    /**
     * Called at the end of every bind; the handler reads roomInfo when it runs instead of
     * capturing it.
     */
    private fun attachClickListener() {
        binding.root.setDebouncedClick { onRoomClicked(it) }
    }

    private fun onRoomClicked(layout: ConstraintLayout) {
        // Reports the click before routing, then opens the team with the source tag
        // "activity_center_list" and the ON_MIC source type; a null roomInfo or team_id becomes
        // "".
        Analytics.trackRoomClick(roomInfo)
        AppRouter.openFamilyTeam(
            roomInfo?.team_id ?: "",
            "activity_center_list",
            FamilyLantaRenInfo.OnMicSourceType.ON_MIC
        )
    }

    override fun bind(data: FamilyInfo.FamilyTeamInfo) {
        roomInfo = data

        binding.gameIconIv.loadPlaceholderAndCorners(
            data.s_team_icon,
            R.drawable.ic_default_icon,
            DimensionUtils.dpToPxInt(8)
        )
        binding.roomNameTv.text = data.team_name

        // The triple supplies, in order, the text resource, the start drawable and the background
        // resource, all derived from the version, the status and the game type.
        val statusInfo = FamilyLantaRenInfo.getRoomStatusInfo(data.version, data.status, data.game_type)
        binding.roomStatusTv.apply {
            setText(statusInfo.first)
            setCompoundDrawablesWithIntrinsicBounds(statusInfo.second, 0, 0, 0)
            setBackgroundResource(statusInfo.third)
        }

        val members = data.on_mic_users
        // A null member list is passed on as empty, which clears the avatar row.
        avatarAdapter.setMembers(members ?: emptyList(), data.familyId)
        binding.joinNumberTv.visibility = if (members.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Shows the member count against a fixed 20; for example, 7 members gives "7/20".
        binding.joinNumberTv.text = "${members?.size}/20"

        val leader = data.getTeamLeaderUserInfo()
        // The anchor line shows only while the leader is found on a mic; it names no one otherwise.
        binding.gameAnchorInfoTv.visibility = if (leader == null) View.GONE else View.VISIBLE
        // The span is built even when leader is null, using an empty gender and a null nick, while
        // the view stays hidden. The gender selects the image span, a 2dp space follows, and then
        // the nick is formatted into the string resource.
        SpanUtils.with(binding.gameAnchorInfoTv)
            .appendImageSpan(leader?.gender.orEmpty())
            .appendSpace(DimensionUtils.dpToPxInt(2))
            .append(
                String.format(
                    PorosApplication.context.getString(R.string.voice_room_list_anchor_nick_format),
                    leader?.nick_name
                )
            ).create()

        attachClickListener()
    }

    object Analytics {
        fun trackRoomClick(roomInfo: FamilyInfo.FamilyTeamInfo?) {
            EventReporter.reportEventWithUser(
                "all_activity_center_list_room_click",
                HashMap<String, Any?>().apply {
                    put("anchor_id", roomInfo?.getTeamLeaderUserInfo()?.user_id)
                    put("room_id", roomInfo?.team_id)
                    // Kotlin's toString on a null receiver yields the text "null", so a missing
                    // roomInfo still fills this key.
                    put("game_type", roomInfo?.game_type.toString())
                    // Status 2 or 3 is reported as "gaming"; any other value, including a null
                    // roomInfo, is reported as "grouping". For example, status 1 gives "grouping".
                    put(
                        "room_status",
                        if (roomInfo?.status != 3 && roomInfo?.status != 2) "grouping" else "gaming"
                    )
                }
            )
        }
    }

    class MemberAvatarViewHolder(itemView: ImageView) : RecyclerView.ViewHolder(itemView)

    inner class MemberAvatarAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val items = mutableListOf<FamilyInfo.FamilyTeamMemberInfo>()
        private var familyId: String = ""

        /**
         * Clears the list and notifies before refilling it, so an empty members list leaves the
         * avatar row blank; a null familyId is stored as "".
         */
        fun setMembers(members: List<FamilyInfo.FamilyTeamMemberInfo>, familyId: String?) {
            this.familyId = familyId ?: ""
            items.clear()
            notifyDataSetChanged()
            if (members.isNotEmpty()) {
                // Show at most five avatars
                val size = if (members.size < 5) members.size else 5
                // For example, 8 members shows the first 5, and 3 members shows all 3.
                items.addAll(members.subList(0, size))
                notifyDataSetChanged()
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val itemBinding = ActivityCenterRoomMemberItemViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return MemberAvatarViewHolder(itemBinding.root)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Avatars after the first overlap their predecessor
            val start = if (position == 0) 0 else -DimensionUtils.dpToPxInt(5)
            // Sets the margin on every bind, because recycled views keep the margin of whatever
            // position they last showed.
            holder.itemView.updateMargins(start)
            val itemView = holder.itemView
            // The avatar image is loaded only when the item root is an ImageView.
            if (itemView is ImageView) {
                itemView.loadImage(items[position].avatar_url.toString())
            }
        }

        override fun getItemCount(): Int = items.size
    }
}
