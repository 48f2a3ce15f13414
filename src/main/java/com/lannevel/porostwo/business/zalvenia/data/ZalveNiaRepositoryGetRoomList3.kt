/*
 * Exposes parseZalveNiaListResponse as the function value getRoomListParser, so code that takes a
 * (JSONObject) -> ZalveNiaListResponse parser can be given it directly.
 */
package com.lannevel.porostwo.business.zalvenia.data

import com.lannevel.porostwo.business.zalvenia.model.ZalveNiaListResponse
import org.json.JSONObject

private object ZalveNiaRepositoryGetRoomList3 : Function1<JSONObject, ZalveNiaListResponse> {
    override fun invoke(p1: JSONObject): ZalveNiaListResponse {
        return parseZalveNiaListResponse(p1)
    }
}

internal val getRoomListParser: (JSONObject) -> ZalveNiaListResponse = ZalveNiaRepositoryGetRoomList3
