/*
 * Renders a family chatroom card for a sent CP gift. The open button is shown only to the gift's
 * receiver. Tapping it works out the other party from the attachment and calls sendCpOrder, which
 * sends a GET with a token to the upgrade or the order endpoint depending on the action.
 * OrderCallback shows a toast with the message on failure and forwards the bean on success. A
 * successful result is turned into a CpParamInfo and handed to onSendGiftCallback together with a
 * flag saying whether the action was an upgrade.
 */
package com.lannevel.porostwo.business.multicloud.mcfamily.adapter.newmessage

import android.annotation.SuppressLint
import android.content.Context
import app.chat.message.toBaseAttach
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.net.request.RequestExtensions
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.databinding.FamilyItemChatroomQuniqueCpSendGiftMsgBinding
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.CpOrderDetailBean
import com.lannevel.porostwo.business.cp.viewmodel.CPViewModel
import com.lannevel.porostwo.business.cp.viewmodel.CPViewModel.CpParamInfo
import com.lannevel.porostwo.business.family.tencent.attach.FamilyCpUpgradeAttach
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.utils.observeOnMain
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import schedulers.SchedulerProvider

/**
 * 家族-聊天室 - 送出cp礼物
 */
class UniqueCpSendGiftMessageItem(context: Context) :
    FamilyMessageViewBaseHolder<FamilyItemChatroomQuniqueCpSendGiftMsgBinding>(context) {


    /**
     * Receives the built CpParamInfo and true when the action was "26010522"; while null, results
     * are dropped.
     */
    private var onSendGiftCallback: ((CpParamInfo, Boolean) -> Unit)? = null

    @SuppressLint("SetTextI18n")
    override fun bindContent() {
        // The cast throws ClassCastException if the attachment is of another type.
        val attach = imMessage.toBaseAttach() as FamilyCpUpgradeAttach

        contentBinding.content.text = "邀请【${attach.toUserNickName}】"


        // The open button is visible only to the receiver, so in practice the click path below
        // runs for the receiver.
        if (attach.toUserId == AccountUtil.getUserIdOrEmpty()) {
            setVisible(contentBinding.tvOpen)
        } else {
            setGone(contentBinding.tvOpen)
        }
        //礼物图片
        contentBinding.head.loadImage(attach.giftPicUrl)

        //点击事件
        contentBinding.tvOpen.setDebouncedClick {
            //消息卡片收到礼物方即toUserId执行如下逻辑
            // 获取对方的信息
            val userId = if (attach.fromUserId == AccountUtil.getUserIdOrEmpty()) {
                attach.toUserId
            } else {
                attach.fromUserId
            }

            val avatarUrl = if (attach.fromUserId == AccountUtil.getUserIdOrEmpty()) {
                attach.toUserAvatarUrl
            } else {
                attach.fromUserAvatarUrl
            }

            val nickName = if (attach.fromUserId == AccountUtil.getUserIdOrEmpty()) {
                attach.toUserNickName
            } else {
                attach.fromUserNickName
            }

            val groupId = attach.group_id
            val action = attach.action

            // With a null userId no request is sent.
            userId?.let {

                sendCpOrder(action, groupId, it) { result ->

                    if (result.successful()) {
                        // 返回对方的信息
                        val cpParamInfo = CPViewModel.createCpParamInfo(
                            femaleUserId = it,
                            femaleUserHead = getAvatarUrl(),
                            femaleUserName = getNickName(),
                            riseTo = "${attach.level}",
                            groupId = groupId
                        )
                        // The flag is true only for the upgrade action, which is the same test
                        // that chose the upgrade URL in sendCpOrder.
                        onSendGiftCallback?.invoke(cpParamInfo, action == "26010522")
                    }
                }
            }

        }

    }


    /**
     * 发起cp晋级或cp订单请求
     */
    fun sendCpOrder(
        action: String?,
        relationId: String?,
        targetUserId: String,
        callBack: (CpOrderDetailBean) -> Unit
    ) {

        // Action "26010522" selects the upgrade URL; any other value, null included, selects the
        // order URL. Both send the same two params, with relationId carrying the attachment's
        // group_id.
        RequestExtensions.getWithToken(
            ApiClient.request(
                if (action == "26010522") {
                    ApiEndpoints.cpUpgradeUrl()
                } else {
                    ApiEndpoints.cpOrderUrl()
                }
            ).addParam("target_user_id", targetUserId)
                .addParam("relation_id", relationId)
        ).observeOnMain().subscribeOn(SchedulerProvider.io())
            .subscribe(OrderCallback(callBack))
    }

    fun setOnSendGiftCallback(block: ((CpParamInfo, Boolean) -> Unit)?) {
        onSendGiftCallback = block
    }

    /**
     * Routes the observer's outcome: failed shows result.msg as a short toast, and success passes
     * the bean to callBack.
     */
    class OrderCallback(private val callBack: (CpOrderDetailBean) -> Unit) :
        ObjectObserver<CpOrderDetailBean>() {
        override fun failed(result: CpOrderDetailBean) {
            ToastUtils.showShort(result.msg)
        }

        override fun success(result: CpOrderDetailBean) {
            callBack.invoke(result)
        }
    }

}
