/*
 * Shows a bottom-end popup sheet with a user's avatar, frame, display name, badges and family,
 * plus optional off-mic, close-broadcast and more-action controls. Before the sheet shows, it asks
 * the view model to load data for the room and target user. Once the view is bound, the
 * user-center LiveData feeds bindUserInfo, which stores the info and refreshes every view. A
 * second observer on the app-wide nickname LiveData redraws the name from that stored info. Each
 * action closes this sheet and then calls the callback its caller supplied.
 */
package com.lannevel.porostwo.business.zalvenia.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.Observer
import app.media.utils.AppUtils
import app.remark.RemarkCache
import app.ui.appendGenderAge
import app.ui.appendLevelBadge
import app.ui.appendUserLevel
import app.viewmodel.UserProfileViewModel
import com.blankj.utilcode.util.SpanUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogZalveNiaUserSheetBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.UserCenterInfoV3
import com.lannevel.porostwo.business.dress.WinterDressManager
import com.lannevel.porostwo.business.gift.dialog.BsSvgaAninDialog
import com.lannevel.porostwo.utils.loadAdaptivePlaceholder
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.utils.showAvatarFrame

class ZalveNiaUserSheetDialog(
    context: Context,
    private val userId: String?,
    private val roomId: String?,
    private val micActionVisible: Boolean,
    private val micActionText: String,
    private val showCloseBroadcast: Boolean,
    private val onCloseBroadcast: (() -> Unit)?,
    private val showMoreAction: Boolean,
    private val onMenuAction: (() -> Unit)?,
    private val onOffMicClick: (() -> Unit)?
) : BaseDialog(context) {

    /**
     * Assigned in onViewCreated, and both bindUserInfo and updateOffMicMargin read it, so neither
     * may run before that.
     */
    private lateinit var binding: DialogZalveNiaUserSheetBinding
    private val viewModel: UserProfileViewModel by AppUtils.lazyNone { createViewModel(UserProfileViewModel::class.java) }
    /**
     * Last bound user, kept so the nickname observer can redraw the name without another load.
     */
    private var userInfo: UserCenterInfoV3.UserInfo? = null

    init {
        setPopupGravity(Gravity.BOTTOM or Gravity.END)
        setContentView(R.layout.dialog_normal_game_room_user_sheet)
    }

    override fun onBeforeShow(): Boolean {
        // The load starts before the popup appears, so results may arrive only after the views are
        // bound and observed.
        viewModel.loadInstalledGames(roomId = roomId, targetUserId = userId)
        return super.onBeforeShow()
    }

    override fun onViewCreated(contentView: View) {
        binding = DialogZalveNiaUserSheetBinding.bind(contentView)

        binding.tvOffMic.text = micActionText
        binding.tvOffMic.visibility = if (micActionVisible) View.VISIBLE else View.GONE
        // The row hides only when both actions are off, so an empty row takes no space.
        binding.actionRow.visibility = if (micActionVisible || showCloseBroadcast) View.VISIBLE else View.GONE
        updateOffMicMargin()
        binding.tvOffMic.setDebouncedClick {
            // The sheet is dismissed before the callback runs, so the callback never sees this
            // sheet still open.
            dismiss()
            onOffMicClick?.invoke()
        }

        binding.tvCloseBroadcast.visibility = if (showCloseBroadcast) View.VISIBLE else View.GONE
        binding.tvCloseBroadcast.setDebouncedClick {
            dismiss()
            onCloseBroadcast?.invoke()
        }

        binding.ivMoreAction.visibility = if (showMoreAction) View.VISIBLE else View.GONE
        binding.ivMoreAction.setDebouncedClick {
            // Only the modify-room-name choice of the second menu closes this sheet and forwards
            // to onMenuAction.
            ZalveNiaMoreActionDialog(
                context = context,
                onModifyRoomName = {
                    dismiss()
                    onMenuAction?.invoke()
                }
            ).showPopupWindow()
        }

        viewModel.getUserCenterLiveData().observe(this, Observer {
            // Every emission rebinds all views from user_info, which may be null.
            bindUserInfo(it.user_info)
        })
        AppUtils.getAppViewModel().nickNameLiveData.observe(this, Observer {
            // Before any user data arrives, info is null, so an empty name and a null id are
            // passed.
            val info = userInfo
            RemarkCache.showDisplayName(info?.nick_name.orEmpty(), info?.user_id, binding.tvUserCpNickname)
        })

        super.onViewCreated(contentView)
    }

    private fun bindUserInfo(info: UserCenterInfoV3.UserInfo?) {
        userInfo = info
        binding.ivUserHead.loadAdaptivePlaceholder(info?.avatar_url)
        val avatarFrameInfo = info?.avatarFrameInfo
        // The frame shows only for a non-empty avatar_id; a null frame or a null or empty id hides
        // it.
        if (avatarFrameInfo != null && avatarFrameInfo.avatar_id?.isNotEmpty() == true) {
            binding.pagUserFrame.setVisible()
            binding.pagUserFrame.showAvatarFrame(
                avatarFrameInfo,
                info?.avatar_url.orEmpty()
            )
        } else {
            binding.pagUserFrame.setGone()
        }
        val userName = info?.nick_name.orEmpty()
        RemarkCache.showDisplayName(userName, info?.user_id, binding.tvUserCpNickname)

        val sp = SpanUtils.with(null)
        // Calling toString on null yields "null", so a missing gender or age is passed as that
        // text rather than skipped.
        sp.appendGenderAge(info?.gender.toString(), info?.age.toString(), context)
        // With null info the comparison is null == false, which is false, so the level is added
        // only for a known non-leader.
        if (info?.isLeader() == false) {
            sp.appendUserLevel(info.user_level.toString(), context)
        }
        if (info != null) {
            sp.appendLevelBadge(info.user_charm, context)
        }
        WinterDressManager.appendMetalIcon(sp, info?.winterMetal)
        binding.tvCharmValueLevel.text = sp.create()
        // The line hides when the spans produced no visible text.
        binding.tvCharmValueLevel.visibility =
            if (!binding.tvCharmValueLevel.text.isNullOrBlank()) View.VISIBLE else View.GONE

        val familyName = info?.familyName.orEmpty()
        binding.tvFamilyInfo.text = "家族：$familyName"
        // A blank family name hides the label even though its text is still set.
        binding.tvFamilyInfo.visibility = if (familyName.isNotBlank()) View.VISIBLE else View.GONE

        // Each bind with a non-blank effect name opens an animation dialog, and isPag is true only
        // when bgEffectIsPag is exactly true.
        info?.bgEffectName?.takeIf { it.isNotBlank() }?.let {
            BsSvgaAninDialog.show(
                context,
                it,
                ImageView.ScaleType.FIT_START,
                isPag = info?.bgEffectIsPag == true
            )
        }
    }

    // A 12dp start margin separates the off-mic action when both actions are shown
    private fun updateOffMicMargin() {
        // If the view's params carry no margins, the view is left unchanged.
        val params = binding.tvOffMic.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.marginStart = if (micActionVisible && showCloseBroadcast) {
            (12 * context.resources.displayMetrics.density).toInt()
        } else {
            0
        }
        // Assigning the params again makes the view apply the changed margin on its next layout.
        binding.tvOffMic.layoutParams = params
    }
}
