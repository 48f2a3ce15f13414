/*
 * A centered dialog that collects a short passphrase and submits it either for an existing
 * marriage card or for a purchasable card tier, whichever of showMarriageCard or showTier was
 * called last. Each show method clears the other mode's state, fills the prize, estimate and
 * action views, and empties the input. sendCommand validates the room and passphrase, disables the
 * button and calls the view model. The cardResult and tierResult observers re-enable the button
 * only when the returned id equals currentSendCardId. The show methods use the binding, so
 * onViewCreated must run before them.
 */
package com.lannevel.porostwo.business.announce.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogMarriageCardSendBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.announce.bean.MarriageCard
import com.lannevel.porostwo.business.announce.bean.OfficialAnnounceConfig
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.setVisibleOrGone
import com.lannevel.porostwo.widgets.setClickListener
import java.util.UUID
import app.announce.OfficialAnnounceManager
import viewmodel.MarriageCardJoinViewModel

/** 婚卡口令发送弹窗，提交口令后发送卡片。 */
class MarriageCardSendDialog(hostContext: Context) : BaseDialog(hostContext) {

    companion object

    private lateinit var mBinding: DialogMarriageCardSendBinding
    private lateinit var viewModel: MarriageCardJoinViewModel
    private var marriageCard: MarriageCard? = null   // 卡片入口
    /**
     * True from a submit until a matching result arrives, and sendCommand returns early while it
     * is set. Only a matching result or showTier clears it; showMarriageCard does not.
     */
    private var sending = false
    private var cardTier: OfficialAnnounceConfig.CardTier? = null   // 档位入口
    /** 档位路径下本次发送的 id。 */
    private var orderId = ""
    private var roomId = ""

    private var cardConfirmListener: (() -> Unit)? = null
    private var tierConfirmListener: (() -> Unit)? = null

    init {
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_marriage_card_send)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogMarriageCardSendBinding.bind(contentView)
        viewModel = createViewModel(MarriageCardJoinViewModel::class.java)

        mBinding.ivClose.setClickListener { dismiss() }
        mBinding.flAction.setClickListener { sendCommand() }

        val probUrl = OfficialAnnounceManager.getProbRuleUrl()
        // The probability entry is hidden when the config gives an empty URL, which avoids routing
        // to a blank link.
        mBinding.tvProbability.setVisibleOrGone(probUrl.isNotEmpty())
        mBinding.tvProbability.setClickListener {
            AppRouter.routeToProbability(probUrl)
        }

        // 卡片发送结果 → 刷新公告数据、回调并关闭弹窗
        viewModel.cardResult().observe(this) { body ->
            if (body.first.isNotEmpty() && body.first == currentSendCardId) {
                // Results for another card, or an empty id, are skipped. The config is fetched
                // again before the listener runs and the dialog closes.
                updateSendingState(false)
                OfficialAnnounceManager.fetchConfig()
                cardConfirmListener?.invoke()
                dismiss()
            }
        }

        // 档位发送结果 → 恢复按钮并回调
        viewModel.tierResult().observe(this) { body ->
            if (body.isNotEmpty() && body == currentSendCardId) {
                // Unlike the card path, a tier result keeps the dialog open. The listener fires
                // only while the dialog is still in tier mode.
                updateSendingState(false)
                if (cardTier != null) tierConfirmListener?.invoke()
            }
        }
    }

    /** 当前弹窗对应的消息 id：档位为本次下单 id，名片为 cardId。 */
    private val currentSendCardId: String
        get() = cardTier?.let { orderId } ?: marriageCard?.cardId ?: ""

    /**
     * Switches to card mode. Clearing cardTier makes currentSendCardId fall through to
     * card.cardId. For example, after showTier, orderId "" and tier null leave the id as the
     * card's id.
     */
    fun showMarriageCard(card: MarriageCard, roomId: String) {
        marriageCard = card
        cardTier = null
        orderId = ""
        this.roomId = roomId

        val rewards = card.rewards.orEmpty()
        // Only the first coin reward and the first non-coin reward are shown. When rewards is null
        // or lacks that kind, coinPool or propCount is shown instead.
        val coinReward = rewards.firstOrNull { it.isCoin() }
        val propReward = rewards.firstOrNull { !it.isCoin() }

        if (coinReward == null) {
            mBinding.viewPrizeCoin.setCoinPrize(card.coinPool)
        } else {
            mBinding.viewPrizeCoin.bindReward(
                coinReward, R.drawable.card_prize_coin
            )
        }
        if (propReward == null) {
            mBinding.viewPrizeDress.setDressPrize(card.propCount)
        } else {
            mBinding.viewPrizeDress.bindReward(
                propReward, R.drawable.card_prize_dress
            )
        }

        mBinding.tvEstimate.text = context.getString(
            R.string.card_send_estimate, card.estimatedRewardCount
        )
        mBinding.tvAction.text = context.getString(
            R.string.card_send_action_join
        )
        mBinding.tvCommand.setText("")
    }

    /** 档位购买：数据来自 [OfficialAnnounceConfig.CardTier]，口令提交时带上本次生成的 orderId。 */
    fun showTier(tier: OfficialAnnounceConfig.CardTier, roomId: String) {
        marriageCard = null
        cardTier = tier
        orderId = UUID.randomUUID().toString()
        this.roomId = roomId
        // Re-enables the button in case an earlier send never got a matching result.
        updateSendingState(false)

        mBinding.viewPrizeCoin.setCoinPrize(tier.coinPool)
        mBinding.viewPrizeDress.setDressPrize(tier.propCount)
        mBinding.tvEstimate.text = context.getString(
            R.string.card_send_estimate, tier.estimatedRewardCount
        )
        mBinding.tvAction.text = context.getString(
            R.string.card_send_action_tier, tier.price
        )
        mBinding.tvCommand.setText("")
    }

    fun setOnCardConfirmListener(listener: (() -> Unit)?) {
        cardConfirmListener = listener
    }

    fun setOnTierConfirmListener(listener: (() -> Unit)?) {
        tierConfirmListener = listener
    }

    /** 记录发送状态，发送中按钮置灰且不可点击。 */
    private fun updateSendingState(isSending: Boolean) {
        sending = isSending
        mBinding.flAction.isEnabled = !isSending
        mBinding.flAction.alpha = if (isSending) 0.6f else 1.0f
    }

    private fun sendCommand() {
        val tier = cardTier
        // Neither show method has run yet, so there is nothing to send.
        if (tier == null && marriageCard == null) return

        // 防重复点击：上一次请求未返回前直接忽略
        if (sending) return

        if (roomId.isEmpty()) {
            ToastUtils.showShort(
                context.getString(R.string.card_send_room_empty)
            )
            return
        }
        // Surrounding spaces are trimmed, so "  abc " becomes "abc" and input made only of spaces
        // counts as empty.
        val content = mBinding.tvCommand.text?.toString()?.trim().orEmpty()
        if (content.isEmpty()) {
            ToastUtils.showShort(
                context.getString(R.string.card_send_command_empty)
            )
            return
        }
        // 口令最长 20 个字符，且不能含控制字符
        if (content.length > 20 ||
            content.any { it.isISOControl() }) {
            // Length counts UTF-16 units, so a character outside the basic plane uses two of the
            // 20.
            ToastUtils.showShort(
                context.getString(R.string.card_send_command_invalid)
            )
            return
        }

        // The button is disabled before the request, so a second tap during the request returns
        // early at the sending check.
        updateSendingState(true)
        if (tier != null) {
            viewModel.sendTierCard(tier.tier, orderId, roomId, content)
        } else {
            viewModel.sendCard(marriageCard?.cardId ?: "", roomId, content)
        }
    }
}
