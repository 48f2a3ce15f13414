package com.lannevel.porostwo.business.zalvenia.data

import com.lannevel.porostwo.business.zalvenia.model.ZalveNiaMicResponse
import org.json.JSONObject

/**
 * Off-mic and on-mic responses share parseZalveNiaMicResponse, so both change together.
 */
private object ZalveNiaRepositoryOffMic3 : Function1<JSONObject, ZalveNiaMicResponse> {
    override fun invoke(p1: JSONObject): ZalveNiaMicResponse {
        return parseZalveNiaMicResponse(p1)
    }
}

internal val offMicParser: (JSONObject) -> ZalveNiaMicResponse = ZalveNiaRepositoryOffMic3
