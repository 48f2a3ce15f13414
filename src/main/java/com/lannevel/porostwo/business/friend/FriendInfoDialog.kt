/*
 * Shows a popup with another user's profile and a single main action button whose label depends on
 * the relationship. onViewCreated binds the layout, asks FriendInfoViewModel for the profile of
 * targetUserId and passes each result to showFriendInfo. showFriendInfo stores the result, fills
 * the header, label span, family rows and buttons, then wires the click handlers. Button taps are
 * dispatched by the tapped view's current text through actionClickListener to chat, mention, gift
 * or add-friend actions. remarkSource, greetingSource and dismissSignal are not read here; they
 * are only passed on to view model calls.
 */
package com.lannevel.porostwo.business.friend

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogFriendInfoBinding
import com.lannevel.poros.entity.MicUserInfo
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.AitBean
import com.lannevel.porostwo.bean.FriendInfoEntity
import com.lannevel.porostwo.business.friend.viewmodel.FriendInfoViewModel
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.business.send_gift.PorosSendGiftDialog
import com.lannevel.porostwo.db.TorreRioRepository
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.widgets.setClickListener
import app.media.utils.AppUtils
import app.media.utils.RoomViewModel
import livedata.MutableLiveData2
import razerdp.basepopup.BasePopupWindow
import app.ui.appendGenderAge
import app.ui.appendLevelBadge
import app.ui.appendRoleIconByCode
import app.ui.appendUserLevel

/**
 * targetUserId is the user every load and every action refers to; dismissSignal is public and is
 * handed to addFriend.
 */
class FriendInfoDialog(
    context: Context,
    val targetUserId: String,
    private val sourceCode: Int?,
    private val remarkSource: MutableLiveData2<String>,
    private val greetingSource: MutableLiveData2<String>,
    val dismissSignal: MutableLiveData2<Int>
) : BaseDialog(context) {

    /**
     * Created on first access, which happens in onViewCreated when the profile is requested.
     */
    val viewModel by lazy { createViewModel(FriendInfoViewModel::class.java) }

    private lateinit var binding: DialogFriendInfoBinding
    /**
     * Holds the last profile received, even one with a non-zero code, so the action handlers work
     * from the latest result; it stays null until the first result arrives, and the handlers do
     * nothing while it is null.
     */
    private var friendInfo: FriendInfoEntity? = null

    /**
     * Called only after a profile with code 0 has been rendered; it stays null until
     * setOnInfoLoadedListener is called.
     */
    private var onInfoLoaded: ((friendId: String?, nickName: String?, avatar: String?) -> Unit)? = null

    init {
        this.setPopupGravity(Gravity.BOTTOM or Gravity.END)
        this.setPopupGravityMode(
            BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE,
            BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR
        )
        setContentView(R.layout.dialog_friend_info)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // Bound before the request on the next line, because showFriendInfo reads binding as soon
        // as the observer delivers a value.
        binding = DialogFriendInfoBinding.bind(contentView)

        viewModel.getFriendInfo(targetUserId)
        viewModel.friendInfo.observe(this) { showFriendInfo(it) }

        // An app-wide refresh event reloads the same user, and the observer above renders the new
        // result.
        AppUtils.getAppViewModel().getFriendMessageRefresh().observe(this) {
            viewModel.getFriendInfo(targetUserId)
        }
        AppUtils.getAppViewModel().getCloseDialogEvent().observe(this) { dismiss() }
    }

    /**
     * The branch is chosen from the label that showFriendInfo set, so a label with no branch, such
     * as "待定", does nothing; tvMenu3 is also disabled in that state.
     */
    private val actionClickListener: (View) -> Unit = { view ->
        if (view is TextView) {
            val action = view.text
            if (action == "发消息") {
                AppRouter.openPrivateChat(targetUserId)
                dismiss()
            } else if (action == "@Ta") {
                // Mentioning needs a non-empty nickname; without one, the popup stays open and
                // nothing is posted.
                friendInfo?.let { info ->
                    if (!info.nick_name.isNullOrEmpty()) {
                        PorosApplication.instance
                            .getViewModel(RoomViewModel::class.java)
                            .getAitUser()
                            .postValue(AitBean(info.nick_name, targetUserId))
                        dismiss()
                    }
                }
            } else if (action == "送礼物") {
                // Dismisses before building the gift dialog, so the gift dialog replaces this
                // popup rather than stacking on it; with no profile loaded, the popup just closes.
                dismiss()
                friendInfo?.let { info ->
                    val micUserInfo = MicUserInfo(targetUserId, info.avatar_url, info.nick_name)
                    PorosSendGiftDialog.createForCp(
                        context,
                        micUserInfo,
                        targetUserId,
                        null,
                        null,
                        false,
                        0
                    ).showPopupWindow()
                }
            } else if (action == "添加好友") {
                viewModel.addFriend(targetUserId, dismissSignal)
                dismiss()
            }
        }
    }

    fun setOnInfoLoadedListener(listener: ((String?, String?, String?) -> Unit)?) {
        onInfoLoaded = listener
    }

    fun showFriendInfo(friendInfo: FriendInfoEntity) {
        this.friendInfo = friendInfo
        // Only code 0 fills the views, but friendInfo is stored and the click handlers below are
        // wired whatever the code.
        if (friendInfo.code == 0) {
            val info = friendInfo
            info.is_leader_client == true
            binding.ivUserHead.loadImage(info.avatar_url)
            // A null nickname, avatar or family name falls back to a fixed text.
            binding.tvUserNickname.text = info.nick_name ?: "主持人暖心助力所"
            val userLabelSpan = SpanUtils.with(binding.tvUserLabel)
            val gender = "${info.gender}"
            val age = "${info.age}"
            val activity = context
            appendGenderAge(userLabelSpan, gender, age, activity)
            // The gender is compared as text: gender 1 with user_level 5 appends level "5", while
            // gender 2, or level 0, appends nothing.
            if (info.user_level > 0 && gender == "1") {
                appendUserLevel(userLabelSpan, "${info.user_level}", activity)
            }
            appendLevelBadge(userLabelSpan, info.user_charm ?: 0, activity)
            // A null role becomes "0", so both a missing role and role 0 add no role icon.
            val role_in_family = info.role_in_family?.toString() ?: "0"
            if (role_in_family != "0") {
                appendRoleIconByCode(userLabelSpan, role_in_family)
            }
            userLabelSpan.create()
            // The family row is hidden when family_name is null or empty, so the fallback text on
            // the next line is set but not seen.
            binding.userTeamNameLayout.visibility =
                if (info.family_name.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.familyNameView.text = info.family_name ?: "家族 • 风花雪夜"
            // This view is shown only when a group name is present, and hidden otherwise.
            if (!info.family_group_name.isNullOrEmpty()) {
                binding.groupNameView.visibility = View.VISIBLE
                binding.groupNameView.text = info.family_group_name
            } else {
                binding.groupNameView.visibility = View.GONE
            }

            when {
                // For a friend, the only menu entry is "发消息", plus the more-actions button;
                // tvMenu1 and tvMenu2 are hidden in both branches.
                info.is_friend -> {
                    binding.applyLayout.visibility = View.GONE
                    binding.tvMenu1.visibility = View.GONE
                    binding.tvMenu2.visibility = View.GONE
                    binding.tvMenu3.visibility = View.VISIBLE
                    binding.tvMenu3.isEnabled = true
                    binding.tvMenu3.text = "发消息"
                    binding.moreActionTv.visibility = View.VISIBLE
                }

                else -> {
                    binding.moreActionTv.visibility = View.GONE
                    binding.applyLayout.visibility =
                        if (info.has_unconfirmed_request) View.VISIBLE else View.GONE
                    // An outgoing request that is still waiting, or an incoming one that is
                    // unconfirmed, disables the button and shows "待定"; only an incoming request
                    // also shows the agree/cancel row.
                    if (info.wait_friend_confirm || info.has_unconfirmed_request) {
                        binding.tvMenu3.isEnabled = false
                        binding.tvMenu3.text = "待定"
                    } else {
                        binding.tvMenu3.isEnabled = true
                        binding.tvMenu3.text = "添加好友"
                    }
                    binding.tvMenu3.visibility = View.VISIBLE
                    binding.tvMenu1.visibility = View.GONE
                    binding.tvMenu2.visibility = View.GONE
                }
            }

            onInfoLoaded?.invoke(info.user_id, info.nick_name, info.avatar_url)
            // Passes the loaded name and avatar to the stored conversation record, in addition to
            // the listener.
            TorreRioRepository.updateConversationAsync(
                info.user_id,
                info.nick_name,
                info.avatar_url
            )
        }

        // These handlers are set again on each call, each one replacing the last, so they always
        // act on the current friendInfo.
        setClickListener(binding!!.tvCancel) {
            this.dismiss()
            this.friendInfo?.let {
                // Cancel passes status 2 and agree passes status 1; both close the popup first.
                viewModel.updateFriendStatus(
                    targetUserId,
                    2,
                    this.remarkSource,
                    this.greetingSource
                )
            }
        }
        setClickListener(binding!!.tvAgree) {
            this.dismiss()
            this.friendInfo?.let {
                viewModel.updateFriendStatus(
                    targetUserId,
                    1,
                    this.remarkSource,
                    this.greetingSource
                )
            }
        }
        setClickListener(binding!!.tvMenu1, actionClickListener)
        setClickListener(binding!!.tvMenu2, actionClickListener)
        setClickListener(binding!!.tvMenu3, actionClickListener)
        // The more-actions popup is anchored to this button and opens only once a profile has
        // arrived.
        binding!!.moreActionTv.setOnClickListener {
            if (this.friendInfo != null) {
                FriendMoreActionDialog(
                    context,
                    targetUserId
                ).showPopupWindow(binding.moreActionTv)
            }
        }

    }
}
