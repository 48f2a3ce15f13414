/*
 * Wraps one InviteOnMicBySession bean as the whole attachment payload, and the three action
 * constants share it. packData and parseData convert between the bean and a fastjson object
 * through a JSON string, and both swallow any failure.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.lannevel.im.kit.bean.InviteOnMicBySession

class InviteOnMicBySessionAttachment constructor(action: String?) :
    CustomAttachment(action) {

    companion object {
        const val ACTION_INVITE_ON_MIC_BY_PLATFORM = "family_team_p2p_pop_msg"//平台邀请上麦
        const val ACTION_INVITE_ON_MIC_BY_SESSION = "cp_msg_invite"//对方邀请上麦
        const val ACTION_INVITE_TO_VM = "vm_invite_msg"
    }

    var inviteOnMicBySession: InviteOnMicBySession? = null

    override fun packData(): JSONObject {
        return try {
            // Any throwable, including the !! failing on a null parse result, makes packData
            // return an empty object.
            JSON.parseObject(JSON.toJSONString(inviteOnMicBySession))!!
        } catch (e: Throwable) {
            JSONObject()
        }
    }

    /**
     * If conversion fails, the exception is dropped and inviteOnMicBySession keeps its previous
     * value.
     */
    override fun parseData(data: JSONObject) {
        try {
            inviteOnMicBySession =
                JSON.parseObject(data.toJSONString(), InviteOnMicBySession::class.java)
        } catch (throwable: Throwable) {
        }
    }
}
