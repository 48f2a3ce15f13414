/*
 * Manages a single EasyFloat window, identified by the tag "partner_match_float", that is shown
 * while matching is in progress. showIfNeeded creates the window only when no view with that tag
 * exists. Each time it is shown, the title is refreshed with the game name from GameMatchManager,
 * and a guide popup is posted if the stored first-time flag is still set. Tapping the body closes
 * the guide and routes to the match screen with the current parameters. The close button reports a
 * failure, removes the float and stops matching. setMatchTime writes elapsed seconds as mm:ss.
 */
package com.lannevel.porostwo.business.match

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FloatPartnerMatchBinding
import com.lannevel.porostwo.business.match.dialog.MatchGuideDialog
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.MmkvUtil
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtils
import com.lannevel.porostwo.widgets.setClickListener
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.lzf.easyfloat.utils.DisplayUtils

/**
 * 匹配中浮窗
 *
 * 交互逻辑：
 * - 浮窗首次显示时，弹出引导弹窗
 * - 点击浮窗关闭引导弹窗并按匹配参数跳转
 * - 点击关闭按钮隐藏浮窗并停止匹配
 * - 每次显示都展示匹配的游戏名
 */
class PartnerMatchFloat {

    /**
     * Assigned in the setLayout callback. Every use is a safe call, so title or time updates made
     * before the layout is bound are dropped.
     */
    private var binding: FloatPartnerMatchBinding? = null

    /** 引导弹窗 */
    private val dialog: MatchGuideDialog by lazy {
        // Because the popup is lazy, it is built on first access. The isShowing checks in
        // joinMatch and closeFloat also trigger that access.
        MatchGuideDialog().apply {
            setupPopup()
        }
    }

    /**
     * 首次显示引导弹窗
     */
    private fun showFirstGuide() {
        // The flag defaults to true and is cleared before the popup is shown. As a result, the
        // guide never reappears, even if root is null this time.
        if (MmkvUtil.decodeBool("match_float_guide_first", true)) {
            MmkvUtil.encode("match_float_guide_first", false)
            binding?.root?.let { root ->
                root.post {
                    dialog.showPopupWindow(root)
                }
            }
        }
    }

    /**
     * 显示浮窗
     */
    @SuppressLint("SetTextI18n")
    private fun showFloat(context: Context) {
        // Configures a foreground-only, non-draggable float that is centered at the top with a
        // 10dp offset and excluded on GameMatchActivity. The tag set here is what dismissFloat and
        // isFloatAbsent look up.
        EasyFloat.with(context)
            .setLayout(R.layout.float_partner_match) {
                binding = FloatPartnerMatchBinding.bind(it.findViewById(R.id.cl_root))
                binding?.run {
                    clRoot.setClickListener {
                        joinMatch()
                    }
                    ivClose.setClickListener {
                        closeFloat()
                    }
                }
            }
            .setShowPattern(ShowPattern.FOREGROUND)
            .setSidePattern(SidePattern.DEFAULT)
            .setTag("partner_match_float")
            .setDragEnable(false)
            .hasEditText(false)
            .setGravity(
                Gravity.CENTER_HORIZONTAL or Gravity.TOP,
                0,
                DensityUtils.dpToPxInt(10)
            )
            .setMatchParent(false, false)
            .setAnimator(null)
            .setFilter(GameMatchActivity::class.java)
            .setDisplayHeight { context ->
                DisplayUtils.getStatusBarHeight(context)
            }
            .registerCallback {
                // This callback fires on every show, so the title always reflects the manager's
                // current game.
                show {
                    showFirstGuide()
                    binding?.tvTitle?.text = "正在为你匹配${GameMatchManager.getGameName()}"
                }
            }
            .show()
    }

    /**
     * 显示浮窗（如果需要）
     */
    fun showIfNeeded(context: Context) {
        // This check prevents a second float with the same tag from being created.
        if (isFloatAbsent()) {
            showFloat(context)
        }
    }

    /**
     * 隐藏浮窗
     */
    fun dismissFloat() {
        EasyFloat.dismiss("partner_match_float")
    }

    /**
     * 浮窗是否不存在
     */
    fun isFloatAbsent(): Boolean {
        return EasyFloat.getFloatView("partner_match_float") == null
    }

    /**
     * 点击浮窗：关闭引导弹窗并按匹配参数跳转
     */
    private fun joinMatch() {
        // 隐藏引导弹窗
        if (dialog.isShowing) {
            // The guide is closed before navigating. If getMatchParams returns null, the tap only
            // closes the guide.
            dialog.dismiss()
        }
        // 按匹配参数跳转
        GameMatchManager.getMatchParams()?.let { params ->
            AppRouter.startGameMatch(params)
        }
    }

    /**
     * 隐藏浮窗并停止匹配
     */
    private fun closeFloat() {
        // 隐藏引导弹窗
        if (dialog.isShowing) {
            dialog.dismiss()
        }
        val manager = GameMatchManager
        // The order is report with reason "float_close", remove the float, then stop matching.
        manager.reportMatchFailed("float_close")
        dismissFloat()
        GameMatchManager.stopMatch()
    }

    @SuppressLint("DefaultLocale", "SetTextI18n")
    fun setMatchTime(time: Int?) {
        // A null time shows "00:00".
        if (time == null) {
            binding?.tvTime?.text = "00:00"
            return
        }
        // Minutes are not capped. For example, 125 becomes "02:05" and 6000 becomes "100:00".
        val minutes = time!! / 60
        val seconds = time % 60
        binding?.tvTime?.text = String.format("%02d:%02d", minutes, seconds)
    }

    companion object
}
