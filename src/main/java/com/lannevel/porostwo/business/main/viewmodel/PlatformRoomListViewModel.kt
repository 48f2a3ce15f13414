/*
 * Loads one page of platform rooms with an authenticated POST and publishes it through a lazily
 * created live list. loadRooms sends the version, game type and page number. On success it
 * rewrites each on-mic user's avatar through CommunityUtil.getImageUrl and then posts the list. On
 * failure it posts an empty list and shows the server message as a toast.
 */
package com.lannevel.porostwo.business.main.viewmodel

import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.http.observer.ListObserver
import com.lannevel.poros.http.utils.postWithToken
import com.lannevel.base.ext.lazyNone
import com.lannevel.porostwo.bean.FamilyInfo
import com.lannevel.porostwo.utils.CommunityUtil
import request.RequestBuilder
import api.ApiHolder
import livedata.MutableLiveData2

class PlatformRoomListViewModel :ViewModel() {

    private val roomListLazy = lazyNone { MutableLiveData2<List<FamilyInfo.FamilyTeamInfo>>() }
    val roomList: MutableLiveData2<List<FamilyInfo.FamilyTeamInfo>>
        get() = roomListLazy.value

    /**
     *  gameType(nullable)
     */
    fun loadRooms(pageNum: Int = 0,gameType: String? = null,pageSize:Int = 20){
        postWithToken(RequestBuilder.create(ApiHolder.platformRoomListUrl())
            .addParam("version", 6)
            .addParam("game_type", gameType)
            .addParam("page_num", pageNum))
            .subscribe(object : ListObserver<FamilyInfo.FamilyTeamInfo>(){
                /**
                 * @param extendData 错误的时候获取 list
                 */
                override fun failed(extendData: List<FamilyInfo.FamilyTeamInfo>?, code: Int, msg: String) {
                    // The failure path posts a new empty list instead of extendData, so observers
                    // get a non-null value that replaces any earlier rooms.
                    roomList.postValue(ArrayList())
                    ToastUtils.showShort(msg)
                }

                override fun success(data: List<FamilyInfo.FamilyTeamInfo>, msg: String) {
                    roomList.postValue(fillAvatarUrls(data))
                }
            })

    }

    /**
     * Changes avatar_url in place on every on-mic user and returns the same list it was given;
     * teams whose on_mic_users is null are left as they are.
     */
    private fun fillAvatarUrls(list: List<FamilyInfo.FamilyTeamInfo>): List<FamilyInfo.FamilyTeamInfo> {
        for (info in list) {
            if (info.on_mic_users != null) {
                for (userInfo in info.on_mic_users!!) {
                    userInfo.avatar_url = CommunityUtil.getImageUrl(userInfo.avatar_url.toString())
                }
            }
        }
        return list
    }

}
