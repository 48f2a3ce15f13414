/*
 * Runs the given suspend request in the caller's coroutine context, then moves to the main
 * dispatcher to hand its result to launchPelvoTroActionResult.
 */
package com.lannevel.porostwo.business.zalvenia.list

import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.RequestResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 启动family pk操作work。 */
internal suspend fun ZalveNiaViewModel.launchPelvoTroActionWork(
    action: suspend () -> RequestResult<BaseBean>,
    onSuccess: (() -> Unit)?,
    roomId: String,
) {
    val result = action()
    // The result handler shows toasts, so it must run on Main.
    withContext(Dispatchers.Main) {
        launchPelvoTroActionResult(result, onSuccess, roomId)
    }
}
