/*
 * Packs and unpacks a family invitation. The invitor details travel as a nested object under
 * invitor_info and the target account as a string, with the action code chosen by the caller, such
 * as INVITE_FAMILY.
 */
package com.lannevel.porostwo.business.family.tencent.attach

import com.alibaba.fastjson.JSONObject
import com.lannevel.im.kit.bean.InviteFamilyDetailBean
import com.lannevel.porostwo.business.live.tencent.attach.BaseAttach

class InviteFamilyAttach(action: String?) : BaseAttach(action) {
    var inviteFamilyDetailBean: InviteFamilyDetailBean? = null
    var account: String? = null
    private val KEY_INVITOR_INFO  = "invitor_info"
    private val KEY_ACCOUNT = "target_account"

    override fun packData(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject[KEY_INVITOR_INFO] = inviteFamilyDetailBean
        jsonObject[KEY_ACCOUNT] = account
        return jsonObject
    }

    override fun parseData(data: JSONObject) {
        if (data.containsKey(KEY_INVITOR_INFO)) {
            // getObject turns the nested JSON back into an InviteFamilyDetailBean, only when the
            // key exists; account below is set even when its key is absent, becoming null.
            inviteFamilyDetailBean =
                data.getObject(KEY_INVITOR_INFO, InviteFamilyDetailBean::class.java)
        }
        account = data.getString(KEY_ACCOUNT)
    }

    companion object {
        const val INVITE_FAMILY = "501"
    }
}
