/*
 * Shows a received gashapon gift and lets the user send one back through GashaponViewModel.
 * setGift stores the gift, keeps its target user id and fills the avatar, text and price. The send
 * button calls sendGashapon, and the view model's sendGiftResult, observed from onViewCreated,
 * decides the outcome. On code 0 the target's local gashapon count drops by one and the dialog
 * closes. On 17039 a recharge dialog opens over it, and on any other code nothing changes and the
 * dialog stays open.
 */
package com.lannevel.porostwo.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.SpanUtils
import com.lannevel.im.kit.custom.ReceivedGashaponGiftAttachment
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogGashaponRecBinding
import com.lannevel.poros.entity.BaseBean
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.RelationCateInfo
import com.lannevel.porostwo.utils.loadAdaptive as loadAvatar
import com.lannevel.porostwo.widgets.setClickListener
import app.recharge2.GashaponViewModel

class GashaponRecvDialog(context: Context) : BaseDialog(context) {
    private lateinit var binding: DialogGashaponRecBinding
    private val viewModel by lazy { createViewModel(GashaponViewModel::class.java) }
    /**
     * Created once on first use and reused for each later shortfall.
     */
    private val rechargeDialog by lazy { RechargeCoinDialog(context) }

    private var gift: ReceivedGashaponGiftAttachment? = null
    private var targetUserId: String? = null

    init {
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_gashapon_rec)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogGashaponRecBinding.bind(contentView)
        binding.closeIv.setClickListener { onCloseClicked(it) }
        binding.sendGiftLl.setClickListener { onSendGiftClicked(it) }
        // The dialog itself is the lifecycle owner passed to observe.
        viewModel.sendGiftResult.observe(this) { onSendResult(it) }
    }

    private fun onSendResult(it: BaseBean) {
        when (it.code) {
            0 -> {
                // Example: a count of 3 becomes 2, and a count of 0 stays 0 because of the
                // coerceAtLeast floor.
                val count = RelationCateInfo.getGashponCount(targetUserId ?: "")
                RelationCateInfo.changeGashaponCount(
                    targetUserId ?: "",
                    (count - 1).coerceAtLeast(0)
                )
                dismiss()
            }
            // Not enough coins: offer a recharge
            17039 -> {
                rechargeDialog.setRechargeSource(gift?.room_id)
                // The balance is hidden only when the gift carries a non-empty family_id.
                rechargeDialog.setHideBalance(gift?.family_id.isNullOrEmpty().not())
                rechargeDialog.setRechargeSourceTag("send_gift")
                rechargeDialog.setRechargeFrom("buy_gift_coin_not_enough")
                rechargeDialog.showPopupWindow()
            }
        }
    }

    /**
     * Reads binding, so it must run after onViewCreated.
     */
    fun setGift(gift: ReceivedGashaponGiftAttachment) {
        this.targetUserId = gift.target_user_id
        this.gift = gift
        binding.avatarIv.loadAvatar(gift.avatarUrl)
        binding.contentTv.text = gift.content
        binding.tipTv.text = gift.tips
        // The price is built from three string resources, with the coin value truncated by toInt,
        // so 12.9 is shown as 12.
        SpanUtils.with(binding.giftPriceTv)
            .append(context.getString(R.string.b_b))
            .append(String.format(context.getString(R.string.s_x_num), gift.getCoinOrZero().toInt().toString()))
            .append(context.getString(R.string.b_c))
            .create()
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onSendGiftClicked(view: View) {
        // Always sends a quantity of 1, and a gift id of 0 if setGift was never called.
        viewModel.sendGashapon(
            gift?.room_id,
            gift?.family_id,
            gift?.target_user_id,
            gift?.gift_id ?: 0,
            1,
            gift?.family_position,
            gift?.family_team_id
        )
    }
}
