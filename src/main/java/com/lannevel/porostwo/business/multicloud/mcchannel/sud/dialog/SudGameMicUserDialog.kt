/*
 * Slides down from the top a five-column grid of exactly 20 mic seats for a game room, and
 * animates seats by voice volume. updateRoomInfo builds the seat list, records each seat's
 * position under its volume uid, and pushes room flags and members to the adapter. updateVolumes
 * relies on that position map, so it only works after updateRoomInfo has run. Dismissing empties
 * both the adapter and the map, so stale volume events find nothing. The other update methods
 * patch members in place through the adapter.
 */
package com.lannevel.porostwo.business.multicloud.mcchannel.sud.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogSudMicUserBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.FamilyMemberBean
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.business.multicloud.mcchannel.sud.view.SudGameMicUserItemView
import com.lannevel.porostwo.business.multicloud.mcchannel.sud.view.SudGameMicUserView
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtils
import util.MathUtil
import razerdp.util.animation.Direction

class SudGameMicUserDialog(context: Context) : BaseDialog(context) {
    private lateinit var binding: DialogSudMicUserBinding

    private val adapter = SudGameMicUserView.SudGameMicUserAdapter()
    /**
     * Maps a volume uid, from getVolumeUid with the room's rtcType, to that member's position in
     * the built list.
     */
    private val userVolumeIndex = mutableMapOf<String, Int>()
    private val maxUsers = 20
    private val itemWidth = DensityUtils.dpToPxInt(72)
    private var currentRoomInfo: FamilyLantaRenInfo? = null
    private val columns = 5
    private var imRoomId: String?=null

    init {
        setBackgroundColor(Color.TRANSPARENT)
        setContentView(R.layout.dialog_sud_mic_user)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogSudMicUserBinding.bind(contentView)
        binding.rv.adapter = adapter
        // The shorter screen side stands in for the grid width in the decoration's spacing
        // formula.
        val spacing =
            MathUtil.min(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
        binding.rv.addItemDecoration(GridItemDecoration(spacing,itemWidth,columns))
    }

    override fun onCreateShowAnimation(): Animation {
        return translationAnimation(
            arrayOf(Direction.TOP), true, 400L
        )
    }

    override fun onCreateDismissAnimation(): Animation {
        return translationAnimation(
            arrayOf(Direction.TOP), false, 400L
        )
    }

    override fun onDismiss() {
        super.onDismiss()
        adapter.setMembers(emptyList())
        userVolumeIndex.clear()
    }

    /**
     * Forces the content to width -1 (MATCH_PARENT) and height -2 (WRAP_CONTENT), creating params
     * if none exist, and installs a new five-column grid on every show.
     */
    override fun onBeforeShow(): Boolean {
        var layoutParams =
            binding.contentView?.layoutParams ?: ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        layoutParams.width =  -1
        layoutParams.height =  -2
        binding.rv.layoutManager = GridLayoutManager(context, columns)
        binding.contentView?.layoutParams = layoutParams
        return super.onBeforeShow()
    }

    fun updateRoomInfo(roomInfo: FamilyLantaRenInfo) {
        currentRoomInfo = roomInfo
        imRoomId=roomInfo.im_room_id
        val list = mutableListOf<FamilyMemberBean>()
        // Because leaders are inserted at index 0, a leader found later, including one in
        // on_mic_users, ends up ahead of an earlier one.
        roomInfo.game_on_mic_users?.forEach {
            // 把队长放在第一个位置
            if (it.is_team_leader) {
                list.add(0, it)
            } else {
                list.add(it)
            }
        }
        roomInfo.on_mic_users.forEach {
            // 把队长放在第一个位置
            if (it.is_team_leader) {
                list.add(0, it)
            } else {
                list.add(it)
            }
        }
        userVolumeIndex.clear()
        // Drops duplicates under FamilyMemberBean's equals and keeps first-seen order.
        val hashSet = LinkedHashSet(list)
        val list2 = hashSet.toMutableList()
        // With no leader, an empty bean holds slot 0 so the leader seat stays first.
        if (!list2.any { it.is_team_leader }){
            list2.add(0, FamilyMemberBean())
        }
        // Example: 6 real users plus a placeholder leader give 7 entries, so 13 empty beans are
        // added to reach 20. With more than 20 entries nothing is added, and subList below cuts
        // the list to 20.
        val lackSize = maxUsers - list2.size
        if (lackSize > 0) {
            repeat(lackSize) {
                list2.add(FamilyMemberBean())
            }
        }
        // Every entry with a non-null volume uid is indexed, including any past the 20 shown.
        list2.forEachIndexed { index, familyMemberBean ->
            familyMemberBean.getVolumeUid(roomInfo.rtcType)?.let {
                userVolumeIndex[it] = index
            }
        }
        val shownUsers = list2.subList(0, maxUsers)
        adapter.inRoom=roomInfo.is_in_this_room
        // Only game_on_mic_users is checked; a null list counts as not on mic.
        adapter.selfOnMic=roomInfo.game_on_mic_users?.any { it.user_id == AccountUtil.getUserIdOrEmpty() } ?: false
        adapter.familyId=roomInfo.family_id
        adapter.imRoomId=roomInfo.im_room_id
        adapter.teamId=roomInfo.family_team_id
        adapter.gameType=roomInfo.game_type
        adapter.setMembers(shownUsers)
    }

    fun updateVolumes(volumes: Map<String, Int>) {
        volumes.forEach {
            val index = userVolumeIndex[it.key] ?: return@forEach
            // The stored index is used directly as a child index of the RecyclerView; indexes
            // outside its current children are skipped.
            if (index < 0 || index >= binding.rv.childCount) {
                return@forEach
            }
            val item = binding.rv.getChildAt(index) as SudGameMicUserItemView
            // Confirms the view at that index still holds the user with this uid, so a moved or
            // removed seat is not animated for the wrong person.
            if (item.mVoiceUserInfo?.getVolumeUid(currentRoomInfo?.rtcType ?: 0) != it.key) {
                return@forEach
            }
            item.setVoiceAnim(it.value)
        }
    }

    fun updateUserGameStatus(userId: String, gameStatus: Int) {
        adapter.updateUserGameStatus(userId, gameStatus)
    }
    /**
     * Every member whose user_id matches gets mic_close true only when the action is "357", and
     * false for any other action; the whole grid is then redrawn.
     */
    fun updateMicClose(user:FamilyMemberBean){
        adapter.members.forEach {
            if (it.user_id==user.user_id){
                it.mic_close=user.action=="357"
            }
        }
        adapter.notifyDataSetChanged()
    }

    fun removeUser(userId: String){
        adapter.removeMember(userId)
    }

    /**
     * Shifts each item right by a fixed step times its column. Example: totalWidth 1080, itemWidth
     * 180, 5 columns gives (1080 - 900) / 20 = 9, so column 3 gets a left offset of 27. Integer
     * division drops remainders.
     */
    class GridItemDecoration(
        private val totalWidth: Int,
        private val itemWidth: Int,
        private val columns: Int
    ) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            // 计算每一个item的左边距离屏幕开始的位置
            outRect.left =
                (totalWidth - itemWidth * columns) / ((columns - 1) * columns) * (position % columns)
            outRect.top = 0
            outRect.bottom = 0
        }

    }
}
