/*
 * Lists people who can be invited and sends an invite when a row's button is tapped, in one of
 * three modes chosen by extras: a free-live mode listing online sessions, a car-team mode, and a
 * default mode, the last two paging family members from a search. onCreate wires views and click
 * listeners, then registers observers, then starts the load for the mode. Every tap goes through
 * FamilyViewModel.inviteToTeam. Its result LiveData appends the user id to the active adapter's
 * selected list and redraws it, which turns that row's button into a disabled invited label.
 * Member rows come from paging adapters fed by searchMember; session rows come from a plain
 * adapter fed by FamilyLantaRenViewModel.
 */
package com.lannevel.porostwo.business.family

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.didi.drouter.annotation.Router
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ActivityFamilyCanInviteUserListBinding
import com.lannevel.poros.databinding.ItemCanInviteUserBinding
import com.lannevel.poros.entity.BaseBean
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.base.CoroutineTag
import com.lannevel.porostwo.bean.FamilyMemberAitBean
import com.lannevel.porostwo.bean.SessionInviteBean
import com.lannevel.porostwo.business.family.member.SearchMemberScene
import com.lannevel.porostwo.business.family.member.processor.MemberProcessor
import com.lannevel.porostwo.business.family.viewmodel.FamilyViewModel
import com.lannevel.porostwo.utils.loadAdaptive
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.widgets.BackgroundImageSpan
import com.lannevel.porostwo.widgets.setClickListener
import app.ui.appendLevelBadge as appendCharm
import app.ui.appendGenderAge
import app.ui.appendUserLevel
import app.extras.extraDelegateWithDefault
import com.lannevel.base.ext.lazyNone
import family.member.FamilyMemberCache
import family.lantaren.FamilyLantaRenViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Router(path = "/poros/family_can_invite_user_list")
class FamilyCanInviteUserListActivity : BaseActivity<ActivityFamilyCanInviteUserListBinding>() {

    /**
     * Backed by extraDelegateWithDefault under key "familyId" with an empty default. It is passed
     * to every inviteToTeam call and to the member search.
     */
    var familyId by extraDelegateWithDefault("familyId", "")

    /**
     * Room passed as the target of every inviteToTeam call; it defaults to empty.
     */
    var teamRoomId by extraDelegateWithDefault("teamRoomId", "")

    private var roomStatus by extraDelegateWithDefault("roomStatus", "")

    /**
     * When true, session mode takes precedence over car-team mode in adapter choice, the
     * invite-result observer and the initial load. It also hides the search box and is forwarded
     * to inviteToTeam as isWebVoiceChannel.
     */
    var isFreeLive by extraDelegateWithDefault("isFreeLive", false)

    /**
     * Routes search results and invite results to SelectMemberAdapter, but only when isFreeLive is
     * false.
     */
    var isFromCarTeam by extraDelegateWithDefault("isFromCarTeam", false)

    override fun getPageId(): String {
        return "family_can_invite_user_list"
    }

    /**
     * Created lazily, but initView sets a listener on all three adapters, so each is instantiated
     * even though only one is attached to the list.
     */
    private val inviteAdapter by lazyNone {
        InviteMemberAdapter()
    }
    private val selectAdapter by lazyNone {
        SelectMemberAdapter()
    }
    private val sessionAdapter by lazyNone {
        SessionInviteAdapter()
    }

    private val familyViewModel by lazyNone {
        getActivityViewModel(FamilyViewModel::class.java)
    }

    private val sessionViewModel by lazyNone {
        getActivityViewModel(FamilyLantaRenViewModel::class.java)
    }

    /**
     * Picks the adapter by precedence. For example, isFreeLive = true with isFromCarTeam = true
     * gives sessionAdapter, and both false gives inviteAdapter.
     */
    fun initView() {
        mBinding.inviteRv.adapter =
            if (isFreeLive) sessionAdapter else if (isFromCarTeam) selectAdapter else inviteAdapter
        mBinding.inviteRv.layoutManager = LinearLayoutManager(this)
        mBinding.searchEt.isVisible = !isFreeLive
        // Each text change re-runs searchMember with the whole field content. Clearing the field
        // therefore searches with an empty query again.
        mBinding.searchEt.addTextChangedListener(object : CoroutineTag() {
            override fun afterTextChanged(s: Editable?) {
                val queryName = mBinding.searchEt.text.toString()
                searchMember(queryName)
            }
        })
        // A null user id is sent as an empty string. The button text only changes later, when the
        // invite-result LiveData reports back.
        inviteAdapter.onUserClickListener = { userId ->
            familyViewModel.inviteToTeam(familyId, userId ?: "", teamRoomId)
        }
        selectAdapter.onUserClickListener = { userId ->
            familyViewModel.inviteToTeam(familyId, userId ?: "", teamRoomId)
        }
        // Only the session path passes isFreeLive on to inviteToTeam.
        sessionAdapter.onSessionClickListener = { userId ->
            familyViewModel.inviteToTeam(
                familyId, userId ?: "", teamRoomId, isWebVoiceChannel = isFreeLive
            )
        }
    }

    fun observeViewModels() {
        // Shows the empty view only when the refresh finished, paging reached its end and nothing
        // was loaded. For example, a refresh that is still loading with 0 items keeps the list
        // visible.
        inviteAdapter.addLoadStateListener {
            val isEmpty =
                it.source.refresh is LoadState.NotLoading && it.append.endOfPaginationReached && inviteAdapter.itemCount < 1
            mBinding.emptyTv.isVisible = isEmpty
            mBinding.inviteRv.isVisible = !isEmpty
        }
        // Same rule for car-team results. Both listeners write to the same empty view and list.
        selectAdapter.addLoadStateListener {
            val isEmpty =
                it.source.refresh is LoadState.NotLoading && it.append.endOfPaginationReached && selectAdapter.itemCount < 1
            mBinding.emptyTv.isVisible = isEmpty
            mBinding.inviteRv.isVisible = !isEmpty
        }
        // Results without a userId are ignored. Otherwise the id is recorded on whichever adapter
        // initView attached, using the same precedence.
        familyViewModel.getInviteTeamLive().observe(this) {
            if (it.userId != null) {
                if (!isFreeLive && !isFromCarTeam) {
                    // add does not skip duplicates. This is harmless because bind only asks
                    // whether the list contains the id, and the full redraw refreshes every
                    // visible button.
                    inviteAdapter.getSelectedUserIds()
                        .add(it.userId!!)
                    inviteAdapter.notifyDataSetChanged()
                } else if (isFreeLive) {
                    sessionAdapter.getSelectedIds()
                        .add(it.userId!!)
                    sessionAdapter.notifyDataSetChanged()
                } else {
                    selectAdapter.getSelectedUserIds()
                        .add(it.userId!!)
                    selectAdapter.notifyDataSetChanged()
                }
            }
        }
        // A first value of 0 means success. Any other value only shows a toast and leaves the list
        // and empty view as they were.
        sessionViewModel.sessionListLiveData.observe(this) {
            if (it.first != 0) {
                ToastUtils.showShort("网络异常")
            } else {
                if (it.second.isEmpty()) {
                    mBinding.inviteRv.isVisible = false
                    mBinding.emptyTv.isVisible = true
                    // Overrides whatever text the empty view had from the layout, so that text
                    // only appears in session mode.
                    mBinding.emptyTv.text = "当前数据为空~"
                } else {
                    mBinding.emptyTv.isVisible = false
                    mBinding.inviteRv.isVisible = true
                    sessionAdapter.submitSessions(it.second)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        observeViewModels()
        // Views and observers are set up before any load starts. Car-team mode starts no load
        // here; its list fills once a text change calls searchMember.
        if (!isFreeLive && !isFromCarTeam) {
            searchMember("")
        } else if (isFreeLive) {
            sessionViewModel.requestOnlineSessions()
        }
    }

    /**
     * Holds the coroutine collecting the latest search, so the next query can cancel it.
     */
    private var searchJob: Job? = null

    /**
     * Results are submitted to selectAdapter in car-team mode and to inviteAdapter otherwise.
     */
    private fun searchMember(queryName: String) {
        // Cancels the previous collection first, so an older query's pages cannot be submitted
        // after a newer one. Typing "a" then "ab" cancels the "a" job before the "ab" job starts.
        searchJob?.cancel()
        searchJob = lifecycleScope.launch {
            familyViewModel.searchMembers(
                familyId, SearchMemberScene.FAMILY, MemberProcessor.ChannelInviteProcessor,
                queryName, true
            ).collect { if (isFromCarTeam) selectAdapter.submitData(it) else inviteAdapter.submitData(it) }
        }
    }

    /**
     * Shared by both paging adapters. Member beans are matched by user_id and all other BaseBean
     * pairs fall back to equals, including mixed types.
     */
    class MemberDiffCallback : DiffUtil.ItemCallback<BaseBean>() {
        override fun areItemsTheSame(oldItem: BaseBean, newItem: BaseBean): Boolean {
            return if (oldItem is FamilyMemberAitBean && newItem is FamilyMemberAitBean) {
                oldItem.user_id == newItem.user_id
            } else {
                oldItem == newItem
            }
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(
            oldItem: BaseBean,
            newItem: BaseBean
        ): Boolean {
            return if (oldItem is FamilyMemberAitBean && newItem is FamilyMemberAitBean) {
                // Only the title is compared. A change to any other field under the same title is
                // not redrawn by diffing; invited state is refreshed by notifyDataSetChanged
                // instead.
                oldItem.title == newItem.title
            } else {
                oldItem == newItem
            }
        }
    }

    companion object {
        /**
         * A single instance is shared because the callback holds no state.
         */
        private val memberDiffCallback: MemberDiffCallback = MemberDiffCallback()
    }


    /**
     * Pages member search results in the default mode. Each row's button reports the member's
     * user_id through onUserClickListener.
     */
    class InviteMemberAdapter :
        PagingDataAdapter<BaseBean, ViewHolder>(memberDiffCallback) {

        /**
         * Ids invited while this screen is open. The list is returned mutable so the activity's
         * observer can append to it directly.
         */
        private val selectedUserIds = arrayListOf<String>()

        fun getSelectedUserIds(): ArrayList<String> {
            return selectedUserIds
        }

        var onUserClickListener: ((String?) -> Unit)? = null

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ViewHolder {
            return InviteMemberViewHolder(parent.context)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Rows whose item is null, or not a FamilyMemberAitBean, are skipped. Such a row keeps
            // whatever a recycled holder showed before.
            if (position in 0 until itemCount && holder is InviteMemberViewHolder) {
                val familyMemberAitBean = this.getItem(position)
                if (familyMemberAitBean != null && familyMemberAitBean is FamilyMemberAitBean) {
                    val isInvite = selectedUserIds.contains(familyMemberAitBean.user_id)
                    holder.bind(familyMemberAitBean, isInvite)
                    // The listener is replaced on every bind, so a recycled row reports its
                    // current member. Taps are debounced.
                    holder.getBinding().tvInvite.setDebouncedClick {
                        onUserClickListener?.invoke(familyMemberAitBean.user_id)
                    }
                }
            }
        }

        /**
         * By default the row is inflated without a parent, so no layout params come from the list.
         */
        class InviteMemberViewHolder(
            private val context: Context,
            itemView: View = ItemCanInviteUserBinding.inflate(LayoutInflater.from(context)).root
        ) : ViewHolder(itemView) {

            private val binding: ItemCanInviteUserBinding = ItemCanInviteUserBinding.bind(itemView)

            init {
                // Supplies the missing params: match-parent width (-1) and wrap-content height
                // (-2).
                binding.root.layoutParams =
                    RecyclerView.LayoutParams(-1, -2)
            }

            fun getBinding(): ItemCanInviteUserBinding {
                return this.binding
            }

            // Appends the "acquaintance" badge drawn on a drawable background
            fun addMutualFriendTag(tagBuilder: SpanUtils): SpanUtils {
                return tagBuilder
                    .appendSpace(SizeUtils.dp2px(4f))
                    .append("   熟人  ")
                    .setFontSize(9, true)
                    .setForegroundColor(Color.parseColor("#FFFFFF"))
                    .setSpans(
                        BackgroundImageSpan(
                            R.drawable.bg_mark_member,
                            ContextCompat.getDrawable(context, R.drawable.bg_mark_member),
                            SizeUtils.dp2px(16f)
                        )
                    )
            }

            /**
             * Joined wins over invited. A member with isJoin true shows the disabled joined label
             * even if their id is in the selected list, and a null isJoin counts as not joined.
             */
            fun bind(familyMemberAitBean: FamilyMemberAitBean, isInvite: Boolean) {
                binding.ivAvatar.loadAdaptive(familyMemberAitBean.avatar_url)
                binding.tvNickName.text = familyMemberAitBean.nick_name
                if (familyMemberAitBean.isJoin == true) {
                    binding.tvInvite.isEnabled = false
                    binding.tvInvite.text = "已加入"
                } else {
                    if (isInvite) {
                        binding.tvInvite.text = "已邀请"
                        binding.tvInvite.isEnabled = false
                    } else {
                        binding.tvInvite.text = "邀请"
                        binding.tvInvite.isEnabled = true
                    }
                }
                val tagBuilder = SpanUtils.with(null)
                tagBuilder.appendGenderAge(
                    familyMemberAitBean.gender.toString(),
                    familyMemberAitBean.age ?: "",
                    context
                )
                // The level badge needs both conditions. user_level 0 with gender 1 shows it; the
                // same level with gender 2 does not.
                if(familyMemberAitBean.user_level >= 0
                    && familyMemberAitBean.gender == 1){
                    tagBuilder.appendUserLevel(familyMemberAitBean.user_level.toString(), context)
                }

                tagBuilder.appendCharm(familyMemberAitBean.user_charm, context)
                if (familyMemberAitBean.mutualFriendTag) {
                    // The returned builder is not needed, because SpanUtils appends to the same
                    // builder that create() reads below.
                    addMutualFriendTag(tagBuilder)
                }
                binding.tagTv.text = tagBuilder.create()
            }

        }
    }

    /**
     * Pages member results in car-team mode. It differs from InviteMemberAdapter in using
     * setClickListener instead of setDebouncedClick, and in never adding the acquaintance badge.
     */
    class SelectMemberAdapter :
        PagingDataAdapter<BaseBean, ViewHolder>(memberDiffCallback) {

        /**
         * Ids invited in car-team mode, appended by the activity's observer.
         */
        private val selectedUserIds = arrayListOf<String>()

        fun getSelectedUserIds(): ArrayList<String> {
            return selectedUserIds
        }

        var onUserClickListener: ((String?) -> Unit)? = null

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ViewHolder {
            return SelectMemberViewHolder(parent.context)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            if (position in 0 until itemCount && holder is SelectMemberViewHolder) {
                val familyMemberAitBean = this.getItem(position)
                if (familyMemberAitBean != null && familyMemberAitBean is FamilyMemberAitBean) {
                    val isInvite = selectedUserIds.contains(familyMemberAitBean.user_id)
                    holder.bind(familyMemberAitBean, isInvite)
                    holder.getBinding().tvInvite.setClickListener {
                        onUserClickListener?.invoke(familyMemberAitBean.user_id)
                    }
                }
            }
        }

        class SelectMemberViewHolder(
            private val context: Context,
            itemView: View = ItemCanInviteUserBinding.inflate(LayoutInflater.from(context)).root
        ) : ViewHolder(itemView) {

            private val binding: ItemCanInviteUserBinding = ItemCanInviteUserBinding.bind(itemView)

            init {
                binding.root.layoutParams =
                    RecyclerView.LayoutParams(-1, -2)
            }

            fun getBinding(): ItemCanInviteUserBinding {
                return this.binding
            }

            /**
             * Same label precedence and level rule as InviteMemberViewHolder.bind, ending after
             * the charm badge.
             */
            fun bind(familyMemberAitBean: FamilyMemberAitBean, isInvite: Boolean) {
                binding.ivAvatar.loadAdaptive(familyMemberAitBean.avatar_url)
                binding.tvNickName.text = familyMemberAitBean.nick_name
                if (familyMemberAitBean.isJoin == true) {
                    binding.tvInvite.isEnabled = false
                    binding.tvInvite.text = "已加入"
                } else {
                    if (isInvite) {
                        binding.tvInvite.text = "已邀请"
                        binding.tvInvite.isEnabled = false
                    } else {
                        binding.tvInvite.text = "邀请"
                        binding.tvInvite.isEnabled = true
                    }
                }
                val tagBuilder = SpanUtils.with(null)
                if (familyMemberAitBean.gender.toString() != null) {
                    tagBuilder.appendGenderAge(
                        familyMemberAitBean.gender.toString(),
                        familyMemberAitBean.age ?: "",
                        context
                    )
                }
                if(familyMemberAitBean.user_level >= 0
                    && familyMemberAitBean.gender == 1){
                    tagBuilder.appendUserLevel(familyMemberAitBean.user_level.toString(), context)
                }
                tagBuilder.appendCharm(familyMemberAitBean.user_charm, context)
                binding.tagTv.text = tagBuilder.create()
            }
        }
    }


    /**
     * Plain adapter for free-live mode. The whole session list is replaced by submitSessions, and
     * clicks report the session's id.
     */
    inner class SessionInviteAdapter :
        RecyclerView.Adapter<ViewHolder>() {

        /**
         * Session ids already invited, matched against SessionInviteBean.id in onBindViewHolder.
         */
        private val selectedIds = arrayListOf<String>()

        private var sessions = arrayListOf<SessionInviteBean>()

        fun getSelectedIds(): ArrayList<String> {
            return selectedIds
        }

        var onSessionClickListener: ((String?) -> Unit)? = null

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ViewHolder {
            return SessionInviteViewHolder(parent.context)
        }

        override fun getItemCount(): Int {
            // Returns the list size, which is 0 for an empty list.
            return if (sessions.isEmpty()) 0 else sessions.size
        }

        override fun onBindViewHolder(
            holder: ViewHolder,
            position: Int
        ) {
            if (holder is SessionInviteViewHolder) {
                val sessionInviteBean = sessions[position]
                holder.bind(sessionInviteBean, selectedIds.contains(sessions[position].id))
                holder.getBinding().tvInvite.setDebouncedClick {
                    onSessionClickListener?.invoke(sessions[position].id)
                }
            }
        }

        /**
         * Replaces the list in place without diffing, so every row rebinds after each submission.
         */
        fun submitSessions(tasks: List<SessionInviteBean>) {
            sessions.clear()
            sessions.addAll(tasks)
            notifyDataSetChanged()
        }

        inner class SessionInviteViewHolder(
            private val context: Context,
            itemView: View = ItemCanInviteUserBinding.inflate(LayoutInflater.from(context)).root
        ) : ViewHolder(itemView) {

            private val binding: ItemCanInviteUserBinding = ItemCanInviteUserBinding.bind(itemView)

            /**
             * White, used as the text color of the acquaintance badge.
             */
            private val ageTextColor = Color.parseColor("#FFFFFF")

            init {
                binding.root.layoutParams =
                    RecyclerView.LayoutParams(-1, -2)
            }

            fun getBinding(): ItemCanInviteUserBinding {
                return this.binding
            }

            // Appends the "acquaintance" badge drawn on a drawable background
            fun addMutualFriendTag(tagBuilder: SpanUtils): SpanUtils {
                // Unlike the member holder, no 16dp height is passed to BackgroundImageSpan here.
                return tagBuilder
                    .appendSpace(SizeUtils.dp2px(4f))
                    .append("   熟人  ")
                    .setFontSize(9, true)
                    .setForegroundColor(ageTextColor)
                    .setSpans(
                        BackgroundImageSpan(
                            R.drawable.bg_mark_member,
                            ContextCompat.getDrawable(context, R.drawable.bg_mark_member)
                        )
                    )
            }

            fun bind(sessionInviteBean: SessionInviteBean, isInvite: Boolean) {
                binding.ivAvatar.loadAdaptive(sessionInviteBean.avatarUrl)
                binding.tvNickName.text = sessionInviteBean.name
                // Joined state comes from FamilyMemberCache.isMember for the session id, not from
                // a field of the bean.
                val isJoin =
                    FamilyMemberCache.isMember(sessionInviteBean.id)
                if (isJoin) {
                    binding.tvInvite.text = "已加入"
                    binding.tvInvite.isEnabled = false
                } else {
                    if (isInvite) {
                        binding.tvInvite.text = "已邀请"
                        binding.tvInvite.isEnabled = false
                    } else {
                        binding.tvInvite.text = "邀请"
                        binding.tvInvite.isEnabled = true
                    }
                }
                val tagBuilder = SpanUtils.with(null)
                tagBuilder.appendGenderAge(
                    sessionInviteBean.gender.toString(),
                    sessionInviteBean.age ?: "",
                    context
                )
                // Here the level badge depends on userRole being 100 rather than on gender.
                if (sessionInviteBean.userLevel >= 0
                    && sessionInviteBean.userRole == 100
                ) {
                    tagBuilder.appendUserLevel(sessionInviteBean.userLevel.toString(), context)
                }
                tagBuilder.appendCharm(sessionInviteBean.userCharm, context)
                if (sessionInviteBean.mutualFriendTag) {
                    addMutualFriendTag(tagBuilder)
                }
                binding.tagTv.text = tagBuilder.create()
                // The tag text is built for every row but hidden for items whose itemType is
                // "family". The else branch restores visibility on recycled rows.
                if (sessionInviteBean.itemType == "family") {
                    binding.tagTv.isVisible = false
                } else {
                    binding.tagTv.isVisible = true
                }
            }
        }
    }


}
