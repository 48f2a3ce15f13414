/*
 * Passes the relation request's outcome to the coroutine suspended in fetchRelation, turning any
 * failure into a null result.
 */
package com.lannevel.porostwo.business.family.viewmodel

import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.RelationCateInfo

import kotlinx.coroutines.CancellableContinuation

import kotlin.coroutines.resume

/**
 * 获取关系信息的回调，结果交给等待中的协程
 */
class RelationCallback(
    private val continuation: CancellableContinuation<RelationCateInfo?>
) : ObjectObserver<RelationCateInfo>() {
    override fun failed(result: RelationCateInfo) {
        // The message toast shows even when the waiting coroutine is gone; only the resume is
        // skipped then.
        ToastUtils.showShort(result.msg)
        if (continuation.isActive) continuation.resume(null)
    }

    override fun success(result: RelationCateInfo) {
        // The isActive guard matters because a second resume of the same continuation would throw.
        if (continuation.isActive) continuation.resume(result)
    }
}
