/*
 * Leaves roomId, calling offMic first when onMic is true. Neither request result is checked, and
 * onFinished then runs on Main.
 */
package com.lannevel.porostwo.business.zalvenia.list

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 执行离房间处理。 */
internal suspend fun ZalveNiaViewModel.leaveRoomWork(
    onMic: Boolean,
    roomId: String,
    onFinished: (() -> Unit)?,
) {
    if (onMic) {
        repository.offMic(roomId)
    }
    repository.leaveRoom(roomId)
    withContext(Dispatchers.Main) {
        leaveRoomFinished(onFinished)
    }
}
