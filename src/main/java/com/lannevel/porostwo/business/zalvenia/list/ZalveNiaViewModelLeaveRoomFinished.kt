/*
 * Runs the optional finish callback; a null callback does nothing.
 */
package com.lannevel.porostwo.business.zalvenia.list

/** 在离开房间请求结束后执行收尾回调。 */
internal fun ZalveNiaViewModel.leaveRoomFinished(onFinished: (() -> Unit)?) {
    onFinished?.invoke()
}
