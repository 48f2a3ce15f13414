/*
 * Shows the user's coin and point balances in one of two wallet layouts and routes taps on them to
 * the recharge or revenue screens. setData picks the layout from the user's test flag and stores
 * the info, so the wallet-card click can report the coin value that is shown. Click listeners are
 * set in init, so they work before any data arrives.
 */
package com.lannevel.porostwo.business.account.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.lannevel.poros.databinding.MineWalletViewBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.utils.NumberFormatUtils
import com.lannevel.porostwo.bean.UserCoinInfo
import com.lannevel.porostwo.business.main.MineFragment
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.widgets.setClickListener

class MineWalletView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var coinInfo: UserCoinInfo? = null

    /**
     * Inflation attaches the layout to this view on first access, which happens in init through
     * bindClickListeners.
     */
    private val binding by lazy {
        MineWalletViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        bindClickListeners()
    }

    private fun bindClickListeners() = binding.run {
        clWallet.setClickListener {
            AppRouter.routeToRecharge(1)
            // Before setData runs, coinInfo is null and an empty string is reported as the coin
            // value.
            MineFragment.EventTracker.trackWalletClick(AccountUtil.getUserIdOrEmpty(), coinInfo?.coin ?: "")
        }
        tvRecharge.setClickListener {
            AppRouter.routeToRecharge(1)
            MineFragment.EventTracker.trackMineAccountClick("coin")
        }

        vCoin.setClickListener {
            AppRouter.routeToRecharge(1)
            MineFragment.EventTracker.trackMineAccountClick("coin")
        }
        vPoint.setClickListener {
            AppRouter.routeToRevenueManagement()
            MineFragment.EventTracker.trackMineAccountClick("point")
        }
    }

    fun setData(info: UserCoinInfo) {
        this.coinInfo = info
        // The view shows itself whenever data arrives, whichever layout is chosen.
        this.isVisible = true

        // 测试用户展示 V2 样式的钱包
        if (info.equal_test_user) {
            binding.clWallet.isVisible = false
            binding.clWalletV2.isVisible = true
            (info.coin ?: "0").let {
                // If the check fails, the V2 coin text is left as it was rather than cleared.
                if (NumberFormatUtils.isDecimalString(it)) {
                    binding.tvCoinValueV2.text = NumberFormatUtils.formatCompactCount(it.toInt())
                }
            }
            // The point value is always passed to the compact formatter, with no decimal check.
            binding.tvPointValueV2.text = NumberFormatUtils.formatCompactCount(info.point.toInt())
        } else {
            binding.clWallet.isVisible = true
            binding.clWalletV2.isVisible = false
            // The classic layout shows the coin string as received, with "0" when it is null.
            binding.tvCoinValue.text = (info.coin ?: "0")
        }
    }
}
