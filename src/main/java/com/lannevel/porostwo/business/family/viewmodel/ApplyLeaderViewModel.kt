/*
 * Backs the leader-application screen: it loads preparatory data, uploads a home-page image and
 * submits the application, each as a separate enqueued request. Each success hands its result to
 * one of three lazily created live-data holders, and each failure only shows a short toast with
 * the response's msg. applyForLeader takes the home-page URL as a plain string, so nothing here
 * links it to the upload result. The caller must pass that URL itself.
 */
package com.lannevel.porostwo.business.family.viewmodel

import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import com.lannevel.poros.http.utils.getWithToken
import com.lannevel.poros.http.utils.postWithToken
import com.lannevel.poros.http.utils.uploadImage
import com.lannevel.porostwo.bean.ApplyLeaderPreDataBean
import com.lannevel.porostwo.bean.UploadImage
import livedata.MutableLiveData2
import request.RequestBuilder
import api.ApiHolder
import app.net.request.enqueue

class ApplyLeaderViewModel : ViewModel() {
    /**
     * Only the success path posts here, so a failed upload leaves observers with their previous
     * value.
     */
    val uploadImageData by lazy { MutableLiveData2<UploadImage>() }
    val preDataBean by lazy { MutableLiveData2<ApplyLeaderPreDataBean>() }
    val applyLiveData by lazy { MutableLiveData2<Boolean>() }

    /**
     * Sends the three fields as parameters through getWithToken. On failure applyLiveData is never
     * posted, and the user only sees the toast.
     */
    fun applyForLeader(gameRank: String, onMicDuration: Int, gameHomeUrl: String) {
        getWithToken(
            RequestBuilder.create(ApiHolder.gameApi())
                .param("on_mic_duration", onMicDuration)
                .param("game_rank", gameRank)
                .param("home_pic_url", gameHomeUrl)
        )
            .enqueue(object : HttpObserver<BaseBean>() {
                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: BaseBean) {
                    // Posts whatever result.successful() reports rather than a fixed true, so
                    // observers can receive false even from the success callback.
                    applyLiveData.postValue(result.successful())
                }
            })
    }

    fun loadPreData() {
        postWithToken(RequestBuilder.create(ApiHolder.preDataApi()))
            .enqueue(object : HttpObserver<ApplyLeaderPreDataBean>() {
                override fun failed(result: ApplyLeaderPreDataBean) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: ApplyLeaderPreDataBean) {
                    preDataBean.postValue(result)
                }
            })
    }

    /**
     * The file_dir value is fixed to "game_home_page" for every upload made through this method.
     */
    fun uploadImage(path: String) {
        val params = RequestBuilder.upload(
            RequestBuilder.create(ApiHolder.uploadApi()).uploadImage(
                path,
                mutableMapOf("file_dir" to "game_home_page")
            )
        )
        params.enqueue(object : HttpObserver<UploadImage>() {
            override fun failed(result: UploadImage) {
                ToastUtils.showShort(result.msg)
            }

            override fun success(result: UploadImage) {
                uploadImageData.postValue(result)
            }
        })
    }
}
