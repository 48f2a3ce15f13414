/*
 * Wraps the friend-related server calls in two styles. Status updates, adds and deletes subscribe
 * and return at once, then report through toasts and live data. Friend lists, online friends,
 * friend requests and user search suspend the caller through suspendCancellableCoroutine until a
 * callback resumes them. The HTTP suspend calls resume with the entity on both success and
 * failure, so callers must inspect the entity itself rather than catch an exception. The class
 * holds no fields, so calls share no state and need no order.
 */
package com.lannevel.porostwo.business.friend

import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import com.lannevel.poros.http.utils.getWithToken
import com.lannevel.poros.http.utils.postWithToken
import com.lannevel.porostwo.getApplicationViewModel
import com.lannevel.porostwo.bean.FrendsUpdateInfo
import com.lannevel.porostwo.bean.FriendAddEntity
import com.lannevel.porostwo.bean.FriendOnlineEntity
import com.lannevel.porostwo.bean.FriendRequestEntity
import com.lannevel.porostwo.bean.SearchUserEntity
import torrerio.TorreRioRepository as DataRepository
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import livedata.MutableLiveData2
import com.lannevel.logger.Logger
import request.RequestBuilder
import api.ApiHolder

class FriendModel {


    /**
     * Sends the token-authenticated GET with friend_id and status. On success it posts friendId
     * rather than status, so observers learn which friend changed. A null liveData makes success
     * silent, while failure always toasts the server message.
     */
    fun updateFriendStatus(friendId: String, status: Int, liveData: MutableLiveData2<String>?) {
        //更新好友状态
        getWithToken(RequestBuilder.create(ApiHolder.updateFriendStatusUrl())
            .addParam("friend_id", friendId)
            .addParam("status", status))
            .subscribe(object : HttpObserver<BaseBean>() {
                override fun success(result: BaseBean) {
                    liveData?.postValue(friendId)
                }

                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                }
            })
    }


    //获取我的好友信息
    suspend fun getFriendData(): List<FrendsUpdateInfo.Friend>? {
        // Stays suspended until the repository callback fires, and the result it resumes with may
        // be null. Cancelling the caller ends the wait even if the callback never arrives.
        return suspendCancellableCoroutine {
            DataRepository.loadFriends { data ->
                Logger.log("Friend_:获取到好友数量为 ${data?.size}")
                // The callback must fire only once per call, because resuming a continuation a
                // second time throws.
                it.resume(data)
            }
        }
    }

    //获取在线好友
    suspend fun getOnlineFriend(): FriendOnlineEntity {
        return suspendCancellableCoroutine {
            postWithToken(RequestBuilder.create(ApiHolder.onlineFriendUrl()))
                .subscribe(object : HttpObserver<FriendOnlineEntity>() {
                    override fun success(result: FriendOnlineEntity) {
                        it.resume(result)
                    }

                    override fun failed(result: FriendOnlineEntity) {
                        // A failure resumes exactly like a success, so the caller receives the
                        // failed entity and must check its fields.
                        it.resume(result)
                    }
                })
        }
    }

    //获取好友申请
    suspend fun getFriendRequests(more: Boolean = false): FriendRequestEntity {
        return suspendCancellableCoroutine {
            // Setting more to true only switches to the other endpoint. Both endpoints are posted
            // with no parameters.
            val url = if (more) ApiHolder.friendRequestMoreUrl() else ApiHolder.friendRequestUrl()
            postWithToken(RequestBuilder.create(url))
                .subscribe(object : HttpObserver<FriendRequestEntity>() {
                    override fun success(result: FriendRequestEntity) {
                        it.resume(result)
                    }

                    override fun failed(result: FriendRequestEntity) {
                        it.resume(result)
                    }
                })
        }
    }

    //添加好友
    fun addFriend(friendId: String, liveData: MutableLiveData2<Int>? = null) {
        getWithToken(RequestBuilder.create(ApiHolder.addFriendUrl())
            .addParam("friend_id", friendId))
            .subscribe(object : HttpObserver<FriendAddEntity>() {
                override fun success(result: FriendAddEntity) {
                    // On the success path, any non-empty server message is toasted whether or not
                    // the add succeeded. For example, a reply with a message and successful()
                    // false toasts the message but posts nothing.
                    if (result.message?.isNotEmpty() == true) {
                        ToastUtils.showShort(result.message)
                    }
                    if (result.successful()) {
                        liveData?.postValue(result.status)
                    }
                }

                override fun failed(result: FriendAddEntity) {
                    ToastUtils.showShort(result.msg)
                }
            })
    }

    //删除好友
    fun deleteFriend(friendId: String, liveData: MutableLiveData2<String>? = null) {
        getWithToken(RequestBuilder.create(ApiHolder.deleteFriendUrl())
            .addParam("friend_id", friendId))
            .subscribe(object : HttpObserver<BaseBean>() {
                override fun success(result: BaseBean) {
                    ToastUtils.showShort("删除成功")
                    // The id goes to the application-wide view model rather than a caller-supplied
                    // live data. Any screen observing deletedFriendId therefore hears about the
                    // deletion.
                    getApplicationViewModel().deletedFriendId().postValue(friendId)
                }

                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                }
            })
    }

    //按userId查找用户
    suspend fun searchUser(userId: String): SearchUserEntity {
        return suspendCancellableCoroutine {
            getWithToken(RequestBuilder.create(ApiHolder.searchUserUrl())
                .addParam("friend_id", userId))
                .subscribe(object : HttpObserver<SearchUserEntity>() {
                    override fun success(result: SearchUserEntity) {
                        it.resume(result)
                    }

                    override fun failed(result: SearchUserEntity) {
                        it.resume(result)
                    }
                })
        }
    }


}
