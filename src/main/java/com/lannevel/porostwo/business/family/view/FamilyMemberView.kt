/*
 * Shows a room's member list as a collapsible side panel and keeps the backing list ordered as
 * members arrive, change role, or take or leave seats. Mutations edit the shared data list, which
 * the inner adapter reads directly, and then notify the adapter. Rows are bound with the panel's
 * current width, so expanding or collapsing re-binds them. Party handling depends on two flags:
 * adapter.birthdayMode, set by setTheme, and the view's own birthdayMode, set when setMemberList
 * inserts seated members into a non-empty list. In party mode the head of data is a seat block of
 * placeholders and seated users, sized by setMicLimitCount, and removal and relocation keep that
 * block at a constant length.
 */
package com.lannevel.porostwo.business.family.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import com.blankj.utilcode.util.BarUtils
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ViewFamilyMemberBinding
import com.lannevel.poros.utils.ScreenUtils2
import com.lannevel.porostwo.bean.FamilyMemberBean
import com.lannevel.porostwo.bean.FamilyMemberInfo
import com.lannevel.porostwo.bean.MemberClickInfo
import com.lannevel.porostwo.business.squareroom.CommunityType
import com.lannevel.porostwo.utils.AppConfigManager
import com.lannevel.porostwo.utils.isNotEmpty
import com.lannevel.porostwo.utils.setDebouncedClick

import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

import app.cloud.log.Reporter

import app.media.utils.RoomViewModel

import app.debug.TransitionListenerAdapter2

class FamilyMemberView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    val mBinding: ViewFamilyMemberBinding = ViewFamilyMemberBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Top padding of the list while collapsed. It starts at the status bar height and is replaced
     * by applyPaddingTop; the expanded panel always pads by the status bar height.
     */
    var mPaddingTop = BarUtils.getStatusBarHeight()
    val adapter = FamilyMemberAdapter()
    /**
     * This is the single source of rows for the adapter. Being copy-on-write, its iterator walks a
     * snapshot, which lets mergeMembers replace entries while looping over them.
     */
    private val data = CopyOnWriteArrayList<FamilyMemberBean>()
    /**
     * Holds members given to setMemberList while data is still empty. updateMembers later adds the
     * fetched list first and then replays these, so they land in front.
     */
    private val pendingData = mutableListOf<FamilyMemberBean>()

    var familyId: String = ""
    var roomId: String = ""

    var isExpandMember = false
    var onLoadMoreCallBack: (() -> Unit)? = null
    var expandCallBack: ((Boolean) -> Unit)? = null

    /**
     * These are the seat counts per block. With the defaults and zero host and talent seats the
     * total is 8: index 0 is the owner, 1..5 are vip seats and 6..8 are bless seats.
     */
    private var vipCount = 5
    private var blessCount = 3
    private var hostCount = 0
    private var talentCount = 0

    /**
     * View-level party flag, separate from adapter.birthdayMode. It turns on only in the non-empty
     * branch of setMemberList and off in setTheme(false); upsertMember and removeWhenParty check
     * it.
     */
    private var birthdayMode = false
    var communityType: CommunityType? = null

    var talteTorId: String? = null

    var lastScore: Long = 0L

    init {
        mBinding.run {
            familyMemberRv.setPadding(0, mPaddingTop, 0, 0)
            // With no item animator, notifyItemChanged from the status updaters rebinds a row
            // without a change animation.
            familyMemberRv.itemAnimator = null
            // 无论布局参数列表变化多少，RecyclerView 的尺寸都保持不变，防止查询请求布局参数
            familyMemberRv.setHasFixedSize(true)
            familyMemberRv.layoutManager = LinearLayoutManager(PorosApplication.context)
            familyMemberRv.adapter = adapter

            // A tap on the dimmed mask always collapses the panel and reports false, whatever the
            // current state.
            maskLayout.setDebouncedClick {
                collapseMembers()
                expandCallBack?.invoke(false)
            }

            expandBtn.setDebouncedClick {
                applyExpandState(!isExpandMember)
                expandCallBack?.invoke(isExpandMember)
            }

            adapter.itemClickCallBack = {
                postMemberClick(it)
            }

            // Pull-to-refresh stays off. Load-more starts off and is switched by updateScore, and
            // refreshLayout ends a load-more started by this listener.
            memberLayout.setEnableRefresh(false)

            memberLayout.setEnableLoadMore(false)

            memberLayout.setOnLoadMoreListener {
                onLoadMoreCallBack?.invoke()
            }
        }
    }

    fun getData(): List<FamilyMemberBean> = data

    @SuppressLint("NotifyDataSetChanged")
    fun setMembers(list: List<FamilyMemberBean>) {
        val members = list.toMutableList()
        if (list.isNullOrEmpty().not()) {
            if (adapter.birthdayMode) {
                updateMembers(members, true)
            } else {
                mergeMembers(members)
                adapter.notifyDataSetChanged()
            }
        }
        updateScore(members)
    }

    /**
     * When data is empty, the members are only parked in pendingData. Otherwise each gets a fresh
     * local id, older copies and every seated entry are dropped, and the members go to the front
     * in the given order, which turns party mode on.
     */
    fun setMemberList(members: List<FamilyMemberBean>) {
        if (data.isEmpty()) {
            members.onEach { it.localUuid = getUUID() }
            pendingData.clear()
            pendingData.addAll(members)
            adapter.notifyDataSetChanged()
        } else {
            members.forEach {
                it.localUuid = getUUID()
                if (it.user_id != null) {
                    data.remove(it)
                }
            }
            data.removeAll { isOccupiedMic(it) }
            pendingData.clear()
            data.addAll(0, members)
            adapter.notifyDataSetChanged()
            birthdayMode = true
        }
    }

    fun upsertMember(member: FamilyMemberBean) {
        if (member.user_id.isNullOrEmpty()) {
            return
        }
        val oldMember = data.find { it.user_id == member.user_id }
        // A visitor, or someone not yet listed, arriving with action 506 is only removed and gets
        // no position.
        if ((member.is_visitor || oldMember == null) && member.action == "506") {
            member.partyMicType = 0
            removeMember(member)
            adapter.notifyDataSetChanged()
            return
        }
        // An existing entry is updated in place so it keeps its identity in data; otherwise the
        // incoming bean itself is inserted.
        val memberBean = oldMember ?: member
        memberBean.action = member.action
        memberBean.partyMicType = member.partyMicType
        memberBean.isPartyBoyCp = member.isPartyBoyCp
        memberBean.avatarFrameInfo = member.avatarFrameInfo
        // In full party mode, a seated member with action 501 goes through seat placement instead
        // of the group ordering below.
        if (birthdayMode && adapter.birthdayMode) {
            if (member.action == "501") {
                if (member.partyMicType != 0) {
                    // 如果在麦上进行排序
                    relocateMember(memberBean)
                    return
                }
            }
        }
        // The entry is taken out first so the scan below finds each group's end without it. Each
        // position is one past the last index of its group.
        removeMember(memberBean)
        memberBean.partyMicType = 0
        // 找到各角色的最后的位置
        var loverPos = 0 // 情侣
        var boradcasterPos = 0 // 主播
        var host = 0 // cp派对的主持人
        var micPos = 0 // 上麦用户
        var manager = 0 // 房管
        var bless = 0 // 祝福团
        var other = 0 // 剩余的位置
        // Example: data [A 501, B 502 role 1, C 532, D other] gives micPos 1, boradcasterPos 2,
        // bless 3 and other 4. Manager, host and loverPos stay 0 and inherit 2, so a 503 member
        // with role 2 lands at index 2, right after B. In party mode, 501 alone does not move
        // micPos; only partyMicType above zero does.
        data.indices.forEach { index ->
            if ((data[index].partyMicType ?: 0) > 0) {
                micPos = index + 1
            }
            when (data[index].action) {
                "501" -> { // 虚拟麦上
                    if (!adapter.birthdayMode) {
                        micPos = index + 1
                    }
                }

                "502", "503" -> {
                    when (data[index].role) {
                        "1" -> boradcasterPos = index + 1
                        "2" -> manager = index + 1
                        "3" -> host = index + 1
                        else -> loverPos = index + 1
                    }
                }

                "532" -> { // bless 祝福团
                    bless = index + 1
                }

                else -> {
                    other = index + 1
                }
            }
        }
        // An empty group inherits the end of the group before it, in the order mic, broadcaster,
        // manager, host, lover, bless, other, so a newcomer still lands after earlier groups. No
        // position exceeds data.size, so the add below stays in range.
        if (boradcasterPos == 0) {
            boradcasterPos = micPos
        }
        if (manager == 0) {
            manager = boradcasterPos
        }
        if (host == 0) {
            host = manager
        }
        if (loverPos == 0) {
            loverPos = host
        }
        if (bless == 0) {
            bless = loverPos
        }
        if (other == 0) {
            other = bless
        }
        when (member.action) {
            "502", "503" -> {
                val insertIndex = when (member.role) {
                    "1" -> boradcasterPos
                    "2" -> manager
                    "3" -> host
                    else -> loverPos
                }
                data.add(insertIndex, memberBean)
            }

            "501" -> {
                data.add(micPos, memberBean)
            }

            "532" -> { // 祝福团
                data.add(bless, memberBean)
            }

            else -> {
                data.add(other, memberBean)
            }
        }
        val list = data.toList()
        data.clear()
        data.addAll(list)
        adapter.notifyDataSetChanged()
    }

    fun dropMember(member: FamilyMemberBean) {
        if (member.user_id.isNullOrEmpty()) {
            return
        }
        removeMember(member)
        adapter.notifyDataSetChanged()
    }

    /**
     * In party mode removal goes through removeWhenParty so the seat block keeps its length;
     * outside party mode the entry is removed by equality.
     */
    private fun removeMember(member: FamilyMemberBean) {
        if (adapter.birthdayMode) {
            removeWhenParty(member)
        } else {
            data.remove(member)
        }

    }

    /**
     * Replaces the list: in party mode through updateMembers with clearing, which may keep the
     * seat block, otherwise wholesale.
     */
    fun setFamilyData(members: List<FamilyMemberBean>, familyId: String, roomId: String) {
        this.familyId = familyId
        this.roomId = roomId
        if (adapter.birthdayMode) {
            updateMembers(members.toMutableList())
        } else {
            data.clear()
            data.addAll(members)
            adapter.notifyDataSetChanged()
        }
        updateScore(members)

    }

    /**
     * Clicks on VR or operation users are dropped. Other clicks are posted to the shared
     * RoomViewModel together with the current familyId.
     */
    private fun postMemberClick(member: FamilyMemberBean?) {
        if (member?.isVRUser() == true) {
            return
        }
        if (member?.isOperationUser() == true) {
            return
        }
        val viewModel = PorosApplication.instance.getViewModel(RoomViewModel::class.java)
        viewModel.getMemberClick().postValue(MemberClickInfo(familyId, member))
    }

    private fun applyExpandState(expand: Boolean) {
        if (expand) {
            expandLayout()
        } else {
            collapseMembers()
        }
        // Rebinds every row at once; expandLayout also rebinds again when its transition ends.
        adapter.notifyDataSetChanged()
    }

    private fun expandLayout() {
        // Z of 1 keeps the panel and mask above sibling views while expanded. collapseMembers
        // lowers it only after its own animation.
        translationZ = 1F
        isExpandMember = true
        val expandParams = mBinding.memberLayout.layoutParams as ConstraintLayout.LayoutParams
        val textParams = mBinding.expandTxt.layoutParams as ConstraintLayout.LayoutParams
        mBinding.expandIcon.visibility = View.GONE
        mBinding.closeIcon.visibility = View.VISIBLE
        mBinding.expandTxt.text = "收起"
        expandParams.width = ScreenUtils2.dpToPx(260F)
        mBinding.memberLayout.layoutParams = expandParams
        // Rooted at the window root view, the transition captures bounds before the next layout
        // pass. The width set above therefore animates over 150 ms while the mask fades in, and
        // rows rebind at the end to pick up the 260dp width.
        TransitionManager.beginDelayedTransition(
            mBinding.root.rootView as ViewGroup,
            TransitionSet().addTransition(Fade(Fade.IN).addTarget(mBinding.maskLayout))
                .addTransition(ChangeBounds().addTarget(mBinding.memberLayout).addTarget(mBinding.expandBtn))
                .setDuration(150L).addListener(object : TransitionListenerAdapter() {
                    override fun onTransitionEnd(transition: Transition) {
                        adapter.notifyDataSetChanged()
                    }
                })
        )
        mBinding.maskLayout.visibility = View.VISIBLE
        // Re-anchors the label from after the expand icon to the span between the parent's start
        // and the close icon.
        textParams.startToEnd = ConstraintLayout.LayoutParams.UNSET
        textParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        textParams.endToStart = R.id.close_icon
        textParams.endToEnd = ConstraintLayout.LayoutParams.UNSET
        mBinding.expandTxt.layoutParams = textParams
        // Padding is only touched when mPaddingTop differs from the status bar height;
        // collapseMembers restores mPaddingTop.
        if (mPaddingTop != BarUtils.getStatusBarHeight()) {
            setPadding(BarUtils.getStatusBarHeight())
        }
    }

    fun collapseMembers() {
        isExpandMember = false
        val expandParams = mBinding.memberLayout.layoutParams as ConstraintLayout.LayoutParams
        val textParams = mBinding.expandTxt.layoutParams as ConstraintLayout.LayoutParams
        mBinding.expandIcon.visibility = View.VISIBLE
        mBinding.closeIcon.visibility = View.GONE
        mBinding.expandTxt.text = "展开"
        expandParams.width = ScreenUtils2.dpToPx(72F)
        mBinding.memberLayout.layoutParams = expandParams
        TransitionManager.beginDelayedTransition(
            mBinding.root.rootView as ViewGroup,
            TransitionSet().addTransition(Fade(Fade.OUT).addTarget(mBinding.maskLayout))
                .addTransition(ChangeBounds().addTarget(mBinding.memberLayout).addTarget(mBinding.expandBtn))
                .addListener(object : TransitionListenerAdapter2() {
                    // The flag is checked again because the panel may be re-expanded within the
                    // 150 ms, and lowering Z then would drop it behind its siblings.
                    override fun onTransitionEnd(transition: Transition) {
                        if (isExpandMember.not()) {
                            translationZ = 0F
                        }
                    }
                }).setDuration(150L)
        )
        mBinding.maskLayout.visibility = View.GONE
        textParams.startToEnd = R.id.expand_icon
        textParams.startToStart = ConstraintLayout.LayoutParams.UNSET
        textParams.endToStart = ConstraintLayout.LayoutParams.UNSET
        textParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        mBinding.expandTxt.layoutParams = textParams
        if (mPaddingTop != BarUtils.getStatusBarHeight()) {
            setPadding(mPaddingTop)
        }
    }

    private fun getUUID(): String {
        return UUID.randomUUID().toString()
    }

    fun refreshLayout() {
        mBinding.memberLayout.finishLoadMore()
    }

    fun applyPaddingTop(strutPadding: Int) {
        // Applies to the list right away, even while the panel is expanded.
        mPaddingTop = strutPadding
        setPadding(strutPadding)
    }

    /**
     * For each id in cpList that is found in data, the CP level is shown when member's action is
     * 501 and hidden otherwise, and only that row is refreshed. Ids not in data are skipped.
     */
    fun updateCpLevels(member: FamilyMemberBean, cpList: List<String>) {
        if (cpList.isEmpty()) {
            return
        }
        for (i in cpList.indices) {
            val index = data.indexOfFirst { it.user_id == cpList[i] }
            if (index != -1) {
                val cpMember = data[index]
                if (member.action == "501") {
                    cpMember.is_show_cp_level = true
                    refreshCpLevel(cpMember)
                } else {
                    cpMember.is_show_cp_level = false
                    refreshCpLevel(cpMember)
                }
            }
        }
    }

    private fun setPadding(top: Int) {
        mBinding.familyMemberRv.setPadding(0, top, 0, 0)
    }


    private fun isEmptyUserId(member: FamilyMemberBean): Boolean {
        return member.user_id.isNullOrEmpty()
    }

    /**
     * Seated means a real user id and partyMicType above zero, so placeholders never count.
     */
    private fun isOccupiedMic(member: FamilyMemberBean): Boolean {
        return member.user_id.isNullOrEmpty().not() && ((member.partyMicType ?: 0) > 0)
    }

    /**
     * 设置各类麦位的数量
     */
    fun setMicLimitCount(info: FamilyMemberInfo?) {
        // A null info restores the defaults 5, 3, 0 and 0. Example: vip 5, host 1, talent 2 and
        // bless 3 give a total of 11, with the owner at 0, vip at 1..5, host at 6, talent at 7..8
        // and bless at 9..11.
        vipCount = info?.vipCount ?: 5
        blessCount = info?.blessCount ?: 3
        hostCount = info?.hostCount ?: 0
        talentCount = info?.talentCount ?: 0
    }

    private fun refreshCpLevel(member: FamilyMemberBean) {
        if (member.user_id.isNullOrEmpty()) {
            return
        }
        // Matches the row by equality, writes the flag and refreshes only that row; a bean not in
        // data is ignored. The label and headphone updaters below work the same way.
        val index = data.indexOf(member)
        if (index < 0 || index >= data.size) {
            return
        }
        data[index].is_show_cp_level = member.is_show_cp_level
        adapter.notifyItemChanged(index)
    }

    private fun updateScore(members: List<FamilyMemberBean>) {
        // Applies only to FAMILY communities under the member-list test config. lastScore keeps
        // the score of the page's last member, and load-more stays on only while pages are
        // non-empty.
        if (communityType == CommunityType.FAMILY && AppConfigManager.isMemberListTest()) {
            if (members.isNotEmpty()) {
                lastScore = members.last().score
            }
            mBinding.memberLayout.setEnableLoadMore(members.isNotEmpty())
        }
    }

    fun updateRole(member: FamilyMemberBean) {
        if (member.user_id.isNullOrEmpty()) {
            return
        }
        // Only listed members change. The stored bean gets the new role, and upsertMember moves it
        // to the end of its role group.
        val old = data.find { it.user_id == member.user_id }
        old?.let {
            it.role = member.role
            upsertMember(it)
        }
    }

    fun updateUserLabelStatus(member: FamilyMemberBean) {
        if (member.user_id.isNullOrEmpty()) {
            return
        }
        val index = data.indexOf(member)
        if (index < 0 || index >= data.size) {
            return
        }
        data[index].user_label_status = member.user_label_status
        adapter.notifyItemChanged(index)
    }

    fun updateHeadphoneStatus(member: FamilyMemberBean) {
        if (member.user_id.isNullOrEmpty()) {
            return
        }
        val index = data.indexOf(member)
        if (index < 0 || index >= data.size) {
            return
        }
        data[index].is_headphone_open = member.is_headphone_open
        adapter.notifyItemChanged(index)
    }

    fun setTheme(isBirthdayParty: Boolean) {
        mBinding.memberLayout.setBackgroundColor(Color.parseColor(if (isBirthdayParty) "#99000000" else "#F7F9FC"))
        mBinding.expandBtn.setBackgroundColor(Color.parseColor(if (isBirthdayParty) "#262626" else "#F0F4FA"))
        mBinding.expandTxt.setTextColor(Color.parseColor(if (isBirthdayParty) "#FFFFFF" else "#A4A9B3"))
        mBinding.expandIcon.setImageResource(if (isBirthdayParty) R.drawable.family_expand_b else R.mipmap.family_expand)
        mBinding.closeIcon.setImageResource(if (isBirthdayParty) R.drawable.icon_arrow_up_b else R.mipmap.icon_arrow_up)
        // Leaving party mode drops the view flag, deletes placeholders (entries without a user id)
        // and zeroes every seat type before the adapter flag changes.
        if (isBirthdayParty.not()) {
            birthdayMode = false
            data.removeAll {
                isEmptyUserId(it)
            }
            data.forEach {
                it.partyMicType = 0
            }
        }
        adapter.birthdayMode = isBirthdayParty
        adapter.notifyDataSetChanged()
    }


    /**
     * With setBtn true the members are added to the current data; with false the list is rebuilt.
     * Pending members are replayed after the new list is in data, so they end up in front.
     */
    private fun updateMembers(members: MutableList<FamilyMemberBean>, setBtn: Boolean = false) {
        if (!pendingData.isEmpty()) {
            if (!setBtn) {
                data.clear()
            }
            data.addAll(members)
            setMemberList(pendingData.toMutableList())
        } else {
            val lastIndex = getPartyMicLastIndex()
            // When the last type-3 entry sits at index total or later, rows 0..lastIndex are kept.
            // Seated users found in members are swapped for their fresh bean, which keeps seat
            // type, local id and CP flag, and the rest of members replaces everything after the
            // block. Example: total 8 with the last type 3 at 8 keeps rows 0..8.
            if (lastIndex >= getPartyMicTotal() && setBtn.not()) { // 上麦用户已到达最大值时保留麦上用户的麦位信息
                for (index in 0..lastIndex) {
                    if (data[index].user_id.isNullOrEmpty().not()) {
                        val newMember = members.find {
                            it.user_id == data[index].user_id
                        }
                        newMember?.let {
                            it.partyMicType = data[index].partyMicType
                            it.localUuid = data[index].localUuid
                            it.isPartyBoyCp = data[index].isPartyBoyCp
                            data[index] = it
                            members.remove(it)
                        }
                    }
                }
                val left = data.subList(0, lastIndex + 1).toMutableList()
                left.addAll(members)
                if (setBtn.not()) {
                    data.clear()
                }
                data.addAll(left)
            } else {
                // Clearing first makes the merge a plain copy of members. With setBtn the merge
                // updates existing rows in place and appends newcomers.
                if (setBtn.not()) {
                    data.clear()
                }
                mergeMembers(members)
            }
            adapter.notifyDataSetChanged()
        }
    }

    fun markMemberAction(member: FamilyMemberBean) {
        if (member.user_id.isNullOrEmpty()) {
            return
        }
        val index = data.indexOf(member)
        if (index < 0 || index >= data.size) {
            return
        }
        // Tags the matched row with action 533 and refreshes only that row; its position does not
        // change.
        data[index].action = "533"
        adapter.notifyItemChanged(index)
    }

    /**
     * The adapter keeps no copy of the outer data list, so each change to data needs a notify call
     * to show.
     */
    inner class FamilyMemberAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var itemClickCallBack: ((FamilyMemberBean) -> Unit)? = null
        var birthdayMode = false

        override fun getItemCount(): Int {
            return data.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // getOrNull skips a position that data no longer has.
            val member = data.getOrNull(position) ?: return
            // Rows get the panel's width from its layout params, so a width change shows only
            // after a rebind.
            val expandParams = mBinding.memberLayout.layoutParams as ConstraintLayout.LayoutParams
            (holder.itemView as FamilyMemberItemView).bind(member, roomId, expandParams.width, familyId, whiteText = birthdayMode)
            // The listener is set again on each bind, replacing the one from the row's previous
            // member; taps on placeholder rows without a user id are ignored.
            holder.itemView.setDebouncedClick {
                if (member.user_id.isNullOrEmpty().not()) {
                    itemClickCallBack?.invoke(member)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = FamilyMemberItemView(parent.context)
            return object : RecyclerView.ViewHolder(view) {}
        }

    }

    /**
     * 合并 data 和 members 数据（data 先，members 后）至 data
     */
    private fun mergeMembers(members: MutableList<FamilyMemberBean>) {
        // index is bumped before the lookup, so index - 1 is the current row. Example: data [A, B]
        // and members [B', C] end as [A, B', C]. In party mode the new bean also takes over the
        // old seat type, local id and CP flag.
        var index = 0
        for (oldMember in data) {
            ++index
            val newMember = members.find {
                it.user_id == oldMember.user_id
            }
            newMember?.let {
                members.remove(it)
                if (adapter.birthdayMode) {
                    it.partyMicType = oldMember.partyMicType
                    it.localUuid = oldMember.localUuid
                    it.isPartyBoyCp = oldMember.isPartyBoyCp
                }
                data[index - 1] = it
            }
        }
        data.addAll(members)
    }

    private fun getPartyMicLastIndex(): Int {
        // Returns the index of the last bless (type 3) entry, or -1 when there is none.
        return data.indexOfLast {
            it.partyMicType == 3
        }
    }

    private fun getPartyMicTotal(): Int {
        // The seat block spans indices 0..total, since the owner seat at 0 is not counted.
        return vipCount + hostCount + talentCount + blessCount
    }

    private fun removeWhenParty(member: FamilyMemberBean) {
        // Example with total 8: removing a seated user at 3 drops the last type-3 index to 7, so a
        // type 2 placeholder goes in at 5, the end of the vip block, and the block spans 0..8
        // again. Removing someone after the block leaves that index at 8 and returns early.
        val targetIndex = data.indexOf(member)
        if (targetIndex < 0) {
            return
        }
        if (!birthdayMode) {
            data.remove(member)
            return
        }
        data.remove(member)
        val lastIndex = getPartyMicLastIndex()
        if (lastIndex >= getPartyMicTotal()) { // 上麦人员已到达最大值
            return
        }
        // The placeholder goes at the last index of the vacated seat's block and carries that
        // block's type, so later blocks keep their indices. Index failures are only logged.
        try {
            if (targetIndex == 0) { // 房主
                insertPlaceholder(0, 1)
            } else if (targetIndex in 1..vipCount) { // vip
                insertPlaceholder(vipCount, 2)
            } else if (targetIndex in (vipCount + 1)..(vipCount + hostCount)) { // 主持麦
                insertPlaceholder(vipCount + hostCount, 4)
            } else if (targetIndex in (vipCount + hostCount + 1)..(vipCount + hostCount + talentCount)) { // 才艺麦
                insertPlaceholder(vipCount + hostCount + talentCount, 5)
            } else if (targetIndex in (vipCount + hostCount + talentCount + 1)..getPartyMicTotal()) { // 祝福
                insertPlaceholder(getPartyMicTotal(), 3)
            }
        } catch (e: Throwable) {
            Reporter.log("removeWhenParty ${e.message}")
        }
        // Lets members waiting after the block retry their saved seat type, then clears the
        // removed member's saved type.
        resetMicTypes()
        member.originalPartyMicType = 0
    }

    private fun insertPlaceholder(index: Int, micType: Int) {
        val uuid = UUID.randomUUID().toString()
        data.add(index, FamilyMemberBean(localUuid = uuid, partyMicType = micType))
    }


    /**
     * Members already within 0..total stay put, and only seat types 1 to 5 are placed. Types 2, 4
     * and 5 try their own block and type 3 the bless block; type 1 goes to 0. A full block falls
     * through to the bless block, and then to just after it with type 0.
     */
    private fun relocateMember(member: FamilyMemberBean) {
        if (data.isEmpty()) {
            return
        }
        val targetIndex = data.indexOf(member)
        if (targetIndex >= 0 && targetIndex <= getPartyMicTotal()) {
            return
        }
        if ((member.partyMicType ?: 0) !in 1..5) {
            return
        }
        data.remove(member)
        val lastIndex = getPartyMicLastIndex()
        val insertIndex = when (member.partyMicType) {
            3 -> placeAtType0(member, lastIndex)
            2 -> placeAtType3(member, lastIndex)
            4 -> placeAtType4(member, lastIndex)
            5 -> placeAtType5(member, lastIndex)
            1 -> 0
            else -> -1
        }
        insertMemberAt(insertIndex, member)
    }

    private fun insertMemberAt(insertIndex: Int, member: FamilyMemberBean) {
        // Past the seat block there is no placeholder to replace, so the member is only inserted
        // and the number of seated users is logged.
        if (insertIndex > getPartyMicTotal()) {
            // 现存上麦人员
            val realMicList = data.filter { !it.user_id.isNullOrEmpty() && (it.partyMicType == null || it.partyMicType != 0) }
            val realMicCount = realMicList.size
            val memberBean = member.partyMicType
            Reporter.log("sortWhenBirthdayParty insertIndex $insertIndex realMicCount $realMicCount memberBean $memberBean")
        } else {
            // Inside the block the target placeholder is removed first so the block keeps its
            // length. A type 2 CP member removes the first free type 2 seat instead, since
            // placeAtType3 may send it to index 1 rather than to the free slot; the type 2 entries
            // in between shift right by one.
            try {
                if (!data.isEmpty()) {
                    if (member.isPartyBoyCp == true && member.partyMicType == 2)
                        data.removeAt(findEmptySlot(1, vipCount))
                    else
                        data.removeAt(insertIndex)
                }
            } catch (e: Throwable) {
                Reporter.log("sortWhenBirthdayParty mFamilyMemberList.removeAt ${e.message}")
            }
        }
        try {
            data.add(insertIndex, member)
        } catch (e: Throwable) {
            Reporter.log("sortWhenBirthdayParty mFamilyMemberList.add ${e.message}")
        }
        adapter.notifyDataSetChanged()
    }

    private fun placeAtType5(member: FamilyMemberBean, lastIndex: Int): Int {
        // The talent block runs from vip+host+1 to vip+host+talent. With no talent seats the range
        // is empty, and the member falls through to the bless block.
        val firstEmpty = findEmptySlot(vipCount + hostCount + 1, vipCount + hostCount + talentCount)
        return if (firstEmpty != -1) {
            firstEmpty
        } else {
            member.originalPartyMicType = member.partyMicType
            member.partyMicType = 5
            placeAtType0(member, lastIndex)
        }
    }

    private fun placeAtType3(member: FamilyMemberBean, lastIndex: Int): Int {
        val firstEmpty = findEmptySlot(1, vipCount)
        return if (firstEmpty != -1) {
            // A CP member not on the whitelist takes index 1 whenever any vip seat is free.
            if (member.isPartyBoyCp == true && !member.isWhitelistUser()) {
                1
            } else
                firstEmpty
        } else {
            // Saves type 2 as the original, so resetMicTypes can later send the member back toward
            // a vip seat.
            member.originalPartyMicType = member.partyMicType
            member.partyMicType = 3
            placeAtType0(member, lastIndex)
        }
    }

    private fun placeAtType4(member: FamilyMemberBean, lastIndex: Int): Int {
        val firstEmpty = findEmptySlot(vipCount + 1, vipCount + hostCount)
        return if (firstEmpty != -1) {
            firstEmpty
        } else {
            member.originalPartyMicType = member.partyMicType
            member.partyMicType = 4
            placeAtType0(member, lastIndex)
        }
    }

    private fun placeAtType0(member: FamilyMemberBean, lastIndex: Int): Int {
        // Tries the bless block. If it is full, the member becomes type 0 and goes right after the
        // last type-3 entry; a saved original of 2 is kept, and any other non-null original is
        // overwritten with the current type.
        val firstEmpty0 = findEmptySlot(vipCount + hostCount + talentCount + 1, getPartyMicTotal())
        return if (firstEmpty0 != -1) {
            firstEmpty0
        } else {
            if (member.originalPartyMicType != null && member.originalPartyMicType != 2) {
                member.originalPartyMicType = member.partyMicType
            }
            member.partyMicType = 0
            lastIndex + 1
        }
    }

    private fun findEmptySlot(from: Int, to: Int): Int {
        // from > to means an empty block. A free seat is any entry without a user id.
        if (from > to) return -1
        for (i in from..to) {
            if ((data[i].user_id.isNullOrEmpty())) return i
        }
        return -1
    }

    private fun resetMicTypes() {
        val need = getNeedUpdateMicTypeMember()
        if (need.isEmpty()) {
            return
        }
        need.forEach {
            // Restores each saved type and clears the save before relocating. A saved 0 or null
            // makes relocateMember skip the member.
            it.partyMicType = it.originalPartyMicType
            it.originalPartyMicType = 0
            relocateMember(it)
        }
    }

    private fun getNeedUpdateMicTypeMember(): List<FamilyMemberBean> {
        val list = mutableListOf<FamilyMemberBean>()
        val lastIndex = getPartyMicLastIndex()
        // Collects the unbroken run of action-501 entries right after the last type-3 entry,
        // starting at 0 when there is none; the first entry with another action ends the run.
        for (index in lastIndex + 1 until data.size) {
            if (data[index].action == "501") {
                list.add(data[index])
            } else {
                break
            }
        }
        return list
    }
}
