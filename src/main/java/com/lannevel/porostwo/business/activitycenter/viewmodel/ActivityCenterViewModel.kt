/*
 * Keeps the activity center's tab list in gameData and fills it from the server. loadTabList sends
 * a token-authenticated POST through observeIoToMain and, on success, writes the result through
 * tabList.
 */
package com.lannevel.porostwo.business.activitycenter.viewmodel

import androidx.lifecycle.ViewModel
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import com.lannevel.poros.http.utils.postWithToken
import com.lannevel.porostwo.bean.ActivityCenterRecommendRoomInfo
import com.lannevel.porostwo.bean.ActivityCenterTabListInfo
import com.lannevel.porostwo.utils.observeIoToMain as applySchedulers
import com.lannevel.porostwo.unsafeLazy as lazyValue
import livedata.MutableLiveData2
import request.RequestBuilder
import api.ApiHolder

class ActivityCenterViewModel : ViewModel() {

    val gameData: MutableLiveData2<ActivityCenterTabListInfo> by lazyValue { MutableLiveData2() }

    /**
     * Reads and writes gameData's current value directly, so it is null until a load succeeds or a
     * caller sets it.
     */
    var tabList: ActivityCenterTabListInfo?
        get() = gameData.value
        set(value) {
            gameData.value = value
        }

    fun loadTabList() {
        RequestBuilder.create(ApiHolder.tabListApi())
            .postWithToken()
            .applySchedulers()
            .subscribe(object : HttpObserver<ActivityCenterTabListInfo>() {
                override fun success(result: ActivityCenterTabListInfo) {
                    tabList = result
                }

                // A failed load keeps the previous tab list and posts nothing.
                override fun failed(result: ActivityCenterTabListInfo) {

                }
            })
    }

    private val recommendRoomInfo: MutableLiveData2<ActivityCenterRecommendRoomInfo> by lazyValue { MutableLiveData2() }

}
