/*
 * Runs two searches and publishes their results as lists: searchUser looks up one user by id
 * through the user-info endpoint, and searchRoom queries rooms by keyword. Each success feeds a
 * list LiveData and may report a b_search_page_result event. The event's params record the query,
 * an outcome of blank or normal, the result ids as a list string and the search type. The user
 * search turns its single response into a list of zero or one item, so both observers handle the
 * same list shape.
 */
package com.lannevel.porostwo.business.main.viewmodel

import androidx.lifecycle.ViewModel
import com.lannevel.poros.entity.SearchRoomItem
import com.lannevel.poros.http.observer.ListObjectObserver
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.SearchUserItem
import com.lannevel.porostwo.bean.UserCenterInfoV3
import livedata.MutableLiveData2
import app.http.ApiClient
import app.endpoints.ApiEndpoints
import app.net.request.getWithToken
import analytics.EventReporter

class SearchViewModel : ViewModel() {

    val searchRoomLiveData: MutableLiveData2<List<SearchRoomItem>> by lazy { createSearchRoomLiveData() }

    val searchUserLiveData: MutableLiveData2<List<SearchUserItem>> by lazy { createSearchUserLiveData() }

    private fun createSearchRoomLiveData() = MutableLiveData2<List<SearchRoomItem>>()

    private fun createSearchUserLiveData() = MutableLiveData2<List<SearchUserItem>>()

    fun searchUser(userId: String?) {
        // userId is sent as target_user_id and reused as the event's search_content.
        ApiClient.factory.request(ApiEndpoints.Paths.userInfo())
            .addParam("target_user_id", userId)
            .getWithToken()
            .subscribe(object : ObjectObserver<UserCenterInfoV3>() {
                override fun failed(result: UserCenterInfoV3) {
                    // A failed lookup posts an empty list and reports no event.
                    searchUserLiveData.postValue(ArrayList())
                }

                override fun success(result: UserCenterInfoV3) {
                    // If user_info is null, an empty list is posted and no event is sent, so
                    // observers drop the previous results.
                    if (result.user_info == null) {
                        searchUserLiveData.postValue(ArrayList())
                    }
                    result.user_info?.let { userInfo ->
                        // Only existing internal users are shown as search results
                        val isEffect = userInfo.is_deleted == false && userInfo.is_internal_user == true
                        if (isEffect) {
                            // At most one item is built, copying seven fields from userInfo into a
                            // SearchUserItem.
                            val items =
                                listOf(
                                    SearchUserItem(
                                        userInfo.user_id,
                                        userInfo.avatar_url,
                                        userInfo.nick_name,
                                        userInfo.gender,
                                        userInfo.is_deleted,
                                        userInfo.is_internal_user,
                                        userInfo.userVipUid
                                    )
                                )
                            searchUserLiveData.postValue(items)
                            val params = HashMap<String, String?>()
                            params["search_content"] = userId
                            params["search_result"] = when (items.isEmpty()) {
                                true -> {
                                    "blank"
                                }

                                else -> {
                                    "normal"
                                }
                            }
                            // The ids are joined by List.toString, so one user with id 42 yields
                            // "[42]".
                            params["result_user_id"] = items.map { searchRoom ->
                                searchRoom.userId
                            }.toString()
                            params["search_type"] = "user"
                            EventReporter.reportEventWithParams("b_search_page_result", params)
                        } else {
                            // Deleted or non-internal users also clear the list, and no event is
                            // sent for them.
                            searchUserLiveData.postValue(ArrayList())
                        }
                    }
                }
            })

    }

    /**
     * searchPath is not sent to the server; it appears only in the result event, as search_path.
     */
    fun searchRoom(keyWord: String, searchPath: String) {
        ApiClient.factory.request(ApiEndpoints.Paths.searchRoom())
            .addParam("keyword", keyWord)
            .getWithToken()
            .subscribe(object : ListObjectObserver<SearchRoomItem>() {
                override fun onListSuccess(result: List<SearchRoomItem>, msg: String) {
                    // Results are posted before the event is built; an empty list still counts as
                    // a success and is reported as "blank".
                    searchRoomLiveData.postValue(result)
                    val params = HashMap<String, String>()
                    params["search_path"] = searchPath
                    params["search_content"] = keyWord
                    params["search_result"] = when (result.isEmpty()) {
                        true -> {
                            "blank"
                        }

                        else -> {
                            "normal"
                        }
                    }
                    // For rooms with ids 5 and 8 this gives "[5, 8]", and "[]" when there are no
                    // results.
                    params["result_room_id"] = result.map { searchRoom ->
                        searchRoom.room_id
                    }.toString()
                    params["search_type"] = "room"
                    EventReporter.reportEventWithParams("b_search_page_result", params)
                }

                override fun onListFailed(list: List<SearchRoomItem>?, code: Int, msg: String) {
                    // A failure posts whatever list the observer passes in and reports no event.
                    searchRoomLiveData.postValue(list)
                }
            })
    }
}
