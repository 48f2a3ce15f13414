/*
 * Connects the photo screens to the server. Each public call builds a request through ApiClient,
 * subscribes with an ObjectObserver and posts the outcome into a LiveData holder that the UI reads
 * through the matching getter. Uploads go to uploadResult, single deletes to deleteResult and
 * profile loads to userPhotoInfo, while batch delete, sort, submit and update share actionResult.
 * A failed upload, delete, sort, submit or update also posts the server message to errorMessage.
 * Every holder except userPhotoInfo is lazy, created on the first getter or callback that reaches
 * it.
 */
package photo.viewmodel

import androidx.lifecycle.ViewModel
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.net.request.addImageFilesWithParams
import app.net.request.getWithToken
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.UserPhotoInfoV2
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.UploadImage
import livedata.MutableLiveData2

class PhotoViewModel : ViewModel() {
    /**
     * Each pair carries the caller's isTop flag together with the uploaded image URL.
     */
    private val uploadResult = lazy { MutableLiveData2<Pair<Boolean, String>>() }
    private val userPhotoInfo = MutableLiveData2<UserPhotoInfoV2>()
    private val deleteResult = lazy { MutableLiveData2<BaseBean>() }
    private val errorMessage = lazy { MutableLiveData2<String>() }
    private val actionResult = lazy { MutableLiveData2<BaseBean>() }

    fun getDeleteResult() = deleteResult.value

    fun getErrorMessage() = errorMessage.value

    fun getUploadResult() = uploadResult.value

    fun getActionResult() = actionResult.value

    fun getUserPhotoInfo() = userPhotoInfo

    /**
     * 上传照片
     */
    fun uploadImages(path: List<String>, map: Map<String, String>, isTop: Boolean = false) {
        ApiClient.factory.newRequest(ApiEndpoints.uploadImagesUrl())
            .addImageFilesWithParams(path, map)
            .postMultipart()
            .subscribe(object : ObjectObserver<UploadImage>() {
                override fun success(result: UploadImage) {
                    // isTop is not sent to the server; it is only echoed back here, so the
                    // observer knows whether the upload was meant as a top photo.
                    getUploadResult().postValue(Pair(isTop, result.image_url!!))
                }

                override fun failed(result: UploadImage) {
                    getErrorMessage().postValue(result.msg)
                }
            })
    }

    /**
     * 删除照片
     */
    fun deletePhoto(photoId: String?) {
        ApiClient.factory
            .newRequest(ApiEndpoints.photoDeleteUrl())
            .addParam("photo_id", photoId)
            .getWithToken()
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun success(result: BaseBean) {
                    // Single deletes report here, while the batch deletePhotos reports through
                    // actionResult instead.
                    getDeleteResult().postValue(result)
                }

                override fun failed(result: BaseBean) {
                    getErrorMessage().postValue(result.msg)
                }
            })
    }

    /**
     * 加载用户照片信息
     * @param targetUserId 需要加载照片的用户id
     */
    fun loadUserPhotoInfo(targetUserId: String) {
        ApiClient.factory
            .newRequest(ApiEndpoints.userPhotoInfoUrl())
            .addParam("target_user_id", targetUserId)
            .getWithToken()
            .subscribe(object : ObjectObserver<UserPhotoInfoV2>() {
                override fun success(result: UserPhotoInfoV2) {
                    getUserPhotoInfo().postValue(result)
                }

                // A failed load posts nothing, so userPhotoInfo keeps its last value and
                // errorMessage is not set.
                override fun failed(result: UserPhotoInfoV2) {
                }
            })
    }

    /**
     * 批量删除照片
     */
    fun deletePhotos(photoIds: List<String>) = sendRequest(
        url = ApiEndpoints.deletePhotosUrl(),
        paramName = "photo_ids",
        paramValue = photoIds
    )

    /**
     * 照片排序
     */
    fun sortPhotos(photoIds: List<String>) = sendRequest(
        url = ApiEndpoints.sortPhotosUrl(),
        paramName = "photo_ids",
        paramValue = photoIds
    )

    /**
     * 提交照片
     */
    fun submitPhoto(photoId: String?) = sendRequest(
        url = ApiEndpoints.submitPhotoUrl(),
        paramName = "photo_id",
        paramValue = photoId
    )

    /**
     * 更新照片信息
     */
    fun updatePhoto(photoId: String?) = sendRequest(
        url = ApiEndpoints.updatePhotoUrl(),
        paramName = "photo_id",
        paramValue = photoId
    )

    /**
     * 发送通用请求，结果写入 actionResult
     */
    private fun sendRequest(url: String, paramName: String, paramValue: Any?) {
        // deletePhotos, sortPhotos, submitPhoto and updatePhoto all post to the same actionResult,
        // and nothing marks which call a result came from.
        ApiClient.factory
            .newRequest(url)
            .addParam(paramName, paramValue)
            .getWithToken()
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun success(result: BaseBean) {
                    getActionResult().postValue(result)
                }

                override fun failed(result: BaseBean) {
                    // The message goes to errorMessage first, then the same bean goes to
                    // actionResult. Observers of actionResult therefore see failures as well as
                    // successes and must check the bean themselves.
                    getErrorMessage().postValue(result.msg)
                    getActionResult().postValue(result)
                }
            })
    }
}
