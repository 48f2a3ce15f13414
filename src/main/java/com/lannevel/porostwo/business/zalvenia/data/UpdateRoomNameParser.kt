/*
 * Wraps parseZalveNiaBroadcastResponse in a singleton function object. It is exposed as a
 * module-internal value, so callers can pass the parser as a plain function.
 */
package com.lannevel.porostwo.business.zalvenia.data

import com.lannevel.porostwo.business.zalvenia.model.ZalveNiaBroadcastResponse
import org.json.JSONObject

private object UpdateRoomNameParser : (JSONObject) -> ZalveNiaBroadcastResponse {
    override fun invoke(json: JSONObject): ZalveNiaBroadcastResponse {
        return parseZalveNiaBroadcastResponse(json)
    }
}

/**
 * Typed as the function type, so callers cannot reach the private object.
 */
internal val updateRoomNameParser: (JSONObject) -> ZalveNiaBroadcastResponse = UpdateRoomNameParser
