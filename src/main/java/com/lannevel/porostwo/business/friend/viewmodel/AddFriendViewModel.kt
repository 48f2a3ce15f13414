/*
 * Searches for a user by id on the view model's coroutine scope and posts the repository's result
 * to searchResult for the UI to observe; the FriendRepository is created lazily on first use.
 */
package com.lannevel.porostwo.business.friend.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lannevel.porostwo.bean.SearchUserEntity
import com.lannevel.base.ext.lazyNone
import kotlinx.coroutines.launch
import livedata.MutableLiveData2
import app.friend.FriendRepository

class AddFriendViewModel : ViewModel() {

    val searchResult = MutableLiveData2<SearchUserEntity>()

    private val repository by lazyNone { FriendRepository() }

    fun searchUserInfo(userId: String) {
        viewModelScope.launch {
            val result = repository.searchUser(userId)
            searchResult.postValue(result)
        }
    }

    fun cancelSearch(userId: String) {
        repository.addFriend(userId)
    }
}
