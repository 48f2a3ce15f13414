/*
 * Forwards friend actions to a lazily created FriendRepository and loads a friend's profile over
 * HTTP. Add and status-update calls report back through LiveData objects that the caller passes
 * in, while getFriendInfo publishes into this view model's own friendInfo field.
 */
package com.lannevel.porostwo.business.friend.viewmodel

import androidx.lifecycle.ViewModel
import api.ApiUrls
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.FriendInfoEntity
import com.lannevel.base.ext.lazyNone
import livedata.MutableLiveData2
import app.net.request.RequestExtensions as Generator
import app.friend.FriendRepository
import app.http.Api

class FriendInfoViewModel : ViewModel() {

    val friendInfo = MutableLiveData2<FriendInfoEntity>()

    private val repository by lazyNone { FriendRepository() }

    fun cancelSearch(userId: String) {
        repository.deleteFriend(userId)
    }

    fun addFriend(userId: String, result: MutableLiveData2<Int>) {
        repository.addFriend(userId, result)
    }

    fun updateFriendStatus(userId: String, action: Int, pass: MutableLiveData2<String>, reject: MutableLiveData2<String>) {
        // An action of 1 sends the outcome to pass, and any other value, including 0, sends it to
        // reject.
        repository.updateFriendStatus(userId, action, if (action == 1) pass else reject)
    }

    fun getFriendInfo(targetUserId: String) {
        Generator
            .getWithToken(
                Api.create(ApiUrls.friendInfoUrl()).addParam("target_user_id", targetUserId)
            )
            .subscribe(object : ObjectObserver<FriendInfoEntity>() {
                // On failure the entity is still posted, so observers get both outcomes and must
                // inspect it themselves; its msg is also shown as a toast.
                override fun failed(result: FriendInfoEntity) {
                    friendInfo.postValue(result)
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: FriendInfoEntity) {
                    friendInfo.postValue(result)
                }
            })
    }
}
