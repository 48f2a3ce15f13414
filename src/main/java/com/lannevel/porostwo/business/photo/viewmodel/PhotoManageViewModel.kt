/*
 * Runs the photo-management requests for a screen and hands their results to LiveData holders that
 * the UI observes. Each public method builds one request with RequestBuilder and sends it either
 * with the token or as multipart. Each result is posted to that request's own holder, so calls can
 * be made in any order and several may be in flight at once. Error messages from delete and upload
 * go to toastMessage.
 */
package com.lannevel.porostwo.business.photo.viewmodel

import androidx.lifecycle.ViewModel
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.UserPhotoInfoV2
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import com.lannevel.poros.http.utils.getWithToken
import com.lannevel.poros.http.utils.uploadImages
import com.lannevel.base.ext.lazyNone
import com.lannevel.porostwo.bean.UploadImage
import livedata.MutableLiveData2
import request.RequestBuilder
import api.ApiHolder

class PhotoManageViewModel : ViewModel() {

     /**
      * Pairs the flag given to uploadImage with the returned image URL, so an observer can tell
      * calls with different flags apart.
      */
     val uploadResult by lazyNone{
        MutableLiveData2<Pair<Boolean,String>>()
    }
    val photoInfo = MutableLiveData2<UserPhotoInfoV2>()
    val deleteResult  by lazyNone{
        MutableLiveData2<BaseBean>()
    }

    val toastMessage by lazyNone{
        MutableLiveData2<String>()
    }

    /**
     * On success only deleteResult is posted and photoInfo is not reloaded, so the caller has to
     * call loadUserPhotos to refresh the list.
     */
    fun deletePhoto(photoId:String?){
        RequestBuilder
            .create(ApiHolder.deletePhotoApi())
            .addParam("photo_id" ,photoId)
            .getWithToken()
            .subscribe(object : HttpObserver<BaseBean>(){

                override fun failed(result: BaseBean) {
                    toastMessage.postValue(result.msg)
                }

                override fun success(result: BaseBean) {
                    deleteResult.postValue(result)
                }

            })
    }

    fun loadUserPhotos(targetUserId:String){
        RequestBuilder.create(ApiHolder.userPhotosApi())
            .addParam("target_user_id", targetUserId)
            .getWithToken()
            .subscribe(object : HttpObserver<UserPhotoInfoV2>(){

                override fun failed(result: UserPhotoInfoV2) {

                }

                override fun success(result: UserPhotoInfoV2) {
                    photoInfo.postValue(result)
                }

            })
    }

    /**
     * path lists the local files to send, and map holds extra form fields. The map is passed on as
     * a new mutable copy, so the caller's map is not changed by the upload.
     */
    fun uploadImage(path:List<String>, map: Map<String,String>, flag:Boolean = false){
        RequestBuilder
            .create(ApiHolder.uploadImageApi())
            .uploadImages(path, map.toMutableMap())
            .postMultipart()
            .subscribe(object : HttpObserver<UploadImage>(){

            override fun failed(result: UploadImage) {
                toastMessage.postValue(result.msg)
            }

            override fun success(result: UploadImage) {
                uploadResult.postValue(Pair(flag,result.image_url!!))
            }

        })
    }
}
