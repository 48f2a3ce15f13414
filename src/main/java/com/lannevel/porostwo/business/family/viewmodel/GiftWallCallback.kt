/*
 * Passes the gift wall request's outcome to the coroutine suspended in
 * FamilyUserInfoViewModel.fetchGiftWall, with null standing for failure.
 */
package com.lannevel.porostwo.business.family.viewmodel

import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.GiftWallGiftSetBean

import gift.wall.viewmodel.GiftWallViewModel
import gift.wall.viewmodel.GiftWallViewModel.Companion.trimGiftSuits

import kotlinx.coroutines.CancellableContinuation

import kotlin.coroutines.resume

/**
 * 获取礼物墙的回调，结果交给等待中的协程
 */
class GiftWallCallback(
    private val continuation: CancellableContinuation<GiftWallGiftSetBean?>
) : ObjectObserver<GiftWallGiftSetBean>() {
    override fun failed(result: GiftWallGiftSetBean) {
        // Resumes with null before showing the server message, so the caller gets a null gift wall
        // rather than an exception; the isActive check skips the resume once the waiter is
        // cancelled or already resumed.
        if (continuation.isActive) continuation.resume(null)
        ToastUtils.showShort(result.msg)
    }

    override fun success(result: GiftWallGiftSetBean) {
        // The awaiting code gets the value returned by GiftWallViewModel.trimGiftSuits.
        if (continuation.isActive) continuation.resume(result.trimGiftSuits())
    }
}
