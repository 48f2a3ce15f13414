/*
 * Shows a game room's mic slots as a horizontal list of SudGameMicUserItemView entries, twenty per
 * room update. setRoomInfo rebuilds the slot list from the room data: it puts team leaders first,
 * pads empty slots, records the index where each volume uid landed, and hands everything to the
 * nested adapter. The other public methods then patch that adapter state in place. updateVolumes
 * relies on the index map from the latest setRoomInfo call, so volume updates before the first
 * call do nothing.
 */
package com.lannevel.porostwo.business.multicloud.mcchannel.sud.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.lannevel.poros.databinding.VoiceChannelSudGameMicUserViewBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.FamilyMemberBean
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtils
import app.push.toast.SpaceItemDecoration
import util.MathUtil

class SudGameMicUserView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = VoiceChannelSudGameMicUserViewBinding.inflate(LayoutInflater.from(context), this, true)

    private val adapter = SudGameMicUserAdapter()

    private var imRoomId: String? = null

    private var roomInfo: FamilyLantaRenInfo? = null

    /**
     * Maps each member's volume uid to its index in the slot list built by setRoomInfo; a later
     * duplicate uid overwrites the earlier index.
     */
    private val positionByVolumeUid = linkedMapOf<String, Int>()

    /**
     * 麦位数量
     */
    private val micSlotCount = 20

    /**
     * 每个麦位条目宽度（dp）
     */
    private val itemWidthDp = 62

    init {
        binding.rv.adapter = adapter
        binding.rv.layoutManager = LinearLayoutManager(context).apply { orientation = RecyclerView.HORIZONTAL }
        // Spacing fits five items and four gaps across the shorter screen side, e.g. a 1080 px
        // side with the five-item width converting to 930 px gives (1080 - 930) / 4 = 37 px.
        val decoration = (MathUtil.min(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight()) - DensityUtils.dpToPxInt(itemWidthDp * 5)) / 4
        binding.rv.addItemDecoration(SpaceItemDecoration(decoration))
    }

    fun removeUser(userId: String) {
        adapter.removeMember(userId)
    }

    fun updateMicClose(user: FamilyMemberBean) {
        adapter.members.forEach {
            if (it.user_id == user.user_id) {
                // mic_close becomes true only when the incoming action equals "357"; any other
                // action sets it false. Every member with that user_id is updated, then the whole
                // list is rebound.
                it.mic_close = user.action == "357"
            }
        }
        adapter.notifyDataSetChanged()
    }

    fun updateVolumes(map: Map<String, Int>) {
        for ((uid, volume) in map) {
            // Uids that the last setRoomInfo did not place are skipped.
            val pos = positionByVolumeUid[uid] ?: continue
            // pos is a slot-list index used here as a RecyclerView child index; children exist
            // only for laid-out items, so out-of-range indices are skipped and the uid check below
            // drops a child bound to a different member.
            if (pos < 0 || pos >= binding.rv.childCount) {
                continue
            }
            val child = binding.rv.getChildAt(pos)
            val itemView = child as SudGameMicUserItemView
            // Falls back to rtcType 0 when no room info has been stored yet.
            val volumeUid = itemView.mVoiceUserInfo?.getVolumeUid(roomInfo?.rtcType ?: 0)
            if (volumeUid != uid) {
                continue
            }
            itemView.setVoiceAnim(volume)
        }
    }

    fun setRoomInfo(roomInfo: FamilyLantaRenInfo) {
        imRoomId = roomInfo.im_room_id
        // Merges on_mic_users into game_on_mic_users on the passed object itself, creating the
        // list first when it is null or empty.
        if (roomInfo.game_on_mic_users.isNullOrEmpty()) {
            roomInfo.game_on_mic_users = arrayListOf()
        }
        roomInfo.game_on_mic_users?.addAll(roomInfo.on_mic_users)
        positionByVolumeUid.clear()
        val tasks = arrayListOf<FamilyMemberBean>()
        // 队长排在最前
        roomInfo.game_on_mic_users?.forEach {
            if (it.is_team_leader) {
                // Each leader is inserted at index 0, so with several leaders the last one seen
                // ends up first.
                tasks.add(0, it)
            } else {
                tasks.add(it)
            }
        }
        val exists = tasks.any { it.is_team_leader }
        if (!exists) {
            // 没有队长时首位留空
            tasks.add(0, FamilyMemberBean())
        }
        // 未填满麦位时补空条目
        for (index in 0 until micSlotCount - (roomInfo.game_on_mic_users?.size ?: 0)) {
            tasks.add(FamilyMemberBean())
        }
        tasks.forEachIndexed { index, member ->
            member.getVolumeUid(roomInfo.rtcType)?.let {
                positionByVolumeUid[it] = index
            }
        }
        // Always in range, because the padding above leaves tasks with at least micSlotCount
        // entries; it trims the extra blank added when there is no leader.
        val shownTasks = tasks.subList(0, micSlotCount) // 只展示前 micSlotCount 个麦位

        adapter.inRoom = roomInfo.is_in_this_room
        // Uses the merged list, so being only in on_mic_users also counts as on mic.
        adapter.selfOnMic = roomInfo.game_on_mic_users?.any { it.user_id == AccountUtil.getUserIdOrEmpty() } ?: false
        adapter.familyId = roomInfo.family_id
        adapter.imRoomId = roomInfo.im_room_id
        adapter.teamId = roomInfo.family_team_id
        adapter.gameType = roomInfo.game_type
        adapter.setMembers(shownTasks)
        // On the first call the stored roomInfo is null, so this scrolls unless the new game_type
        // is also null.
        if (this.roomInfo?.game_type != roomInfo.game_type) {
            binding.rv.smoothScrollToPosition(0)
        }
        // Stored after the comparison above, which needs the previous game_type.
        this.roomInfo = roomInfo
    }

    fun updateUserGameStatus(userId: String, status: Int) {
        adapter.updateUserGameStatus(userId, status)
    }

    fun refreshList(willDismiss: Boolean) {
        binding.rv.smoothScrollToPosition(0)
        adapter.notifyDataSetChanged()
    }

    /**
     * Holds the twenty slot beans plus room-wide flags that every bound item receives.
     */
    class SudGameMicUserAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        var familyId: String? = null
        var teamId: String? = null
        var imRoomId: String? = null
        var inRoom: Boolean = false
        var selfOnMic: Boolean = false
        val members = arrayListOf<FamilyMemberBean>()
        var gameType: Int? = 0

        class MicUserItemHolder(view: SudGameMicUserItemView) : RecyclerView.ViewHolder(view)

        override fun getItemCount(): Int {
            if (members.isEmpty()) {
                return 0
            }
            return members.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val itemView = holder.itemView as SudGameMicUserItemView
            itemView.imRoomId = imRoomId
            // position + 1 is passed as a 1-based slot number.
            itemView.bindMicUser(
                members[position],
                familyId,
                selfOnMic,
                inRoom,
                teamId,
                position + 1,
                gameType
            )
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return MicUserItemHolder(SudGameMicUserItemView(parent.context))
        }

        fun removeMember(userId: String) {
            // Matches by FamilyMemberBean equality against a bean carrying only user_id, so
            // whether a slot is found depends on how that class defines equals.
            members.remove(FamilyMemberBean(user_id = userId))
            notifyDataSetChanged()
        }

        fun setMembers(tasks: List<FamilyMemberBean>) {
            members.clear()
            members.addAll(tasks)
            notifyDataSetChanged()
        }

        fun updateUserGameStatus(userId: String, status: Int) {
            val index = members.indexOf(FamilyMemberBean(user_id = userId))
            if (index < 0 || index >= members.size) {
                return
            }
            // Only the one matched slot is updated and rebound.
            members[index].userGameStatus = status
            notifyItemChanged(index)
        }
    }
}
