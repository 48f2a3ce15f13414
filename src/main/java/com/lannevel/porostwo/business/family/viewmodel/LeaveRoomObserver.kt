/*
 * Turns a room request's response into UI signals on a FamilyVoiceGameChannelViewModel. When
 * exitRoom is set, success sends a custom IM message to the room and posts "exit_room"; otherwise
 * it posts the given message. Failure only toasts the server's message.
 */
package com.lannevel.porostwo.business.family.viewmodel

import app.chat.message.buildCustomMessage
import app.cloud.CloudManager
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.business.txfamilychannel.immessage.WatchUserChangeAttachment

class LeaveRoomObserver(
    private val exitRoom: Boolean,
    private val roomInfo: FamilyLantaRenInfo?,
    private val viewModel: FamilyVoiceGameChannelViewModel,
    private val message: String
) : ObjectObserver<BaseBean>() {
    override fun success(result: BaseBean) {
        if (exitRoom){
            val watchUserChangeAttachment = WatchUserChangeAttachment("5666")
            // A null roomInfo or id gives an empty room id, and the message is still sent.
            val imRoomId = roomInfo?.im_room_id ?: ""
            CloudManager.sendImMessage(buildCustomMessage(imRoomId, watchUserChangeAttachment), null)
            viewModel.getStringResult().postValue("exit_room")
        }else{
            viewModel.getStringResult().postValue(message)
        }
    }


    override fun failed(result: BaseBean) {
        ToastUtils.showShort(result.msg)
    }
}
