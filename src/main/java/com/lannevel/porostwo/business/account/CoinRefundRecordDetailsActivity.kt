/*
 * Shows one coin refund record passed in as an intent extra, styles the status area by
 * refundStatus, and reports an exposure event on creation. When the record's canAppraise flag is
 * set, the first finish() is intercepted: the flag is cleared and a review dialog opens instead.
 * When that dialog is dismissed, its two scores are sent through
 * GiftRefundViewModel.appraiseRefund and reported to analytics. RefundTracker holds the three
 * analytics events this screen sends.
 */
package com.lannevel.porostwo.business.account

import android.graphics.Color
import android.os.Bundle
import analytics.reportEventWithParams
import app.extras.extraDelegate
import app.gift.refund.GiftRefundViewModel
import com.didi.drouter.annotation.Router
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ActivityCoinRefundRecordDetailsBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.CoinRefundRecordBean
import com.lannevel.porostwo.business.account.dialog.SubmitRefundOrderReviewDialog
import com.lannevel.base.ext.lazyNone
import razerdp.basepopup.BasePopupWindow

@Router(path = "/poros/coin_refund_record_details")
class CoinRefundRecordDetailsActivity :
    BaseActivity<ActivityCoinRefundRecordDetailsBinding>() {

    /**
     * Read from the intent extra "coinRecord"; when it is absent, initView shows nothing and the
     * trackers get null values.
     */
    var coinRecord by extraDelegate<CoinRefundRecordBean>("coinRecord")

    private val viewModel by lazyNone { getActivityViewModel(GiftRefundViewModel::class.java) }

    private fun initView() {
        // The when picks the icon and, as a side effect, colours the state text; any status
        // besides "1" and "2" takes the last branch, which also shows commentOnReject.
        coinRecord?.apply {
            mBinding.ivState.setImageResource(
                when (refundStatus) {
                    "1" -> {
                        mBinding.tvState.setTextColor(Color.parseColor("#F5A623"))
                        R.drawable.ic_ing
                    }
                    "2" -> {
                        mBinding.tvState.setTextColor(Color.parseColor("#10D8C8"))
                        R.drawable.ic_refund_truth
                    }
                    else -> {
                        mBinding.tvStateDec.text = commentOnReject
                        mBinding.tvState.setTextColor(Color.parseColor("#F2263F"))
                        R.drawable.ic_failed
                    }
                }
            )

            mBinding.tvState.text = refundStatusDesc
            mBinding.tvPhone.text = phone
            mBinding.tvToUser.text = toUserNickName
            mBinding.tvWhyType.text = refundType
            mBinding.tvWhy.text = reason
            mBinding.tvCount.text = coin?.toString()
            mBinding.tvTime.text = updateDatetime
        }
    }

    private fun showReviewDialog() {
        val dialog = SubmitRefundOrderReviewDialog(this)
        dialog.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
            override fun onDismiss() {
                // -1 means no score was picked; such a score counts as 5
                val speedScore = if (dialog.getSubmittedSpeedScore() == -1) 5 else dialog.getSubmittedSpeedScore()
                val attitudeScore = if (dialog.getSubmittedAttitudeScore() == -1) 5 else dialog.getSubmittedAttitudeScore()
                // Scores are sent whenever the dialog is dismissed, however it was closed.
                viewModel.appraiseRefund(coinRecord?.refundId, speedScore, attitudeScore)
                // The event reports the raw scores: with speed -1 and attitude 3, appraiseRefund
                // gets 5 and 3 but the event carries "-1" and "3".
                RefundTracker.trackDealEvaluationResult(coinRecord?.refundId, dialog.getSubmittedSpeedScore().toString(), dialog.getSubmittedAttitudeScore().toString())
            }
        })
        dialog.showPopupWindow()
        RefundTracker.trackDealEvaluationExposure(coinRecord?.refundId)
    }


    override fun finish() {
        // The prompt runs at most once per record instance: the flag is cleared before the dialog
        // opens, and closing the dialog does not finish the screen, so a later finish() call
        // closes it.
        val appraise = if (coinRecord?.canAppraise == true) true else false
        if (appraise) {
            coinRecord?.canAppraise = false
            showReviewDialog()
        } else {
            super.finish()
        }
    }

    override fun getPageId(): String {
        return "";
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        RefundTracker.trackDealExposure(coinRecord?.phone, coinRecord?.toUserId, coinRecord?.refundType, coinRecord?.reason,
            coinRecord?.coin?.toString(), coinRecord?.refundId, coinRecord?.refundStatus)
    }

    /**
     * Each method sends one named analytics event whose parameters are nullable strings taken from
     * the record.
     */
    object RefundTracker {

        fun trackDealExposure(
            phoneNumber: String?, targetId: String?, type: String?, reason: String?, coin: String?,
            workId: String?, dealResult: String?,
        ) {
            "b_coin_refund_apply_deal_exposure".reportEventWithParams(
                mapOf(
                    "phone_number" to phoneNumber,
                    "target_id" to targetId,
                    "type" to type,
                    "reason" to reason,
                    "coin" to coin,
                    "work_id" to workId,
                    "deal_result" to dealResult
                )
            )
        }

        fun trackDealEvaluationExposure(workId: String?) {
            "b_coin_refund_apply_deal_evaluation_exposure".reportEventWithParams(mapOf("work_id" to workId))
        }

        fun trackDealEvaluationResult(workId: String?, speedScore: String?, attitudeScore: String?) {
            "b_coin_refund_apply_deal_evaluation_result".reportEventWithParams(mapOf("work_id" to workId,
                "speed_score" to speedScore, "attitude_score" to attitudeScore))

        }
    }
}
