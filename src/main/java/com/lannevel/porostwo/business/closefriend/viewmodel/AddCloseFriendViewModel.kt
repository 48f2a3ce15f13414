/*
 * A ViewModel that sends three token-authenticated requests: a paged close-friend invite list, the
 * kin gift list for a target user, and a single gift send. Results reach the UI through
 * MutableLiveData2 holders, each created on first use through its public getter. For list loads,
 * currentPage works as an in-flight guard: it is set before the request and reset to -1 by either
 * callback. Gift sends post every outcome to separate success and failure holders.
 */
package com.lannevel.porostwo.business.closefriend.viewmodel

import androidx.lifecycle.ViewModel
import api.ApiHolder
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.CloseFriendInviteListEntity
import com.lannevel.poros.entity.GiftInfo
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import app.net.request.getWithToken
import app.net.request.postWithToken
import com.lannevel.base.ext.lazyNone
import com.lannevel.porostwo.bean.KinGiftBean
import com.lannevel.porostwo.utils.MmkvUtil as MMKVUtil
import livedata.MutableLiveData2
import network.RequestBuilder

class AddCloseFriendViewModel : ViewModel() {

    /**
     * Each backing holder is created only when its matching public property below is first read.
     */
    private val giftListLazy = lazyNone { MutableLiveData2<KinGiftBean>() }
    private val sendGiftSuccessLazy = lazyNone { MutableLiveData2<GiftInfo>() }
    private val sendGiftFailedLazy = lazyNone { MutableLiveData2<GiftInfo>() }
    private val closeFriendInviteLazy =
        lazyNone { MutableLiveData2<CloseFriendInviteListEntity>() }

    val giftListData: MutableLiveData2<KinGiftBean>
        get() = giftListLazy.value

    val sendGiftSuccess: MutableLiveData2<GiftInfo>
        get() = sendGiftSuccessLazy.value


    val sendGiftFailed: MutableLiveData2<GiftInfo>
        get() = sendGiftFailedLazy.value

    val closeFriendInvite: MutableLiveData2<CloseFriendInviteListEntity>
        get() = closeFriendInviteLazy.value

    /**
     * -1 means no list load is pending. If loadCloseFriendList(list, 2) is called twice before a
     * response, the second call returns early, because currentPage is still 2.
     */
    var currentPage: Int = -1

    fun loadCloseFriendList(list: List<String>, page: Int) {
        // Skip when this page is already being requested
        if (page == this.currentPage) return
        currentPage = page
        RequestBuilder.create(ApiHolder.api.cronyUserListUrl())
            .put("crony_user_list", list)
            .put("page_num", page)
            .getWithToken()
            .subscribe(object : HttpObserver<CloseFriendInviteListEntity>() {
                // A failure still posts the entity with its page number set, so observers get both
                // outcomes through closeFriendInvite and must tell them apart from the entity's
                // contents.
                override fun failed(result: CloseFriendInviteListEntity) {
                    currentPage = -1
                    result.page = page
                    closeFriendInvite.postValue(result)
                }

                override fun success(result: CloseFriendInviteListEntity) {
                    currentPage = -1
                    result.page = page
                    closeFriendInvite.postValue(result)
                }
            })
    }


    /**
     * recId may be null. On failure only the server message is toasted, and giftListData keeps its
     * previous value.
     */
    fun requestKinGift(targetUserId: String, recId: String?) {
        RequestBuilder.create(ApiHolder.api.kinGiftUrl())
            .put("target_user_id", targetUserId)
            .put("rec_id", recId)
            .postWithToken()
            .subscribe(object : HttpObserver<KinGiftBean>() {
                override fun failed(result: KinGiftBean) {
                    ToastUtils.showLong(result.msg)
                }

                override fun success(result: KinGiftBean) {
                    giftListData.postValue(result)
                }
            })

    }


    fun sendGift(
        targetUserId: String,
        giftId: Int,
        kinType: Int,
        recId: String?,
        familyId: String?,
        familyTeamId: String?,
        roomId: String?,
        familyActiveId: String? = "",
        pelvoTroId: String? = "",
        coinFromCash: String? = null,
        cashCost: Int? = null,
        callback: (() -> Unit)? = null
    ) {
        // These fields are always sent. gift_coin_first comes from MMKV and defaults to true when
        // it was never stored. The count is fixed at 1 per call.
        val builder = RequestBuilder.create(ApiHolder.api.giftSendUrl())
            .put("target_user_id", targetUserId)
            .put("gift_id", giftId)
            .put("kin_type", kinType)
            .put("rec_id", recId)
            .put("family_id", familyId)
            .put("room_id", roomId)
            .put("family_team_id", familyTeamId)
            .put(
                "gift_coin_first",
                MMKVUtil.decodeBool("gift_coin_first", true)
            )
            .put("num", 1)
        // The optional fields below are added only when they have a value. familyActiveId and
        // pelvoTroId default to "", so they are left out unless the caller supplies them.
        // pelvoTroId is sent under the key family_pk_id.
        if (!coinFromCash.isNullOrEmpty()) {
            builder.put("coin_from_cash", coinFromCash)
        }

        if (cashCost != null) {
            builder.put("cash_cost", cashCost)
        }
        if (!pelvoTroId.isNullOrEmpty()) {
            builder.put("family_pk_id", pelvoTroId)
        }
        if (!familyActiveId.isNullOrEmpty()) {
            builder.put("family_active_id", familyActiveId)
        }

        builder.getWithToken()
            .subscribe(object : HttpObserver<GiftInfo>() {
                // On failure the result is posted before the toast, and the callback is not run.
                override fun failed(result: GiftInfo) {
                    sendGiftFailed.postValue(result)
                    ToastUtils.showShort(result.msg)
                }

                // The optional callback runs only after a successful send, once the result has
                // been posted.
                override fun success(result: GiftInfo) {
                    sendGiftSuccess.postValue(result)
                    callback?.invoke()
                }
            })
    }


}
