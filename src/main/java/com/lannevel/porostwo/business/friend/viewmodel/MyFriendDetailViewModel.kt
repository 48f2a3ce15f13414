/*
 * Holds the friend screen's state as three group lists: pending requests, online friends and
 * offline friends. They are merged into one list in that order and published as a
 * FriendResultStatus through resultLiveData. loadFriendDetail fetches requests, online ids and the
 * friend list in parallel, then sorts friends into the online or offline list by whether their id
 * is in the online set. addFriends, addLocalFriend and removeFriend edit the local lists. The
 * first two then re-fetch requests, which also republishes the merged list. Background work runs
 * on Dispatchers.IO inside viewModelScope.
 */
package com.lannevel.porostwo.business.friend.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lannevel.porostwo.bean.FrendsUpdateInfo
import com.lannevel.porostwo.bean.FriendResultStatus
import com.lannevel.porostwo.business.friend.FriendGroupEnum
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import livedata.MutableLiveData2
import app.utils.LogUtils2
import app.friend.FriendRepository

class MyFriendDetailViewModel : ViewModel() {
    /**
     * Created on first access; the init block forces that access when the ViewModel is
     * constructed.
     */
    private val friendRepository: Lazy<FriendRepository> = lazy { FriendRepository() }
    private val resultStatus = FriendResultStatus()
    private val friendList = arrayListOf<FrendsUpdateInfo.Friend>()
    private val friendRequests = arrayListOf<FrendsUpdateInfo.Friend>()
    /**
     * Stays null until an online call succeeds; while null, loadFriendDetail treats every friend
     * as offline.
     */
    private var onlineFriendIds: HashSet<String>? = null
    private val onlineFriends = arrayListOf<FrendsUpdateInfo.Friend>()
    private val offlineFriends = arrayListOf<FrendsUpdateInfo.Friend>()
    private val resultLiveData = MutableLiveData2<FriendResultStatus>()
    private val applyResult = MutableLiveData2<String>()
    private val operateResult = MutableLiveData2<String>()
    private val loadingState = MutableLiveData2<Boolean>()
    private val friendCount = MutableLiveData2<Int>()
    fun getLoadingState(): MutableLiveData2<Boolean> {
        return loadingState
    }

    /**
     * For example, 2 requests, 3 online and 5 offline give 10 entries, ON_LINE.count 3 and
     * OFF_LINE.count 5. The counts are written onto the shared enum constants, and the status
     * holds this same list instance.
     */
    private fun rebuildFriendList(){
        friendList.clear()
        friendList.addAll(friendRequests)
        friendList.addAll(onlineFriends)
        FriendGroupEnum.ON_LINE.count = onlineFriends.size
        friendList.addAll(offlineFriends)
        FriendGroupEnum.OFF_LINE.count = offlineFriends.size
        resultStatus.refresh = 0
        resultStatus.friendList = friendList
    }
    private suspend fun getFriendOnLine(){
        val time = System.currentTimeMillis()
        val friendOnLine = getFriendRepository().getFriendOnline()
        // On a null or unsuccessful response the previously stored id set is kept.
        if (friendOnLine != null && friendOnLine.successful()) {
            onlineFriendIds = friendOnLine.online?.toHashSet()
        }
        
        LogUtils2.d("Friend_:好友在线数据耗时 ${(System.currentTimeMillis()-time)}")
    }
    private suspend fun getFriendRequestData() {
        val time = System.currentTimeMillis()
        val data = getFriendRepository().getFriendRequests()
        // On failure the old requests stay. On success IN_PROCESSED.count takes the server's
        // request_num, not the list size.
        if (data.successful()){
            friendRequests.clear()
            data.FriendRequest?.forEach {
                it.group = FriendGroupEnum.IN_PROCESSED
                friendRequests.add(it)
            }
            FriendGroupEnum.IN_PROCESSED.count = data.request_num
        }
        
        LogUtils2.d("Friend_:待处理申请列表数据耗时 ${(System.currentTimeMillis()-time)}")
    }

    /**
     * Every block runs on Dispatchers.IO and is cancelled with viewModelScope when the ViewModel
     * is cleared.
     */
    private fun launchInScope(block: suspend CoroutineScope.() -> Unit): Job {
        return viewModelScope.launch {
            withContext(Dispatchers.IO) {
                block()
            }
        }
    }

    private fun getFriendRepository(): FriendRepository {
        return friendRepository.value
    }

    fun refreshFriendRequests() {
        launchInScope {
            getFriendRequestData()
            // Rebuilds the merged list from the current group lists, so local edits made before
            // this call also appear.
            notifyResult()
        }
    }

    private fun notifyResult() {
        rebuildFriendList()
        // postValue is used because this runs off the main thread.
        resultLiveData.postValue(resultStatus)
    }

    private fun removeLocalFriend(localList:ArrayList<FrendsUpdateInfo.Friend>?,deleteItem:FrendsUpdateInfo.Friend?){
        localList?.iterator()?.let {
            while (it.hasNext()){
                val item = it.next()
                // If deleteItem or its friendId is null or empty, nothing is removed.
                if(!deleteItem?.friendId.isNullOrEmpty() && deleteItem?.friendId == item.friendId){
                    LogUtils2.d("Friend_:deleteLocalData remove")
                    it.remove()
                }
            }
        }
    }

    // Drops pending requests whose requestUserId matches one of the given friends.
    fun addLocalFriend(addList: List<FrendsUpdateInfo.Friend>?,addItem:FrendsUpdateInfo.Friend?,notify:Boolean = false){
        // With an empty or null addList and a non-null addItem, the single item is used; if both
        // are missing, no request is dropped.
        val list = if (addList.isNullOrEmpty() && addItem != null) mutableListOf(addItem) else addList
        if (list != null) {
            val friendRequestIterator = friendRequests.iterator()
            while (friendRequestIterator.hasNext()){
                val item = friendRequestIterator.next()
                val hasInside = list.firstOrNull {
                    return@firstOrNull it.requestUserId == item.requestUserId
                }
                if(hasInside != null){
                    LogUtils2.d("Friend_:addLocalData remove")
                    friendRequestIterator.remove()
                }
            }
        }
        // Re-fetches pending requests from the server and republishes the merged list.
        if(notify){
            refreshFriendRequests()
        }
    }

    /**
     * Adds the given friends locally without fetching the friend list again.
     */
    fun addFriends(items: List<FrendsUpdateInfo.Friend>?,item: FrendsUpdateInfo.Friend?,notify: Boolean = true){
        val list = if (items.isNullOrEmpty() && item != null) mutableListOf(item) else items
        list?.let {
            // Drops pending requests matching the new friends before the refresh below replaces
            // them from the server.
            if(notify){
                addLocalFriend(list, item, notify = false)
            }
            it.forEach { item ->
                item.type = 0
                // Copies requestUserId into friendId when friendId is missing, so removeFriend can
                // later match the friend by id.
                if(item.requestUserId?.isNotEmpty() == true && item.friendId.isNullOrEmpty()){
                    item.friendId = item.requestUserId
                }
                if(item.online){
                    item.group = FriendGroupEnum.ON_LINE
                    // Inserting at index 0 puts new friends at the top, so the last item of the
                    // input ends up first.
                    onlineFriends.add(0,item)
                }else{
                    item.group = FriendGroupEnum.OFF_LINE
                    offlineFriends.add(0,item)
                }
            }
            // Runs whatever notify is, so the merged list is always republished.
            refreshFriendRequests()
        }
    }

    fun loadFriendDetail() {
        LogUtils2.d("Friend_:startRequestFriendDetailData")
        launchInScope {
            val time = System.currentTimeMillis()
            val friendRequestAsync = async {
                getFriendRequestData()
            }
            val onLineStateAsync = async {
                getFriendOnLine()
            }
            val listOfFriendAsync = async {
                getFriendRepository().getFriendList()
            }
            // The lists are cleared once all three fetches have started, so the results are
            // rebuilt from scratch.
            onlineFriends.clear()
            offlineFriends.clear()
            // The online ids must be in place before the loop below classifies friends.
            awaitAll(friendRequestAsync, onLineStateAsync)
            val listOfFriend = listOfFriendAsync.await()
            // Any result that is not an ArrayList leaves both friend lists empty.
            if (listOfFriend is ArrayList<FrendsUpdateInfo.Friend>) {
                val iterator = listOfFriend.iterator()
                while (iterator.hasNext()){
                    val friend = iterator.next()
                    if(onlineFriendIds?.contains(friend.friendId) == true){
                        friend.group = FriendGroupEnum.ON_LINE
                        friend.online = true
                        onlineFriends.add(friend)
                        // Online friends are taken out of the fetched list, so what remains
                        // becomes the offline list in its original order. For example, fetched [A,
                        // B, C] with online {B} gives online [B] and offline [A, C].
                        iterator.remove()
                    }else{
                        friend.online = false
                        friend.group = FriendGroupEnum.OFF_LINE
                    }
                }
                offlineFriends.addAll(listOfFriend)
            }
            LogUtils2.d("Friend_:好友详情页面总耗时 ${(System.currentTimeMillis()-time)}")
            notifyResult()
        }
    }



    fun getResultLiveData(): MutableLiveData2<FriendResultStatus> {
        return resultLiveData
    }

    init {
        // Forces the lazy repository to be created at construction.
        getFriendRepository().toString()
    }

    fun applyFriend(userId: String, operate: Int) {
        // Results for operate 1 go to applyResult; results for any other value go to
        // operateResult.
        getFriendRepository().updateFriendStatus(userId, operate, if (operate == 1) applyResult else operateResult)
    }

    fun removeFriend(friend: FrendsUpdateInfo.Friend?) {
        // The list to search is picked by the friend's online flag. Nothing is republished; the
        // removal shows on the next rebuild.
        if(friend?.online == true){
            removeLocalFriend(onlineFriends,friend)
        }else if(friend != null){
            removeLocalFriend(offlineFriends,friend)
        }
    }

    fun getApplyResult(): MutableLiveData2<String> {
        return applyResult
    }

    fun getOperateResult(): MutableLiveData2<String> {
        return operateResult
    }

    fun getFriendCount(): MutableLiveData2<Int> {
        return friendCount
    }


}
