/*
 * Loads a list of family join applications and sends accept or reject replies to them, publishing
 * each outcome through its own LiveData for the screen to observe. Both calls build a request
 * through the ApiClient factory, send it with the token helper and observe on the main scheduler
 * before their observers run. The list result replaces whatever list was posted before. Replies go
 * through ApplyResultObserver, which posts to the result LiveData on both success and failure.
 */
package com.lannevel.porostwo.business.family.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ListObjectObserver
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.ApplyJoinInfo
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.net.request.getWithToken
import schedulers.SchedulerProvider
import app.media.utils.AppUtils

class FamilyApplyViewModel : ViewModel() {
    private val applyListLiveData = AppUtils.lazyNone { MutableLiveData<List<ApplyJoinInfo>>() }

    fun getApplyListLiveData() = applyListLiveData.value

    /**
     * applyCount and lastId are sent unchanged as the cnt and last_id parameters. On success the
     * returned list is posted as a whole, replacing the previous value rather than appending to
     * it.
     */
    fun loadApplyList(applyCount: String, lastId: String) {
        ApiClient.factory.createRequest(ApiEndpoints.applyListPath())
            .put("cnt", applyCount)
            .put("last_id", lastId)
            .getWithToken()
            .observeOn(SchedulerProvider.main())
            .subscribe(object : ListObjectObserver<ApplyJoinInfo>() {

                override fun onListSuccess(result: List<ApplyJoinInfo>, msg: String) {
                   getApplyListLiveData().postValue(result)
                }

                override fun onListFailed(result: List<ApplyJoinInfo>?, code: Int, msg: String) {
                }
            })
    }

    private val applyResultLiveData = AppUtils.lazyNone { MutableLiveData<BaseBean>() }

    fun getApplyResultLiveData() = applyResultLiveData.value

    /**
     * isAgree is sent as is_agree and also handed to the observer, so the success toast appears
     * only when an application is accepted.
     */
    fun replyApply(applyId: String, isAgree: Boolean) {
        ApiClient.factory.createRequest(ApiEndpoints.replyApplyPath())
            .put("apply_id", applyId)
            .put("is_agree", isAgree)
            .getWithToken()
            .observeOn(SchedulerProvider.main())
            .subscribe(ApplyResultObserver(isAgree, this))
    }

    /**
     * Both success and failure post the BaseBean, so observers get a value either way and must
     * inspect it themselves. Failure also shows result.msg as a toast.
     */
    class ApplyResultObserver(
        private val isAgree: Boolean,
        private val viewModel: FamilyApplyViewModel,
    ) : ObjectObserver<BaseBean>() {
        override fun success(result: BaseBean) {
            if (isAgree) {
                ToastUtils.showLong("加入成功")
            }
            viewModel.getApplyResultLiveData().postValue(result)
        }

        override fun failed(result: BaseBean) {
            ToastUtils.showLong(result.msg)
            viewModel.getApplyResultLiveData().postValue(result)
        }
    }
}
