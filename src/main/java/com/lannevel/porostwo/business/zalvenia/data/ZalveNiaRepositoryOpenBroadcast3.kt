package com.lannevel.porostwo.business.zalvenia.data

import com.lannevel.porostwo.business.zalvenia.model.ZalveNiaBroadcastResponse
import org.json.JSONObject

/**
 * Any exception from parseZalveNiaBroadcastResponse reaches the caller; nothing is caught
 * here.
 */
private object ZalveNiaRepositoryOpenBroadcast3 : Function1<JSONObject, ZalveNiaBroadcastResponse> {
    override fun invoke(p1: JSONObject): ZalveNiaBroadcastResponse {
        return parseZalveNiaBroadcastResponse(p1)
    }
}

internal val openBroadcastParser: (JSONObject) -> ZalveNiaBroadcastResponse = ZalveNiaRepositoryOpenBroadcast3
