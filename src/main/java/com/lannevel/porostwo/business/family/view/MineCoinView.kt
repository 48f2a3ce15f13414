/*
 * Shows the user's coin and gift-coin balances. Both are seeded from AccountUtil on creation, with
 * "0" when it returns null, and then kept current by observing two LiveData streams on the
 * application-wide RoomViewModel. Tapping the coin entry opens a recharge dialog, and tapping the
 * gift-coin entry routes to balance exchange.
 */
package com.lannevel.porostwo.business.family.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.databinding.ViewMineCoinBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.dialog.RechargeCoinDialog
import com.lannevel.porostwo.widgets.setClickListener
import app.media.utils.RoomViewModel

class MineCoinView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(
    context, attrs,
) {

    private val binding = ViewMineCoinBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    init {
        binding.coinCount.text = AccountUtil.getCoin() ?: "0"
        binding.giftCoinCount.text = AccountUtil.getGiftCoin() ?: "0"

        binding.coinRecharge.setClickListener {
            showRechargeDialog("gift_alert", "gift_jump_to_recharge")
        }

        binding.giftCoinRecharge.setClickListener {
            AppRouter.toBalanceExchange()
        }

        // Observing needs a lifecycle, so the view must be built with a context that is a
        // LifecycleOwner; any other context makes construction throw here, after the click
        // listeners are already set.
        if (context !is LifecycleOwner) {
            throw IllegalStateException(
                "context is not LifecycleOwner, can not update coin and giftCoin. " +
                        "context is ${context.javaClass.simpleName}"
            )
        }

        // Observers follow the host's lifecycle, so updates stop once it is destroyed without
        // manual removal.
        PorosApplication.instance.getViewModel(RoomViewModel::class.java).coinLiveData()
            .observe(context) {
                binding.coinCount.text = it
            }

        PorosApplication.instance.getViewModel(RoomViewModel::class.java).giftCoinLiveData()
            .observe(context) {
                binding.giftCoinCount.text = it
            }
    }

    /**
     * Built on first use and reused afterwards, so every showRechargeDialog call overwrites the
     * tags set here before showing.
     */
    private val rechargeDialog: RechargeCoinDialog by lazy {
        RechargeCoinDialog(context).also {
            it.setRechargeSourceTag("gift_alert")
            it.setRechargeFrom("gift_jump_to_recharge")
        }
    }

    fun showRechargeDialog(rechargePosition: String, rechargeFrom: String) {
        rechargeDialog.setRechargeSourceTag(rechargePosition)
        rechargeDialog.setRechargeFrom(rechargeFrom)
        rechargeDialog.showPopupWindow()
    }


}
