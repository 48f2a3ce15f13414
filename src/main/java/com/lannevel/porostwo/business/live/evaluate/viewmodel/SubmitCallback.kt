/*
 * Handles the evaluation submit reply: it toasts the server msg on failure and, on success,
 * publishes the result to the view model only when a non-zero star was sent.
 */
package com.lannevel.porostwo.business.live.evaluate.viewmodel

import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver

class SubmitCallback(private val star: Int, private val viewModel: EvaluateViewModel) :
    HttpObserver<BaseBean>() {
    override fun failed(result: BaseBean) {
        ToastUtils.showShort(result.msg)
    }

    override fun success(result: BaseBean) {
        if (star != 0)  {
            viewModel.evaluateSubmitLiveData.postValue(result)
            ToastUtils.showShort("评价成功")
        }
    }
}
