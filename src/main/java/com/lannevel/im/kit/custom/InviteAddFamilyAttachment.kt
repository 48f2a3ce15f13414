/*
 * Holds a family invite built on CommonStatusAttachment. parseData first hands the data to the
 * parent and then reads the family name, invite id and family id. packData writes those three keys
 * itself, along with the inherited status and msgId under status and msg_id.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject

class InviteAddFamilyAttachment constructor(action: String) : CommonStatusAttachment(action) {
    override fun packData(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put("status",status)
        jsonObject.put("msg_id",msgId)
        jsonObject.put("family_name",familyName)
        jsonObject.put("invite_id",inviteId)
        jsonObject.put("family_id",familyId)
        return jsonObject
    }

    override fun parseData(data: JSONObject?) {
        super.parseData(data)
        familyName = data?.getString("family_name")
        inviteId = data?.getString("invite_id")
        familyId = data?.getString("family_id")
    }

    //家族名称
    var familyName:String?= null

    //邀请ID
    var inviteId:String? = null

    //家族id
    var familyId:String? = null
}
