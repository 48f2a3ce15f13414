/*
 * Lets the user pick one on-mic member other than themselves, then loads that member's topic
 * detail and opens a question-selection dialog for it. When the view is created, the dialog binds
 * its layout, fills the avatar list from the room's on-mic users, wires the buttons and observes
 * the view model's topic detail. The confirm button asks the view model for the selected member's
 * detail and logs the click. When the detail arrives, the dialog marks itself submitted, closes
 * and opens the next dialog. Closing it any other way makes onDismiss fall back to a different
 * request.
 */
package com.lannevel.porostwo.business.multicloud.mcchannel.pub.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.poros.databinding.DialogPubSelectUserToAnswerBinding
import com.lannevel.poros.databinding.ItemPubQuestionUserBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.FamilyMemberBean
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.bean.PubTopicDetail
import com.lannevel.porostwo.utils.loadAdaptive
import com.lannevel.porostwo.utils.setClickAction
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setVisibleOrGone
import com.lannevel.porostwo.widgets.setClickListener
import familyroom.question.FamilyRoomTracker
import app.room.pub.PubQuestionSender
import pubtopic.PubTopicViewModel

class MCSelectUserToAnswerDialog protected constructor(context: Context) : BaseDialog(context) {

    private var topicId: String? = null
    private var roomInfo: FamilyLantaRenInfo? = null
    private val viewModel by lazy { PubTopicViewModel() }
    private lateinit var binding: DialogPubSelectUserToAnswerBinding
    private lateinit var userAdapter: UserAvatarAdapter
    /**
     * Tells onDismiss whether the dialog closed because a topic detail arrived or because the user
     * closed it.
     */
    private var submitted = false

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogPubSelectUserToAnswerBinding.bind(contentView)
        initUserList()
        bindListeners()
        observeTopicDetail()
    }

    private fun initUserList() {
        // Everyone on the mic except the current user
        val selectableMembers = roomInfo?.game_on_mic_users?.filter { member -> member.user_id != AccountUtil.getUserIdOrEmpty() }
        // With nobody else on the mic, userAdapter is left uninitialized and no list is shown.
        if (selectableMembers.isNullOrEmpty()) {
            return
        }
        val rvUserList = binding.rvUserList
        userAdapter = UserAvatarAdapter(rvUserList.context)
        userAdapter.setMembers(selectableMembers)
        rvUserList.adapter = userAdapter
    }

    private fun bindListeners() {
        binding.tvGoToSelectQuestion.setDebouncedClick { goToSelectQuestion() }
        binding.ivCloseDialog.setClickListener { dismiss() }
    }

    private fun goToSelectQuestion() {
        // The lateinit adapter exists only when initUserList found members, so tapping confirm
        // with an empty list does nothing.
        if (!::userAdapter.isInitialized) {
            return
        }
        // This relies on setMembers having selected the first member, so a non-empty list always
        // has exactly one selection.
        val selectedMemberId = userAdapter.getSelectedMember().user_id!!
        viewModel.loadUserTopicDetail(
            selectedMemberId,
            roomInfo?.family_team_id ?: "",
        )
        FamilyRoomTracker.trackPersonClick(
            roomInfo,
            topicId,
            selectedMemberId,
        )
    }

    private fun observeTopicDetail() {
        viewModel.topicDetail.observe(this) { detail ->
            openAnswer(detail)
        }
    }

    private fun openAnswer(detail: PubTopicDetail) {
        // The flag is set before dismiss() so that onDismiss skips its fallback request when this
        // dialog hands off to the next one.
        submitted = true
        dismiss()
        PubQuestionSender.showSelectQuestionDialog(context, detail, roomInfo, topicId)
    }

    override fun onDismiss() {
        super.onDismiss()
        if (submitted) {
            return
        }
        // This runs only when the dialog closed without a loaded topic detail, for example through
        // the close icon.
        PubQuestionSender.observeAndSendRequest(context, roomInfo?.family_team_id)
    }

    class UserAvatarAdapter(
        private val context: Context,
    ) : RecyclerView.Adapter<UserAvatarAdapter.AvatarViewHolder>() {

        private val items: MutableList<SelectableMember> = mutableListOf()

        class AvatarViewHolder(itemBinding: ItemPubQuestionUserBinding) : RecyclerView.ViewHolder(itemBinding.root) {
            val avatarView: ImageView = itemBinding.ivAvatar
            val checkedView: ImageView = itemBinding.ivChecked
        }

        /**
         * Pairs a member with a mutable flag, so the selection lives in the adapter's items rather
         * than in the views.
         */
        class SelectableMember(
            val member: FamilyMemberBean,
            var isSelected: Boolean,
        )

        /**
         * A null list keeps the current items. Otherwise the list is replaced and the first entry
         * is preselected, so [A, B, C] starts with A checked.
         */
        fun setMembers(list: List<FamilyMemberBean>?) {
            if (list == null) {
                return
            }
            items.clear()
            items.addAll(
                list.mapIndexed { index, member ->
                    SelectableMember(member, index == 0)
                }
            )
            notifyDataSetChanged()
        }

        fun getSelectedMember(): FamilyMemberBean {
            return items.first { it.isSelected }.member
        }

        private fun selectMember(bean: FamilyMemberBean) {
            // Tapping the member who is already selected returns early and skips a full redraw.
            if (items.firstOrNull { it.isSelected }?.member?.user_id == bean.user_id) {
                return
            }
            // Clearing every flag before setting the tapped member's flag keeps at most one member
            // selected.
            items.forEach { it.isSelected = false }
            items.firstOrNull { it.member.user_id == bean.user_id }?.isSelected = true
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvatarViewHolder {
            return AvatarViewHolder(
                ItemPubQuestionUserBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(holder: AvatarViewHolder, position: Int) {
            val item = items[position]
            // Each bind attaches a listener for that position's member, so a recycled view always
            // selects its current item.
            holder.itemView.setClickAction { selectMember(item.member) }
            holder.avatarView.loadAdaptive(item.member.avatar_url)
            // The check mark is shown only on the selected member.
            holder.checkedView.setVisibleOrGone(item.isSelected)
        }

        override fun getItemCount(): Int = items.size
    }
}
