/*
 * Backs the report screen by holding one editable ReportForm and running three token-authenticated
 * requests. The screen loads report descriptions, uploads images, and fills the form through form
 * and setTypeId. submitReport then reads the form into a request. Results arrive through
 * postValue, so the callbacks may run on any thread, and observers read them from the matching
 * LiveData2 field.
 */
package com.lannevel.porostwo.business.report

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.endpoints.ApiEndpoints
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.ReportUserDesc
import com.lannevel.porostwo.bean.UploadImage
import livedata.MutableLiveData2
import app.http.ApiClient
import app.net.request.addImageFilesWithParams
import app.net.request.getWithToken as fetch
import app.net.request.postWithToken

class ReportViewModel : ViewModel() {

    //表单数据
    private val formLiveData = MutableLiveData(ReportForm())

    //举报用户描述
    val reportUserDescResult = MutableLiveData2<ReportUserDesc>()

    val baseResult by lazy { MutableLiveData2<BaseBean>() }

    //上传图片
    val uploadResult by lazy { MutableLiveData2<UploadImage>() }

    val intResult by lazy { MutableLiveData2<Int>() }

    val form get() = formLiveData

    /**
     * 获取举报用户的描述信息
     */
    fun loadReportUserDesc() {
        // fetch is getWithToken imported under another name; on failure only a toast is shown and
        // reportUserDescResult is left unchanged.
        val observable = ApiClient.Api.get(ApiEndpoints.UserReportApi.reportUserDescUrl()).fetch()
        observable.subscribe(object : ObjectObserver<ReportUserDesc>() {
            override fun failed(result: ReportUserDesc) {
                ToastUtils.showShort(result.msg)
            }

            override fun success(result: ReportUserDesc) {
                reportUserDescResult.postValue(result)
            }

        })
    }

    /**
     * 举报用户或房间
     */
    fun submitReport(scene: String) {
        // The !! throws only if the LiveData was set to null, since it starts with a ReportForm.
        val form = formLiveData.value!!
        val request = ApiClient.Api.get(ApiEndpoints.UserReportApi.submitReportUrl())
            .addParam("type_id", form.typeId)
            .addParam("imgs", form.imgs)
            .addParam("desc", form.desc)
            .addParam("tel", form.tel)

        // A user id adds scene 1, a room id adds scene 2, and group_page adds scene 4. The three
        // checks are independent and run in this order.
        if (!form.userId.isNullOrEmpty()) {
            request.addParam("reported_user_id", form.userId)
            request.addParam("report_scene", 1)
        }

        if (!form.roomId.isNullOrEmpty()) {
            request.addParam("reported_room_id", form.roomId)
            request.addParam("report_scene", 2)
        }

        if (scene == "group_page") {
            request.addParam("reported_user_id", form.userId)
            request.addParam("report_scene", 4)
        }

        // Success and failure both post to baseResult, so the observer must tell them apart from
        // the BaseBean it receives.
        request.postWithToken().subscribe(object : ObjectObserver<BaseBean>() {
            override fun failed(result: BaseBean) {
                baseResult.postValue(result)
            }

            override fun success(result: BaseBean) {
                baseResult.postValue(result)
            }
        })
    }

    /**
     * 上传图片
     */
    fun uploadImages(path: List<String>) {
        // The files in path are sent as multipart with file_dir set to ugc_report, and both
        // outcomes post to uploadResult.
        ApiClient.Api.get(ApiEndpoints.UserReportApi.uploadImageUrl())
            .addImageFilesWithParams(path, mapOf("file_dir" to "ugc_report"))
            .postMultipart()
            .subscribe(object : ObjectObserver<UploadImage>() {
                override fun failed(result: UploadImage) {
                    uploadResult.postValue(result)
                }

                override fun success(result: UploadImage) {
                    uploadResult.postValue(result)
                }
            })
    }

    /**
     * Null when the form LiveData holds null or when no type has been chosen.
     */
    val typeId: Int?
        get() = formLiveData.value?.typeId

    fun setTypeId(typeId: Int?) {
        // A safe call, so this does nothing if the form is null, and it does not post a new value.
        formLiveData.value?.typeId = typeId
    }

    /**
     * Plain mutable holder; imgs is sent as-is as the imgs parameter, and userId and roomId choose
     * the report scene.
     */
    class ReportForm {
        var typeId: Int? = null
        val imgs: MutableList<String> = mutableListOf()
        var desc: String? = null
        var tel: String? = null
        var userId: String? = null
        var roomId: String? = null
    }
}
