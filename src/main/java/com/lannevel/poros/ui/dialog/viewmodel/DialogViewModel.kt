/*
 * Runs two token-authenticated GET requests for a dialog: accepting an invite and loading room
 * details. Results reach the UI through LiveData fields. The invite has separate success and
 * failure streams, while a room-details failure only shows a toast.
 */
package com.lannevel.poros.ui.dialog.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import com.lannevel.poros.http.utils.getWithToken
import com.lannevel.base.ext.lazyNone
import com.lannevel.porostwo.bean.RoomDetailsInfoV2

import request.RequestBuilder

import api.ApiHolder

class DialogViewModel : ViewModel() {
    val roomInfoDataSuccessV2: MutableLiveData<RoomDetailsInfoV2> by lazyNone {
        MutableLiveData<RoomDetailsInfoV2>()
    }

    /**
     * This field and agreeInviteNearFail both carry the raw BaseBean, so observers read the
     * message or data from it.
     */
    val agreeInviteNearSuccess: MutableLiveData<BaseBean> by lazyNone {
        MutableLiveData<BaseBean>()
    }

    val agreeInviteNearFail: MutableLiveData<BaseBean> by lazyNone {
        MutableLiveData<BaseBean>()
    }

    /**
     * 同意邀请
     */
    fun agreeInvite(femaleId: String?) {
        // female_id is sent even when femaleId is null.
        val block =
            RequestBuilder.create(ApiHolder.agreeInvite()).put("female_id", femaleId)
        block.getWithToken().subscribe(object : HttpObserver<BaseBean>() {
            override fun success(result: BaseBean) {
                agreeInviteNearSuccess.postValue(result)
            }

            override fun failed(result: BaseBean) {
                agreeInviteNearFail.postValue(result)
            }
        })
    }

    /**
     * 加载房间详情
     */
    fun loadRoomInfo(roomId: String) {
        val block = RequestBuilder.create(ApiHolder.roomDetails())
            .put("room_id", roomId)
        block.getWithToken().subscribe(object : HttpObserver<RoomDetailsInfoV2>() {
            override fun success(result: RoomDetailsInfoV2) {
                roomInfoDataSuccessV2.postValue(result)
            }

            // Nothing is posted here, so roomInfoDataSuccessV2 observers get no signal when a load
            // fails. The toast shows the msg from the failed result.
            override fun failed(result: RoomDetailsInfoV2) {
                ToastUtils.showLong(result.msg)

            }
        })
    }
}
