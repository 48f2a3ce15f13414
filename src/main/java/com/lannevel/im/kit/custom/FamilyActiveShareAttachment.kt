/*
 * Carries a family night activity share as a message attachment: packData writes all six fields
 * under the same keys that parseData reads back, so one instance round-trips through the JSON
 * payload. The class is open, so subclasses inherit this key set.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject

/**
 * 家族夜间活动 分享
 */
open class FamilyActiveShareAttachment(action: String) : CustomAttachment(action) {
    companion object {
        const val ACTION_FAMILY_NIGHT_ACTIVE_SHARE = "family_night_activity_share"
    }

    //活动时间
    var activity_time: String? = null
    //活动名称
    var activity_names: String? = null
    //message 来源描述
    var msg_from_desc: String? = null
    //分享 id
    var share_id: Int = 0
    //家族Id
    var family_id: String? = null
    var activity_id: String? = null

    override fun packData(): JSONObject {
        val data = JSONObject()
        data["activity_time"] = activity_time
        data["activity_names"] = activity_names
        data["msg_from_desc"] = msg_from_desc
        data["share_id"] = share_id
        data["family_id"] = family_id
        data["activity_id"] = activity_id
        return data
    }

    override fun parseData(data: JSONObject) {
        activity_time = data.getString("activity_time")
        activity_names = data.getString("activity_names")
        msg_from_desc = data.getString("msg_from_desc")
        // getInteger yields null for an absent or null key, and the elvis maps that to 0, the same
        // as the field default.
        share_id = data.getInteger("share_id") ?: 0
        family_id = data.getString("family_id")
        activity_id = data.getString("activity_id")

    }

}
