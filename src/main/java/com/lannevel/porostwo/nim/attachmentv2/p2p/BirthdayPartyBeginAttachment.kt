/*
 * Maps four string fields of a birthday party start message to and from JSON, using the same key
 * constants in both directions. parseChildData leaves a field null when its key is absent.
 * packChildAttachData writes all four back, so a parsed object packs to the keys it was read from.
 */
package com.lannevel.porostwo.nim.attachmentv2.p2p

import com.alibaba.fastjson.JSONObject
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2

class BirthdayPartyBeginAttachment(
    override var actionCode: String,
    override var scene: String
) : JQIMMsgAttachmentV2(actionCode, scene) {

    /**
     * These keys are shared by parsing and packing, so renaming one changes both the JSON that is
     * read and the JSON that is written.
     */
    companion object {
        //公会id
        private const val KEY_UNION_ID = "union_id"

        //公会封面
        private const val KEY_UNION_ICON = "union_icon"

        //家族id
        private const val KEY_FAMILY_ID = "family_id"

        private const val KEY_TEXT = "text"
    }

    var unionId: String? = null
    var unionIcon: String? = null
    var familyId: String? = null
    var text: String? = null

    override fun parseChildData(data: JSONObject) {
        unionId = data.getString(KEY_UNION_ID)
        unionIcon = data.getString(KEY_UNION_ICON)
        familyId = data.getString(KEY_FAMILY_ID)
        text = data.getString(KEY_TEXT)
    }

    override fun packChildAttachData(): JSONObject {
        return JSONObject().apply {
            put(KEY_UNION_ID, unionId)
            put(KEY_UNION_ICON, unionIcon)
            put(KEY_FAMILY_ID, familyId)
            put(KEY_TEXT, text)
        }
    }


}
