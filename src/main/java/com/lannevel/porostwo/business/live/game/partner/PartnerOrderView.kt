/*
 * Renders the order panel of a two-seat voice room, in one of three states chosen by setData:
 * hidden, a no-order state with a game-count stepper and a price, or an active-order state with
 * progress and the upload or confirm action. setData stores the PartnerInfoBean that the click
 * handlers and the price text read later. The stepper changes orderCount, which is sent with the
 * invite and place-order requests. Both requests run through ApiClient and observers on the main
 * thread. Room data is read from the hosting LiveVoiceActivity on each access.
 */
package com.lannevel.porostwo.business.live.game.partner

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ViewPartnerOrderBinding
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.CoupleRoom
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.PartnerInfoBean
import com.lannevel.porostwo.bean.WzOrder
import com.lannevel.porostwo.business.live.game.partner.dialog.WZRecordDetailDialog
import com.lannevel.porostwo.business.live.game.partner.dialog.WZUploadEntranceDialog
import com.lannevel.porostwo.business.live.tencent.LiveVoiceActivity
import com.lannevel.porostwo.dialog.RechargeCoinDialog
import com.lannevel.porostwo.utils.getLayoutInflater
import com.lannevel.porostwo.utils.observeOnMain
import com.lannevel.porostwo.widgets.setClickListener as setOnSingleClickListener
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.cloud.log.Reporter
import request.toObservable
import kotlin.math.max

@SuppressLint("SetTextI18n")
class PartnerOrderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * The binding is lazy, but init reads mBinding, so the layout is inflated and attached to this
     * view during construction.
     */
    private val bindingLazy = lazy { inflateBinding() }
    private val mBinding get() = bindingLazy.value

    private var orderCount = 1
    private var partnerInfo: PartnerInfoBean? = null
    /**
     * Null whenever the context is not a LiveVoiceActivity, which also makes targetUserId and the
     * game_type parameter null.
     */
    private val mRoomInfo: CoupleRoom? get() = (context as? LiveVoiceActivity)?.coupleRoom

    // The user on the other mic seat: not the current account and with a non-empty id
    private val targetUserId: String?
        get() = listOf(mRoomInfo?.pos_1_info, mRoomInfo?.pos_2_info).find {
            // If neither seat matches, find returns null, so targetUserId is null.
            it?.user_id != AccountUtil.getUserIdOrEmpty() && !it?.user_id.isNullOrEmpty()
        }?.user_id


    /**
     * Stores the data before the visibility check, so the click handlers read the latest bean even
     * while the panel is hidden.
     */
    fun setData(data: PartnerInfoBean) {
        partnerInfo = data
        if (!data.isOrderMode) {
            isVisible = false
            return
        }
        isVisible = true
        if (data.hasOrder()) {
            bindOrderState(data)
        } else {
            bindNoOrderState(data)
        }
    }

    init {
        // Keeps this view out of instance-state saving, so its content comes only from setData and
        // not from restored state.
        isSaveFromParentEnabled = false
        isSaveEnabled = false

        mBinding.btnGmUpload.setOnSingleClickListener {
            // Clicks on upload and confirm are ignored unless the room reports isOnMic.
            if (!isRoomOnMic()) return@setOnSingleClickListener
            WZUploadEntranceDialog(context).apply {
                setTaskType(2)
            }
                .showPopupWindow()
        }
        mBinding.btnGmConfirm.setOnSingleClickListener {
            if (!isRoomOnMic()) return@setOnSingleClickListener
            // Reads the order from the last setData call; with no result id the click only logs.
            val gameResultId = partnerInfo?.wzOrder?.gameResultId
            gameResultId?.let {
                WZRecordDetailDialog.showById(context, it)
            } ?: Reporter.log("PartnerTaskView btnGmConfirm click gameResultId is null", true)
        }

        mBinding.btnInviteOrder.setOnSingleClickListener { requestInvite() }
        mBinding.btnPlaceOrder.setOnSingleClickListener { requestPlaceOrder() }

        mBinding.btnCountLeft.setOnSingleClickListener {
            // The count never drops below one: at 1 the pre-decrement gives 0 and max restores 1.
            // The right button has no upper limit.
            orderCount = max((--orderCount), 1)
            updatePlaceOrderText(partnerInfo?.wzOrder)

        }

        mBinding.btnCountRight.setOnSingleClickListener {
            ++orderCount
            updatePlaceOrderText(partnerInfo?.wzOrder)
        }
    }

    private fun isRoomOnMic() = (context as? LiveVoiceActivity)?.coupleRoom?.isOnMic() == true

    private fun inflateBinding(): ViewPartnerOrderBinding =
        ViewPartnerOrderBinding.inflate(getLayoutInflater(), this, true)

    /**
     * Shows exactly the buttons passed in and hides the rest of these four.
     */
    private fun updateButtonVisibility(vararg visibleViews: View) {
        val views = listOf(
            mBinding.btnGmUpload, mBinding.btnGmConfirm,
            mBinding.btnInviteOrder, mBinding.btnPlaceOrder
        )
        views.forEach { view ->
            view.isVisible = view in visibleViews
        }
    }

    private fun bindNoOrderState(data: PartnerInfoBean) {
        val wzOrder = data.wzOrder

        mBinding.apply {
            tvTaskTitle.isVisible = false
            gameCountLayout.isVisible = true
            updatePlaceOrderText(wzOrder)
            ivTag.isVisible = wzOrder?.isLuckyUser == true

            // When both flags are true, placing an order wins over inviting.
            when {
                wzOrder?.canPlaceOrder == true -> {
                    ivTag.setImageResource(R.drawable.im_tag_yifu)
                    updateButtonVisibility(btnPlaceOrder)
                    updatePlaceOrderText(wzOrder)
                }

                wzOrder?.canInviteOrder == true -> {
                    ivTag.setImageResource(R.drawable.im_tag_krll)
                    updateButtonVisibility(btnInviteOrder)
                }

                else -> {
                    ivTag.isVisible = false
                    Reporter.log("PartnerOrderView error data noOrder and noCanOrder", true)
                }
            }
        }
    }

    /**
     * Worked example: orderCount 3 for a lucky user with orderPrice 10 charges 2 games, giving
     * "下单(20金币)". A null price shows 0.
     */
    private fun updatePlaceOrderText(wzOrder: WzOrder?) {
        mBinding.apply {
            tvTaskDesc.text = "玩${orderCount}局王者"
            tvCount.text = "$orderCount"

            // A lucky user gets one game free of charge
            val chargedCount = if (wzOrder?.isLuckyUser == true) {
                max(0, orderCount - 1)
            } else orderCount

            btnPlaceOrder.text = "下单(${chargedCount * (wzOrder?.orderPrice ?: 0)}金币)"

        }
    }

    private fun bindOrderState(data: PartnerInfoBean) {
        val wzOrder = data.wzOrder

        mBinding.apply {
            tvTaskTitle.isVisible = true
            gameCountLayout.isVisible = false
            ivTag.isVisible = false

            // Worked example: orderPoint 5 and needGames 3 give a reward of 15. With currentGames
            // 1, the remaining count is 2.
            if (wzOrder?.canInviteOrder == true) {
                val rewardPer = wzOrder.orderPoint ?: 0
                val reward = rewardPer * (wzOrder.needGames ?: 0)
                tvTaskTitle.text = "上传战绩完成王者开黑获得${reward}积分"
                val remain = ((wzOrder.needGames ?: 0) - (wzOrder.currentGames ?: 0))
                tvTaskDesc.text = "已玩${wzOrder.currentGames}局，剩余${remain}局"
            } else {
                tvTaskTitle.isVisible = false
                tvTaskDesc.text = "领队上传战绩确认后完成本单"
            }

            // Once the order needs confirmation, the confirm button replaces the upload button.
            updateButtonVisibility(
                if (wzOrder?.confirmGameResult == true) btnGmConfirm else btnGmUpload
            )
        }
    }

    /**
     * Only shows a toast: the server message on failure, a fixed text on success.
     */
    class InviteOrderObserver : ObjectObserver<BaseBean>() {
        override fun failed(result: BaseBean) {
            ToastUtils.showShort(result.msg)
        }

        override fun success(result: BaseBean) {
            ToastUtils.showShort("已邀请对方下单")
        }
    }

    /**
     * Sends the other seat's user, the room's game type and the current count. The server reply is
     * observed on the main thread.
     */
    private fun requestInvite() {
        (
            ApiClient.get(ApiEndpoints.getInviteOrder())
                .addParam("target_user_id", targetUserId)
                .addParam("game_type", mRoomInfo?.gameType)
                .addParam("order_num", orderCount)
                .toObservable<BaseBean>()
        ).observeOnMain().subscribe(InviteOrderObserver())
    }

    class PlaceOrderObserver : ObjectObserver<BaseBean>() {
        override fun failed(result: BaseBean) {
            // For either of these two result codes, the recharge dialog opens first. The server
            // message is shown as a toast on every failure.
            if (result.code == 17039 || result.code == 1028) {
                RechargeCoinDialog.showRecharge()
            }
            ToastUtils.showShort(result.msg)
        }

        override fun success(result: BaseBean) {

            // A successful order shows no toast here. It asks LivePartnerGameView to refresh the
            // game state.
            LivePartnerGameView.refreshGameState()
        }
    }

    /**
     * Takes the same parameters as requestInvite but calls the place-order endpoint.
     */
    private fun requestPlaceOrder() {
        (
            ApiClient.get(ApiEndpoints.placeWzOrder())
                .addParam("target_user_id", targetUserId)
                .addParam("game_type", mRoomInfo?.gameType)
                .addParam("order_num", orderCount)
                .toObservable<BaseBean>()
        ).observeOnMain().subscribe(PlaceOrderObserver())
    }


}
