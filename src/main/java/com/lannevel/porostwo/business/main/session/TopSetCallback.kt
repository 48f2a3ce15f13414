/*
 * On a successful pin request, shows a toast and asks the model to refresh sessions with code 1
 * for the user, sending a null id as an empty string. Failure is silent.
 */
package com.lannevel.porostwo.business.main.session

import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver

class TopSetCallback(
    private val userId: String?,
    private val model: SessionCommViewModel,
) : ObjectObserver<BaseBean>() {

    override fun failed(result: BaseBean) {}

    override fun success(result: BaseBean) {
        ToastUtils.showShort("已置顶")
        model.refreshSessions(1, userId ?: "")
    }
}
