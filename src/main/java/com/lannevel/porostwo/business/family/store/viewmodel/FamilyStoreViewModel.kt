/*
 * Drives a family store screen: loading the store and its record pages, joining or starting a
 * lottery, and starting a draw, each as one token-authenticated GET request. Each method posts a
 * successful reply to its own live-data field. A failure only shows the reply's msg as a short
 * toast and posts nothing, so observers see successes alone. Joining a lottery also publishes the
 * joined lottery id to the application-wide view model.
 */
package com.lannevel.porostwo.business.family.store.viewmodel

import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import com.lannevel.poros.http.utils.getWithToken
import com.lannevel.base.ext.lazyNone
import com.lannevel.porostwo.getApplicationViewModel
import com.lannevel.porostwo.bean.FamilyStoreInfo
import com.lannevel.porostwo.bean.FamilyStoreRecordInfo
import com.lannevel.porostwo.bean.FamilyStoreStartDraw
import livedata.MutableLiveData2
import request.RequestBuilder
import api.ApiHolder

class FamilyStoreViewModel : ViewModel() {
    val recordLiveData: MutableLiveData2<FamilyStoreRecordInfo> by lazyNone { MutableLiveData2<FamilyStoreRecordInfo>() }
    val storeLiveData: MutableLiveData2<FamilyStoreInfo> by lazyNone { MutableLiveData2<FamilyStoreInfo>() }
    /**
     * Receives the join reply. joinLottery also sends the joined id app-wide after posting here.
     */
    val lotteryJoinData: MutableLiveData2<BaseBean> by lazyNone { MutableLiveData2<BaseBean>() }
    val lotteryInitiateData: MutableLiveData2<BaseBean> by lazyNone { MutableLiveData2<BaseBean>() }
    val startDrawData: MutableLiveData2<FamilyStoreStartDraw> by lazyNone { MutableLiveData2<FamilyStoreStartDraw>() }

    fun fetchStore(familyId: String) {
        RequestBuilder.create(ApiHolder.storeUrl())
            .addParam("family_id", familyId)
            .getWithToken()
            .subscribe(object : HttpObserver<FamilyStoreInfo>() {
                override fun success(result: FamilyStoreInfo) {
                    storeLiveData.postValue(result)
                }

                // Failure is reported only by toast, so storeLiveData keeps whatever value it held
                // before.
                override fun failed(result: FamilyStoreInfo) {
                    ToastUtils.showShort(result.msg)
                }
            })
    }

    /**
     * A bare call fetches page_idx 1 with page_size 20, and callers pass higher indexes for later
     * pages.
     */
    fun loadRecords(familyId: String, pageIdx: Int = 1, pageSize: Int = 20) {
        RequestBuilder.create(ApiHolder.storeRecordUrl())
            .addParam("family_id", familyId)
            .addParam("page_idx", pageIdx)
            .addParam("page_size", pageSize)
            .getWithToken()
            .subscribe(object : HttpObserver<FamilyStoreRecordInfo>() {
                override fun success(result: FamilyStoreRecordInfo) {
                    // Each page replaces the previous value, so any appending of pages is left to
                    // the observer.
                    recordLiveData.postValue(result)
                }

                override fun failed(result: FamilyStoreRecordInfo) {
                    ToastUtils.showShort(result.msg)
                }
            })
    }

    fun joinLottery(familyId: String, lotteryId: String) {
        RequestBuilder.create(ApiHolder.joinLotteryUrl())
            .addParam("family_id", familyId)
            .addParam("store_lottery_id", lotteryId)
            .getWithToken()
            .subscribe(object : HttpObserver<BaseBean>() {
                override fun success(result: BaseBean) {
                    // The local reply is posted first. Then the joined id goes to the application
                    // view model, where observers outside this view model can read it.
                    lotteryJoinData.postValue(result)
                    getApplicationViewModel().getLotteryIdLiveData().postValue(lotteryId)
                }

                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                }
            })
    }

    /**
     * lotteryNum and word are sent as lottery_num and lottery_word together with the store id.
     * Only a success reaches lotteryInitiateData.
     */
    fun initiateLottery(familyId: String, storeId: String, lotteryNum: Int, word:String) {
        RequestBuilder.create(ApiHolder.initiateLotteryUrl())
            .addParam("family_id", familyId)
            .addParam("store_id", storeId)
            .addParam("lottery_num", lotteryNum)
            .addParam("lottery_word", word)
            .getWithToken()
            .subscribe(object : HttpObserver<BaseBean>() {
                override fun success(result: BaseBean) {
                    lotteryInitiateData.postValue(result)
                }

                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                }
            })
    }

    /**
     * A draw is keyed by goods id rather than store id. Its reply type carries the msg shown by
     * the failure toast.
     */
    fun startDraw(familyId: String, goodsId: String) {
        RequestBuilder.create(ApiHolder.startDrawUrl())
            .addParam("family_id", familyId)
            .addParam("goods_id", goodsId)
            .getWithToken()
            .subscribe(object : HttpObserver<FamilyStoreStartDraw>() {
                override fun success(result: FamilyStoreStartDraw) {
                    startDrawData.postValue(result)
                }

                override fun failed(result: FamilyStoreStartDraw) {
                    ToastUtils.showShort(result.msg)
                }
            })
    }
}
