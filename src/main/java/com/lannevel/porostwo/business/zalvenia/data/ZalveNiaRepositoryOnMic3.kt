/*
 * Wraps parseZalveNiaMicResponse in a stateless singleton function value; offMicParser uses the
 * same parser, so changing it alters both responses.
 */
package com.lannevel.porostwo.business.zalvenia.data

import com.lannevel.porostwo.business.zalvenia.model.ZalveNiaMicResponse
import org.json.JSONObject

private object ZalveNiaRepositoryOnMic3 : Function1<JSONObject, ZalveNiaMicResponse> {
    override fun invoke(p1: JSONObject): ZalveNiaMicResponse {
        return parseZalveNiaMicResponse(p1)
    }
}

internal val onMicParser: (JSONObject) -> ZalveNiaMicResponse = ZalveNiaRepositoryOnMic3
