/*
 * Shows a centered popup where the user picks an on-mic family member, one of up to four story
 * questions and one of up to three gifts, then sends that gift with the question as its message.
 * show() stores the room info and round id, shows a loading indicator and asks the view model for
 * a story and gifts. The popup becomes visible only when the gift-sent LiveData emits while the
 * anchor view is visible. Story and gift emissions fill the checkboxes and gift slots and reset
 * the question and gift to the first entries. The selection fields are shared by the click
 * handlers, the member adapter and the confirm handler, which sends, reports a click event and
 * dismisses.
 */
package com.lannevel.porostwo.business.family.pub.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogFamilyAdventureBinding
import com.lannevel.poros.databinding.ItemFamilySpeakingMemberBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.FamilyMemberBean
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.bean.GiftData
import com.lannevel.porostwo.business.family.pub.bean.BeldeBexStoryBean
import com.lannevel.porostwo.dialog.RechargeCoinDialog
import com.lannevel.porostwo.utils.hideDialogLoading
import com.lannevel.porostwo.utils.loadAdaptivePlaceholder
import com.lannevel.porostwo.utils.loadImageWithOptions as loadWithOptions
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.showDialogLoading
import com.lannevel.base.ext.dpToPxInt
import com.lannevel.porostwo.widgets.setClickListener
import app.im.listener.RoomImListener
import app.ui.addPaddingDecoration
import analytics.EventReporter
import beldebex.BeldeBexViewModel

/**
 * show() resets only the member index; the story and gift observers reset the question and the
 * gift.
 */
class BeldeBexDialog(context: Context) : BaseDialog(context) {

    /**
     * Null until onViewCreated binds the content view, so every view access goes through safe
     * calls.
     */
    private var binding: DialogFamilyAdventureBinding? = null
    private val viewModel = BeldeBexViewModel()
    /**
     * Built on first access, which happens only when a send result carries code 17039.
     */
    private val rechargeCoinDialog by lazy { createRechargeDialog(context) }

    /**
     * Last story received; the checkbox handlers read questions from it by slot index.
     */
    private var storyBean: BeldeBexStoryBean? = null
    /**
     * Last gift data received; the gift slot handlers read ids from it at indexes 0 to 2.
     */
    private var giftData: GiftData? = null
    /**
     * Also handed to the member adapter, so selectedMemberIndex indexes both this list and the
     * adapter rows.
     */
    private var memberList: ArrayList<FamilyMemberBean>? = null

    /**
     * The adapter writes this on tap, and the confirm handler and the chat message read it.
     */
    private var selectedMemberIndex = 0
    /**
     * Stays 0 until gift data arrives, and keeps its previous value when an emitted gift list is
     * empty.
     */
    private var selectedGiftId = 0
    private var selectedQuestion = ""

    private var roomInfo: FamilyLantaRenInfo? = null
    /**
     * Starts at 0 and is replaced by show()'s argument, which may be null; only the click report
     * reads it.
     */
    private var roundId: Int? = 0
    private var anchorView: View? = null

    init {
        // Content is set first; binding, which bindClickListeners reads, is assigned in
        // onViewCreated from this content view.
        setContentView(R.layout.dialog_family_adventure)
        setPopupGravity(Gravity.CENTER)

        observeViewModel()
        bindClickListeners()
    }

    private fun observeViewModel() {
        viewModel.storyLiveData.observe(this) { bean ->
            storyBean = bean
            setStoryQuestions(bean.questions)
        }

        // Picks the first gift's id, then redraws the slots with slot 1 highlighted, so the id and
        // the highlight agree; a null emission throws at data!!.
        viewModel.getGiftData().observe(this) { data ->
            selectedGiftId = data!!.gift_list.firstOrNull()?.id ?: selectedGiftId
            giftData = data
            updateGiftViews(data)
        }

        // Posts to the family team chat using the member at selectedMemberIndex when the emission
        // arrives; nothing is posted if the room has no family_team_id.
        viewModel.getSendSuccess().observe(this) {
            roomInfo?.family_team_id?.let { teamId ->
                RoomImListener.get().sendRoomMessage(
                    teamId,
                    AccountUtil.getUserInfo()?.nick_name + "想请 ${memberList?.get(
                        selectedMemberIndex
                    )?.nick_name} $selectedQuestion"
                )
            }
        }

        // Every result is toasted; code 17039 also opens the recharge dialog unless it is already
        // showing.
        viewModel.sendResult.observe(this) {
            ToastUtils.showLong(it.msg)
            if (it.code == 17039 && !rechargeCoinDialog.isShowing) {
                rechargeCoinDialog.setRechargeSourceTag("send_gift")
                rechargeCoinDialog.showPopupWindow()
            }
        }

        // Tied to the context's lifecycle rather than the dialog's, and registered only when the
        // context is a LifecycleOwner; otherwise nothing here hides the loading indicator or shows
        // the popup.
        val activity = context
        if (activity is LifecycleOwner) {
            viewModel.getGiftSent().observe(activity) {
                hideDialogLoading()
                // The anchor check keeps the popup hidden once its host view is no longer visible,
                // and !isShowing avoids a second show call on repeated emissions.
                if (anchorView?.visibility == View.VISIBLE && !isShowing) {
                    showPopupWindow()
                }
            }
        }
    }

    /**
     * Listeners attach only to views that binding holds at the moment this runs.
     */
    private fun bindClickListeners() {
        // A new story resets the checkboxes to the first question when it arrives.
        binding?.tvNextList?.setClickListener {
            viewModel.loadStory()
        }

        // Sends only when at least one member exists; otherwise it only toasts. The dialog closes
        // in both cases.
        binding?.tvConfirm?.setDebouncedClick {
            if (!memberList.isNullOrEmpty()) {
                // A non-null sendGiftScene picks the scene call, where a missing user id or team
                // id becomes an empty string; otherwise sendGift passes family_id as coupleId.
                val scene = roomInfo?.sendGiftScene
                if (scene != null) {
                    viewModel.sendGiftWithScene(
                        scene = scene,
                        giftId = selectedGiftId,
                        targetUserId = memberList?.get(selectedMemberIndex)?.user_id ?: "",
                        message = selectedQuestion,
                        familyTeamId = roomInfo?.family_team_id ?: ""
                    )
                } else {
                    viewModel.sendGift(
                        giftId = selectedGiftId,
                        target_user_id = memberList?.get(selectedMemberIndex)?.user_id ?: "",
                        message = selectedQuestion,
                        coupleId = roomInfo?.family_id,
                        familyTeamId = roomInfo?.family_team_id
                    )
                }

                // Reported whichever send branch ran, using the same target user id.
                StoryClickTracker.reportStoryClick(
                    roomInfo, roundId, memberList?.get(selectedMemberIndex)?.user_id ?: ""
                )
            } else {
                ToastUtils.showShort(context.getString(R.string.waiting_for_microphone))
            }
            dismiss()
        }

        binding?.close?.setDebouncedClick {
            dismiss()
        }

        // The four story handlers act as a radio group: each picks its own slot's question, or
        // empty text when the story is shorter, and checks only its own box. With no story loaded
        // the boxes still toggle, but selectedQuestion keeps its value.
        binding?.cbStory1?.setDebouncedClick {
            storyBean?.let { bean ->
                selectedQuestion = bean.questions?.getOrNull(0) ?: ""
            }
            binding?.cbStory1?.isChecked = true
            binding?.cbStory2?.isChecked = false
            binding?.cbStory3?.isChecked = false
            binding?.cbStory4?.isChecked = false
        }

        binding?.cbStory2?.setDebouncedClick {
            storyBean?.let { bean ->
                selectedQuestion = bean.questions?.getOrNull(1) ?: ""
            }
            binding?.cbStory1?.isChecked = false
            binding?.cbStory2?.isChecked = true
            binding?.cbStory3?.isChecked = false
            binding?.cbStory4?.isChecked = false
        }

        binding?.cbStory3?.setDebouncedClick {
            storyBean?.let { bean ->
                selectedQuestion = bean.questions?.getOrNull(2) ?: ""
            }
            binding?.cbStory1?.isChecked = false
            binding?.cbStory2?.isChecked = false
            binding?.cbStory3?.isChecked = true
            binding?.cbStory4?.isChecked = false
        }

        binding?.cbStory4?.setDebouncedClick {
            storyBean?.let { bean ->
                selectedQuestion = bean.questions?.getOrNull(3) ?: ""
            }
            binding?.cbStory1?.isChecked = false
            binding?.cbStory2?.isChecked = false
            binding?.cbStory3?.isChecked = false
            binding?.cbStory4?.isChecked = true
        }

        // The gift handlers change the id only when the list reaches their slot, but always move
        // the highlight; with two gifts, tapping slot 3 highlights it while the earlier id stays
        // selected.
        binding?.clGift1?.setDebouncedClick {
            if (giftData?.gift_list?.size ?: 0 > 0) {
                selectedGiftId = giftData!!.gift_list[0].id
            }
            binding?.clGift1?.background = context.resources.getDrawable(R.drawable.shape_liquidity_bg)
            binding?.clGift2?.background = context.resources.getDrawable(R.drawable.shape_white_bg)
            binding?.clGift3?.background = context.resources.getDrawable(R.drawable.shape_white_bg)
        }

        binding?.clGift2?.setDebouncedClick {
            if (1 < giftData?.gift_list?.size ?: 0) {
                selectedGiftId = giftData!!.gift_list[1].id
            }
            binding?.clGift2?.background = context.resources.getDrawable(R.drawable.shape_liquidity_bg)
            binding?.clGift1?.background = context.resources.getDrawable(R.drawable.shape_white_bg)
            binding?.clGift3?.background = context.resources.getDrawable(R.drawable.shape_white_bg)
        }

        binding?.clGift3?.setDebouncedClick {
            if (2 < giftData?.gift_list?.size ?: 0) {
                selectedGiftId = giftData!!.gift_list[2].id
            }
            binding?.clGift3?.background = context.resources.getDrawable(R.drawable.shape_liquidity_bg)
            binding?.clGift2?.background = context.resources.getDrawable(R.drawable.shape_white_bg)
            binding?.clGift1?.background = context.resources.getDrawable(R.drawable.shape_white_bg)
        }
    }

    /**
     * Fills at most four boxes; extra questions are ignored, and boxes beyond a shorter list keep
     * their earlier text.
     */
    private fun setStoryQuestions(questions: ArrayList<String>?) {
        // A null or empty list leaves the checks and selectedQuestion unchanged.
        if (questions.isNullOrEmpty()) {
            return
        }
        // Checking box 1 together with selecting questions[0] keeps the visible choice and the
        // sent message in step.
        binding?.cbStory1?.isChecked = true
        binding?.cbStory2?.isChecked = false
        binding?.cbStory3?.isChecked = false
        binding?.cbStory4?.isChecked = false
        selectedQuestion = questions[0]
        for ((index, _) in questions.withIndex()) {
            when {
                index == 0 -> binding?.cbStory1?.text = questions[0]
                index == 1 -> binding?.cbStory2?.text = questions[1]
                index == 2 -> binding?.cbStory3?.text = questions[2]
                index == 3 -> binding?.cbStory4?.text = questions[3]
            }
        }
    }

    /**
     * Returns early for null info, before any loading is shown. The popup itself appears later,
     * through the gift-sent observer.
     */
    fun show(
        pubRoomView: View,
        info: FamilyLantaRenInfo?,
        integer: Int?
    ) {
        if (info == null) return
        anchorView = pubRoomView
        showDialogLoading(false)

        roundId = integer
        // Resets the member choice to the first member, because a new member list replaces the old
        // one.
        selectedMemberIndex = 0
        viewModel.loadStoryAndGifts()

        roomInfo = info
        // The cast expects the MemberAdapter installed by onViewCreated.
        memberList = info.getOtherGameOnMicUser()
        (binding?.member?.adapter as MemberAdapter).setMembers(memberList)
        binding?.member?.adapter?.notifyDataSetChanged()
    }

    /**
     * Highlights slot 1 to match the observer's choice of the first gift, and fills at most three
     * slots. A price of 20 is shown as 20金币; slots past the list keep their earlier content.
     */
    private fun updateGiftViews(data: GiftData) {
        binding?.clGift1?.background = context.resources.getDrawable(R.drawable.shape_liquidity_bg)
        binding?.clGift2?.background = context.resources.getDrawable(R.drawable.shape_white_bg)
        binding?.clGift3?.background = context.resources.getDrawable(R.drawable.shape_white_bg)
        for ((index, item) in data.gift_list.withIndex()) {
            when (index) {
                0 -> {
                    binding?.ivGiftIcon1!!.loadWithOptions(item.icon)
                    binding?.tvGiftName1?.text = item.name
                    binding?.tvGiftIcon1?.text = "${item.price}金币"
                }
                1 -> {
                    binding?.ivGiftIcon2!!.loadWithOptions(item.icon)
                    binding?.tvGiftName2?.text = item.name
                    binding?.tvGiftIcon2?.text = "${item.price}金币"
                }
                2 -> {
                    binding?.ivGiftIcon3!!.loadWithOptions(item.icon)
                    binding?.tvGiftName3?.text = item.name
                    binding?.tvGiftIcon3?.text = "${item.price}金币"
                }
            }
        }
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogFamilyAdventureBinding.bind(contentView)
        // Adds a padding decoration with a 16 dp value to the member list.
        binding?.member?.addPaddingDecoration(0, 0, 16.dpToPxInt(), 0)
        binding?.member?.adapter = MemberAdapter()
    }

    /**
     * Inner so that it reads and writes the dialog's selectedMemberIndex, the only place the
     * member selection lives.
     */
    private inner class MemberAdapter : RecyclerView.Adapter<MemberAdapter.MemberViewHolder>() {
        private var members: List<FamilyMemberBean>? = null
        private var selectedUserId: String = ""

        fun setMembers(list: List<FamilyMemberBean>?) {
            this.members = list
        }

        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): MemberViewHolder {
            val binding = ItemFamilySpeakingMemberBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            return MemberViewHolder(binding)
        }

        /**
         * Shows the selection mark only on the row at selectedMemberIndex; a missing avatar url is
         * loaded as an empty string.
         */
        override fun onBindViewHolder(holder: MemberViewHolder, position: Int) {
            // 处理选中状态
            holder.getSelectedView()?.visibility = if (position ==
                selectedMemberIndex
            ) View.VISIBLE else View.GONE

            // 加载头像
            holder.getAvatarView()!!
                .loadAdaptivePlaceholder(members?.get(position)?.avatar_url ?: "")

            // 点击事件处理
            holder.getRootView()?.setClickListener {
                // The position is captured at bind time; rebinding every row afterwards moves the
                // mark to the tapped member.
                selectedMemberIndex = position
                selectedUserId = members?.get(position)?.user_id ?: ""
                notifyDataSetChanged()
            }
        }

        /**
         * Zero until setMembers receives a list.
         */
        override fun getItemCount(): Int = members?.size ?: 0

        // ViewHolder 类
        inner class MemberViewHolder(itemView: ItemFamilySpeakingMemberBinding) :
            RecyclerView.ViewHolder(itemView.root) {

            private val rootView: View? = itemView.root
            private val avatarView: ImageView? = itemView.avatar
            private val selectedView: ImageView? = itemView.selected

            fun getSelectedView(): ImageView? = selectedView
            fun getAvatarView(): ImageView? = avatarView
            fun getRootView(): View? = rootView
        }
    }

    /**
     * Sends one analytics event per confirm tap, carrying the team, leader and family ids, the
     * round id as text and the target user.
     */
    object StoryClickTracker {
        fun reportStoryClick(
            info: FamilyLantaRenInfo?,
            integer: Int?,
            targetUserId: String
        ) {
            val map = HashMap<String, String?>()
            map["room_id"] = info?.family_team_id
            map["leader_id"] = info?.teamLeaderId
            map["family_id"] = info?.family_id
            map["round_id"] = "$integer"
            map["target_user_id"] = targetUserId
            EventReporter.reportEventWithUser("b_channel_room_wine_story_click", map)
        }
    }

    private companion object {
        /**
         * Hides the balance and sets a fixed recharge source; the lazy field calls this at most
         * once per BeldeBexDialog.
         */
        private fun createRechargeDialog(context: Context): RechargeCoinDialog {
            return RechargeCoinDialog(context).apply {
                setHideBalance(true)
                setRechargeFrom("family_gift_to_recharge")
            }
        }
    }
}
