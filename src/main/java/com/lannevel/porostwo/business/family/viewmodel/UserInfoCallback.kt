/*
 * Passes the profile request's outcome to the coroutine suspended in fetchUserInfo, with null
 * standing for failure.
 */
package com.lannevel.porostwo.business.family.viewmodel

import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.FamilyUserInfo

import kotlinx.coroutines.CancellableContinuation

import kotlin.coroutines.resume

/**
 * 获取用户基础信息的回调，结果交给等待中的协程
 */
class UserInfoCallback(
    private val continuation: CancellableContinuation<FamilyUserInfo?>
) : ObjectObserver<FamilyUserInfo>() {
    override fun failed(result: FamilyUserInfo) {
        // The null this resumes with becomes the first slot of the Triple posted by
        // getUserRelationshipInfo.
        ToastUtils.showShort(result.msg)
        if (continuation.isActive) continuation.resume(null)
    }

    override fun success(result: FamilyUserInfo) {
        // Resumes only while the waiter is active, since a second resume of the continuation would
        // throw.
        if (continuation.isActive) continuation.resume(result)
    }
}
