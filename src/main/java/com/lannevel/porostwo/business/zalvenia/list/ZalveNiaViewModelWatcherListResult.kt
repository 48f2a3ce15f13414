/*
 * Replaces the watcher list with the response's list when the request succeeds.
 */
package com.lannevel.porostwo.business.zalvenia.list

import com.lannevel.poros.entity.RequestResult
import com.lannevel.porostwo.business.zalvenia.model.ZalveNiaWatcherResponse

/** 刷新观众列表数据。 */
internal fun ZalveNiaViewModel.watcherListResult(
    result: RequestResult<ZalveNiaWatcherResponse>,
) {
    // On failure, watchers keeps its previous value and nothing is shown.
    if (result.isSuccess) {
        watchers.value = result.data.list
    }
}
