/*
 * Adapts a top-level parse function into a stateless singleton function object.
 */
package com.lannevel.porostwo.business.zalvenia.data

import com.lannevel.porostwo.business.zalvenia.model.ZalveNiaSetChannelResponse
import org.json.JSONObject

/**
 * Wraps parseZalveNiaSetChannelResponse as a parser value for JSONObject responses.
 */
internal object SetChannelIdParser : (JSONObject) -> ZalveNiaSetChannelResponse {

    /**
     * This holds no state, so the single shared instance can serve every call.
     */
    override fun invoke(p1: JSONObject): ZalveNiaSetChannelResponse = parseZalveNiaSetChannelResponse(p1)
}

/**
 * This is exposed under the bare function type, which hides the object behind it.
 */
internal val setChannelIdParser: (JSONObject) -> ZalveNiaSetChannelResponse = SetChannelIdParser
