/*
 * Wraps three independent network calls for the player home page: sending rank, on-mic duration
 * and picture URL, fetching the data loaded before a leader application, and uploading a picture.
 * Each call publishes its success into its own LiveData, created on first read by Kotlin's lazy.
 * Every failure only shows the server message as a short toast and publishes nothing, so observers
 * hear only about successes.
 */
package com.lannevel.porostwo.business.family.viewmodel

import androidx.lifecycle.ViewModel
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.net.request.addImageWithParams
import app.net.request.getWithToken
import app.net.request.postWithToken
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.ApplyLeaderPreDataBean
import com.lannevel.porostwo.bean.UploadImage
import livedata.MutableLiveData2
import app.net.request.enqueue

class GameHomeViewModel : ViewModel() {

    val uploadImageLiveData by lazy { createUploadImageLiveData() }

    private fun createUploadImageLiveData(): MutableLiveData2<UploadImage> {
        return MutableLiveData2<UploadImage>()
    }

    val applyLeaderPreDataLiveData by lazy { createApplyLeaderLiveData() }

    private fun createApplyLeaderLiveData(): MutableLiveData2<ApplyLeaderPreDataBean> {
        return MutableLiveData2<ApplyLeaderPreDataBean>()
    }

    val gameHomeResultLiveData by lazy { createGameHomeResultLiveData() }

    private fun createGameHomeResultLiveData(): MutableLiveData2<Boolean> {
        return MutableLiveData2<Boolean>()
    }

    // 更新玩家主页信息
    fun updateGameHome(gameRank: String, onMicDuration: Int, gameHomeUrl: String) {
        // Sent as a GET with token, unlike the other two calls in this class.
        getWithToken(
            ApiClient.Api.request(ApiEndpoints.updateGameHomeUrl())
                .addParam("on_mic_duration", onMicDuration)
                .addParam("game_rank", gameRank)
                .addParam("home_pic_url", gameHomeUrl)
        ).enqueue(object : ObjectObserver<BaseBean>() {
            override fun failed(result: BaseBean) {
                ToastUtils.showShort(result.msg)
            }

            override fun success(result: BaseBean) {
                // Posts result.successful(), so a reply that reaches success() can still deliver
                // false to observers.
                gameHomeResultLiveData.postValue(result.successful())
            }
        })
    }

    // 加载申请流程前置网络请求数据
    fun loadApplyLeaderPreData() {
        postWithToken(
            ApiClient.Api.request(ApiEndpoints.applyLeaderPreDataUrl())
        ).enqueue(object : ObjectObserver<ApplyLeaderPreDataBean>() {
            override fun failed(result: ApplyLeaderPreDataBean) {
                ToastUtils.showShort(result.msg)
            }

            override fun success(result: ApplyLeaderPreDataBean) {
                applyLeaderPreDataLiveData.postValue(result)
            }
        })
    }

    // 上传主页图片
    fun uploadGameHomeImage(path: String) {
        // The upload goes through addImageWithParams and uploadFile() instead of the token
        // wrappers, and tags the file with file_dir "game_home_page". The UploadImage result is
        // what observers receive.
        ApiClient.Api.request(ApiEndpoints.uploadImageUrl())
            .addImageWithParams(path, mapOf("file_dir" to "game_home_page"))
            .uploadFile()
            .enqueue(object : ObjectObserver<UploadImage>() {
                override fun failed(result: UploadImage) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: UploadImage) {
                    uploadImageLiveData.postValue(result)
                }
            })
    }

}
