/*
 * Loads a relationship gashapon for a target user and sends one as a gift, publishing each reply
 * to a live-data field. queryGashapon feeds gashaponInfo and sendGift feeds sendGashapon; the two
 * calls are independent.
 */
package com.lannevel.porostwo.dialog.viewmodel

import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.GiftInfo
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import app.net.request.getWithToken
import com.lannevel.poros.utils.AccountUtil as UserUtils
import com.lannevel.base.ext.lazyNone
import com.lannevel.porostwo.bean.RelationshipGashapon
import com.lannevel.porostwo.business.invite.SameCityInviter
import livedata.MutableLiveData2
import request.RequestBuilder
import api.ApiHolder

class RelationshipGashaponViewModel : ViewModel() {
    val gashaponInfo: MutableLiveData2<RelationshipGashapon> by lazyNone {
        MutableLiveData2<RelationshipGashapon>()
    }

    val sendGashapon: MutableLiveData2<BaseBean> by lazyNone {
        MutableLiveData2<BaseBean>()
    }

    /**
     * Failure and success both post to gashaponInfo, so the observer must read the result to tell
     * them apart.
     */
    fun queryGashapon(userId: String) {
        RequestBuilder.create(ApiHolder.gashaponInfoUrl())
            .add("target_user_id", userId)
            .getWithToken()
            .subscribe(object : HttpObserver<RelationshipGashapon>() {
                override fun failed(result: RelationshipGashapon) {
                    gashaponInfo.postValue(result)
                }

                override fun success(result: RelationshipGashapon) {
                    gashaponInfo.postValue(result)
                }
            })
    }

    fun sendGift(
        roomId: String?,
        familyId: String?,
        targetUserId: String?,
        giftId: Int,
        num: Int,
        familyPosition: String?,
        familyTeamId: String?,
        giftCoinFirst: Boolean? = null
    ) {
        // Optional parameters are added only when non-empty, or non-null for giftCoinFirst, so an
        // empty string sends no key at all.
        val builder = RequestBuilder.create(ApiHolder.sendGashaponUrl())

        if (roomId?.isNotEmpty() == true) {
            builder.add("room_id", roomId)
        }
        if (familyId?.isNotEmpty() == true) {
            builder.add("family_id", familyId)
        }
        if (familyPosition?.isNotEmpty() == true) {
            builder.add("family_position", familyPosition)
        }
        if (familyTeamId?.isNotEmpty() == true) {
            builder.add("family_team_id", familyTeamId)
        }
        giftCoinFirst?.let {
            builder.add("gift_coin_first", it)
        }

        // The token goes in as a named parameter here as well as through getWithToken.
        builder.add("token", UserUtils.getToken())
            .add("gift_id", giftId)
            .add("target_user_id", targetUserId)
            .add("num", num)
            .getWithToken()
            .subscribe(object : HttpObserver<GiftInfo>() {
                // GiftInfo can be posted to a BaseBean field because it is a BaseBean subtype;
                // failure both toasts and posts.
                override fun failed(result: GiftInfo) {
                    ToastUtils.showShort(result.msg)
                    sendGashapon.postValue(result)
                }

                override fun success(result: GiftInfo) {
                    sendGashapon.postValue(result)
                    // Only a successful send triggers the same-city invite handling, after
                    // sendGashapon is posted.
                    SameCityInviter.handleReason(SameCityInviter.Reason.SendGift)
                }
            })
    }
}
