package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject

/**
 * A sticker sent in a chat: its catalog and its chartlet (the sticker's name in that catalog),
 * which StickerManager turns into the image to show. CustomAttachParser reads it under "sticker".
 */
class StickerAttachment() : CustomAttachment("sticker") {
    var catalog: String? = null
    var chartlet: String? = null

    constructor(catalog: String?, chartlet: String?) : this() {
        this.catalog = catalog
        this.chartlet = chartlet
    }

    override fun packData(): JSONObject = JSONObject().apply {
        put(KEY_CATALOG, catalog)
        put(KEY_CHARTLET, chartlet)
    }

    override fun parseData(data: JSONObject) {
        catalog = data.getString(KEY_CATALOG)
        chartlet = data.getString(KEY_CHARTLET)
    }

    companion object {
        private const val KEY_CATALOG = "catalog"
        private const val KEY_CHARTLET = "chartlet"
    }
}
