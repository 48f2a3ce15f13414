/*
 * Shows a bottom-anchored list of withdraw platforms, lets the user pick one, and then either
 * confirms a withdrawal or starts signing for a platform. `onViewCreated` binds the layout and
 * wires the confirm button. `renderPlatforms` inflates one row per platform and picks the first
 * selection. `refreshSelection` then repaints every row from the shared `selectedPlatform` and the
 * `itemBindings` list. Confirm hands the selection to `onWithdraw` only when it is enabled and
 * signed. A row's go-sign button hands that row's platform to `onGoSign` without touching the
 * selection.
 */
package com.lannevel.porostwo.business.live.tencent.task.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogWithdrawPlatformSelectBinding
import com.lannevel.poros.databinding.ItemWithdrawPlatformBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.WithdrawPlatform
import com.lannevel.porostwo.widgets.CommonTextDialog
import com.lannevel.porostwo.widgets.setClickListener

/**
 * `selectedPlatformCode` is compared with each platform's `platform` field to pick the first
 * selection, and it may be null.
 */
class PlatformSelectDialog(
    context: Context,
    private val platforms: List<WithdrawPlatform>,
    private val selectedPlatformCode: String?,
    private val onWithdraw: (WithdrawPlatform) -> Unit,
    private val onGoSign: (WithdrawPlatform) -> Unit
) : BaseDialog(context) {

    private lateinit var binding: DialogWithdrawPlatformSelectBinding

    /**
     * Stays null when no platform is enabled, so confirm then only shows the "choose a platform"
     * toast.
     */
    private var selectedPlatform: WithdrawPlatform? = null
    /**
     * Holds each row beside its platform, in list order, so `refreshSelection` can repaint rows
     * without inflating them again.
     */
    private val itemBindings = mutableListOf<Pair<WithdrawPlatform, ItemWithdrawPlatformBinding>>()

    init {
        setContentView(R.layout.dialog_withdraw_platform_select)
        setPopupGravity(Gravity.BOTTOM)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogWithdrawPlatformSelectBinding.bind(contentView)

        renderPlatforms()
        setClickListener(binding.tvConfirmSelect) {
            val selected = selectedPlatform
            // The checks run in order: nothing selected, disabled, signed, and otherwise unsigned.
            // Only a signed, enabled platform dismisses the dialog before `onWithdraw` runs.
            when {
                selected == null -> ToastUtils.showShort("请选择提现平台")
                !selected.enabled -> ToastUtils.showShort("该提现平台暂不可用")
                selected.isSigned -> {
                    dismiss()
                    onWithdraw(selected)
                }
                else -> ToastUtils.showShort("请先完成该平台签约")
            }
        }
    }

    private fun renderPlatforms() {
        // The container and `itemBindings` are cleared together, so rendering again cannot leave
        // stale or duplicate rows.
        binding.llPlatformContainer.removeAllViews()
        itemBindings.clear()
        // The preferred code wins only if that platform is enabled; otherwise the first enabled
        // platform is used. For example, with [ganen (disabled), yunzhanghu (enabled)] and code
        // "ganen", yunzhanghu is selected.
        selectedPlatform = platforms.firstOrNull { it.platform == selectedPlatformCode && it.enabled }
            ?: platforms.firstOrNull { it.enabled }

        platforms.forEach { platform ->
            val itemBinding = ItemWithdrawPlatformBinding.inflate(
                LayoutInflater.from(context),
                binding.llPlatformContainer,
                false
            )
            bindItem(itemBinding, platform)

            // 点击整行区域 → 选中平台
            setClickListener(itemBinding.rootPlatform) {
                // Tapping a disabled row keeps the previous selection and only shows a toast.
                if (!platform.enabled) {
                    ToastUtils.showShort("该提现平台暂不可用")
                    return@setClickListener
                }
                selectedPlatform = platform
                refreshSelection()
            }
            // 点击"去签约" → 触发签约，不改变选中态
            setClickListener(itemBinding.tvGoSign) {
                if (!platform.enabled) {
                    ToastUtils.showShort("该提现平台暂不可用")
                    return@setClickListener
                }
                // The dialog is dismissed before the callback, so whatever `onGoSign` opens is not
                // layered under this popup.
                dismiss()
                onGoSign(platform)
            }

            itemBindings.add(platform to itemBinding)
            binding.llPlatformContainer.addView(itemBinding.root)
        }
        // Runs once after the loop, when `itemBindings` holds every row, to paint the first
        // selection.
        refreshSelection()
    }

    private fun refreshSelection() {
        itemBindings.forEach { (platform, itemBinding) ->
            val selected = platform == selectedPlatform
            itemBinding.rootPlatform.setBackgroundResource(
                if (selected) R.drawable.ic_income_tab_selected
                else R.drawable.ic_income_tab_unselected
            )
            // An unsigned row never shows the check mark, even when it is selected. It shows the
            // go-sign button instead, so only its background reflects the selection.
            when {
                platform.isSigned -> {
                    itemBinding.ivSelected.isVisible = selected
                    itemBinding.tvGoSign.isVisible = false
                }
                else -> {
                    itemBinding.ivSelected.isVisible = false
                    itemBinding.tvGoSign.isVisible = true
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindItem(itemBinding: ItemWithdrawPlatformBinding, platform: WithdrawPlatform) {
        itemBinding.tvPlatformName.text = platform.name.orEmpty()
        itemBinding.ivPlatformIcon.setImageResource(getPlatformIconRes(platform.platform))
        // The label comes from `sign_status` (2 signed, 1 signing, anything else unsigned), but
        // the badge style below follows `isSigned`.
        itemBinding.tvSignStatus.text = getSignStatusText(platform.sign_status)
        if (platform.isSigned) {
            itemBinding.tvSignStatus.setBackgroundResource(R.drawable.bg_withdraw_platform_signed)
            itemBinding.tvSignStatus.setTextColor(Color.WHITE)
        } else {
            itemBinding.tvSignStatus.setBackgroundResource(R.drawable.bg_withdraw_platform_unsigned)
            // The opaque ARGB literal is a Long, so `toInt()` turns it into the signed Int color
            // value.
            itemBinding.tvSignStatus.setTextColor(0xFFFA541E.toInt())
        }
        itemBinding.tvPlatformDesc.text = getFeeText(platform)
        val description = getPlatformDescription(platform.platform)
        // The tip icon appears only for platforms with a description, which among the handled
        // codes is only "ganen".
        itemBinding.ivPlatformDescTip.isVisible = description != null
        if (description != null) {
            // Opens an info dialog that has only a confirm button.
            setClickListener(itemBinding.ivPlatformDescTip) { view ->
                val dialog = CommonTextDialog(context).apply {
                    title = context.getString(R.string.hint)
                    desc = description
                    confirmText = context.getString(R.string.confirm)
                    hideCancel()
                }
                dialog.showPopupWindow()
            }
        }
        // 禁用平台降低不透明度
        itemBinding.rootPlatform.alpha = if (platform.enabled) 1f else 0.5f
    }

    private fun getPlatformIconRes(platform: String?): Int {
        // A null or unrecognised code falls back to the yinlian icon.
        return when (platform) {
            "yunzhanghu" -> R.drawable.ic_withdraw_platform_yunzhanghu
            "ganen" -> R.drawable.ic_withdraw_platform_ganen
            else -> R.drawable.ic_withdraw_platform_yinlian
        }
    }

    private fun getSignStatusText(signStatus: Int): String = when (signStatus) {
        2 -> "已签约"
        1 -> "签约中"
        else -> "未签约"
    }

    @SuppressLint("SetTextI18n")
    private fun getFeeText(platform: WithdrawPlatform): String {
        val rateText = platform.feeRatePercent.let {
            // Whole rates drop the decimal part, so 6.0 gives "6" and 0.6 stays "0.6". Yunzhanghu
            // at 6.0 then reads "服务费6% · 到账快".
            if (it % 1f == 0f) it.toInt().toString() else it.toString()
        }
        val badge = getPlatformBadge(platform.platform)
        return if (badge != null) "服务费${rateText}% · $badge" else "服务费${rateText}%"
    }

    private fun getPlatformBadge(platform: String?): String? = when (platform) {
        "yunzhanghu" -> "到账快"
        "ganen" -> "需上传工作照片"
        else -> null
    }

    /**
     * The app name is read from `AppUtils` each time this text is built.
     */
    private fun getPlatformDescription(platform: String?): String? = when (platform) {
        "ganen" -> "平台应国家税务要求，需要提供工作证明照片。照片样例：拿着运行${AppUtils.getAppName()}app手机的照片"
        else -> null
    }
}
