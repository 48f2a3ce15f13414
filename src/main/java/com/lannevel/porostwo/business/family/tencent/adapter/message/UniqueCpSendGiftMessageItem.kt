/*
 * Renders a family chat-room card for a CP upgrade invitation that shows a gift image, and lets
 * the invited user open it. onBind reads the message's FamilyCpUpgradeAttach. Tapping the open
 * button calls fetchCpOrderDetail, whose CpOrderCallback passes a successful response back on the
 * main thread. Only then is a CPViewModel.CpParamInfo built and handed to the callback registered
 * through setCpParamCallback. With no callback registered, the request still runs but its result
 * is dropped.
 */
package com.lannevel.porostwo.business.family.tencent.adapter.message

import android.annotation.SuppressLint
import android.content.Context
import app.chat.message.toBaseAttach
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.databinding.FamilyItemChatroomQuniqueCpSendGiftMsgBinding
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.CpOrderDetailBean
import com.lannevel.porostwo.business.cp.viewmodel.CPViewModel
import com.lannevel.porostwo.business.family.tencent.attach.FamilyCpUpgradeAttach
import com.lannevel.porostwo.utils.gone
import com.lannevel.porostwo.utils.loadAdaptive
import com.lannevel.porostwo.utils.observeOnMain
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.visible
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.net.request.RequestExtensions
import schedulers.SchedulerProvider

class UniqueCpSendGiftMessageItem(context: Context) :
    FamilyMessageViewBaseHolder<FamilyItemChatroomQuniqueCpSendGiftMsgBinding>(
        context
    ) {



    // 扩展回调
    private var cpParamCallback: ((CPViewModel.CpParamInfo) -> Unit)? = null

    /**
     * Binds one message. The cast throws if the attach is not a FamilyCpUpgradeAttach.
     */
    @SuppressLint("SetTextI18n")
    override fun onBind() {
        val attach = message.toBaseAttach() as FamilyCpUpgradeAttach


        binding.content.text = "邀请【${attach.toUserNickName}】"

        // The open button shows only for the invited user, that is, when the signed-in id equals
        // toUserId.
        if (attach.toUserId == AccountUtil.getUserIdOrEmpty()){
            binding.tvOpen.visible()
        }else binding.tvOpen.gone()


        binding.head.loadAdaptive(attach.giftPicUrl)

        binding.tvOpen.setDebouncedClick{

            // Picks whichever side of the invitation is not the signed-in user. If the current id
            // is fromUserId, the recipient's id, avatar and nickname are used; otherwise the
            // sender's are.
            val otherUserId = if (attach.fromUserId==AccountUtil.getUserIdOrEmpty()) attach.toUserId else attach.fromUserId
            val otherUserHead = if (attach.fromUserId==AccountUtil.getUserIdOrEmpty()) attach.toUserAvatarUrl else attach.fromUserAvatarUrl
            val otherUserNick = if (attach.fromUserId==AccountUtil.getUserIdOrEmpty()) attach.toUserNickName else attach.fromUserNickName
            val isSend = attach.fromUserId==AccountUtil.getUserIdOrEmpty()

            val orderId = attach.group_id

            // A null counterpart id skips the request entirely, so the callback never fires.
            otherUserId?.let { userId ->
                fetchCpOrderDetail(orderId,userId){detail->
                    if (detail.successful()) {
                        // Built only when the detail reports success. The attach level becomes the
                        // riseTo string, so level 3 gives "3".
                        val info = CPViewModel.factory.createCpParamInfo( femaleUserId = userId,
                            femaleUserHead = otherUserHead,
                            femaleUserName = otherUserNick,
                            riseTo = attach.level.toString(),
                            groupId = orderId
                        )
                        cpParamCallback?.invoke(info)
                    }
                }

            }

        }

    }


    private class CpOrderCallback(private val callBack: (liveOpenPriceInfo: CpOrderDetailBean) -> Unit): ObjectObserver<CpOrderDetailBean>(){
        /**
         * A failed response shows its msg as a short toast and never reaches the caller's lambda.
         */
        override fun failed(result: CpOrderDetailBean) {
            ToastUtils.showShort(result.msg)
        }

        override fun success(result: CpOrderDetailBean) {
            callBack.invoke(result)
        }

    }


    fun fetchCpOrderDetail(groupId: String?,targetUserId: String,callBack: (liveOpenPriceInfo: CpOrderDetailBean) -> Unit) {

        val observable =
            RequestExtensions.getWithToken(
                ApiClient.Api.newRequest(ApiEndpoints.cpOrderDetailUrl())
                    .addParam("target_user_id", targetUserId)
                    .addParam("relation_id", groupId)
            )

        // The request runs on the io scheduler and results come back on the main thread, so the
        // callback can update views.
        observable.observeOnMain()
            .subscribeOn(SchedulerProvider.io())
            .subscribe(CpOrderCallback(callBack))


    }


    fun setCpParamCallback(callback: ((CPViewModel.CpParamInfo) -> Unit)?) {
        cpParamCallback = callback
    }


}
