/*
 * Loads pending friend requests and applies accept or reject actions through a lazily created
 * FriendRepository. requestData runs on viewModelScope and posts the FriendRequest list taken from
 * the repository's response. handleRequest routes each outcome to one of two result LiveData
 * objects.
 */
package com.lannevel.porostwo.business.friend.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lannevel.porostwo.bean.FrendsUpdateInfo
import com.lannevel.base.ext.lazyNone
import kotlinx.coroutines.launch
import livedata.MutableLiveData2
import app.friend.FriendRepository

class FriendRequestViewModel : ViewModel() {

    /**
     * Uses the platform MutableLiveData, unlike the result fields, and is written with postValue
     * from inside the coroutine.
     */
    val friendRequests = MutableLiveData<List<FrendsUpdateInfo.Friend>>()

    val acceptResult = MutableLiveData2<String>()
    val rejectResult = MutableLiveData2<String>()

    val actionResult = MutableLiveData2<Int>()

    private val repository by lazyNone { FriendRepository() }

    fun handleRequest(userId: String, action: Int) {
        // action 1 reports to acceptResult, any other action to rejectResult
        repository.updateFriendStatus(userId, action, if (action == 1) acceptResult else rejectResult)
    }

    fun requestData() {
        viewModelScope.launch {
            val datas = repository.getFriendRequests(true)
            friendRequests.postValue(datas.FriendRequest)
        }
    }
}
