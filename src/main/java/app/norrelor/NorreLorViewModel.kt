/*
 * Sends two kinds of token-authenticated requests: a family invite, and a share of a room to a
 * target. Both report failure by toasting the server's msg. Only a successful share is published,
 * as the target id, through the lazily created live data that getShareResult returns.
 */
package app.norrelor

import androidx.lifecycle.ViewModel
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.net.request.getWithToken
import app.net.request.postWithToken
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver
import livedata.MutableLiveData2

class NorreLorViewModel : ViewModel() {

    private val shareResult = lazy {
        MutableLiveData2<String>()
    }

    /**
     * Maps "family" to itself and "family_group" to "group"; any other value, including null,
     * becomes "p2p".
     */
    private fun mapScene(scene: String?): String {
        return when (scene) {
            "family" -> "family"
            "family_group" -> "group"
            else -> "p2p"
        }
    }

    fun sendFamilyInvite(targetUserId: String?, familyTeamId: String?, familyId: String?) {
        val request = ApiClient.Api.post(ApiEndpoints.familyInviteUrl())
            .addParam("family_team_id", familyTeamId)
        // The target and family ids are sent only when non-empty, while family_team_id is added in
        // every case.
        if (!targetUserId.isNullOrEmpty()) {
            request.addParam("target_user_id", targetUserId)
        }
        if (!familyId.isNullOrEmpty()) {
            request.addParam("family_id", familyId)
        }
        request.postWithToken().subscribe(InviteObserver())
    }

    /**
     * A successful invite has no visible effect; only a failure shows the server message.
     */
    class InviteObserver : ObjectObserver<BaseBean>() {
        override fun success(result: BaseBean) {
        }

        override fun failed(result: BaseBean) {
            ToastUtils.showShort(result.msg)
        }
    }

    fun getShareResult(): MutableLiveData2<String> {
        return shareResult.value
    }

    fun shareRoom(targetId: String, roomId: String, scene: String) {
        // Any empty argument silently drops the share, so no toast is shown and no result is
        // published.
        if (targetId.isEmpty() || roomId.isEmpty() || scene.isEmpty()) {
            return
        }
        ApiClient.Api.post(ApiEndpoints.norreLorUrl())
            .addParam("target_id", targetId)
            .addParam("room_id", roomId)
            .addParam("scene", mapScene(scene))
            .getWithToken()
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: BaseBean) {
                    // Observers of getShareResult receive the id of the target that the room was
                    // shared with.
                    getShareResult().postValue(targetId)
                    ToastUtils.showShort("分享成功")
                }
            })
    }
}
