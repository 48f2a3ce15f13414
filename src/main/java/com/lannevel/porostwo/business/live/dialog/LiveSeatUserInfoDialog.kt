/*
 * Bottom popup that shows a seated user's nickname, avatar, gender and age, charm badge, level and
 * winter dress tag, plus a leave-mic button. bindUserInfo is the entry point and passes the info
 * through bindUserDetails to the level and dress helpers. The charm badge, the role check and the
 * stored level all read the logged-in account from AccountUtil rather than the passed info.
 * updateUserLevel can also write a higher level back to that stored account. Leave-mic opens a
 * confirmation dialog and closes this popup straight away.
 */
package com.lannevel.porostwo.business.live.dialog

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import app.ui.appendUserLevel
import app.ui.setGenderAge
import app.ui.setLevelBadge
import app.showphoto.ShowPhotoManager
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogLiveSeatUserInfoBinding
import com.lannevel.poros.entity.PorosUserInfo
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.business.dress.WinterDressManager
import com.lannevel.porostwo.business.live.tencent.LiveVoiceActivity
import com.lannevel.porostwo.utils.AppConfigManager
import com.lannevel.porostwo.utils.RtcAppraiseManager
import com.lannevel.porostwo.utils.loadAdaptive
import com.lannevel.porostwo.utils.setVisibleOrGone
import com.lannevel.porostwo.widgets.CommonDialog
import com.lannevel.porostwo.widgets.setClickListener
import razerdp.basepopup.BasePopupWindow

class LiveSeatUserInfoDialog(context: Context) : BasePopupWindow(context) {

    private val binding: DialogLiveSeatUserInfoBinding

    init {
        popupGravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        setContentView(R.layout.dialog_live_seat_user_info)
        // The binding is a val, so it is created here right after setContentView makes contentView
        // available.
        binding = DialogLiveSeatUserInfoBinding.bind(contentView)
        setBackgroundColor(Color.TRANSPARENT)

        binding.btnLeaveMic.setClickListener {
            val dialog = CommonDialog.Builder(this@LiveSeatUserInfoDialog.context).apply {
                setTitle("是否确定下麦")
                setCancelText("取消")
                setConfirmText("确定")
                setConfirmCallback {
                    // The pending flag is set before quitMic is asked for.
                    RtcAppraiseManager.setDialogPending(true)
                    val activity = this@LiveSeatUserInfoDialog.context
                    // If the popup was built with any other context, confirming only sets the
                    // flag.
                    if (activity is LiveVoiceActivity) {
                        activity.quitMic()
                    }
                }
            }.create()
            dialog.showPopupWindow()
            // This popup dismisses at once, while the confirmation dialog stays open on its own.
            dismiss()
        }
    }

    private fun calcCharmWidth(): Int {
        return if (AppConfigManager.isNormalReleaseUser()) {
            ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            // For example, if dp2px(14f) gives 42 px, the width is 42 × 3.2222223 ≈ 135.3, which
            // truncates to 135 px.
            val weightRatio = 3.2222223f
            (SizeUtils.dp2px(14f) * weightRatio).toInt()
        }
    }

    private fun bindUserDetails(info: PorosUserInfo) {
        binding.tvUserAge.setGenderAge(info.gender.toString(), info.age ?: "")
        // The charm value and its padding come from the logged-in account, not from info.
        binding.tvUserCharm.setLevelBadge(
            AccountUtil.getUserInfo()?.user_charm ?: 0,
            if (AppConfigManager.isNormalReleaseUser()) SizeUtils.dp2px(3f) else 0
        )
        binding.tvUserCharm.layoutParams.width = calcCharmWidth()
        updateUserLevel(info.user_level)
        updateWinterDress(info)
    }

    private fun updateUserLevel(level: Int) {

        // This role check reads the logged-in account. When it matches, the level view is hidden
        // and the stored level is left untouched.
        if (AccountUtil.getUserInfo()?.user_role == 180) {
            binding.userLevelTv.visibility = View.GONE
            return
        }
        binding.userLevelTv.visibility = View.VISIBLE
        val currentLevel = AccountUtil.getUserInfo()?.user_level ?: 0
        // The stored level only ever goes up. With a stored 5, a level of 8 saves 8 and a level of
        // 3 saves nothing. The text always shows the passed level.
        if (level > currentLevel) {
            val userInfo = AccountUtil.getUserInfo()
            userInfo?.user_level = level
            userInfo?.let { AccountUtil.saveUserInfo(it) }
        }
        SpanUtils.with(null).apply {
            appendUserLevel(
                userLevel = level.toString(),
                context = binding.userLevelTv.context
            )
            binding.userLevelTv.text = create()
        }
        Log.e("MineFragment", "updateUserLevel level $level")
    }

    private fun updateWinterDress(info: PorosUserInfo) {
        // A null winterMetal is treated as 0.
        val iconRes = WinterDressManager.getIconResId(info.winterMetal ?: 0)
        iconRes?.let {
            binding.ivWinterDressTag.setImageResource(it)
        }
        // The tag is shown only when the manager returns an icon.
        binding.ivWinterDressTag.setVisibleOrGone(iconRes != null)
    }

    fun bindUserInfo(info: PorosUserInfo?) {
        // A null info leaves whatever was bound before.
        info ?: return
        binding.tvUserNickname.text = info.nick_name
        binding.ivUserHead.loadAdaptive(
            ShowPhotoManager.resolvePhotoUrl(
                info.user_id,
                info.avatar_url
            )
        )
        bindUserDetails(info)
    }
}
