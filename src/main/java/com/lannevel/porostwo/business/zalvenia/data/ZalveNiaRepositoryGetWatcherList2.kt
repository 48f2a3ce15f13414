package com.lannevel.porostwo.business.zalvenia.data

import com.lannevel.porostwo.business.zalvenia.model.ZalveNiaWatcherResponse
import org.json.JSONObject

/**
 * Shares parseZalveNiaWatcherResponse with the contribution list adapter; changing that
 * parser affects both.
 */
private object ZalveNiaRepositoryGetWatcherList2 : Function1<JSONObject, ZalveNiaWatcherResponse> {
    override fun invoke(p1: JSONObject): ZalveNiaWatcherResponse {
        return parseZalveNiaWatcherResponse(p1)
    }
}

internal val getWatcherListParser: (JSONObject) -> ZalveNiaWatcherResponse = ZalveNiaRepositoryGetWatcherList2
