/*
 * Receives update info as a JSON string, skips empty text, parses it into AppUpdateInfo with Gson
 * and passes it to LoginHelper.handleAppUpdate; completion and errors are ignored.
 */
package com.lannevel.porostwo.business.login

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.lannevel.porostwo.bean.AppUpdateInfo
import io.reactivex.rxjava3.observers.DefaultObserver

/**
 * 请求服务获取更新信息回调。
 */
class UpdateInfoObserver : DefaultObserver<String>() {
    override fun onComplete() {}

    override fun onError(e: Throwable) {}

    override fun onNext(t: String) {
        if (StringUtils.isEmpty(t)) return
        val updateInfo = GsonUtils.fromJson(t, AppUpdateInfo::class.java)
        LoginHelper.handleAppUpdate(updateInfo)
    }
}
