/*
 * Wraps the friend endpoints. Status update, add and delete send an authenticated request and
 * report back through toasts and posted LiveData values. List, online, request and search calls
 * suspend the caller until the observer or the TorreRioRepository loader answers. Those suspending
 * calls resume with whatever entity arrives, success or failure, so callers must check the result
 * themselves; nothing is stored between calls.
 */
package app.friend

import app.endpoints.ApiEndpoints
import app.http.ApiClient
import livedata.MutableLiveData2
import app.media.utils.AppUtils
import app.net.request.RequestExtensions
import app.utils.LogUtils2
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.FriendAddEntity
import com.lannevel.porostwo.bean.FriendOnlineEntity
import com.lannevel.porostwo.bean.FriendRequestEntity
import com.lannevel.porostwo.bean.FrendsUpdateInfo
import com.lannevel.porostwo.bean.SearchUserEntity
import torrerio.TorreRioRepository
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class FriendRepository {

  //*******************************更新标记***************************************

  /**
   * 更新标记
   */
  fun updateFriendStatus(friendId: String, status: Int, callback: MutableLiveData2<String>?) {
    // Both values go out as request params on a token-bearing GET; on success the callback
    // receives the friend id, not the status, so observers must already know which status they
    // sent.
    RequestExtensions.getWithToken(ApiClient.Api.request(ApiEndpoints.updateFriendStatusUrl())
        .addParam("friend_id", friendId)
        .addParam("status", status))
        .subscribe(object : ObjectObserver<BaseBean>() {
          override fun failed(result: BaseBean) {
            ToastUtils.showShort(result.msg)
          }

          override fun success(result: BaseBean) {
            callback?.postValue(friendId)
          }
        })
  }


  /**
   * 获取好友列表
   */
  suspend fun getFriendList(): List<FrendsUpdateInfo.Friend>? {
    // Resumes with the list exactly as the loader hands it over, which may be null; the log line
    // reads its size null-safely.
    return suspendCancellableCoroutine {
      TorreRioRepository.loadFriends { list ->
        LogUtils2.log("Friend_:获取到好友数量为 ${list?.size}")
        it.resume(list)
      }
    }
  }

  /**
   * 获取好友在线状态列表
   */
  suspend fun getFriendOnline(): FriendOnlineEntity {
    // Failure does not throw: the failed branch resumes with the same entity type, so the caller
    // must tell success from failure by its content.
    return suspendCancellableCoroutine {
      RequestExtensions.postWithToken(ApiClient.Api.request(ApiEndpoints.friendOnlineUrl()))
          .subscribe(object : ObjectObserver<FriendOnlineEntity>() {
            override fun success(result: FriendOnlineEntity) {
              it.resume(result)
            }

            override fun failed(result: FriendOnlineEntity) {
              it.resume(result)
            }
          })
    }
  }

  /**
   * 获取好友请求列表
   */
  suspend fun getFriendRequests(isWholeRefresh: Boolean = false): FriendRequestEntity {
    return suspendCancellableCoroutine {
      // A true flag selects the sent-requests endpoint and the default false selects the
      // received-requests endpoint; both resume on success and failure alike.
      RequestExtensions.postWithToken(ApiClient.Api.request(if (isWholeRefresh)
        ApiEndpoints.friendRequestsSentUrl()
      else
        ApiEndpoints.friendRequestsReceivedUrl()))
          .subscribe(object : ObjectObserver<FriendRequestEntity>() {
            override fun success(result: FriendRequestEntity) {
              it.resume(result)
            }

            override fun failed(result: FriendRequestEntity) {
              it.resume(result)
            }
          })
    }
  }


  fun addFriend(friendId: String, callback: MutableLiveData2<Int>? = null) {
    RequestExtensions.getWithToken(ApiClient.Api.request(ApiEndpoints.addFriendUrl())
        .addParam("friend_id", friendId))
        .subscribe(object : ObjectObserver<FriendAddEntity>() {
          override fun failed(result: FriendAddEntity) {
            ToastUtils.showShort(result.msg)
          }

          override fun success(result: FriendAddEntity) {
            // The server message is toasted whenever present, even when the add did not succeed,
            // but the status is posted only when successful() holds.
            if (!result.message.isNullOrEmpty()) ToastUtils.showShort(result.message)
            if (result.successful()) {
              callback?.postValue(result.status)
            }
          }
        })
  }



  fun deleteFriend(friendId: String,callback: MutableLiveData2<String>? = null){
    RequestExtensions.getWithToken(ApiClient.Api.request(ApiEndpoints.deleteFriendUrl())
        .addParam("friend_id", friendId))
        .subscribe(object : ObjectObserver<BaseBean>() {
          override fun failed(result: BaseBean) {
            ToastUtils.showShort(result.msg)
          }

          override fun success(result: BaseBean) {
            ToastUtils.showShort("删除成功")
            // Success is broadcast with the deleted id through friendDeleted on the shared app
            // view model, so every observer of that value learns of it.
            AppUtils.getAppViewModel().friendDeleted.postValue(friendId)
          }
        })
  }



  suspend fun searchUser(userId : String): SearchUserEntity?{
    return suspendCancellableCoroutine {
      // The user id is sent under the friend_id key; a failed lookup still resumes with the
      // returned entity rather than null.
      RequestExtensions.getWithToken(ApiClient.Api.request(ApiEndpoints.searchUserUrl())
          .addParam("friend_id", userId)).subscribe(object : ObjectObserver<SearchUserEntity>() {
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
