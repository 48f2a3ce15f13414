/*
 * Binds a FamilyTeamInfo into a room card: game icon, name, a status badge or an animated activity
 * badge, game zone and rank, the leader avatar, up to five on-mic avatars and an on-mic count.
 * Each holder creates one JoinedAvatarAdapter and refills it on every bindData call. bindData also
 * stores the team in teamInfo, and the root click handler reads it at click time to route by
 * team_id. Touches on the inner avatar list are forwarded to the root view, so the card still
 * reacts there.
 */
package com.lannevel.porostwo.business.main.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.viewholder.BindingViewHolder
import com.lannevel.poros.databinding.ItemActivityRoomViewBinding
import com.lannevel.porostwo.bean.FamilyInfo
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.business.family.tencent.view.RelationAvatarView
import com.lannevel.porostwo.business.gift.dialog.BsSvgaAninDialog
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.widgets.DimensionUtils
import com.lannevel.porostwo.widgets.setClickListener

class PlatformRoomItemViewHolder(context: Context) :
    BindingViewHolder<ItemActivityRoomViewBinding, FamilyInfo.FamilyTeamInfo>(
        context, ItemActivityRoomViewBinding::class.java
    ) {

    /** 在麦成员头像列表（最多5个） */
    inner class JoinedAvatarAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val members = mutableListOf<FamilyInfo.FamilyTeamMemberInfo>()
        private var teamId: String = ""

        /**
         * Empties and refreshes the list first, then copies at most the first five entries. For
         * example, seven members give indices 0 to 4, while an empty list leaves the adapter empty
         * after the first refresh.
         */
        fun setMembers(list: List<FamilyInfo.FamilyTeamMemberInfo>, teamId: String?) {
            this.teamId = teamId ?: ""
            members.clear()
            notifyDataSetChanged()
            if (list.isNotEmpty()) {
                members.addAll(
                    list.subList(
                        0,
                        (if (list.size >= 5) 5 else list.size)
                    )
                )
                notifyDataSetChanged()
            }
        }

        override fun getItemCount(): Int {
            return if (members.isNotEmpty()) members.size else 0
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val view = holder.itemView
            // onCreateViewHolder always builds a RelationAvatarView, so this check holds for every
            // holder made by this adapter.
            if (view is RelationAvatarView) {
                view.setData(members[position])
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            // Each avatar is 24dp wide, fills the list height, and has a 4dp gap on its right.
            val params = RecyclerView.LayoutParams(DimensionUtils.dpToPxInt(24), RecyclerView.LayoutParams.MATCH_PARENT)
            params.setMargins(
                DimensionUtils.dpToPxInt(0),
                0,
                DimensionUtils.dpToPxInt(4),
                DimensionUtils.dpToPxInt(0)
            )
            val context = parent.context
            val view = RelationAvatarView(context).apply {
                layoutParams = params
            }
            return object : RecyclerView.ViewHolder(view) {}
        }
    }

    private var teamInfo: FamilyInfo.FamilyTeamInfo? = null
    private val joinedAvatarAdapter: JoinedAvatarAdapter = JoinedAvatarAdapter()

    init {
        binding.joinedAvatarListView.adapter = joinedAvatarAdapter
        binding.joinedAvatarListView.layoutManager =
            LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
        // Every touch on the avatar list goes to the root's onTouchEvent, and its result is
        // returned. When that result is true, the list's own onTouchEvent is skipped for that
        // event.
        binding.joinedAvatarListView.setOnTouchListener { v, event ->
            return@setOnTouchListener binding.getRoot().onTouchEvent(event)
        }
    }

    /**
     * Called on every bind and replaces the earlier listener. It reads teamInfo only when tapped,
     * falling back to an empty room id if nothing is bound.
     */
    private fun setupRootClick() {
        binding.root.setClickListener {
            AppRouter.routeToFamilyLantaRen(
                roomId = teamInfo?.team_id ?: "",
                from = "list",
                sourceType = FamilyLantaRenInfo.OnMicSourceType.ON_MIC
            )
        }
    }

    override fun bindData(data: FamilyInfo.FamilyTeamInfo) {
        teamInfo = data
        binding.gameIconView.loadImage(data.sActivityIcon)
        binding.roomNameView.text = data.team_name
        // 房间状态
        binding.roomStatusView.visibility = if (data.status != 4) View.VISIBLE else View.GONE
        binding.roomStatusView.text = data.getNewActivityRoomStatusStr()
        binding.roomStatusView.setBackgroundResource(data.getNewActivityRoomStatusBg())
        binding.activityStatusView.visibility = if (data.status == 4) View.VISIBLE else View.GONE
        if (data.status == 4) {
            BsSvgaAninDialog.loadSvga(
                view = binding.activityStatusView,
                name = "activity_find_team",
                loop = false
            )
        }
        // 查看游戏的区服和段位信息
        val gameInfo = data.wz_game_rank_info
        // Both the zone row and the rank row hide together when wz_game_rank_info is null.
        binding.gameZoneView.visibility = if (gameInfo != null) View.VISIBLE else View.GONE
        binding.gameZoneView.text = gameInfo?.getGameZone()
        binding.gameInfoView.visibility = if (gameInfo != null) View.VISIBLE else View.GONE
        binding.gameInfoView.text = gameInfo?.getGameRankInfo()
        // 显示带队者头像（列表最后一位）
        val teamMembers = data.on_mic_users
        if (!teamMembers.isNullOrEmpty()) {
            // The leader is taken as the last entry of on_mic_users; a null last entry is skipped.
            val leaderAvatar = teamMembers[teamMembers.size - 1]
            if (null != leaderAvatar)
                binding.leaderAvatarView.setData(leaderAvatar)
        }
        // Only a non-null list is passed on, with familyId as the adapter's teamId.
        if (null != teamMembers) joinedAvatarAdapter.setMembers(teamMembers, data.familyId)
        binding.joinNumberView.visibility =
            if (!teamMembers.isNullOrEmpty()) View.VISIBLE else View.GONE
        // The count uses the full list size, not the five-avatar cap. For example, seven users on
        // mic show "7人在玩" next to five avatars.
        binding.joinNumberView.text = "${teamMembers?.size}人在玩"
        setupRootClick()
    }
}
