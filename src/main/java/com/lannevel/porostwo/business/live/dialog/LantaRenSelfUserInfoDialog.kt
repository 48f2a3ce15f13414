/*
 * Shows the current user's own profile panel in a voice room, anchored to the bottom end. Before
 * each show it asks UserProfileViewModel to load data for roomId and pendingArg. The resulting
 * UserCenterInfoV3 arrives through the LiveData observed in observeData and is drawn by
 * bindUserInfo, which keeps user_info so that a remark change can redraw the nickname. The off-mic
 * button closes the panel and reports "off_mic" to the callback.
 */
package com.lannevel.porostwo.business.live.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.SpanUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.VoiceSelfUserInfoDialogBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.UserCenterInfoV3
import com.lannevel.porostwo.business.dress.WinterDressManager
import com.lannevel.porostwo.business.gift.dialog.BsSvgaAninDialog
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.utils.loadUserAvatar as loadUserHead
import com.lannevel.porostwo.utils.showAvatarFrame
import app.media.utils.AppUtils
import app.remark.RemarkCache
import app.viewmodel.UserProfileViewModel
import app.ui.appendGenderAge
import app.ui.appendUserLevel
import app.ui.appendLevelBadge

/**
 * 声聊房间当前用户自己的信息面板
 */
class LantaRenSelfUserInfoDialog(
    context: Context,
    private val roomId: String?,
    private val callback: ((String) -> Unit)?
) : BaseDialog(context) {

    /**
     * Created on first use, so the load request and the observers share one instance.
     */
    private val viewModel by lazy {
        createViewModel(UserProfileViewModel::class.java)
    }

    lateinit var binding: VoiceSelfUserInfoDialogBinding

    private var userInfo: UserCenterInfoV3.UserInfo? = null

    /**
     * Sent together with roomId on every load request.
     */
    private var pendingArg: String? = null

    init {
        setPopupGravity(Gravity.END or Gravity.BOTTOM)
        setContentView(R.layout.voice_self_user_info_dialog)
    }

    override fun onBeforeShow(): Boolean {
        // Runs on every show, so reopening the panel fetches the data again.
        viewModel.loadInstalledGames(roomId, pendingArg)
        return super.onBeforeShow()
    }

    override fun onViewCreated(contentView: View) {
        binding = VoiceSelfUserInfoDialogBinding.bind(contentView)

        binding.tvOffMic.setDebouncedClick() {
            // The panel closes before the callback runs, so the handler sees it already dismissed.
            dismiss()
            callback?.invoke("off_mic")
        }
        // Observers are registered only after binding is assigned, because their handlers write to
        // its views.
        observeData()
        super.onViewCreated(contentView)
    }

    private fun bindUserInfo(v: UserCenterInfoV3) {
        userInfo = v.user_info

        binding.ivUserHead.loadUserHead(userInfo?.avatar_url)
        // 头像框
        val frameInfo = userInfo?.avatarFrameInfo
        // The frame view is only made visible here, never hidden, so a later update without a
        // frame leaves its state unchanged.
        if (!frameInfo?.avatar_id.isNullOrEmpty()) {
            binding.pagUserFrame.setVisible()
            binding.pagUserFrame.showAvatarFrame(
                userInfo?.avatarFrameInfo!!,
                ""
            )
        }
        // 用户昵称
        RemarkCache.showDisplayName(
            userInfo?.nick_name.orEmpty(),
            userInfo?.user_id,
            binding.tvUserCpNickname
        )

        // Builds one styled line in a fixed order: gender and age, then user level for non-leaders
        // only, then the charm badge, then the winter medal.
        val spanUtils = SpanUtils.with(null)
        spanUtils.appendGenderAge(
            userInfo?.gender.toString(),
            userInfo?.age.toString(),
            context
        )
        // A null userInfo gives null rather than false, so the level is skipped in that case too.
        if (userInfo?.isLeader() == false) {
            spanUtils.appendUserLevel(userInfo?.user_level.toString(), context)
        }
        // 魅力等级
        userInfo?.let { spanUtils.appendLevelBadge(it.user_charm, context) }
        // 冬季勋章
        WinterDressManager.appendMetalIcon(spanUtils, userInfo?.winterMetal)
        binding.tvCharmValueLevel.text = spanUtils.create()

        // A missing pag flag defaults to false.
        BsSvgaAninDialog.showBackgroundEffect(context,userInfo?.bgEffectName, ImageView.ScaleType.FIT_START, userInfo?.bgEffectIsPag ?: false)
    }

    /**
     * 观察数据
     */
    private fun observeData() {
        viewModel.getUserCenterLiveData().observe(this) { user: UserCenterInfoV3 -> bindUserInfo(user) }

        // 备注变更实时刷新昵称
        AppUtils.getAppViewModel().remarkChangedLiveData.observe(this) {
            // Uses the cached userInfo. Before the first profile arrives, it passes an empty name
            // and a null id.
            RemarkCache.showDisplayName(
                userInfo?.nick_name.orEmpty(),
                userInfo?.user_id,
                binding.tvUserCpNickname
            )
        }
    }
}
