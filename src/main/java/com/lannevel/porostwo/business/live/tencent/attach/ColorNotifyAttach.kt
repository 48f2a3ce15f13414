/*
 * Attachment with action "1001". It carries a list of RedEnvelopeSystemInfoBean entries under
 * "contents" and, optionally, string ids under "show_ids".
 */
package com.lannevel.porostwo.business.live.tencent.attach

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.lannevel.im.kit.bean.RedEnvelopeSystemInfoBean

/**
 * 颜色通知 通道
 */
class ColorNotifyAttach: BaseAttach() {

    companion object {

        private const val KEY_CONTENTS = "contents"
        private const val KEY_SHOW_IDS = "show_ids"
    }

    var contents: ArrayList<RedEnvelopeSystemInfoBean> = ArrayList()

    var showIds: ArrayList<String> = ArrayList()

    init {
        super.action = "1001"
    }

    /**
     * Builds a fresh object that holds only contents, so neither the base action field nor showIds
     * is written.
     */
    override fun packData(): JSONObject {
        val json = JSONObject()
        json[KEY_CONTENTS] = contents
        return json
    }

    /**
     * Parsed entries are appended to the existing lists, which are not cleared first. The base
     * parseData is not called, so action keeps the "1001" set in init and msgExt is not read.
     */
    override fun parseData(data: JSONObject) {
        val jsonArray = data.getJSONArray(KEY_CONTENTS)
        val size = jsonArray.size
        for (i in 0 until size) {
            contents.add(
                jsonArray.getObject(
                    i,
                    RedEnvelopeSystemInfoBean::class.java))
        }
        // show_ids is read only when the key exists; otherwise showIds keeps its current contents.
        if(data.containsKey(KEY_SHOW_IDS)) {
            val showIdArray = data.getJSONArray(KEY_SHOW_IDS)
            val showIdSize = showIdArray.size
            for (i in 0 until showIdSize) {
                showIds.add(
                    showIdArray.getString(i)
                )
            }
        }
    }
}
