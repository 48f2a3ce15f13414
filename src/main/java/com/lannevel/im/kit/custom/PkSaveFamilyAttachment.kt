/*
 * Reads a message carrying a text, a skip text, a pk id and a victory flag. is_victory starts as
 * false, but parseData sets it to null when the payload lacks that key, and toJson returns null.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject

class PkSaveFamilyAttachment(action: String?) : CustomAttachment(action) {
    companion object{
        const val ACTION_PK_SAVE_MESSAGE="PUNISH_MESSAGE"
    }
     var msg:String?=null
     var skip_text:String?=null
     var pk_id:String?=null
    var is_victory:Boolean?=false
    override fun parseData(data: JSONObject) {
        msg=data.getString("msg")
        skip_text=data.getString("skip_text")
        pk_id=data.getString("pk_id")
        is_victory=data.getBoolean("is_victory")
    }

    override fun toJson(send: Boolean): String? {
        return null
    }
}
