package com.lannevel.poros.http.observer

import com.lannevel.poros.entity.BaseBean

/**
 * A list request's observer under the method names its callers override: a success (code 0, data an
 * array) reaches success/onSuccess, a failure failed/onFailed/onError. The parsing and the token and
 * network handling are ListObjectObserver's.
 */
abstract class ListObserver<R : BaseBean> : ListObjectObserver<R>() {

    open fun success(result: List<R>, msg: String) {}

    open fun onSuccess(result: List<R>, msg: String) {}

    open fun failed(result: List<R>?, code: Int, msg: String) {}

    open fun onFailed(list: List<R>?, code: Int, msg: String) {}

    open fun onError(data: List<R>?, code: Int, msg: String) {}

    override fun onListSuccess(t: List<R>, msg: String) {
        success(t, msg.orEmpty())
        onSuccess(t, msg.orEmpty())
    }

    override fun onListFailed(t: List<R>?, code: Int, msg: String) {
        failed(t, code, msg.orEmpty())
        onFailed(t, code, msg.orEmpty())
        onError(t, code, msg.orEmpty())
    }
}
