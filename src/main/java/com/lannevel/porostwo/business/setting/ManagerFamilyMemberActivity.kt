package com.lannevel.porostwo.business.setting

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.didi.drouter.annotation.Router
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ActivityManagerFamilyMemberBinding
import com.lannevel.poros.databinding.ItemFamilyMessageViewBinding
import com.lannevel.poros.databinding.ItemMemberGroupBinding
import com.lannevel.poros.ui.popupwindow.FriendMessageDialog
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.FamilyGroupMemberData
import com.lannevel.porostwo.bean.FamilyMember
import com.lannevel.porostwo.bean.ManageFamilyMemberData
import com.lannevel.porostwo.business.family.viewmodel.FamilyViewModel
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.business.setting.viewmodel.FamilyManageViewModel
import com.lannevel.porostwo.business.start.viewmodel.WelcomeViewModel
import app.room.TimeTextFormatter as DateFormatUtils
import com.lannevel.porostwo.utils.loadAdaptive as loadAvatar
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.widgets.setClickListener
import com.lannevel.base.ext.lazyNone
import app.cloud.log.Reporter
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.widget.QuickPopup

@Router(path = "/poros/manger_family_member")
class ManagerFamilyMemberActivity : BaseActivity<ActivityManagerFamilyMemberBinding>() {
    private val welcomeViewModel: WelcomeViewModel by lazyNone {
        getActivityViewModel(WelcomeViewModel::class.java)
    }
    private val familyManageViewModel: FamilyManageViewModel by lazyNone {
        getActivityViewModel(FamilyManageViewModel::class.java)
    }
    private val familyViewModel: FamilyViewModel by lazyNone {
        getActivityViewModel(FamilyViewModel::class.java)
    }
    private val groupAdapter: GroupAdapter by lazyNone { GroupAdapter() }

    class UserIdPayload(val userId: String)
    class GroupMembersPayload(val addMore: Boolean, val memberList: List<FamilyMember>)
    class RedDotPayload(val showRedDot: Boolean)

    private val quickPopup: QuickPopup by lazyNone {
        QuickPopupBuilder.with(this@ManagerFamilyMemberActivity)
            .contentView(R.layout.layout_popup_remove)
            .config(
                QuickPopupConfig()
                    .gravity(Gravity.CENTER)
                    .backpressEnable(true)
                    .outSideDismiss(true)
                    .withClick(R.id.tvCancel, {
                        // 点击后仅关闭弹窗
                    }, true)
            ).build()
    }
    private val messageDialog: FriendMessageDialog by lazyNone { FriendMessageDialog(this@ManagerFamilyMemberActivity) }

    override fun getPageId(): String = "manage_family_member"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.rvMember.layoutManager = LinearLayoutManager(this@ManagerFamilyMemberActivity)
        mBinding.rvMember.adapter = groupAdapter
        mBinding.ivLeft.setClickListener { finish() }
        familyManageViewModel.getMemberListLiveData().observe(this) {
            groupAdapter.setGroups(it)
            mBinding.textTips.visibility = View.VISIBLE
        }
        familyManageViewModel.getGroupMemberLiveData().observe(this) {
            if (!it.error) {
                groupAdapter.notifyGroupMembersChanged(it) /** item[Group]装的更新 */
                updateGroupRedDot(it) /** item[Group]未读红点的更新 */
            }
        }
        familyViewModel.getPairStringLive().observe(this) {
            ToastUtils.showShort("踢人成功")
            groupAdapter.notifyMemberRemoved(it.first, it.second) /** item[Group]装的更新 */
            // the groups' headers count their men and women again, and the open groups' rows follow
            familyManageViewModel.loadFamilyMembers()
            groupAdapter.refreshExpandedGroups(null)
        }

        familyManageViewModel.loadFamilyMembers()
    }

    /** item未读红点的更新 */
    private fun updateGroupRedDot(data: FamilyGroupMemberData?) {
        val group = data ?: return
        val hasNewMsg = group.memberList.firstOrNull { it.unreadMsgCnt > 0 } != null
        groupAdapter.notifyItemChanged(group.position,  RedDotPayload(hasNewMsg))
        groupAdapter.getGroupAt(group.position)?.hasNewMsg = hasNewMsg
    }

    override fun onResume() {
        super.onResume()

        /** 刷新已展开分组的成员 */
        groupAdapter.refreshExpandedGroups(null)
    }

    override fun finish() {
        familyManageViewModel.refreshFamilyMembers()
        super.finish()
    }

    inner class GroupAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val groups = arrayListOf<ManageFamilyMemberData>()
        fun getGroupAt(pos: Int): ManageFamilyMemberData? = groups.getOrNull(pos)

        fun refreshExpandedGroups(userId: String?) {
            groups.forEachIndexed { index, data ->
                if (data.isExpand) {
                    familyManageViewModel.loadGroupMembersRefresh(
                        data.groupId ?: "", index, 0, userId
                    ) {

                        runOnUiThread {

                            if(isFinishing || isDestroyed){
                                return@runOnUiThread
                            }
                            groupAdapter.notifyGroupMembersChanged(it) /** item[Group]装的更新 */
                            updateGroupRedDot(it) /** item[Group]未读红点的更新 */
                        }
                    }
                }
            }
        }

        fun notifyMemberRemoved(groupId: String?, userId: String?) {
            val pos = groups.indexOfFirst {
                it.groupId == groupId
            }
            if (pos != -1) {
                /**这里会下放到GroupViewHolder的onBindViewHolder的payloads*/
                notifyItemChanged(pos, UserIdPayload(userId ?: ""))
            }
        }

        fun setGroups(data: List<ManageFamilyMemberData>) {
            // 新数据保留原来已展开分组的展开状态
            if (groups.isNotEmpty() && groups.any { it.isExpand }) {
                for (index in groups.indices) {
                    if (groups[index].isExpand) {
                        val indexOf = data.indexOf(groups[index])
                        if (indexOf >= 0 && indexOf < data.size) {
                            data[indexOf].isExpand = true
                        }
                    }
                }
            }
            groups.clear()
            groups.addAll(data)
            notifyDataSetChanged()
        }

        fun notifyGroupMembersChanged(groupMember: FamilyGroupMemberData) {
            /**这里会下放到GroupViewHolder的onBindViewHolder的payloads*/
            notifyItemChanged(groupMember.position,
                GroupMembersPayload(groupMember.loadMore, groupMember.memberList))
        }

        override fun getItemCount(): Int = groups.size
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is GroupViewHolder -> {
                    groups.getOrNull(position)?.let {
                        holder.bindGroup(it)
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val context = parent.context
            return GroupViewHolder(context)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
            if(payloads.isEmpty()){
                onBindViewHolder(holder, position)
            }else{
                payloads.forEach {
                    when(it){
                        is GroupMembersPayload -> {
                            /**从notifyItemChanged的回调*/
                            (holder as? GroupViewHolder)?.updateMembers(it.memberList, it.addMore)
                        }
                        is UserIdPayload -> {
                            /**从notifyItemChanged的回调*/
                            (holder as? GroupViewHolder)?.removeMember(it.userId)
                        }
                        is RedDotPayload -> {
                            /**从updateGroupRedDot的回调*/
                            (holder as? GroupViewHolder)?.updateNotice(it.showRedDot)
                        }
                    }
                }
            }
        }

        inner class GroupViewHolder(
            private val context: Context,
            itemView: View = ItemMemberGroupBinding.inflate(LayoutInflater.from(context)).root
        ) : RecyclerView.ViewHolder(itemView) {
            private val binding = ItemMemberGroupBinding.bind(itemView)

            init {
                binding.root.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
            }

            fun bindGroup(bean: ManageFamilyMemberData) {
                binding.tvTeamName.text = bean.groupName
                binding.tvMaleCount.text = bean.maleCnt
                binding.tvFemaleCount.text = bean.femaleCnt
                binding.vvNotice.visibility = if (bean.hasNewMsg) View.VISIBLE else View.GONE
                if (bean.isExpand) {
                    binding.vvLine.visibility = View.GONE
                    binding.ivExpand.setImageResource(R.mipmap.ic_arrow_up)
                    binding.rvMembers.visibility = View.VISIBLE
                } else {
                    binding.vvLine.visibility = View.VISIBLE
                    binding.ivExpand.setImageResource(R.mipmap.ic_arrow_down)
                    binding.rvMembers.visibility = View.GONE
                    binding.loadMore.visibility = View.GONE
                }

                binding.rvMembers.layoutManager = LinearLayoutManager(this@ManagerFamilyMemberActivity)
                if (binding.rvMembers.adapter == null) {
                    binding.rvMembers.adapter = MemberAdapter()
                }
                (binding.rvMembers.adapter as? MemberAdapter)?.setMembers(familyManageViewModel.getGroupMembers(bean.groupId))

                (binding.rvMembers.adapter as? MemberAdapter)?.kickOutListener = { familyId, userId, position ->
                    if (userId.isNullOrEmpty()) {
                        Reporter.log("ManagerFamilyMember kickOut userId is null, position is $position, data count is ${binding.rvMembers.adapter?.itemCount}")
                    }
                    familyViewModel.kickMemberAndNotify(familyId, userId, bean.groupId)
                }
                binding.root.setDebouncedClick {
                    val expand = !groups[adapterPosition].isExpand
                    groups[adapterPosition].isExpand = expand
                    notifyItemChanged(adapterPosition)
                    if (expand) {
                        familyManageViewModel.loadGroupMembers(bean.groupId ?: "", adapterPosition, 0)
                    }
                }
                binding.loadMore.setClickListener {
                    binding.loadingProgress.visibility = View.VISIBLE
                    familyManageViewModel.loadGroupMembers(
                        bean.groupId ?: "", adapterPosition, familyManageViewModel.getGroupPage(bean.groupId) + 1
                    )
                }
            }

            fun removeMember(userId: String) {
                (binding.rvMembers.adapter as? MemberAdapter)?.removeMember(userId)
            }

            fun updateNotice( showRedDot:Boolean) {
                binding.vvNotice.visibility = if (showRedDot) View.VISIBLE else View.GONE
            }

            fun updateMembers(memberList: List<FamilyMember>, addMore: Boolean) {
                if(addMore){
                    (binding.rvMembers.adapter as? MemberAdapter)?.addData(memberList)
                }else{
                    (binding.rvMembers.adapter as? MemberAdapter)?.setMembers(memberList)
                }
                binding.loadingProgress.visibility = View.GONE
                binding.loadMore.visibility = if (memberList.size >= 20) View.VISIBLE else View.GONE
            }
        }
    }

    inner class MemberAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val members = arrayListOf<FamilyMember>()
        var kickOutListener : ((uid: String?, oid: String?, position: Int) -> Unit)? = null

        fun removeMember(userId: String) {
            val index = members.indexOfFirst {
                it.userId == userId
            }
            if (index != -1) {
                members.removeAt(index)
                notifyItemRemoved(index)
                notifyItemRangeChanged(index, members.size - index)
            }
        }

        fun setMembers(data: List<FamilyMember>) {
            members.clear()
            members.addAll(data)
            notifyDataSetChanged()
        }

        fun addData(data: List<FamilyMember>) {
            members.addAll(data)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = members.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
            when (holder) {
                is MemberViewHolder -> {
                    members.getOrNull(position)?.let {
                        holder.bindMember(it)
                    }

                    holder.binding.root.setClickListener {
                        openSession(position)
                    }
                    holder.binding.root.setOnLongClickListener {
                        showMessageMenu(holder, position)
                        true
                    }
                }
            }
        }

        private fun openSession(position: Int) {
            val userId = members.getOrNull(position)?.userId
            if (userId == null) {
                Reporter.log("ManagerFamilyMember toSessionActivity userId is null position: $position, size: ${members.size}")
            } else {
                AppRouter.routeToSession(userId, "manage_family_member")
            }
        }

        private fun showMessageMenu(holder: RecyclerView.ViewHolder, position: Int) {

            messageDialog.apply {
                setItemClickListener(object : FriendMessageDialog.OnItemClickListener {
                    override fun onItemSelected(text: String) {
                        if(text == "踢出家族") {
                            quickPopup.contentView.findViewById<View>(R.id.tvConfirm).setDebouncedClick {
                                kickOutMember(position)
                            }
                            quickPopup.showPopupWindow()
                        }
                    }
                })
                show(holder.itemView, false, members.getOrNull(position)?.userRole ?: 0, isFamilyManage = true)
            }
        }

        private fun kickOutMember(position: Int) {
            val userInfo = AccountUtil.getUserInfo()
            val familyId = userInfo?.family_id
            if (familyId.isNullOrEmpty()) {
                welcomeViewModel.refreshUserInfo()
                // 等待家族ID更新完成
                welcomeViewModel.getFamilyIdLive().observe(this@ManagerFamilyMemberActivity) {

                    val newFamilyId = AccountUtil.getUserInfo()?.family_id
                    kickOutListener?.invoke(newFamilyId, members.getOrNull(position)?.userId,position)

                    welcomeViewModel.getFamilyIdLive().clear()
                }
            } else {
                // 已有家族ID，直接调用
                kickOutListener?.invoke(AccountUtil.getUserInfo()?.family_id, members.getOrNull(position)?.userId,position)
            }
            quickPopup.dismiss()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val context = parent.context
            return MemberViewHolder(context)
        }

        inner class MemberViewHolder(
            private val context: Context,
            itemView: View = ItemFamilyMessageViewBinding.inflate(LayoutInflater.from(context)).root
        ) : RecyclerView.ViewHolder(itemView) {
            val binding = ItemFamilyMessageViewBinding.bind(itemView)

            init {
                binding.root.layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(74.0f)
                )
            }

            fun bindMember(bean: FamilyMember) {
                binding.ivFriendIcon.loadAvatar(bean.avatarUrl)

                binding.tvFriendName.text = bean.nickName
                binding.tvStatusStr.text = bean.statusStr
                binding.tvUserAge.text = bean.age
                val drawable = context.resources.getDrawable(if (1 == bean.gender) {
                    R.mipmap.ic_age_male
                } else {
                    R.mipmap.ic_age_female
                })
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                binding.tvUserAge.setCompoundDrawables(drawable, null, null, null)
                if (1 == bean.gender) {
                    binding.tvUserAge.setBackgroundResource(R.drawable.bg_male)
                } else {
                    binding.tvUserAge.setBackgroundResource(R.drawable.bg_female)
                }

                binding.ivCpTag.visibility = if (bean.userRole == 9) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                binding.tvFriendContent.text = bean.newestMsgBody
                binding.tvMessageUnreadCount.text = if (bean.unreadMsgCnt < 100) {
                    "${bean.unreadMsgCnt}"
                } else {
                    "99+"
                }
                binding.tvMessageUnreadCount.visibility = if (bean.unreadMsgCnt > 0) View.VISIBLE else View.GONE
                binding.tvMessageTime.text = DateFormatUtils.formatRelativeTime(bean.newestMsgTime, false)
                if (bean.isOnline) {
                    binding.vvStatus.setBackgroundResource(R.drawable.bg_friend_online)
                } else {
                    binding.vvStatus.setBackgroundResource(R.drawable.bg_friend_offline)
                }
            }
        }

    }
}
