/*
 * Fetches master and student data with token-signed GET requests and publishes each response
 * through its own LiveData. The four loaders share no state and need no call order: each posts
 * only its success result to the matching field. A failure shows the response's msg as a toast and
 * leaves that field's previous value in place. The student loaders pass the given id as
 * student_id, and the master loaders send no parameters.
 */
package com.lannevel.porostwo.business.main.viewmodel

import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.MasterDetailBean
import com.lannevel.porostwo.bean.MasterMicListBean
import com.lannevel.porostwo.bean.StudentDetailBean
import com.lannevel.porostwo.bean.StudentMicListBean
import livedata.MutableLiveData2
import app.http.ApiClient
import app.endpoints.ApiEndpoints
import app.net.request.getWithToken

class MasterStudentViewModel : ViewModel() {
    /**
     * Each field is built on first access through Kotlin's default synchronized lazy, so observers
     * and loaders share one instance whichever of them reaches it first.
     */
    val studentDetailLiveData: MutableLiveData2<StudentDetailBean> by lazy {
        createStudentDetailLiveData()
    }

    val studentMicListLiveData: MutableLiveData2<StudentMicListBean> by lazy {
        createStudentMicListLiveData()
    }

    val masterDetailLiveData: MutableLiveData2<MasterDetailBean> by lazy {
        createMasterDetailLiveData()
    }

    val masterMicListLiveData: MutableLiveData2<MasterMicListBean> by lazy {
        createMasterMicListLiveData()
    }

    private fun createMasterMicListLiveData(): MutableLiveData2<MasterMicListBean> = MutableLiveData2()

    private fun createMasterDetailLiveData(): MutableLiveData2<MasterDetailBean> = MutableLiveData2()

    private fun createStudentMicListLiveData(): MutableLiveData2<StudentMicListBean> = MutableLiveData2()

    private fun createStudentDetailLiveData(): MutableLiveData2<StudentDetailBean> = MutableLiveData2()

    /**
     * Posts the whole MasterMicListBean on success; the failure callback also receives a bean, and
     * its msg becomes the toast text.
     */
    fun loadMasterMicList() {
        ApiClient.factory.request(ApiEndpoints.Paths.masterMicList()).getWithToken()
            .subscribe(object : ObjectObserver<MasterMicListBean>() {

                override fun failed(result: MasterMicListBean) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: MasterMicListBean) {
                    masterMicListLiveData.postValue(result)
                }
            })
    }

    fun loadMasterDetail() {
        ApiClient.factory.request(ApiEndpoints.Paths.masterDetail()).getWithToken()
            .subscribe(object : ObjectObserver<MasterDetailBean>() {

                override fun failed(result: MasterDetailBean) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: MasterDetailBean) {
                    masterDetailLiveData.postValue(result)
                }
            })
    }

    /**
     * studentId may be null and is passed to addParam as given; the result goes to
     * studentMicListLiveData, separate from the detail call.
     */
    fun loadStudentMicList(studentId: String?) {
        ApiClient.factory
            .request(ApiEndpoints.Paths.studentMicList())
            .addParam("student_id", studentId)
            .getWithToken()
            .subscribe(object : ObjectObserver<StudentMicListBean>() {
                override fun failed(result: StudentMicListBean) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: StudentMicListBean) {
                    studentMicListLiveData.postValue(result)
                }
            })
    }

    /**
     * Same shape as loadStudentMicList but against the detail endpoint; calling both for one
     * student fills two independent fields, and their answers can arrive in either order.
     */
    fun loadStudentDetail(studentId: String?) {
        ApiClient.factory
            .request(ApiEndpoints.Paths.studentDetail())
            .addParam("student_id", studentId)
            .getWithToken()
            .subscribe(object : ObjectObserver<StudentDetailBean>() {
                override fun failed(result: StudentDetailBean) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: StudentDetailBean) {
                    studentDetailLiveData.postValue(result)
                }
            })
    }
}
