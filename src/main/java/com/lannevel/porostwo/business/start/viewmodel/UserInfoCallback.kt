/*
 * Bridges an ObjectObserver request to a coroutine: both failed and success resume the waiting
 * continuation with the same AutoLoginUserInfo, so the caller cannot tell the two outcomes apart.
 */
package com.lannevel.porostwo.business.start.viewmodel

import com.lannevel.poros.entity.AutoLoginUserInfo
import com.lannevel.poros.http.observer.ObjectObserver
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * 请求userInfo的回调，成功或失败都将结果交给协程
 */
internal class UserInfoCallback(
    private val cont: CancellableContinuation<AutoLoginUserInfo>,
) : ObjectObserver<AutoLoginUserInfo>() {
    override fun failed(result: AutoLoginUserInfo) {
        cont.resume(result)
    }

    override fun success(result: AutoLoginUserInfo) {
        cont.resume(result)
    }
}
