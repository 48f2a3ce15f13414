/*
 * Carries the set or remove group-admin action message, adding a role_detail bean to what
 * BaseAttach packs and reading it back on parse.
 */
package com.lannevel.porostwo.business.family.tencent.attach

import com.alibaba.fastjson.JSONObject
import com.lannevel.im.kit.bean.SetOlderRoleDetailBean
import com.lannevel.porostwo.business.live.tencent.attach.BaseAttach

/**
 * Des:设置/解除管理员操作消息
 */
class FamilySetOlderActionAttach(action: String?) : BaseAttach(action) {
    var role_detail : SetOlderRoleDetailBean? = null
    private val KEY_ROLE_DETAIL = "role_detail"
    companion object {
        const val ACTION_FAMILY_SET_OLDER = "520"//设置/解除群内管理员
    }

    override fun packData(): JSONObject {
        val jsonObject = super.packData()
        jsonObject.put(KEY_ROLE_DETAIL, role_detail)
        return jsonObject
    }

    override fun parseData(data: JSONObject) {
        // Reads only role_detail and does not call the base class's parseData, unlike packData. A
        // missing key leaves role_detail null.
        role_detail = data.getObject(KEY_ROLE_DETAIL, SetOlderRoleDetailBean::class.java)
    }

}
