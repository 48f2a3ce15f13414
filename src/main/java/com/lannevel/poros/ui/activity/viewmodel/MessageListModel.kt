/*
 * Sends family-team applications and room shares through token-authenticated requests built with
 * RequestBuilder. An application only shows the server's message as a toast when it fails. A
 * successful share posts the target ID to shareData and shows a toast.
 */
package com.lannevel.poros.ui.activity.viewmodel

import androidx.lifecycle.ViewModel

import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import com.lannevel.poros.http.utils.getWithToken
import com.lannevel.poros.http.utils.postWithToken
import com.lannevel.base.ext.lazyNone

import livedata.MutableLiveData2

import request.RequestBuilder

import api.ApiHolder

class MessageListModel : ViewModel() {
    // 分享目标ID
    val shareData: MutableLiveData2<String> by lazyNone {
        MutableLiveData2<String>()
    }

    /**
     * Used by applyFamilyTeam: success does nothing, and only a failure shows the server's msg as
     * a short toast.
     */
    private class ShareFailureObserver : HttpObserver<BaseBean>() {
        override fun success(result: BaseBean) {
        }

        override fun failed(result: BaseBean) {
            ToastUtils.showShort(result.msg)
        }
    }

    fun applyFamilyTeam(targetUserId: String?, familyTeamId: String?, familyId: String?) {
        val block = RequestBuilder.create(ApiHolder.applyFamilyTeam())
            .put("family_team_id", familyTeamId)
        // family_team_id is always sent, even when it is null. target_user_id and family_id are
        // added only when they are non-null and non-empty, so an empty string leaves the key out.
        if (!targetUserId.isNullOrEmpty()) {
            block.put("target_user_id", targetUserId)
        }
        if (!familyId.isNullOrEmpty()) {
            block.put("family_id", familyId)
        }
        block.postWithToken().subscribe(ShareFailureObserver())
    }

    /**
     * Maps the caller's scene to the value the server expects: "family" stays "family",
     * "family_group" becomes "group", and any other string, for example "friend", becomes "p2p".
     */
    private fun toSceneType(scene: String): String {
        if (scene == "family") {
            return "family"
        }

        if (scene == "family_group") {
            return "group";
        }
        return "p2p";
    }

    // 分享房间
    fun shareToTarget(targetId: String, roomId: String, scene: String) {
        // If any argument is empty, the method returns without a request or a toast.
        if (targetId.isEmpty() || roomId.isEmpty() || scene.isEmpty()) return
        val block =
            RequestBuilder.create(ApiHolder.shareToTarget())
                .put("target_id", targetId)
                .put("room_id", roomId)
                .put("scene", toSceneType(scene))
        block.getWithToken().subscribe(object : HttpObserver<BaseBean>() {
            override fun success(result: BaseBean) {
                // Posts targetId, not the response, so observers learn which target the room was
                // shared to.
                shareData.postValue(targetId)
                ToastUtils.showShort("分享成功")
            }

            override fun failed(result: BaseBean) {
                ToastUtils.showShort(result.msg)
            }
        })
    }
}
