/*
 * Requests avatar gifts for a prop type and sends gifts, handing each server response to LiveData
 * that screens can observe. sendPropType posts a prop type and passes a successful result to
 * avatarGiftLiveData. sendGift picks a request from the scene or from the default gift service,
 * adds the parameters that are present, and sends the response to a success or a failure LiveData.
 * Before posting, each send result is stamped with the prop id, target user and count that were
 * sent.
 */
package com.lannevel.poros.ui.fragment.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.AvatarGiftBean
import com.lannevel.poros.entity.AvatarResultGiftInfo
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import com.lannevel.poros.http.utils.getWithToken
import com.lannevel.poros.http.utils.postWithToken
import com.lannevel.base.ext.lazyNone
import com.lannevel.porostwo.business.send_gift.SendGiftScene
import com.lannevel.porostwo.utils.MmkvUtil as MMKVUtil
import request.RequestBuilder
import api.ApiHolder
import schedulers.SchedulerProvider as RxSchedulers

class PersonalDressSendViewModel : ViewModel() {

//    按道具类型获取头像礼物
    private val avatarGiftLiveData = MutableLiveData<AvatarGiftBean>()

    /**
     * Posts prop_type with the token; a success goes to avatarGiftLiveData, while a failure only
     * shows result.msg as a toast and posts nothing.
     */
    fun sendPropType(propType: String) {
        postWithToken(RequestBuilder.post(ApiHolder.instance.avatarService())
            .put("prop_type", propType)
        ).subscribe(object : HttpObserver<AvatarGiftBean>() {
            override fun failed(result: AvatarGiftBean) {
                ToastUtils.showShort(result.msg)
            }

            override fun success(result: AvatarGiftBean) {
                avatarGiftLiveData.postValue(result)
            }

        })

    }


    /**
     * Returns the mutable instance itself, so callers can also set values on it.
     */
    fun getAvatarGiftLiveData(): MutableLiveData<AvatarGiftBean> {
        return avatarGiftLiveData
    }


    private val sendGiftSuccessLiveData =
        lazyNone { MutableLiveData<AvatarResultGiftInfo>() }
    private val sendGiftFailedLiveData =
        lazyNone { MutableLiveData<AvatarResultGiftInfo>() }
    /**
     * Reads the value held by lazyNone, so these are the same instances that sendGift's callbacks
     * post to.
     */
    val sendGiftSuccess get() = sendGiftSuccessLiveData.value
    val sendGiftFailed get() = sendGiftFailedLiveData.value
    fun sendGift(
        sendScene: SendGiftScene?,
        familyId: String?,
        familyTeamId: String?,
        num: Int,
        propId: Int,
        roomId: String?,
        userId: String?,
        familyActiveId: String?,
        pelvoTroId: String?,
        familyPosition: Int?,
        familyTeamGame: Boolean?
    ) {
        // Stored "gift_coin_first" flag, true when unset, sent with every gift.
        val isGiftCoinFirst = MMKVUtil.decodeBool("gift_coin_first", true)

        // With a scene, its own request is used and familyId is never added; family_id goes only
        // on the default gift service request.
        val service = sendScene?.sendAvatarRequest()
            ?: RequestBuilder.post(ApiHolder.instance.giftService()).put("family_id", familyId)

        val addParam = service
            .put("num", num)
            .put("prop_id", propId)
            .put("gift_coin_first", isGiftCoinFirst)

        // Optional strings are sent only when non-null and non-empty; roomId "" is left out.
        if (roomId != null && roomId.isNotEmpty()) {
            addParam.put("room_id", roomId)
        }

        if (familyTeamId != null && familyTeamId.isNotEmpty()) {
            addParam.put("family_team_id", familyTeamId)
        }

        if (userId != null && userId.isNotEmpty()) {
            addParam.put("target_user_id", userId)
        }

        if (familyActiveId != null && familyActiveId.isNotEmpty()) {
            addParam.put("family_active_id", familyActiveId)
        }
        if (pelvoTroId != null && pelvoTroId.isNotEmpty()) {
            addParam.put("family_pk_id", pelvoTroId)
        }
        // -1 counts as absent here; familyPosition 3 is sent, while -1 or null is not.
        if (familyPosition != null && familyPosition != -1) {
            addParam.put("family_position", familyPosition)
        }
        // Sent whenever non-null, so false is sent too.
        if(familyTeamGame != null)
        {
            addParam.put("family_team_game",familyTeamGame)
        }
        // Callbacks run on the main scheduler.
        getWithToken(addParam)
            .observeOn(RxSchedulers.mainScheduler())
            .subscribe(object : HttpObserver<AvatarResultGiftInfo>() {
                override fun failed(result: AvatarResultGiftInfo) {
                    // The sent propId, userId and num are written into the result, so observers
                    // know which send failed.
                    sendGiftFailedLiveData.value.postValue(result.apply {
                        this.giftId = propId
                        this.targetUserId = userId
                        this.giftNum = num
                    })
                    ToastUtils.showShort(result.msg)
                }

                override fun success(t: AvatarResultGiftInfo) {
                    sendGiftSuccessLiveData.value.postValue(t.apply {
                        this.giftId = propId
                        this.targetUserId = userId
                        this.giftNum = num
                    })
                    ToastUtils.showShort("赠送成功")
                }
            })
    }
}
