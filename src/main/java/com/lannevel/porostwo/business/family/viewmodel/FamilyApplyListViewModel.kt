/*
 * Lists pending requests to join a family and sends approve or reject decisions for them. Both
 * requests switch to the main scheduler before their callbacks run. Pages of applications go to
 * applyListLiveData. Audit responses go to auditLiveData on both success and failure, so observers
 * get one post per decision and must inspect the bean to tell the outcomes apart.
 */
package com.lannevel.porostwo.business.family.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import com.lannevel.poros.http.observer.ListObserver
import com.lannevel.poros.http.utils.getWithToken
import com.lannevel.base.ext.lazyNone
import com.lannevel.porostwo.bean.ApplyJoinInfo
import request.RequestBuilder
import api.ApiHolder
import schedulers.SchedulerProvider as RxSchedulers
import app.net.request.enqueue

class FamilyApplyListViewModel : ViewModel() {
    val applyListLiveData by lazyNone { MutableLiveData<List<ApplyJoinInfo>>() }
    val auditLiveData by lazyNone { MutableLiveData<BaseBean>() }

    /**
     * Both values are passed through unchanged as cnt and last_id. Tracking the paging cursor
     * between calls is left to the caller.
     */
    fun loadApplyList(mApplyCount: String, mLastId: String) {
        getWithToken(
            RequestBuilder.create(ApiHolder.familyApplyListApi())
                .param("cnt", mApplyCount)
                .param("last_id", mLastId)
        )
            .observeOn(RxSchedulers.main())
            .enqueue(object : ListObserver<ApplyJoinInfo>() {
                // A failed page load is dropped silently: no toast and no post, so the list
                // observer sees no change.
                override fun failed(list: List<ApplyJoinInfo>?, code: Int, msg: String) {

                }

                override fun success(result: List<ApplyJoinInfo>, msg: String) {
                    applyListLiveData.postValue(result)
                }

            })
    }

    fun auditApply(applyId: String, agree: Boolean) {
        getWithToken(
            RequestBuilder.create(ApiHolder.familyAgreeApi())
                .param("apply_id", applyId)
                .param("is_agree", agree)
        )
            .observeOn(RxSchedulers.main())
            .enqueue(object : HttpObserver<BaseBean>() {
                // Shows the server message and still posts the failed bean, so observers can react
                // to the failure too.
                override fun failed(result: BaseBean) {
                    ToastUtils.showLong(result.msg)
                    auditLiveData.postValue(result)
                }

                override fun success(result: BaseBean) {
                    // Only an approval shows the success toast. A successful rejection is reported
                    // solely through the post below.
                    if (agree) {
                        ToastUtils.showLong("加入成功")
                    }
                    auditLiveData.postValue(result)
                }

            })
    }
}
