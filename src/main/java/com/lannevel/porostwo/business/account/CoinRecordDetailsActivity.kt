package com.lannevel.porostwo.business.account

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.extras.extraDelegate
import app.gift.refund.GiftRefundViewModel
import app.media.utils.AppUtils
import com.didi.drouter.annotation.Router
import com.lannevel.poros.databinding.ActivityCoinRecordDetailsBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.CoinRecordBean
import com.lannevel.porostwo.bean.GiftCenterOrderInfo
import com.lannevel.porostwo.business.account.CoinRecordActivity.GiftCenterTracker
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.loadAdaptive as loadAvatar
import com.lannevel.porostwo.widgets.setClickListener
import com.lannevel.base.ext.lazyNone

/**
 * A gift record's details, opened from the gift center's rows ("details") and from a refund
 * message ("message") with the record as "coinRecord". Its order is loaded by the record's relate
 * id and sender; the sender of a gift that may still be recalled gets the apply row, which hands
 * the order and the record on to the refund page.
 */
@Router(path = "/poros/coin_record_details")
class CoinRecordDetailsActivity : BaseActivity<ActivityCoinRecordDetailsBinding>() {
    override fun getPageId(): String {
        return ""
    }

    var coinRecord by extraDelegate<CoinRecordBean>("coinRecord")
    var from by extraDelegate<String>("from")
    private val viewModel by lazyNone { getActivityViewModel(GiftRefundViewModel::class.java) }

    private var giftRecord: GiftCenterOrderInfo? = null

    private fun loadOrder() {
        viewModel.queryGiftOrder(coinRecord?.relateId, coinRecord?.fromUserId)
    }

    private fun showOrder(info: GiftCenterOrderInfo) {
        giftRecord = info
        val order = info.orderInfo
        val isReceive = order?.toUserId == AccountUtil.getUserIdOrEmpty()
        // the other side of the gift: whom it went to, or who sent it
        mBinding.ivAvatar.loadAvatar(if (isReceive) order?.avatarUrl else order?.toUserAvatarUrl)
        mBinding.tvToName.text = if (isReceive) order?.nickName else order?.toUserNickName
        mBinding.tvGiftDetail.text = order?.recordTypeDesc
        mBinding.tvGiftOrderCoin.text = "${order?.totalGiftPrice ?: 0}金币"
        mBinding.tvCostTime.text = order?.createDatetime
        mBinding.tvRecCoin.text = "${info.refundInfo?.refundCoin ?: 0}金币"
        mBinding.llApplyRefund.isVisible = info.showRefundEntrance
        mBinding.tvOrderTip.text = when {
            order?.refundStatus == "1" -> info.refundInfo?.refundPendingText
            info.showRefundEntrance -> info.refundInfo?.refundText
            else -> info.refundLimitMsg
        }
        if (order?.refundStatus == "1") {
            GiftCenterTracker.trackRevocationingExposure(isReceive, order.toUserId ?: "", order.relateId ?: "", from ?: "")
        } else if (!info.showRefundEntrance && !info.refundLimitMsg.isNullOrEmpty()) {
            GiftCenterTracker.trackRevocationLimitExposure(order?.toUserId ?: "", order?.relateId ?: "")
        }
        GiftCenterTracker.trackListDetailPageExposure(isReceive, info.showRefundEntrance)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.llApplyRefund.isVisible = false
        mBinding.llApplyRefund.setClickListener {
            GiftCenterTracker.trackRevocationButtonClick()
            AppRouter.navigate(this, "/poros/create_coin_refund", bundleOf("giftRecord" to giftRecord, "coinRecord" to coinRecord))
        }
        viewModel.giftCenterOrderData().observe(this) { showOrder(it) }
        // a refund asked for on the refund page: the order is loaded again to show it under way
        AppUtils.getAppViewModel().refundLiveData.observe(this) { loadOrder() }
        loadOrder()
    }
}
