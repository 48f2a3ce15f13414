/*
 * Runs room and user searches with authenticated GET requests and publishes each kind through its
 * own lazily created live list. searchRoom posts the returned rooms, or on failure whatever list
 * the error carries. Only on success does it log a "b_search_page_result" statistics event with
 * the path, keyword and room ids. searchUser fetches one user profile by id and posts a one-item
 * list only for a user who is not deleted and is marked internal. A rejected profile or a failed
 * request posts an empty list, while a response without user_info posts nothing.
 */
package com.lannevel.porostwo.business.main.viewmodel

import androidx.lifecycle.ViewModel
import com.lannevel.poros.entity.SearchRoomItem
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import com.lannevel.poros.http.observer.ListObserver
import com.lannevel.poros.http.utils.getWithToken
import com.lannevel.base.ext.lazyNone
import com.lannevel.porostwo.bean.SearchUserItem
import com.lannevel.porostwo.bean.UserCenterInfoV3
import request.RequestBuilder
import statistics.ProStatistics
import api.ApiHolder
import livedata.MutableLiveData2

class SearchRoomViewModel : ViewModel() {
    private val searchLiveDataLazy = lazyNone { MutableLiveData2<List<SearchRoomItem>>() }
    private val searchUserDataLazy = lazyNone { MutableLiveData2<List<SearchUserItem>>() }

    fun getSearchLiveData(): MutableLiveData2<List<SearchRoomItem>> = searchLiveDataLazy.value
    fun getSearchUserData(): MutableLiveData2<List<SearchUserItem>> =  searchUserDataLazy.value

    /**
     * 搜索房间
     * @param keyWord 搜索关键字
     */
    fun searchRoom(keyWord:String,searchPath:String){
        getWithToken(RequestBuilder.create(ApiHolder.searchRoomUrl())
            .addParam("keyword", keyWord))
            .subscribe(object : ListObserver<SearchRoomItem>() {

                /**
                 * @param extendData 错误的时候获取 list
                 */
                override fun failed(extendData: List<SearchRoomItem>?, code: Int,msg:String) {
                    // extendData may be null, so observers of the room list must handle a null
                    // value after a failed search.
                    getSearchLiveData().postValue(extendData)
                }

                override fun success(data: List<SearchRoomItem>, msg: String) {
                    getSearchLiveData().postValue(data)
                    val map = HashMap<String,String>()
                    map["search_path"] = searchPath
                    map["search_content"] = keyWord
                    // "blank" marks a search that the server answered with zero rooms.
                    map["search_result"] = if (data.isEmpty()) "blank" else "normal"
                    // The ids are joined by List.toString, so rooms 12 and 34 give "[12, 34]".
                    map["result_room_id"] = data.map { searchRoomItem ->  searchRoomItem.room_id }.toString()
                    map["search_type"] = "room"
                    ProStatistics.trackEvent("b_search_page_result",map)
                }
            })
    }

    /**
     * 搜索用户
     * @param targetUserId 搜索关键字
     */
    fun   searchUser(targetUserId:String){
        getWithToken(RequestBuilder.create(ApiHolder.userCenterInfoUrl())
            .addParam("target_user_id", targetUserId))
            .subscribe(object :HttpObserver<UserCenterInfoV3>(){
                override fun success(data: UserCenterInfoV3) {
                    // A profile without user_info returns without posting, so observers keep the
                    // previous user result.
                    val userInfo = data.user_info ?: return
                    // Comparing with == false and == true makes a null flag fail the test, so a
                    // user whose deletion or internal status is unknown goes to the else branch.
                    if (userInfo.is_deleted == false && userInfo.is_internal_user == true) {
                        val userList = listOf(SearchUserItem(
                            userId = userInfo.user_id,
                            avatar = userInfo.avatar_url,
                            name = userInfo.nick_name,
                            gender = userInfo.gender,
                            is_deleted = userInfo.is_deleted,
                            is_internal_user = userInfo.is_internal_user
                        ))
                        getSearchUserData().postValue(userList)
                        val map = HashMap<String,String>()
                        map["search_content"] = targetUserId
                        // userList always holds exactly one item here, so this branch records
                        // "normal".
                        map["search_result"] = if (userList.isEmpty()) "blank" else "normal"
                        map["result_user_id"] = userList.map { item ->  item.userId}.toString()
                        map["search_type"] = "user"
                        ProStatistics.trackEvent("b_search_page_result",map)
                    } else {
                        getSearchUserData().postValue(ArrayList())
                    }
                }

                // A failed lookup posts a fresh empty list, which clears the user result shown to
                // observers.
                override fun failed(data: UserCenterInfoV3) {
                    val nullList = ArrayList<SearchUserItem>()
                    getSearchUserData().postValue(nullList)
                }
            })
    }
}
