/*
 * Carries the role details of a family room kick-out (action 521); it mirrors the group variant,
 * with parseData reading role_detail into a FamilyKickOutBean and packData storing that bean back
 * under the same key.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject
import com.lannevel.im.kit.bean.FamilyKickOutBean

/**
 *  家族IM房间 踢出房间
 *  */
class FamilyKickOutActionAttachment(action: String?) : CustomAttachment(action) {

    private val KEY_ROLE_DETAIL = "role_detail"

    var role_detail: FamilyKickOutBean? = null

    companion object {
        const val ACTION_FAMILY_KICK_OUT = "521"
    }

    override fun parseData(data: JSONObject) {
        this.role_detail = data.getObject(KEY_ROLE_DETAIL, FamilyKickOutBean::class.java)
    }

    override fun packData(): JSONObject {
        val data = JSONObject()
        data[KEY_ROLE_DETAIL] = role_detail
        return data
    }

}
