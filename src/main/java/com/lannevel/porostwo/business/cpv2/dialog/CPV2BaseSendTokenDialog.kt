/*
 * Bottom-anchored base dialog that sends an advance gift for the CP relation in cpParamInfo;
 * subclasses fill in the three fields and then call sendTokenGift. A successful send shows a toast
 * and closes the dialog. A failed send goes to LanvaNoHelper.handleGiftResultCode, and when that
 * reports code 1028 the send is repeated with values taken from the failed response.
 */
package com.lannevel.porostwo.business.cpv2.dialog

import android.content.Context
import android.view.Gravity
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.GiftItem
import com.lannevel.porostwo.business.cp.viewmodel.CPViewModel
import lanvano.LanvaNoHelper
import app.zalrevan.viewmodel.CpRelationViewModel

open class CPV2BaseSendTokenDialog(context: Context) : BaseDialog(context) {

    var cpParamInfo: CPViewModel.CpParamInfo? = null
    var giftItem: GiftItem? = null
    var giftMessage: String? = null

    init {
        setPopupGravity(Gravity.BOTTOM)
    }

    val viewModel by lazy { createViewModel(CpRelationViewModel::class.java) }

    /**
     * Nothing is sent while cpParamInfo is null, and the retry stops here in the same way.
     */
    fun sendTokenGift(couponId: String? = null, couponVal: Int? = null) {
        cpParamInfo?.let { param ->
            viewModel.sendAdvanceGift(param, couponId, couponVal) { giftInfo ->
                if (giftInfo.successful()) {
                    ToastUtils.showShort("邀请发送成功！")
                    dismiss()
                } else {
                    LanvaNoHelper.handleGiftResultCode(
                        giftInfo,
                        cpParamInfo,
                        giftItem
                    ) {
                        when (it) {
                            // The retry passes the response's coin_from_cash as couponId and
                            // cash_cost as couponVal; any other code reported back is ignored.
                            1028 -> sendTokenGift(
                                giftInfo.coin_from_cash,
                                giftInfo.cash_cost
                            )
                            else -> {}
                        }
                    }
                }
            }

        }
    }
}
