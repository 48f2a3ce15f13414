package com.lannevel.porostwo.business.zalvenia.data

import com.lannevel.porostwo.business.zalvenia.model.ZalveNiaInfo
import org.json.JSONObject

/**
 * Stateless singleton adapting parseZalveNiaInfo to a (JSONObject) -> ZalveNiaInfo
 * function value.
 */
private object ZalveNiaRepositoryGetRoomInfo2 : Function1<JSONObject, ZalveNiaInfo> {
    override fun invoke(p1: JSONObject): ZalveNiaInfo {
        return parseZalveNiaInfo(p1)
    }
}

internal val getRoomInfoParser: (JSONObject) -> ZalveNiaInfo = ZalveNiaRepositoryGetRoomInfo2
