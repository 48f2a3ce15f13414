/*
 * Keeps a process-wide map from user id to show-photo URLs and uses it to pick display images for
 * users in the show-photo test group. loadPhotos fills the map from the server, replacing it
 * whole, and the resolvers read it to prefer a user's first photo over the given fallback image.
 * Users outside the group, or with no entry, get the original URL. The readers marked @UiThread
 * share photosLiveData with loadPhotos, whose success path sets the value directly rather than
 * posting it.
 */
package app.showphoto

import androidx.annotation.UiThread

import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.CoupleRoomListInfoV2
import com.lannevel.porostwo.business.showphoto.bean.ShowPhotoBean
import com.lannevel.porostwo.utils.observeOnMain

import livedata.MutableLiveData2

import app.http.ApiClient

import app.endpoints.ApiEndpoints

import app.net.request.postWithToken

/**
 * 秀照管理类
 */
object ShowPhotoManager {
    /**
     * Keyed by user id; each value lists that user's photo URLs in order.
     */
    val photosLiveData: MutableLiveData2<HashMap<String, List<String>>> = MutableLiveData2()

    /**
     * callback receives (code, msg): (0, "") when the request is skipped, otherwise the response's
     * values.
     */
    fun loadPhotos(callback: ((Int, String?) -> Unit)? = null) {
        // 检查当前用户是否在秀照实验组中
        val isShowPhotoTest = isShowPhotoTestEnabled()
        if (!isShowPhotoTest) {
            // 非实验组用户，不请求图片
            callback?.invoke(0,"")
            return
        }
        // This counts users in the map, not photos, so 300 users with one photo each already hit
        // the cap.
        val currentPhotoCount = getPhotoMap().size
        if (currentPhotoCount >= 300) {
            // 已达到上限，不再请求
            callback?.invoke(0,"")
            return
        }
        postWithToken(
            ApiClient.create(
                ApiEndpoints.showPhotoListUrl()
            )
          )
            .observeOnMain()
            .subscribe(object : ObjectObserver<ShowPhotoBean>() {
                override fun success(result: ShowPhotoBean) {
                    // Only a successful response replaces the map; a null photos field clears it
                    // to an empty map.
                    if (result.successful()) {
                        photosLiveData.value = result.photos ?: hashMapOf()
                    }
                    // The callback runs for any response, successful or not.
                    callback?.invoke(result.code, result.msg)
                }

                override fun failed(result: ShowPhotoBean) {
                    callback?.invoke(result.code, result.msg)
                }
            })
    }

    /**
     * 获取用户的第一张照片URL，如果没有则返回null
     */
    @UiThread
    fun getFirstPhoto(userID: String): String? {
        val photos = getUserPhotos(userID)
        return if (photos.isNullOrEmpty()) null else photos.first()
    }

    /**
     * 根据实验组开关决定是否使用秀照
     * 如果开启了实验组，使用第一张秀照；没有则使用原始图片
     * 如果没有开启实验组，直接使用原始图片
     */
    @UiThread
    fun resolvePhotoUrl(userId: String?, originalPhotoUrl: String?): String? {
        if (userId == null || !isShowPhotoTestEnabled()) {
            // 非实验组用户，直接使用原始图片
            return originalPhotoUrl
        }
        // 实验组用户，检查是否有秀照，有则使用第一张
        return getFirstPhoto(userId) ?: originalPhotoUrl
    }

    /**
     * 获取房间展示用的图片和昵称，实验组用户优先使用秀照
     */
    fun resolveRoomCoverAndName(info: CoupleRoomListInfoV2): Pair<String, String> {
        // Outside the test group: a mic user with a nickname gives (avatar, nickname), otherwise
        // (room cover, anchor nickname), with "" for each missing value.
        if (!isShowPhotoTestEnabled()) {
            return if (info.mic_user?.nick_name != null) {
                Pair(info.mic_user?.avatar_url ?: "", info.mic_user?.nick_name ?: "")
            } else {
                Pair(info.room_cover ?: "", info.anchor?.nick_name ?: "")
            }
        }
        // In the group, e.g. a mic user without photos but an anchor with one gives (anchor's
        // first photo, anchor nickname), not the mic user's.
        if (info.mic_user?.nick_name != null) {
            val micUserPhoto = getFirstPhoto(info.mic_user?.user_id ?: "")
            if (micUserPhoto != null) {
                return Pair(micUserPhoto, info.mic_user?.nick_name ?: "")
            }
        }
        // 没有上麦用户秀照时，使用主播秀照，再退回房间封面
        return Pair(
            getFirstPhoto(info.anchor?.user_id ?: "") ?: info.room_cover ?: "",
            info.anchor?.nick_name ?: ""
        )
    }

    /**
     * 根据实验组开关决定是否使用秀照（支持外部传入开关状态）
     */
    @UiThread
    fun resolvePhotoUrlIf(isShowPhotoTestEnabled : Boolean, userId: String?, originalPhotoUrl: String?): String? {
        if (userId == null || !isShowPhotoTestEnabled) {
            // 非实验组用户，直接使用原始图片
            return originalPhotoUrl
        }
        // 实验组用户，检查是否有秀照，有则使用第一张
        return getFirstPhoto(userId) ?: originalPhotoUrl
    }

    /**
     * 获取用户的秀照
     */
    @UiThread fun getPhotoMap(): HashMap<String, List<String>> = photosLiveData.value ?: hashMapOf()
    @UiThread fun getUserPhotos(userID: String): List<String>? = getPhotoMap()[userID]

    /**
     * 检查当前用户是否在秀照实验组中
     */
    fun isShowPhotoTestEnabled(): Boolean {
        // A missing user info or a null flag both count as not in the group.
        return AccountUtil.getUserInfo()?.showPhotoTest == true
    }
}
