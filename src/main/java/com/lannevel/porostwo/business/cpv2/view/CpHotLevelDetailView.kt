/*
 * Fills a heat and level detail panel from a single CpZalreVanBean. setData turns the imprint and
 * gift sections on or off by isCrony, then fills the avatar line, three two-colour heat rows, the
 * progress view, the token row, the current and highest level badges and the imprint count. The
 * crony flag is set by setData and read by the gift button listener wired in init, so the gift
 * route depends on the most recent setData. Labels are drawn in #700E5D and values in #FF51AB.
 */
package com.lannevel.porostwo.business.cpv2.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import com.blankj.utilcode.util.SpanUtils
import com.lannevel.base.ext.setClickListenerGuarded
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ViewCpHotLevelDetailBinding
import com.lannevel.porostwo.bean.CpZalreVanBean
import com.lannevel.porostwo.business.cpv2.CpZalreVanActivity
import com.lannevel.porostwo.business.cpv2.dialog.CpHotHistoryDialog
import com.lannevel.porostwo.business.cpv2.dialog.CpMarkingTipDialog
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.StringUtils
import com.lannevel.porostwo.utils.parseIntOrZero
import com.lannevel.porostwo.utils.loadPlaceholderAndCorners as loadPlaceholderWithCorners
import com.lannevel.porostwo.utils.layoutInflater
import com.lannevel.porostwo.utils.setVisibleOrGone

/**
 * Detail panel filled by setData. Click actions read targetUserId only when hosted in
 * CpZalreVanActivity; otherwise they pass null.
 */
class CpHotLevelDetailView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = ViewCpHotLevelDetailBinding.inflate(layoutInflater, this, true)

    init {
        binding.tvSeeRecord.setClickListenerGuarded {
            // The target user id is read at click time from the hosting activity, if it is one.
            CpHotHistoryDialog(context, (context as? CpZalreVanActivity)?.targetUserId).showPopupWindow()
        }
        binding.btnSendCpGift.setClickListenerGuarded {
            val userId = (context as? CpZalreVanActivity)?.targetUserId
            // crony is read when the button is clicked; before any setData it is false, so the
            // route is "cp".
            if (crony) {
                AppRouter.routeToTokenGift(userId, "close_friend")
            } else {
                AppRouter.routeToTokenGift(userId, "cp")
            }
        }
    }

    private var crony: Boolean = false

    /**
     * Returns the label colour when the value is below the limit, and pink otherwise, including
     * when either value is null. For example, 30 of 100 gives #700E5D, while 100 of 100 gives
     * #FF51AB.
     */
    private fun getHeatColor(i1: Int?, i2: Int?): Int {
        if (i1 != null && i2 != null) {
            if (i1 < i2) {
                return Color.parseColor("#700E5D")
            }
        }
        return Color.parseColor("#FF51AB")
    }

    fun setData(data: CpZalreVanBean) {
        // A null isCrony counts as false.
        crony = data.isCrony == true
        binding.imprintLayout.setVisibleOrGone(!crony)
        binding.giftGroup.setVisibleOrGone(!crony)
        binding.avatarLineView.setAvatars(
            data.mineUserInfo?.avatarUrl,
            data.targetUserInfo?.avatarUrl,
            data.cpMedal?.type,
            data.cpMedal?.value
        )
        binding.ivCpLevel.loadPlaceholderWithCorners(data.medalBar)
        binding.tvHotValueTotal.apply {
            // Only the total row has a fallback label; the recent and today rows fall back to an
            // empty label.
            SpanUtils.with(this).append(data.totalIntimacyHeatDesc ?: "当前总热度: ")
                .setForegroundColor(Color.parseColor("#700E5D"))
                .append("${data.totalIntimacyHeat ?: ""}°C")
                .setForegroundColor(Color.parseColor("#FF51AB")).create()
        }
        binding.tvHotValueRecent.apply {
            SpanUtils.with(this).append(data.recentIntimacyHeatDesc ?: "")
                .setForegroundColor(Color.parseColor("#700E5D"))
                .append("${data.recentIntimacyHeat ?: ""}°C")
                .setForegroundColor(Color.parseColor("#FF51AB"))
                .append("/${data.recentIntimacyHeatLimit ?: ""}°C")
                .setForegroundColor(getHeatColor(data.recentIntimacyHeat, data.recentIntimacyHeatLimit)).create()
        }
        binding.tvTodayHotValueInfo.apply {
            SpanUtils.with(this).append(data.todayIntimacyHeatDesc ?: "")
                .setForegroundColor(Color.parseColor("#700E5D"))
                .append(data.todayIntimacyHeat + "°C")
                .setForegroundColor(Color.parseColor("#FF51AB"))
                .append("/" + data.todayIntimacyHeatLimit + "°C")
                .setForegroundColor(
                    getHeatColor(
                        data.todayIntimacyHeat.parseIntOrZero(),
                        data.todayIntimacyHeatLimit.parseIntOrZero()
                    )
                )
                .create()
        }
        binding.hotProgressView.bindDetailData(data, data.levelConfig)
        // With no token, a default icon is shown with a "we don't have one yet" line and the
        // button reads "send one". With a token, its icon and name are shown and the button reads
        // "send another".
        if (data.xinwuInfo == null) {
            binding.ivCpGift.setImageResource(R.drawable.ic_cp_gift_default)
            SpanUtils.with(binding.tvCpGiftName)
                .append("我们暂时还没有")
                .setForegroundColor(Color.parseColor("#700E5D"))
                .append("【信物】")
                .setForegroundColor(Color.parseColor("#FF51AB"))
                .create()
            binding.tvCpGiftDesc.text = "见证我们的爱情"
            binding.btnSendCpGift.text = "送一个"
        } else {
            binding.ivCpGift.loadPlaceholderWithCorners(data.xinwuInfo.icon)
            SpanUtils.with(binding.tvCpGiftName)
                .append("我们的信物")
                .setForegroundColor(Color.parseColor("#700E5D"))
                .append("【${data.xinwuInfo.name}】")
                .setForegroundColor(Color.parseColor("#FF51AB"))
                .create()
            binding.tvCpGiftDesc.text = "见证我们的爱情"
            binding.btnSendCpGift.text = "再送一个"
        }

        // Uses the same medalBar image as ivCpLevel above.
        binding.ivCurrentLevel.loadPlaceholderWithCorners(data.medalBar)
        SpanUtils.with(binding.tvCurrentLevel).append("当前")
            .setForegroundColor(Color.parseColor("#99700E5D"))
            .append("${data.totalIntimacyHeat ?: ""}")
            .setForegroundColor(Color.parseColor("#FF51AB"))
            .create()

        binding.ivMaxLevel.loadPlaceholderWithCorners(data.highestLevelMedalBar)
        SpanUtils.with(binding.tvMaxLevel).append("历史最高")
            .setForegroundColor(Color.parseColor("#99700E5D"))
            .append("${data.highestIntimacyHeat ?: ""}")
            .setForegroundColor(Color.parseColor("#FF51AB"))
            .create()

        // A null imprint count shows an empty text.
        binding.tvHotValue.text = "${data.yinjiInfo?.count ?: ""}"
        binding.tvHotValueHelp.text = data.yinjiInfo?.name
        // The listener is set again on each setData and captures that call's data, so the tip
        // always reflects the latest bind. The popup is anchored to tipSpace.
        binding.tvHotValueHelp.setClickListenerGuarded {
            CpMarkingTipDialog(context).apply {
                setTip(data.yinjiInfo?.tip)
            }.showPopupWindow(binding.tipSpace)
        }
    }
}
