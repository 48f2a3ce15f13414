/*
 * Holds RedEnvelopeSystemInfoBean entries under contents, with both constructor arguments fixed.
 * packData stores the list directly. parseData converts each array element and appends it, so
 * parsing twice adds entries twice.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject
import com.lannevel.im.kit.bean.RedEnvelopeSystemInfoBean

class WelcomeNotifyMsgAttachment : CustomAttachment("VOICE_CHANNEL_ACTION", "WELCOME_NOTIFY") {

    companion object{
        private const val KEY_CONTENTS = "contents"
    }

    var contents = arrayListOf<RedEnvelopeSystemInfoBean>()

    override fun packData(): JSONObject {
        val json = JSONObject()
        json[KEY_CONTENTS] = contents
        return json
    }

    override fun parseData(data: JSONObject) {
        val arr = data.getJSONArray(KEY_CONTENTS)
        for(i in 0 until arr.size){
            contents.add(arr.getObject(i, RedEnvelopeSystemInfoBean::class.java))
        }
    }
}
