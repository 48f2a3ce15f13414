package com.lannevel.porostwo.business.zalvenia.data

import com.lannevel.porostwo.business.zalvenia.model.ZalveNiaBroadcastPrepareResponse
import org.json.JSONObject

/** 预备广播解析器 */
internal val broadcastPrepareParser: (JSONObject) -> ZalveNiaBroadcastPrepareResponse
        = ::parseZalveNiaBroadcastPrepareResponse
