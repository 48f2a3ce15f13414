package com.lannevel.porostwo.business.zalvenia.data

import com.lannevel.porostwo.business.zalvenia.model.ZalveNiaEnterResponse
import org.json.JSONObject

/** 进房间响应解析器 */
internal val enterRoomParser: (JSONObject) -> ZalveNiaEnterResponse
        = ::parseZalveNiaEnterResponse
