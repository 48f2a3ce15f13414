/*
 * Shows a popup that loads a gift offer for a room, game type and target user, then lets the user
 * send that gift or send an invite instead. show() checks the arguments and opens the dialog.
 * onViewCreated fetches the offer off the main thread through getPartnerGiftInfo, then bindGift
 * fills the views and wires both buttons on the main thread. A failed fetch toasts its message and
 * closes the dialog. Each button stays disabled while its request runs and is re-enabled when the
 * callback returns. A successful request dismisses the dialog.
 */
package com.lannevel.porostwo.business.live.game.partner.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.base.ext.setClickListenerGuarded
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.GiftInfo
import com.lannevel.poros.entity.RequestResult
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.MakePartnerGiftBean
import com.lannevel.porostwo.dialog.RechargeCoinDialog
import com.lannevel.porostwo.utils.loadWithPlaceholder
import com.lannevel.porostwo.utils.observeOnMain
import app.endpoints.ApiEndpoints
import gift.send.SendGiftViewModel
import app.http.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.logDebug as printLog
import app.net.request.getWithToken

class MakePartnerInviteDialog(
    context: Context,
    val roomId: String?,
    val gameType: Int?,
    val targetUserId: String?
) : BaseMakePartnerDialog(context) {

    /**
     * Holds the offer last passed to bindGift; it stays null until the fetch succeeds.
     */
    private var giftBean: MakePartnerGiftBean? = null

    private val binding get() = mBinding

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // The request runs on the IO dispatcher. Every view change and dismiss is moved back to
        // Main, because views must not be touched from IO.
        lifecycleScope.launch(Dispatchers.IO) {
            val bean = getPartnerGiftInfo(roomId, gameType, targetUserId)
            // A timeout also lands here: getPartnerGiftInfo returns an error bean rather than
            // null, so the message shown is the one it set.
            if (!bean.successful()) {
                withContext(Dispatchers.Main) {
                    ToastUtils.showShort(bean.msg)
                    dismiss()
                }
                return@launch
            }
            withContext(Dispatchers.Main) {
                bindGift(bean)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindGift(bean: MakePartnerGiftBean) {
        // The offer is stored before the views are filled, so giftBean is set once buttons can be
        // clicked.
        giftBean = bean

        binding.tvInfo.text = bean.title
        binding.ivGiftIcon.loadWithPlaceholder(bean.icon)
        binding.btnLeft.text = "赠送（${bean.price}金币）"
        binding.btnLeft.setClickListenerGuarded {
            // Disabling the button blocks a second send while the first is pending. The callback
            // re-enables it, which also runs after dismiss().
            binding.btnLeft.isEnabled = false
            // The gift id and name come from the fetched offer, not from the dialog's constructor
            // arguments.
            sendGift(roomId, targetUserId, bean.giftId, bean.name) { gift ->
                if (gift.successful()) {
                    dismiss()
                } else {
                    ToastUtils.showShort(gift.msg)
                }
                binding.btnLeft.isEnabled = true
            }
        }

        binding.btnRight.text = "邀请赠送"
        binding.btnRight.setClickListenerGuarded {
            // This works like the send button: it is disabled until postInvite calls back, then
            // re-enabled whatever the outcome.
            binding.btnRight.isEnabled = false
            postInvite(roomId, gameType, targetUserId) {
                if (it.successful()) {
                    ToastUtils.showShort("已邀请")
                    dismiss()
                } else {
                    ToastUtils.showShort(it.msg)
                }
                binding.btnRight.isEnabled = true
            }
        }
    }

    companion object {
        fun show(
            context: Context,
            roomId: String?,
            gameType: Int?,
            targetUserId: String?
        ) {
            // A null roomId or gameType, or a null or empty targetUserId, returns without opening
            // anything and without telling the user. An empty roomId still passes this check.
            if (roomId == null || gameType == null || targetUserId.isNullOrEmpty()) return
            MakePartnerInviteDialog(context, roomId, gameType, targetUserId).showPopupWindow()
        }


        private suspend fun getPartnerGiftInfo(
            roomId: String?,
            gameType: Int?,
            targetUserId: String?
        ): MakePartnerGiftBean {
            // failures are not toasted for this request
            val showToast = false
            // This only builds the observable; nothing is sent until subscribe runs inside the
            // timeout block.
            val observable = getWithToken(
                ApiClient.Api.create(ApiEndpoints.getPartnerGiftUrl())
                    .addParam("room_id", roomId)
                    .addParam("game_type", gameType)
                    .addParam("target_user_id", targetUserId)
            )
            // If no observer callback resumes within 30 000 ms, the block is cancelled and info
            // becomes null, which leads to the timeout path below.
            val info = withTimeoutOrNull(30_000L) {
                suspendCancellableCoroutine<RequestResult<MakePartnerGiftBean>> { cont ->
                    observable.subscribe(object : ObjectObserver<MakePartnerGiftBean>() {
                        override fun failed(result: MakePartnerGiftBean) {
                            printLog("Observable.request") {
                                "request fail code=${result.code},msg=${result.msg}"
                            }
                            // Failure still resumes normally, carrying the server's bean with
                            // isSuccess false, so callers read code and msg from the same object.
                            cont.resume(RequestResult(false, result))
                        }

                        override fun success(result: MakePartnerGiftBean) {
                            cont.resume(RequestResult(true, result))
                        }
                    })
                    cont.invokeOnCancellation { }
                }
            }
            if (info != null) {
                // showToast is always false here, so neither this toast nor the timeout toast is
                // ever shown. The caller displays the message instead.
                if (!info.isSuccess && showToast) {
                    ToastUtils.showShort(info.data.msg)
                }
                return info.data
            }
            if (showToast) {
                ToastUtils.showShort("请求超时")
            }
            // timed out: answer with an error bean instead of null
            val timeoutBean = GsonUtils.fromJson("{}", MakePartnerGiftBean::class.java)
            timeoutBean.code = -1
            timeoutBean.msg = "请求超时"
            return timeoutBean
        }

        private fun postInvite(
            roomId: String?,
            gameType: Int?,
            targetUserId: String?,
            callback: ((BaseBean) -> Unit)?
        ) {
            getWithToken(
                ApiClient.Api.create(ApiEndpoints.getInviteUrl())
                    .addParam("room_id", roomId)
                    .addParam("game_type", gameType)
                    .addParam("target_user_id", targetUserId)
            )
                .observeOnMain()
                .subscribe(object : ObjectObserver<BaseBean>() {
                    // Failure and success both pass the bean to the callback unchanged, and the
                    // caller branches on successful().
                    override fun failed(result: BaseBean) {
                        callback?.invoke(result)
                    }

                    override fun success(result: BaseBean) {
                        callback?.invoke(result)
                    }
                })
        }

        /**
         * This is public, so code outside this dialog can send a single gift the same way. A null
         * giftId is sent as 0 and a null name as "".
         */
        fun sendGift(
            roomId: String?,
            targetUserId: String?,
            giftId: Int?,
            giftName: String?,
            callback: ((GiftInfo) -> Unit)?
        ) {
            // Each call creates a fresh SendGiftViewModel; no state is shared between sends.
            val vm = SendGiftViewModel()
            vm.sendRoomGift(
                roomId,
                targetUserId,
                giftId ?: 0,
                giftName ?: "",
                1,
                false,
                -1,
                true,
                callback = {
                    if (it.code == 17039 || it.code == 1028) {
                        //余额不足
                        RechargeCoinDialog.showRecharge()
                    }
                    callback?.invoke(it)
                }
            )
        }
    }
}
