/*
 * Shows a centred dialog that invites the user into a banquet room, with the two people from the
 * attach's banquet detail side by side and a description. bindAndShow must run after the view is
 * created, because it stores the attach, fills the binding, may report an exposure and then shows
 * the popup. Reject closes the dialog. Agree first checks login, and then closes the dialog
 * whether or not the record id and family team id are present.
 */
package com.lannevel.porostwo.business.family.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogBanquetInviteJoinRoomBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.family.tencent.attach.FamilyActionAttach
import com.lannevel.porostwo.business.family.viewmodel.FamilyViewModel
import com.lannevel.porostwo.business.login.LoginHelper
import com.lannevel.porostwo.utils.loadAdaptive as loadAvatar
import com.lannevel.porostwo.widgets.setClickListener
import com.lannevel.base.ext.lazyNone

/**
 * 宴会邀请加入房间弹窗
 */
class BanquetInviteJoinRoomDialog(context: Context) : BaseDialog(context) {
    /**
     * This is resolved lazily from the hosting activity, so the context must be a BaseActivity, or
     * the cast throws on first access.
     */
    private val viewModel: FamilyViewModel by lazyNone {
        (context as BaseActivity<*>).getActivityViewModel(FamilyViewModel::class.java)
    }
    private lateinit var binding: DialogBanquetInviteJoinRoomBinding
    private lateinit var attachment: FamilyActionAttach
    /**
     * The reporter is created only on first use, which happens only when the invite test flag is
     * on in bindAndShow.
     */
    private val joinRoomHelper: FamilyInviteJoinRoomDialog.InviteReporter by lazyNone {
        FamilyInviteJoinRoomDialog.InviteReporter()
    }

    init {
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_banquet_invite_join_room)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogBanquetInviteJoinRoomBinding.bind(contentView)
        binding.bindClickListeners()
    }

    private fun DialogBanquetInviteJoinRoomBinding.bindClickListeners() {
        tvReject.setClickListener { dismiss() }

        tvAgree.setClickListener {
            // When the login check intercepts the tap, the dialog stays open.
            if (LoginHelper.interceptIfNotLogin(context, "family")) return@setClickListener

            // attachment is set in bindAndShow, which is also the only place that shows the
            // dialog, so a tap always finds it initialised.
            val recordId = attachment.record_id
            if (recordId.isNullOrEmpty()) {
                dismiss()
                return@setClickListener
            }

            val familyTeamId = attachment.familyTeamId
            if (familyTeamId.isNullOrEmpty()) {
                dismiss()
                return@setClickListener
            }
            dismiss()
        }
    }

    fun bindAndShow(attachment: FamilyActionAttach) {
        this.attachment = attachment
        // The `!!` throws if the attach has no banquet detail, which happens before anything is
        // shown.
        val detail = attachment.banquetDetail!!
        binding.leftAvatar.loadAvatar(detail.user_avatar_url)
        binding.leftName.text = detail.user_nick_name
        // A gender value of 1 picks the female icon, and any other value picks the male icon.
        binding.leftSex.setImageResource(
            if (detail.user_gender == 1) R.drawable.female_sex_head_icon
            else R.drawable.male_sex_head_icon
        )
        binding.rightAvatar.loadAvatar(
            detail.bind_user_avatar_url,
            3f,
            Color.parseColor("#ffffff")
        )
        binding.rightName.text = detail.bind_user_nick_name
        binding.rightSex.setImageResource(
            if (detail.user_gender == 1) R.drawable.female_sex_head_icon
            else R.drawable.male_sex_head_icon
        )
        binding.infoTv.text = detail.desc

        // The exposure is reported only when AccountUtil.isKinInviteTest is true, using the
        // family, team, user and record ids from the attach.
        if (AccountUtil.isKinInviteTest) {
            joinRoomHelper.trackChannelInvitePopExposure(
                attachment.family_id,
                attachment.familyTeamId,
                attachment.userId, attachment.record_id
            )
        }
        // The popup is shown only after every view has been filled.
        showPopupWindow()
    }
}
