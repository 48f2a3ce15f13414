package com.lannevel.porostwo.business.family.tencent.attach

import com.alibaba.fastjson.JSONObject
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachment
import com.lannevel.porostwo.business.live.tencent.attach.BaseAttach

/**
 * A sticker message in family and room chats: the sticker's catalog and its chartlet (the
 * sticker's name in that catalog), which StickerManager turns into the image to show.
 */
class StickerAttach() : BaseAttach(ACTION_STICKER) {
    var catalog: String? = null
    var chartlet: String? = null

    constructor(catalog: String?, chartlet: String?) : this() {
        this.catalog = catalog
        this.chartlet = chartlet
    }

    companion object {
        const val ACTION_STICKER = "sticker"
        private const val KEY_CATALOG = "catalog"
        private const val KEY_CHARTLET = "chartlet"
    }

    override fun packData(): JSONObject {
        val data = super.packData()
        data[KEY_CATALOG] = catalog
        data[KEY_CHARTLET] = chartlet
        return data
    }

    override fun parseData(data: JSONObject) {
        super.parseData(data)
        // A packed message (toJson) holds the fields under KEY_DATA; a parsed body holds them at the top.
        val body = data.getJSONObject(JQIMMsgAttachment.MSG_DATA) ?: data
        catalog = body.getString(KEY_CATALOG)
        chartlet = body.getString(KEY_CHARTLET)
    }
}
