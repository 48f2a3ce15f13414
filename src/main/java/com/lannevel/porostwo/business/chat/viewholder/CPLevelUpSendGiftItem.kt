/*
 * Shows a CP upgrade gift message with its gift name and picture, and lets the receiving user open
 * it. Tapping open works out which party is the other user and requests a gift order for that user
 * from the server. On a successful reply, it passes the built CpParamInfo and the CPV2 flag to the
 * listener set from outside.
 */
package com.lannevel.porostwo.business.chat.viewholder

import android.content.Context

import com.blankj.utilcode.util.ToastUtils
import com.lannevel.im.kit.custom.CpLevelUpInviteAttach
import com.lannevel.poros.databinding.CpLevelUpSendGiftViewBinding
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.CpOrderDetailBean
import com.lannevel.porostwo.business.cp.viewmodel.CPViewModel
import com.lannevel.porostwo.utils.observeIoToMain as applySchedulers
import com.lannevel.base.ext.loadRoundedImage
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.utils.setDebouncedClick
import app.chat.message.getJQAttachment
import http.HttpRequest
import app.endpoints.ApiEndpoints
import network.toObservable
import schedulers.SchedulerProvider

/**
 * CP升级赠送礼物
 */
class CPLevelUpSendGiftItem(context: Context) : MsgBaseViewHolder<CpLevelUpSendGiftViewBinding>(context = context) {


    override fun bindContent() {
        val attach = imMessage.getJQAttachment() as CpLevelUpInviteAttach

        val showGiftName = attach.gift_name
        if (isIncoming) {
            contentBinding.content.text   =  "${showGiftName}"
        } else {
            contentBinding.content.text =   "${showGiftName}"
        }

        // The open button is visible only to the user the gift was sent to, matched by user id.
        if (attach.toUserID == AccountUtil.getUserIdOrEmpty()) {
            contentBinding.tvOpen.setVisible()
        } else {
            contentBinding.tvOpen.setGone()
        }
        contentBinding.head.loadRoundedImage(attach.gift_pic_url)

        contentBinding.tvOpen.setDebouncedClick {
            onSendCpGiftCPV2Click(attach)
        }
    }

    private var sendGiftListener: ((CPViewModel.CpParamInfo, Boolean) -> Unit)? = null
    fun setSendGiftListener(h: ((CPViewModel.CpParamInfo, Boolean) -> Unit)?) {
        sendGiftListener = h
    }


    private fun onSendCpGiftCPV2Click( attach: CpLevelUpInviteAttach) {
        val fromUserID = attach.fromUserID
        // The target is the party other than the current user: if the current user sent the invite
        // it is toUser, otherwise fromUser. pic and nickName follow the same choice.
        val userId: String?    = if (fromUserID == AccountUtil.getUserIdOrEmpty()) attach.toUserID else attach.fromUserID
        val pic: String?       = if (fromUserID == AccountUtil.getUserIdOrEmpty()) attach.toUserAvatar else attach.fromUserAvatar
        val nickName: String?  = if (fromUserID == AccountUtil.getUserIdOrEmpty()) attach.toUserNickName else attach.fromUserNickName
        val relationId: String?  = attach.group_id

        // Without a target user id, no request is made.
        if (userId != null) {
            sendCpGift(attach.isCPV2, relationId , userId) {
                // This runs only on the observer's success path, yet it checks successful() again
                // before building CpParamInfo. It puts the other party in the female fields and
                // takes riseTo from the attachment's level.
                if (it.successful()) {
                    //赠送成功
                    val paramInfo = CPViewModel.createCpParamInfo(
                        femaleUserId = userId,
                        femaleUserHead = pic,
                        femaleUserName = nickName,
                        riseTo = attach.level.toString(),
                        entryType = "",
                        groupId = relationId
                    )
                    sendGiftListener?.invoke(paramInfo , attach.isCPV2)
                }
            }
        }
    }




     fun sendCpGift( isCpV2: Boolean, relationId: String?, targetUserId: String,callBack: (CpOrderDetailBean) -> Unit) {
        // isCpV2 picks between the two gift-order endpoints; relation_id carries the attachment's
        // group_id and may be null.
        val url = if (isCpV2) ApiEndpoints.cpV2GiftOrderUrl() else ApiEndpoints.cpGiftOrderUrl()
        // The response is handled on the main thread, so the callback can update views.
        HttpRequest.getWithToken(url)
            .addParam("target_user_id", targetUserId)
            .addParam("relation_id", relationId)
            .toObservable()
            .applySchedulers()
            .observeOn(SchedulerProvider.mainThread())
            .subscribe(object : ObjectObserver<CpOrderDetailBean>(){
                // On failure, the server's msg is shown as a toast and the callback is not called.
                override fun failed(result: CpOrderDetailBean) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: CpOrderDetailBean)  {
                    callBack(result)
                }
            })
    }

}
