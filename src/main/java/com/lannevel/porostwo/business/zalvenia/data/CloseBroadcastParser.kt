package com.lannevel.porostwo.business.zalvenia.data

import com.lannevel.porostwo.business.zalvenia.model.ZalveNiaBroadcastResponse
import org.json.JSONObject

/** 关闭广播解析器 */
internal val closeBroadcastParser: (JSONObject) -> ZalveNiaBroadcastResponse
        = ::parseZalveNiaBroadcastResponse
