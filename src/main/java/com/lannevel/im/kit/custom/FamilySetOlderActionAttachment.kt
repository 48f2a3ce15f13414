/*
 * Wraps a role-change notice for action "520"; its only content is the role_detail object, which
 * is written and read under a single key.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject
import com.lannevel.im.kit.bean.SetOlderRoleDetailBean

// 设置副队长 或 群主，卸任操作提示
class FamilySetOlderActionAttachment(action: String) : CustomAttachment(action) {
    companion object {
        const val ACTION_FAMILY_SET_OLDER = "520"
    }

    private val KEY_ROLE_DETAIL: String = "role_detail"

    var role_detail: SetOlderRoleDetailBean? = null

    override fun packData(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject[KEY_ROLE_DETAIL] = role_detail
        return jsonObject
    }

    override fun parseData(data: JSONObject) {
        // A missing key leaves role_detail null.
        role_detail = data.getObject(KEY_ROLE_DETAIL, SetOlderRoleDetailBean::class.java)
    }
}
