/*
 * Shows a voice room's on-mic members in a two-column grid and overlays link graphics between
 * members in the same row. setData loads members into SeatAdapter, rebuilds a map from each
 * member's volume uid to its grid position, and posts a redraw. Redraws also run on every scroll
 * and after removals. The overlay, cpLinkContainer, is a full-size FrameLayout above the grid.
 * Each redraw empties it and re-adds link views placed from the item views currently laid out.
 * updateVoiceAnim relies on userIndexMap staying in step with adapter.members.
 */
package com.lannevel.porostwo.business.txfamilychannel.voice

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cloud.log.Reporter
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.poros.databinding.TencentViewFamilyLantaRenSeatBinding
import com.lannevel.poros.entity.CpLinkInfo
import com.lannevel.porostwo.bean.FamilyMemberBean
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.business.family.dialog.FamilyLantaRenUserView
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.utils.showDynamicAvatar as loadAvatarFramePag
import com.lannevel.porostwo.widgets.DimensionUtils
import com.lannevel.porostwo.widgets.SpaceItemDecoration
import family.member.FamilyMemberCache
import org.libpag.PAGImageView

class TencentFamilyVoiceChanelRoomSeatView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: TencentViewFamilyLantaRenSeatBinding =
        TencentViewFamilyLantaRenSeatBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Holds the member list, which this view reads and changes directly through adapter.members.
     */
    private val adapter = SeatAdapter()

    private var roomInfo: FamilyLantaRenInfo? = null

    val mBinding: TencentViewFamilyLantaRenSeatBinding
        get() = binding

    fun getMRoomInfo(): FamilyLantaRenInfo? {
        return roomInfo
    }

    fun setMRoomInfo(mRoomInfo: FamilyLantaRenInfo?) {
        this.roomInfo = mRoomInfo
    }

    private var imRoomId: String? = null

    /**
     * Overlay for link and icon views. Their margins are computed in this view's coordinates, so
     * it is added at full size in init.
     */
    private val cpLinkContainer = FrameLayout(context)
    /**
     * Maps a volume uid to its adapter position so volume reports can find the item view; it must
     * track adapter.members.
     */
    private val userIndexMap = HashMap<String, Int>()

    /**
     * Returns null for positions with no laid-out view, such as off-screen items. Every item is
     * created as a FamilyLantaRenUserView, so the cast holds for any non-null view.
     */
    private fun findUserView(position: Int): FamilyLantaRenUserView? {
        val layoutManager = binding.memberRv.layoutManager
        return layoutManager?.findViewByPosition(position) as FamilyLantaRenUserView?
    }

    /**
     * Item offsets are relative to memberRv, so memberRv's own left and top are added. Example: a
     * left item at left 0 with width 100 and a right item at left 120 put the link's centre at x
     * 110 in the grid, mid-gap.
     */
    private fun drawCpLink(cpLinkInfo: CpLinkInfo?, leftView: View, rightView: View) {
        if (cpLinkInfo == null) return

        val linkWidth = DimensionUtils.dpToPxInt(80)
        val linkHeight = DimensionUtils.dpToPxInt(52)

        val rvLeft = binding.memberRv.left
        val rvTop = binding.memberRv.top

        // 计算绿光位置 - 使用实际的左边View和右边View
        val linkLeft = rvLeft + (leftView.left + leftView.width + rightView.left) / 2 - linkWidth / 2
        // Vertically, the link sits 36dp above the left item's centre line.
        val linkTop = rvTop + leftView.top + leftView.height / 2 - DimensionUtils.dpToPxInt(36)

        // Only the exact type png uses a static image. Any other type loads as PAG, and there a
        // null value throws.
        if (cpLinkInfo.type == "png") {
            val linkIcon = ImageView(context)
            linkIcon.loadImage(cpLinkInfo.value)

            val linkParams = FrameLayout.LayoutParams(linkWidth, linkHeight)
            linkParams.leftMargin = linkLeft
            linkParams.topMargin = linkTop
            linkIcon.layoutParams = linkParams
            cpLinkContainer.addView(linkIcon)
        } else {
            val linkPag = PAGImageView(context)
            linkPag.loadAvatarFramePag(cpLinkInfo.value!!, cpLinkInfo.value!!, false)

            val linkParams = FrameLayout.LayoutParams(linkWidth, linkHeight)
            linkParams.leftMargin = linkLeft
            linkParams.topMargin = linkTop
            linkPag.layoutParams = linkParams
            cpLinkContainer.addView(linkPag)
        }

        // cp_icon 放在绿光底部中心
        if (!cpLinkInfo.cp_icon.isNullOrEmpty()) {
            val cpIcon = ImageView(context)
            cpIcon.loadImage(cpLinkInfo.cp_icon)
            val iconSize = DimensionUtils.dpToPxInt(20)
            val iconParams = FrameLayout.LayoutParams(iconSize, iconSize)
            // Centres the icon under the link, overlapping the link's bottom edge by 10dp.
            iconParams.leftMargin = linkLeft + (linkWidth - iconSize) / 2
            iconParams.topMargin = linkTop + linkHeight - DimensionUtils.dpToPxInt(10)
            cpIcon.layoutParams = iconParams
            cpLinkContainer.addView(cpIcon)
        }
    }

    /**
     * Positions i and i+1 share a row only because the span count is 2, and renderMembers depends
     * on that pairing.
     */
    private fun setupMemberList() {
        val spanCount = 2
        binding.memberRv.layoutManager = GridLayoutManager(context, spanCount)
        binding.memberRv.addItemDecoration(SpaceItemDecoration(SizeUtils.dp2px(4f)))
        binding.memberRv.adapter = adapter

        // Item views move when scrolled, so links are cleared and re-placed on every scroll
        // callback.
        binding.memberRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(rv, dx, dy)
                if (adapter.members.isNotEmpty()) {
                    renderMembers(adapter.members)
                }
            }
        })
    }

    /**
     * Posting to memberRv gives the layout requested by notifyDataSetChanged a chance to run
     * first. Without it, findViewByPosition would return null and no link would be drawn.
     */
    private fun scheduleMemberRefresh() {
        binding.memberRv.post {
            loadCurrentMembers()
        }
    }

    private fun loadCurrentMembers() {
        val members = adapter.members
        renderMembers(members)
    }

    /**
     * Clearing first keeps repeated calls from stacking duplicate links. Rows are pairs (0,1),
     * (2,3) and so on; with 5 members the last has no partner and is skipped. A link needs
     * cpLinkInfo on both members and both views on screen, and it uses the left member's info.
     */
    private fun renderMembers(members: List<FamilyMemberBean>) {
        cpLinkContainer.removeAllViews()
        if (members.isEmpty()) return

        // 2列网格，逐对处理CP绿光
        for (i in members.indices step 2) {
            if (i + 1 < members.size) {
                val up = members[i]          // 左
                val down = members[i + 1]    // 右

                if (up.cpLinkInfo != null && down.cpLinkInfo != null) {
                    // 计算布局
                    val layoutManager = binding.memberRv.layoutManager as? GridLayoutManager
                    val leftView = layoutManager?.findViewByPosition(i)
                    val rightView = (binding.memberRv.layoutManager as? GridLayoutManager)?.findViewByPosition(i + 1)

                    if (leftView != null && rightView != null) {
                        drawCpLink(up.cpLinkInfo, leftView, rightView)
                    }
                }
            }
        }
    }

    /**
     * Members are matched by user_id. mic_close becomes true only when action equals "357", and
     * any other action sets it false. The whole list is then rebound.
     */
    fun updateMemberMicState(user: FamilyMemberBean) {
        adapter.members.forEach { familyMember ->
            if (familyMember.user_id == user.user_id) {
                familyMember.mic_close = user.action == "357"
            }
        }
        adapter.notifyDataSetChanged()
    }

    fun removeMember(userId: String) {
        // The index is taken before removal, by equality with a bean built from userId alone.
        val removedIndex = adapter.members.indexOf(FamilyMemberBean(userId))
        adapter.removeMember(userId)
        if (removedIndex >= 0) {
            // Drops the removed position and shifts later ones down. With uids at 0, 1 and 2,
            // removing 1 drops its uid and moves the uid at 2 to 1.
            userIndexMap.values.removeAll { it == removedIndex }
            userIndexMap.entries.forEach { entry ->
                if (entry.value > removedIndex) entry.setValue(entry.value - 1)
            }
        }
        scheduleMemberRefresh()
    }

    fun updateVoiceAnim(volumeMap: Map<String, Int>) {
        volumeMap.forEach { (uid, volume) ->
            val pos = userIndexMap[uid]
            // userIndexMap is rebuilt in setData and shifted on removal; stored positions are checked against the
            // current item count. Views off screen return null and are skipped.
            if (pos != null && pos >= 0 && pos < (binding.memberRv.adapter?.itemCount ?: 0)) {
                findUserView(pos)?.setVoiceAnim(volume)
            }
        }
    }

    /**
     * Runs after binding has inflated, so cpLinkContainer is the last child and FrameLayout draws
     * it above the grid.
     */
    init {
        setupMemberList()
        // 在FrameLayout中添加cpLinkContainer，连线在最顶层
        addView(cpLinkContainer, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        ))
    }

    fun setData(roomInfo: FamilyLantaRenInfo) {
        imRoomId = roomInfo.im_room_id
        // The cache receives the list even when it is null or empty.
        FamilyMemberCache.setMembers(roomInfo.on_mic_users)
        val members = roomInfo.on_mic_users

        if (members.isNullOrEmpty()) {
            binding.emptyView.visibility = View.VISIBLE
            // INVISIBLE hides the grid but keeps its space for the empty view's layout.
            binding.memberRv.visibility = View.INVISIBLE
            cpLinkContainer.removeAllViews()
            return
        }

        // Members whose volume uid is null are left out. If two members share a uid, the later
        // index wins.
        userIndexMap.clear()
        for (index in members.indices) {
            val volumeUid = members[index].getVolumeUid(roomInfo.jq_rtc_platform)
            if (volumeUid != null) {
                userIndexMap[volumeUid] = index
            }
        }

        binding.emptyView.visibility = View.GONE
        binding.memberRv.visibility = View.VISIBLE
        // Adapter context is set before notifyDataSetChanged, so rebinding sees the new family,
        // team and room ids.
        adapter.setMembers(members)
        adapter.setFamilyId(roomInfo.family_id)
        adapter.setImRoomId(roomInfo.im_room_id)
        adapter.setFamilyTeamId(roomInfo.family_team_id)
        adapter.setFreeLiveRoom(roomInfo.isFreeLiveRoom())
        adapter.notifyDataSetChanged()

        // Posted so the logged height and visibility are read on a later loop turn, after the data
        // change.
        binding.memberRv.post {
            Reporter.log("refreshContentView:memberRv==height=" + binding.memberRv?.height)
            Reporter.log("refreshContentView:memberRv==visibility=" + binding.memberRv?.visibility)
        }
        scheduleMemberRefresh()
    }

    /* -------------------- Adapter :麦上成员，2列展示-------------------- */
    class SeatAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * The outer view reads and changes this list directly. setMembers does not notify, so
         * callers must call notifyDataSetChanged; removeMember notifies by itself.
         */
        val members: ArrayList<FamilyMemberBean> = ArrayList<FamilyMemberBean>()
        private var familyId: String? = null //房间所属的家族
        private var familyTeamId: String? = null //房间所属的家族战队id
        private var freeLiveRoom: Boolean? = false
        private var imRoomId: String? = null
        fun removeMember(userId: String) {
            // Removes the first element equal to a bean built from userId alone.
            members.remove(FamilyMemberBean(userId))
            notifyDataSetChanged()
        }

        fun setMembers(tasks: List<FamilyMemberBean>) {
            members.clear()
            members.addAll(tasks)
        }

        fun setFamilyTeamId(familyTeamId: String?) {
            this.familyTeamId = familyTeamId
        }

        fun setFamilyId(familyId: String?) {
            this.familyId = familyId
        }

        fun setFreeLiveRoom(freeLiveRoom: Boolean?) {
            this.freeLiveRoom = freeLiveRoom
        }

        fun setImRoomId(imRoomId: String?) {
            this.imRoomId = imRoomId
        }

        override fun getItemCount(): Int {
            return if (members.isNotEmpty()) members.size else 0
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val userView = holder.itemView as FamilyLantaRenUserView
            // imRoomId is assigned before bindUser, so the view already holds it during binding.
            userView.imRoomId = imRoomId
            val member = members[position]
            userView.bindUser(member, familyId, familyTeamId, freeLiveRoom)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // 正确创建 FamilyLantaRenUserView -> SeatViewHolder
            val context = parent.context
            val userView = FamilyLantaRenUserView(context)
            return SeatViewHolder(userView)
        }

        class SeatViewHolder(view: FamilyLantaRenUserView) : RecyclerView.ViewHolder(view)
    }
}
