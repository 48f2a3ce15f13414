/*
 * Navigates with the given id through AppRouter.routeToCpCollect once the request succeeds. On
 * failure it only toasts the server message and does not navigate.
 */
package com.lannevel.porostwo.business.family.viewmodel

import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.business.router.AppRouter

/**
 * 请求成功后按 id 跳转，失败时提示服务端信息
 */
class NavigateObserver(private val id: String) : ObjectObserver<BaseBean>() {
    override fun failed(result: BaseBean) {
        ToastUtils.showShort(result.msg)
    }

    override fun success(result: BaseBean) {
        AppRouter.routeToCpCollect(id)
    }
}
