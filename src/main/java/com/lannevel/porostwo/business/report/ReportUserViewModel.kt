/*
 * Holds the state of a report form and sends the requests around it: fetching report description
 * options, uploading evidence images and submitting the filled form. The form is a single mutable
 * ReportForm kept in formData and edited in place. Changes to its fields therefore do not notify
 * formData observers. Submit and upload post both successes and failures to their live data, while
 * a failed description fetch is only shown as a toast.
 */
package com.lannevel.porostwo.business.report

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.ApiHolder
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import com.lannevel.poros.http.utils.getWithToken
import com.lannevel.poros.http.utils.postWithToken
import com.lannevel.poros.http.utils.uploadImages
import com.lannevel.porostwo.bean.ReportUserDesc
import com.lannevel.porostwo.bean.UploadImage
import livedata.MutableLiveData2
import request.RequestBuilder

class ReportUserViewModel : ViewModel() {

    /**
     * Starts non-null, which submitReport relies on with its non-null assertion.
     */
    val formData = MutableLiveData(ReportForm())
    val reportDescData = MutableLiveData2<ReportUserDesc>()
    /**
     * The lazy holders are created on first access, by either an observer or a post.
     */
    val reportSuccessData by lazy { MutableLiveData2<BaseBean>() }
    val uploadImageData by lazy { MutableLiveData2<UploadImage>() }
    val onAddImageClickedData by lazy { MutableLiveData2<Int>() }

    fun getTypeId() = formData.value?.typeId

    fun report() {
        RequestBuilder.create(ApiHolder.reportUserDesc())
            .postWithToken()
            .subscribe(object : HttpObserver<ReportUserDesc>() {
                override fun failed(result: ReportUserDesc) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: ReportUserDesc) {
                    reportDescData.postValue(result)
                }
            })
    }

    fun submitReport(scene: String?) {
        // Throws if formData has been set to null.
        val form = formData.value!!
        val params = RequestBuilder.create(ApiHolder.reportUser())
            .param("type_id", form.typeId)
            .param("imgs", form.images)
            .param("desc", form.desc)
            .param("tel", form.tel)
        // The checks run in order: user, room, group page. Each adds its own report_scene value: 1
        // for a user id, 2 for a room id and 4 for the group_page scene. With both ids set,
        // report_scene is added twice, as 1 and then 2.
        if (!form.reportedUserId.isNullOrEmpty()) {
            params.param("reported_user_id", form.reportedUserId)
            params.param("report_scene", 1)
        }
        if (!form.reportedRoomId.isNullOrEmpty()) {
            params.param("reported_room_id", form.reportedRoomId)
            params.param("report_scene", 2)
        }
        // Matched by exact string. A null or any other scene adds nothing here.
        if (scene == "group_page") {
            params.param("reported_user_id", form.reportedUserId)
            params.param("report_scene", 4)
        }
        // Both outcomes post to reportSuccessData, so observers must check the bean to tell
        // success from failure.
        params.getWithToken().subscribe(object : HttpObserver<BaseBean>() {
            override fun failed(result: BaseBean) {
                reportSuccessData.postValue(result)
            }

            override fun success(result: BaseBean) {
                reportSuccessData.postValue(result)
            }
        })
    }

    fun uploadImages(path: List<String>) {
        RequestBuilder.create(ApiHolder.uploadImage())
            .uploadImages(
                path, mutableMapOf(
                    "file_dir" to "ugc_report"
                )
            )
            .postMultipart()
            .subscribe(object : HttpObserver<UploadImage>() {
                override fun failed(result: UploadImage) {
                    uploadImageData.postValue(result)
                }

                override fun success(result: UploadImage) {
                    uploadImageData.postValue(result)
                }
            })
    }

    fun setTypeId(typeId: Int?) {
        // Sets the field on the current form object without calling setValue, so observers are not
        // notified. Does nothing if formData holds null.
        formData.value?.typeId = typeId
    }

    class ReportForm {
        var typeId: Int? = null
        var reportedUserId: String? = null
        var reportedRoomId: String? = null
        /**
         * A fixed list reference that callers fill in place; it is sent whole as the imgs
         * parameter.
         */
        val images = mutableListOf<String>()
        var desc: String? = null
        var tel: String? = null
    }

}
