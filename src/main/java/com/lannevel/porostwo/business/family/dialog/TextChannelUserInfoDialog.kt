/*
 * Shows a dimmed popup anchored end-bottom with a user's profile inside a text channel.
 * Factory.show sets the target fields and then shows the popup. onViewCreated creates the binding
 * and the view model. onShowing picks the action buttons, subscribes to the view model's user info
 * and requests a load. Each result goes to bindUserInfo, which fills the views and caches the id,
 * name, avatar and position that the gift and chat click handlers later read.
 */
package com.lannevel.porostwo.business.family.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogTextChannelUserInfoBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.FamilyUserInfo
import com.lannevel.porostwo.business.family.viewmodel.FamilyUserInfoViewModel
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.FamilyMessageSender
import com.lannevel.porostwo.utils.loadAdaptive as loadAvatar
import com.lannevel.porostwo.utils.showAvatarFrame as loadAvatarFrame
import com.lannevel.porostwo.utils.loadAdaptive as loadAvatarWithBorder
import com.lannevel.porostwo.utils.setVisibleOrGone as setVisible
import com.lannevel.porostwo.utils.setDebouncedClick as singleClick
import com.lannevel.porostwo.widgets.setClickListener as setOnClick
import razerdp.basepopup.BasePopupWindow
import app.ui.appendLevelBadge as appendCharm
import app.ui.appendRoleIcon as appendFamilyRole
import app.ui.appendGenderAge
import app.ui.appendUserLevel as appendLevel

/**
 * 文字频道中的用户资料弹窗
 */
class TextChannelUserInfoDialog(context: Context) : BaseDialog(context) {
    private var ops: FamilyUserInfo.Option? = null

    private lateinit var familyUserInfoViewModel: FamilyUserInfoViewModel
    /**
     * Set by Factory.show before showing. onShowing compares it with the current account to decide
     * whether action buttons appear, and passes it to loadUserInfo.
     */
    private var targetUserId: String? = null
    var familyId: String = ""
    private var pelvoTroId: String? = null
    /**
     * False when viewing one's own profile; otherwise mirrors ops.admin from the latest result.
     */
    private var isAdmin = false
    private var nickName: String? = null
    private var userId: String? = null
    private var avatarUrl: String? = null
    /**
     * Starts at -1, is overwritten by Factory.show and then again by the loaded user info. It is
     * the value handed to the gift dialog.
     */
    private var activePosition: Int = -1
    lateinit var binding: DialogTextChannelUserInfoBinding

    init {
        // The ARGB color uses alpha 0x9c, about 61% black, to dim the screen behind the popup.
        setBackgroundColor(Color.parseColor("#9c000000"))
        setPopupGravity(Gravity.END or Gravity.BOTTOM)
        setPopupGravityMode(
            BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE,
            BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR
        )
        setContentView(R.layout.dialog_text_channel_user_info)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogTextChannelUserInfoBinding.bind(contentView)
        // The view model is created here so it already exists when onShowing uses it.
        familyUserInfoViewModel = createViewModel(FamilyUserInfoViewModel::class.java)
    }

    override fun onShowing() {
        super.onShowing()
        // Viewing one's own profile hides every action; any other user gets the buttons, whose
        // single visibilities bindUserInfo later narrows.
        if (targetUserId == AccountUtil.getUserIdOrEmpty()) {
            hideOperations()
        } else {
            showOperations()
        }
        // The observer is attached before the load is requested, so the result that the load
        // produces reaches bindUserInfo.
        observeUserInfo()
        familyUserInfoViewModel.loadUserInfo(targetUserId, null, familyId)
    }

    private fun observeUserInfo() {
        familyUserInfoViewModel.getUserInfo().observe(this) { userInfo ->
            bindUserInfo(userInfo)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindUserInfo(userInfo: FamilyUserInfo) {
        ops = userInfo.ops
        // Missing nicknames are cached as "" for the gift dialog, while the nickname view below
        // uses the raw value.
        nickName = userInfo.nick_name ?: ""
        userId = userInfo.user_id
        avatarUrl = userInfo.avatar_url
        pelvoTroId = userInfo.family_pk_id
        activePosition = userInfo.active_position

        // For one's own profile only isAdmin is reset; the single button visibilities are left
        // unchanged.
        if (targetUserId == AccountUtil.getUserIdOrEmpty()) {
            isAdmin = false
        } else {
            // Each button is shown only when its ops flag is exactly true; a null ops or a null
            // flag hides it.
            binding.tvSendMessage.visibility =
                if (userInfo.ops?.msg == true) View.VISIBLE else View.GONE
            binding.tvSpecificSend.visibility =
                if (userInfo.ops?.at == true) View.VISIBLE else View.GONE
            binding.clSendGift.visibility =
                if (userInfo.ops?.gift == true) View.VISIBLE else View.GONE
            isAdmin = userInfo.ops?.admin == true
        }

        val showFrame = userInfo.avatarFrameInfo != null

        binding.ivHeadBorder.setVisible(showFrame)
        binding.ivCpHead.setVisible(showFrame)
        userInfo.avatarFrameInfo?.apply {
            binding.ivHeadBorder.loadAvatarFrame(this,
                userInfo.announce_cp?.avatar_url ?: "")
            // Overrides the visibility set above: the couple avatar shows only when
            // announce_avatar is true and the frame is not dynamic.
            binding.ivCpHead.setVisible(this.announce_avatar && !this.dynamic)
            if (binding.ivCpHead.isVisible) {
                binding.ivCpHead.loadAvatarWithBorder(
                    userInfo.announce_cp?.avatar_url ?: "",
                    0.5f,
                    Color.parseColor("#FD92FF")
                )
            }
        }

        binding.ivUserHead.loadAvatar(userInfo.avatar_url)
        //有头像挂件
        if (showFrame) {
            (binding.ivUserHead.layoutParams as ConstraintLayout.LayoutParams).apply {
                width = SizeUtils.dp2px(74f)
                height = SizeUtils.dp2px(74f)
                topMargin = SizeUtils.dp2px(8f)
                bottomMargin = SizeUtils.dp2px(8f)
            }
        }
        //nickname
        binding.tvUserNickname.text = userInfo.nick_name
        //性别、年龄、魅力、家族职务
        val sbUserTag = SpanUtils.with(binding.userTagTv)
        sbUserTag.appendGenderAge(
            userInfo.gender.toString(),
            userInfo.age ?: "",
            context
        )
        //等级
        if (userInfo.user_level != -1 && userInfo.gender == "1" && !userInfo.isLeader()) {
            sbUserTag.appendLevel(userInfo.user_level.toString(), context)
        }
        sbUserTag.appendCharm(userInfo.user_charm, context)
        //职务
        if (userInfo.role_in_family?.isNotEmpty() == true && userInfo.role_in_family != "0") {
            sbUserTag.appendFamilyRole(userInfo.role_in_family ?: "")
        }

        // create() applies the collected spans to userTagTv; nothing appears there until it runs.
        sbUserTag.create()

        //家族信息
        binding.userTeamNameLayout.visibility =
            if (userInfo.family_name.isNullOrEmpty() && userInfo.family_group_name.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        binding.familyNameView.visibility =
            if (userInfo.family_name.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        binding.groupNameView.visibility =
            if (userInfo.family_group_name.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        // Text is set even for hidden views; a null name would render "null", but its view is gone
        // in that case.
        binding.familyNameView.text = "家族•${userInfo.family_name}"
        binding.groupNameView.text = "小组•${userInfo.family_group_name}"
    }

    /**
     * 展示操作按钮
     */
    private fun showOperations() {
        binding.groupOther.visibility = View.VISIBLE
        // The click is debounced. It opens the private chat only when targetUserId is non-null,
        // but dismisses either way.
        binding.tvSendMessage.singleClick {
            targetUserId?.let {
                AppRouter.openPrivateChat(it, "intimate", "family")
            }
            dismiss()
        }
        binding.clSendGift.setOnClick {
            // userId comes from the loaded info, so a tap before the load finishes, or on a result
            // without an id, only shows a toast.
            if (userId.isNullOrEmpty()) {
                ToastUtils.showShort(context.resources.getString(R.string.family_team_data_err))
                return@setOnClick
            }
            FamilyMessageSender.showGiftDialog(
                context,
                userId,
                nickName,
                avatarUrl,
                familyId,
                activePosition
            )
            dismiss()
        }
    }

    /**
     * 隐藏操作按钮
     */
    private fun hideOperations() {
        binding.groupOther.visibility = View.GONE
    }

    companion object Factory {
        /**
         * Builds a new popup on every call and sets targetUserId, familyId and activePosition
         * before showPopupWindow, because onShowing reads them straight away.
         */
        fun show(
            context: Context,
            targetUserId: String?,
            familyId: String,
            activePosition: Int
        ) {
            TextChannelUserInfoDialog(context).let {
                it.targetUserId = targetUserId
                it.familyId = familyId
                it.activePosition = activePosition
                it.showPopupWindow()
            }
        }
    }
}
