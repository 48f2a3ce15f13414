/*
 * Shows the room's on-mic users, minus the current account, as selectable avatars with the first
 * one preselected. The button asks the view model for the chosen user's topic detail and records a
 * tracking event. When the observed detail arrives, the dialog closes and opens question
 * selection. The `answered` flag links that hand-off to `onDismiss`: only a close that skips
 * selection triggers a fresh question-status fetch.
 */
package com.lannevel.porostwo.business.family.pub.question.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogPubSelectUserToAnswerBinding
import com.lannevel.poros.databinding.ItemPubQuestionUserBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.FamilyMemberBean
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.bean.PubTopicDetail
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.utils.setClickAction
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setVisibleOrGone
import com.lannevel.porostwo.widgets.setClickListener
import familyroom.question.FamilyQuestionManager
import familyroom.question.FamilyRoomTracker
import pubtopic.PubTopicViewModel

/**
 * The init block asks for a centred popup and passes false to the outside-dismiss and back-press
 * setters, leaving the close icon and the selection flow as the ways this code ends the dialog.
 */
@SuppressLint("NotifyDataSetChanged")
class SelectUserToAnswerDialog(
    context: Context,
    private val roomInfo: FamilyLantaRenInfo?,
    private val boxId: String?
) : BaseDialog(context) {
    private lateinit var binding: DialogPubSelectUserToAnswerBinding

    /**
     * This is set only in navigateToAnswer and read only in onDismiss, where it decides whether
     * question status is fetched again.
     */
    private var answered = false

    /**
     * A null room or a null team id gives an empty string, which is passed on unchanged to
     * loadUserTopicDetail.
     */
    private fun getFamilyTeamId() = roomInfo?.family_team_id ?: ""

    /**
     * The view model is created on first access, either by the observer registration or by the
     * button click.
     */
    private val viewModel by lazy { PubTopicViewModel() }

    /**
     * This is assigned only when the filtered user list is non-empty.
     */
    private lateinit var userAdapter: UserAvatarAdapter

    init {
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_pub_select_user_to_answer)
        setOutSideDismiss(false)
        setBackPressEnable(false)
    }

    /**
     * The binding must be assigned first because setupUserList and bindListeners both read it.
     */
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogPubSelectUserToAnswerBinding.bind(contentView)
        setupUserList()
        bindListeners()
        observeTopicDetail()
    }

    /**
     * Observe loadUserTopicDetail LiveData.
     */
    private fun observeTopicDetail() {
        // The dialog itself is the lifecycle owner, and every emitted detail starts navigation.
        viewModel.topicDetail.observe(this) { detail ->
            navigateToAnswer(detail)
        }
    }

    private fun setupUserList() {
        // The current account is filtered out. For example, on-mic users [A, me, B] become [A, B],
        // and A is preselected by setUsers.
        val users = roomInfo?.game_on_mic_users?.filter {
            it.user_id != AccountUtil.getUserIdOrEmpty()
        }
        // A null room, a null user list or a list holding only the current user returns early, so
        // no adapter is attached.
        if (users.isNullOrEmpty()) return
        with(binding.rvUserList) {
            userAdapter = UserAvatarAdapter(context)
            userAdapter.setUsers(users)
            adapter = userAdapter
        }
    }

    private fun bindListeners() {
        binding.tvGoToSelectQuestion.setClickAction {
            // Does nothing unless setupUserList found at least one other on-mic user, because
            // userAdapter is only initialized then. The selection is never empty once setUsers has
            // run on a non-empty list.
            if (!::userAdapter.isInitialized) return@setClickAction
            // The `!!` throws if the selected member has a null user_id.
            val userId = userAdapter.getSelectedUser().user_id!!
            viewModel.loadUserTopicDetail(userId, getFamilyTeamId())
            FamilyRoomTracker.trackPersonClick(roomInfo, boxId, userId)
        }

        binding.ivCloseDialog.setClickListener { dismiss() }
    }

    private fun navigateToAnswer(detail: PubTopicDetail) {
        // The flag is set before dismiss so that onDismiss sees true and skips the status fetch.
        answered = true
        dismiss()
        // The next dialog is opened after this one is dismissed, using the same room and box id.
        FamilyQuestionManager.showSelectQuestionDialog(context, detail, roomInfo, boxId)
    }

    override fun onDismiss() {
        super.onDismiss()
        if (!answered) {
            // Closed without moving on to the question selection
            FamilyQuestionManager.fetchQuestionStatus(context, roomInfo?.family_team_id)
        }
    }

    /**
     * The adapter keeps at most one item selected at a time; selection is matched by user_id.
     */
    class UserAvatarAdapter(private val context: Context) :
        RecyclerView.Adapter<UserAvatarAdapter.AvatarViewHolder>() {
        private val items = mutableListOf<SelectableMember>()

        class AvatarViewHolder(itemBinding: ItemPubQuestionUserBinding) :
            RecyclerView.ViewHolder(itemBinding.root) {
            val avatarView: ImageView = itemBinding.ivAvatar
            val checkedView: ImageView = itemBinding.ivChecked
        }

        /**
         * This wraps a member with a mutable selection flag that the adapter flips in place.
         */
        class SelectableMember(val member: FamilyMemberBean, var selected: Boolean)

        @SuppressLint("NotifyDataSetChanged")
        private fun selectUser(bean: FamilyMemberBean) {
            /**
             * Tapping the member who is already selected returns early and avoids a full rebind.
             * If two items share a user_id, only the first is marked.
             */
            if (items.firstOrNull { it.selected }?.member?.user_id == bean.user_id) return
            items.forEach { it.selected = false }
            items.firstOrNull { it.member.user_id == bean.user_id }?.selected = true
            notifyDataSetChanged()
        }

        /**
         * `first` throws NoSuchElementException when nothing is selected, such as after setUsers
         * with an empty list.
         */
        fun getSelectedUser(): FamilyMemberBean = items.first { it.selected }.member

        override fun onBindViewHolder(holder: AvatarViewHolder, position: Int) {
            val item = items[position]

            // The listener is set again on every bind because holders are reused, and it captures
            // the member at this position.
            holder.itemView.setDebouncedClick {
                selectUser(item.member)
            }
            holder.avatarView.loadImage(item.member.avatar_url)
            holder.checkedView.setVisibleOrGone(item.selected)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvatarViewHolder =
            AvatarViewHolder(
                ItemPubQuestionUserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

        @SuppressLint("NotifyDataSetChanged")
        fun setUsers(list: List<FamilyMemberBean>?) {
            // A null list leaves the current items untouched. An empty list clears them and leaves
            // nothing selected.
            list?.let {
                items.clear()
                // Only index 0 starts selected. For example, [A, B, C] becomes A=true, B=false,
                // C=false.
                items.addAll(it.mapIndexed { index, familyMemberBean ->
                    SelectableMember(familyMemberBean, index == 0)
                })
                notifyDataSetChanged()
            }
        }

        override fun getItemCount(): Int = items.size
    }
}
